/*
 * Reads live-room data from the quote live center on ApiConfig.quoteHost and posts chat messages
 * to it. Each method calls HttpClient.init and builds a GET or POST, turning numeric arguments
 * into strings. It returns BaseApi.observeData, which emits just the parsed data.
 */
package app.api;

import cn.lanlenix.en.model.live.LiveHistoryList;
import cn.lanlenix.en.model.live.LiveListData;
import cn.lanlenix.en.model.live.LiveMsgs;
import cn.lanlenix.en.model.live.LiveRoomInfo;
import cn.lanlenix.en.model.live.SendMsgResult;

import app.http.HttpClient;

import app.network.ApiConfig;

import rx.Observable;

public class LiveApi extends BaseApi{

	 public static final String liveBase = ApiConfig.quoteHost + "/quotelivecenter";
	 
	 public static Observable<LiveHistoryList> getVideoHistory(long roomId, int page, int pageSize){
		 HttpClient.init();
		 // Paged list: page and pageSize go out as page and limit, so page 2 with size 20 sends
		 // page=2&limit=20.
		 return BaseApi.observeData(HttpClient.get(liveBase+"/video_list")
				 .addQueryParam("page", String.valueOf(page))
				 .addQueryParam("limit", String.valueOf(pageSize))
				 .addQueryParam("room_id", String.valueOf(roomId)),
                 LiveHistoryList.class
		 );
		 
	}
	 
	 public static Observable<LiveRoomInfo> getLiveRoom(long roomId){
		 HttpClient.init();
		 // The room id is a path segment, so room 15 requests /quotelivecenter/live_room/15.
		 return BaseApi.observeData(HttpClient.get(liveBase + "/live_room/" + roomId),
				 LiveRoomInfo.class
		 );
	}
	 
	 public static Observable<LiveListData> getLiveRoomList(int page, int pageSize){
		 HttpClient.init();
		 // Only the paging values come from the caller; is_overseas=1, live_mode=2 and
		 // live_status=1 are sent on every call.
		 return BaseApi.observeData(HttpClient.get(liveBase + "/live_room_list")
				.addQueryParam("page", String.valueOf(page))
                .addQueryParam("limit", String.valueOf(pageSize))
				.addQueryParam("is_overseas", String.valueOf(1))
				.addQueryParam("live_mode", "2")
				.addQueryParam("live_status", "1"), LiveListData.class);
	}
	 
	 public static Observable<LiveMsgs> getChatMessages(long roomId, String anchorId, String msgTime,  int number){
		 HttpClient.init();
		 // anchorId and msgTime are forwarded unchanged, and only roomId and number are converted
		 // with String.valueOf.
		 return BaseApi.observeData(HttpClient.get(liveBase + "/chat_messages")
				 .addQueryParam("room_id", String.valueOf(roomId))
				 .addQueryParam("anchor_id", anchorId)
				 .addQueryParam("number", String.valueOf(number))
				 .addQueryParam("msg_time", msgTime), LiveMsgs.class);
	}

	 public static Observable<SendMsgResult> sendMessage(int msgType, int subType, String localId, long roomId, String receiverId, String content) {
		 HttpClient.init();
		 // Form POST: msgType, subType and roomId go out as decimal strings, and the other string
		 // arguments are forwarded unchanged.
		 return BaseApi.observeData(HttpClient.post(liveBase + "/sendmessage")
				 .addParam("msg_type", String.valueOf(msgType))
				 .addParam("sub_type", String.valueOf(subType))
				 .addParam("local_id", localId)
				 .addParam("room_id", String.valueOf(roomId))
				 .addParam("receiver_id", receiverId)
				 .addParam("msg_content", content), SendMsgResult.class);
	 }
}
