/*
 * Data holder for one live room's details. DataBean pairs live_room_info with a video_count, and
 * LiveRoomInfoBean holds the room's status, URLs, icons and counters as plain public fields.
 */
package cn.lanlenix.en.model.live;

import cn.lanlenix.en.model.BaseModel;

public class LiveRoomInfo extends BaseModel {

    public DataBean data;

    public static class DataBean {

        public LiveRoomInfoBean live_room_info;
        public int video_count;

        public static class LiveRoomInfoBean {
            public String anchor_list;
            public int custom_status;
            public String icon;
            public long id;
            public int is_support_playback;
            public int is_support_video;
            public String name;
            public String new_icon;
            /**
             * online_base and onlinecount are separate ints; nothing here combines them.
             */
            public int online_base;
            public int onlinecount;
            public String rtmp_paly_url;
            public String share_url;
            public String slogan;
            public int status;
            public int today_message_count;
        }
    }
}
