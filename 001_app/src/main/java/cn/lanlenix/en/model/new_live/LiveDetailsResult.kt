/*
 * Holds the details of one live session: LiveDetailsResult extends BaseModel and carries a single
 * LiveDetailsInfo in data, which nests lists of LiveAnchor and ReplaysVideoInfo. Every
 * LiveDetailsInfo field has a default, and all three nested classes are Serializable. The three
 * helper checks read only has_auth, viewing_rights and the login state from UserSession.
 */
package cn.lanlenix.en.model.new_live

import app.util.UserSession
import cn.lanlenix.en.model.BaseModel
import java.io.Serializable
import java.util.ArrayList

class LiveDetailsResult : BaseModel() {

    data class LiveDetailsInfo(
        val `abstract`: String = "",
        val anchor: String = "",
        val administrator_email: String = "",
        val attachment_brief: String = "",
        val attachment_url: String = "",
        val category: String = "",
        val create_time: String = "",
        val creator: String = "",
        val end_time: Long = 0,
        val has_auth: Boolean = false,
        val has_login: Boolean = false,
        val has_video: Boolean = false,
        val id: Int = 0,
        // the getter of this property is is_show()
        val is_show: Int = 0,
        val list_order: Int = 0,
        val live_anchor_list: List<LiveAnchor> = ArrayList(),
        val live_brief: String = "",
        val live_click_num: Int = 0,
        val live_status: Int = 0,
        val live_video: String = "",
        val live_video_list: List<ReplaysVideoInfo> = ArrayList(),
        val name: String = "",
        val onlinecount: Int = 0,
        val record_num: Int = 0,
        val server_address: String = "",
        val service_id: Int = 0,
        val service_name: String = "",
        val service_price: Double = 0.0,
        val show_attachment_info: Boolean = false,
        val start_time: Long = 0,
        val stream_address: String = "",
        val thumb: String = "",
        val update_time: String = "",
        val updater: String = "",
        val video_click_num: Int = 0,
        val video_url: String = "",
        val viewing_rights: Int = 0,
        val viewers_num: Int = 0,
        val webinar_url:String = "",
        val need_register:Int = 0
    ) : Serializable{
        // True exactly when has_auth is false, whatever need_register or the login state is.
        fun isRegister(): Boolean {
            return !has_auth
        }

        // isPay needs viewing_rights 1 while isAuth needs 2, so both can never be true at once.
        fun isPay(): Boolean {
            return viewing_rights == 1
        }

        // All three conditions must hold, so viewing_rights 2 with has_auth true still gives false
        // while logged out.
        fun isAuth(): Boolean {
            //已登录  && viewing_rights == 2  && 有权限
            return UserSession.isLoggedIn() && viewing_rights == 2 && has_auth
        }
    }


    data class LiveAnchor(
        val brief: String,
        val create_time: String,
        val deleted: Int,
        val icon: String,
        val id: Int,
        val name: String,
        val position: String,
        val update_time: String
    ) : Serializable {
        /**
         * Declared in the body, so isClick is outside equals, hashCode, copy and toString and
         * starts false on each instance.
         */
        var isClick = false
    }

    /**
     * isPlay is a constructor property, so unlike LiveAnchor.isClick it takes part in equals and
     * hashCode.
     */
    data class ReplaysVideoInfo(
        val create_time: Int,
        val id: Int,
        val live_id: Int,
        val live_name: String,
        val video_address: String,
        val preview_address: String,
        val video_duration: String,
        val video_name: String,
        val video_size: String,
        val video_status: String,
        val video_views: String,
        var isPlay: Boolean = false
    ) : Serializable

    /**
     * Reading data before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var data: LiveDetailsInfo
}
