/*
 * Holds a batch of live chat messages plus last_msg_time. It also defines LiveMsg, the per-message
 * record, together with three int constants declared on it beside its status field.
 */
package cn.lanlenix.en.model.live;

import cn.lanlenix.en.model.BaseModel;

import java.io.Serializable;
import java.util.List;

public class LiveMsgs extends BaseModel {

    public LiveMsgsData data;

    /**
     * Non-static inner class, so an instance can only be created through an enclosing LiveMsgs.
     */
    public class LiveMsgsData {
        public String last_msg_time;
        public List<LiveMsg> message_list;
    }

    /**
     * Serializable, so a message can be passed where Java serialization is required.
     */
    public static class LiveMsg implements Serializable {
        public static final int status_success = 0;
        public static final int status_sending = 1;
        public static final int status_fail = 2;

        public boolean isDel;
        public String local_id;
        public String msg_content;
        public long msg_id;
        public long msg_time;
        public int msg_type;
        public int status;
        public int sub_type;
        public int uid;
    }
}
