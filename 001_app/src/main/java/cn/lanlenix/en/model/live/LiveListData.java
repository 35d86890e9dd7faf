/*
 * Data holder for a list of live rooms. DataBean carries a count and live_room_list, and each
 * LiveRoomListBean describes one room with flags, playback and share URLs, and an online count;
 * there are no methods.
 */
package cn.lanlenix.en.model.live;

import cn.lanlenix.en.model.BaseModel;

import java.util.List;

public class LiveListData extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public int count;
        public List<LiveRoomListBean> live_room_list;

        public static class LiveRoomListBean {
            /**
             * allow_playback, is_overseas and is_support_video are ints rather than booleans, so
             * callers compare them against numbers.
             */
            public int allow_playback;
            public String anchor_list;
            public int custom_status;
            public String icon;
            public long id;
            public int is_overseas;
            public int is_support_video;
            public int last_operat_time;
            public String last_operator;
            public String name;
            public String new_icon;
            public int onlinecount;
            public int room_type;
            public String rtmp_paly_url;
            public String share_url;
            public String slogan;
            public String snapshot_paly_url;
            public int status;
        }
    }
}
