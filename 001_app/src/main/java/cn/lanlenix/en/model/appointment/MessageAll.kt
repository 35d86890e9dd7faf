/*
 * Keeps notification sessions and all sessions in two separate MessageInfo lists.
 */
package cn.lanlenix.en.model.appointment

class MessageAll {
    var notify_session_list : ArrayList<MessageInfo> = ArrayList()
    var all_session_list : ArrayList<MessageInfo> = ArrayList()
}
