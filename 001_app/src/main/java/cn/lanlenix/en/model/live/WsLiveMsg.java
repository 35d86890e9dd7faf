package cn.lanlenix.en.model.live;

/**
 * One message of the live sockets, read from the server's JSON as it stands. For the comment
 * socket LiveWebSocketManager adds type 1 (connection lost) and type 2 (connection back) itself;
 * the server's comment messages come as type 3 with commentMsg. The live room chat (ChatSocket)
 * sends type 2 with cmd and the matching *Msg field.
 */
public class WsLiveMsg {
    public int type;
    public String cmd;

    public CommentMsg commentMsg;
    public CodeMsg loginMsg;
    public CodeMsg enterRoomMsg;
    public SwitchCustomStatusMsg switchCustomStatusMsg;
    public RoomMsg closeNoticeMsg;
    public RoomMsg roomInfoNoticeMsg;
    public LiveMsg liveMsg;

    public WsLiveMsg() {
    }

    public WsLiveMsg(int type) {
        this.type = type;
    }

    public static class CommentMsg {
        public String cmd;
        public String comment_id;
        public String comment;
        public String live_id;
        public String user_id;
        public String name;
        public String user_avatar;
        public String create_time;
        /** "1" waiting for review, "3" rejected, "4" removed. */
        public String review;
        public boolean is_admin;
    }

    public static class CodeMsg {
        public int code;
        public Object live_room_info;
    }

    public static class SwitchCustomStatusMsg {
        public long live_room_id;
        /** 1 live again, 2 paused. */
        public int custom_status;
    }

    public static class RoomMsg {
        public long live_room_id;
    }

    public static class LiveMsg {
        public RoomMsg msg_head;
    }
}
