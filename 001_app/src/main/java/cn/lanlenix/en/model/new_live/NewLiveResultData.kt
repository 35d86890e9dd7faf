/*
 * Models a paged response of live sessions: a BaseModel subclass holding a LiveData payload with
 * page counters and three lists of LiveDetails, split into live now, upcoming and replays.
 */
package cn.lanlenix.en.model.new_live

import cn.lanlenix.en.model.BaseModel
import java.util.ArrayList

class NewLiveResultData : BaseModel() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var data: LiveData


    class LiveData {
        var current_page = 0
        var page_count = 0
        var page_size = 0
        var total = 0
        /**
         * Each list starts empty, so it stays empty unless it is set.
         */
        var live_now_list: ArrayList<LiveDetails> = ArrayList()
        var upcoming_list: ArrayList<LiveDetails> = ArrayList()
        var replays_list: ArrayList<LiveDetails> = ArrayList()
    }

    /**
     * Equality and hashCode cover every constructor field.
     */
    data class LiveDetails(
        val anchor: String,
        val anchor_list: ArrayList<String>,
        val attachment_click_num: Int,
        val category: String,
        val live_status: Int,
        val category_list: ArrayList<String>,
        val create_time: String,
        val creator: String,
        val end_time: Long,
        val has_video: Int,
        val id: Long,
        val is_show: Int,
        val live_brief: String ,
        val name: String,
        val pc_url: String,
        val register_click_num: Int,
        val start_time: Long,
        val thumb: String,
        val app_vertical_image: String,
        val updater: String,
        val video_click_num: Int,
        val video_url: String
    )
}
