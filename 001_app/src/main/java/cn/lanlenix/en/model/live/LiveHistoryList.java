/*
 * Data holder for a list of recorded live videos. The top-level object wraps DataBean, which pairs
 * a count with a list of per-video entries. Every member is a public field with no logic.
 */
package cn.lanlenix.en.model.live;

import cn.lanlenix.en.model.BaseModel;

import java.util.List;

public class LiveHistoryList extends BaseModel {

    public DataBean data;

    public static class DataBean {
        public int count;
        public List<VideoListBean> video_list;

        public static class VideoListBean {
            public String admin_email;
            /**
             * created_time and id are longs, while during_time and file_size are strings, so any
             * arithmetic on the latter needs parsing first.
             */
            public long created_time;
            public String during_time;
            public String file_name;
            public String file_path;
            public String file_size;
            public long id;
            public int is_show;
            public int liveStatus;
            public boolean no_showPlay;
            public int record_id;
            public int room_id;
            public String room_name;
            public String show_name;
            public String snapshot;
        }
    }
}
