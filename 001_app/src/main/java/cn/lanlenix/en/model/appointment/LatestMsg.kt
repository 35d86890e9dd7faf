/*
 * Holds one latest message; isTextMessage treats every msg_type except 2, even the default -1, as
 * text.
 */
package cn.lanlenix.en.model.appointment

class LatestMsg {

    var msg_id : String = ""
    var msg_type : Int = -1  // 1：文本消息;2：图片消息
    var content : String = ""
    var create_time : String = ""

    fun isTextMessage() : Boolean {
        return msg_type != 2
    }
}
