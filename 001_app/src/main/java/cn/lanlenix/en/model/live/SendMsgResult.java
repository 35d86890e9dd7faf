/*
 * Result of sending a message: a non-static inner class carries local_id alongside msg_id and
 * msg_time.
 */
package cn.lanlenix.en.model.live;

import cn.lanlenix.en.model.BaseModel;

public class SendMsgResult extends BaseModel {

    public SendMsgResultData data;

    public class SendMsgResultData {
        public String local_id;
        public long msg_id;
        public long msg_time;
    }
}
