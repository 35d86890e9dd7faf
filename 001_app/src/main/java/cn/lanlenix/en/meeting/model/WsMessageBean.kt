/*
 * Turns a raw socket message string into a WsMessageBean through formJson. A cmd message fills
 * data only when cmd is recv_msg, while a method message always fills data. A message with neither
 * key comes back with defaults and state 0. Any parse failure is caught and reported as state 2
 * instead of being thrown.
 */
package cn.lanlenix.en.meeting.model

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

class WsMessageBean() {
    var cmd: String = "" //接收信息为 recv_msg
    var method: String = ""
    var data: HistoryMessageBean.HistoryMessageInfo = HistoryMessageBean.HistoryMessageInfo()
    var state: Int = 0//默认为0 解析出错为2

    constructor(state: Int) : this() {
        this.state = state
    }

    companion object {
        fun formJson(json: String): WsMessageBean {

            val wsMessageBean = WsMessageBean(0)

            try {
                val gson = Gson()
                // cmd is checked first, so a message carrying both cmd and method is read only as
                // a cmd message.
                if (JsonParser().parse(json).asJsonObject.get("cmd") != null) {
                    val cmd = JsonParser().parse(json).asJsonObject.get("cmd").asString
                    wsMessageBean.cmd = cmd
                    // Here data must be a JSON string that is decoded a second time; a missing or
                    // non-string data throws, whatever the cmd.
                    val dataString =
                        JsonParser().parse(json).asJsonObject.get("data").asString
                    when (cmd) {
                        "recv_msg" -> wsMessageBean.data =
                            gson.fromJson<HistoryMessageBean.HistoryMessageInfo>(
                                dataString, object : TypeToken<HistoryMessageBean.HistoryMessageInfo>() {

                                }.type
                            )
                    }


                } else if (JsonParser().parse(json).asJsonObject.get("method") != null) {
                    val method = JsonParser().parse(json).asJsonObject.get("method").asString
                    wsMessageBean.method = method
                    // For method messages, data is a JSON object parsed directly, not a string.
                    wsMessageBean.data = gson.fromJson<HistoryMessageBean.HistoryMessageInfo>(
                        JsonParser().parse(json).asJsonObject.get("data"),
                        object : TypeToken<HistoryMessageBean.HistoryMessageInfo>() {

                        }.type
                    )
                }

            } catch (e: Exception) {
                wsMessageBean.state = 2//解析出错
            }
            return wsMessageBean
        }
    }

}
