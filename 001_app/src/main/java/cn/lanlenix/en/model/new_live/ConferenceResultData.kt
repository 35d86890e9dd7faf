/*
 * Models a conference listing response: the inherited BaseModel fields plus a LiveData payload.
 * LiveData carries paging counters and four lists of ConferenceDetails. Each entry exposes its PC
 * link with a from query parameter added when one is absent, and turns its numeric meeting type
 * into a display label.
 */
package cn.lanlenix.en.model.new_live

import android.net.Uri

import cn.lanlenix.en.model.BaseModel

class ConferenceResultData : BaseModel() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var data: LiveData

    data class ConferenceDetails(
        val title: String,
        val anchor: String,
        val location: String,
        val address: String,
        val meeting_type: Int,
        val anchor_list: ArrayList<String>,
        val attachment_click_num: Int,
        val category: String,
        val live_status: String,
        val create_time: String,
        val creator: String,
        val end_time: Long,
        val has_video: Int,
        val id: Long,
        val is_show: Int,
        val live_brief: String,
        val name: String,
        val pc_url: String,
        val register_click_num: Int,
        val start_time: Long,
        val thumb: String,
        val app_vertical_image: String,
        val meeting_thumb: String,
        val updater: String,
        val video_click_num: Int,
        val video_url: String,
        val is_uncertain: Boolean,
        val is_participant: Boolean,
        val is_webinar: Boolean,
        val is_free: Int,
        var appointment_id: Int,
        var related_webinar_id: Long
    ) {
        /**
         * An empty value such as from= counts as present, since getQueryParameter returns an empty
         * string, not null. A URL with query a=1 becomes a=1&from=3.
         */
        private fun addFromParamIfMissing(url: String): String {
            val uri = Uri.parse(url)
            val from = uri.getQueryParameter("from")
            return if (from == null) {
                uri.buildUpon().appendQueryParameter("from", "3").build().toString()
            } else {
                url
            }
        }

        /**
         * Recomputed on each read; pc_url itself stays unchanged.
         */
        val pcUrl: String
            get() = addFromParamIfMissing(pc_url)

        fun showMeetingType(): String {
            // Any code other than 1 to 3, including 0, falls back to "All".
            return when (meeting_type) {
                1 -> "Events"
                2 -> "Field Trip"
                3 -> "Webinar"
                else -> "All"
            }
        }
    }

    /**
     * The lists start empty and the counters start at 0, so a missing field leaves an empty page
     * rather than null.
     */
    class LiveData {
        var current_page = 0

        var ongoing_list: ArrayList<ConferenceDetails> = ArrayList()

        var page_count = 0

        var page_size = 0

        var past_list: ArrayList<ConferenceDetails> = ArrayList()

        var total = 0

        var upcoming_list: ArrayList<ConferenceDetails> = ArrayList()

        var replays_list: ArrayList<ConferenceDetails> = ArrayList()
    }
}
