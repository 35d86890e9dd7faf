/*
 * Response model for one page of live comments: data holds the comment list plus the counters
 * total, current_page, page_count and page_size.
 */
package cn.lanlenix.en.model.new_live

import cn.lanlenix.en.model.BaseModel

class LiveCommentResult: BaseModel() {
    var data: LiveCommentData = LiveCommentData()

    class LiveCommentData{
        // The list reference is fixed, but its contents can still change.
        val list = java.util.ArrayList<LiveCommentInfo>()
        var total = 0
            // Setters are private, so outside code can read these counters but not change them,
            // and each starts at zero.
            private set
        var current_page = 0
            private set
        var page_count = 0
            private set
        var page_size = 0
            private set
    }

    data class LiveCommentInfo(
        val comment: String,
        val company_name: String,
        val company_type: String,
        val country: String,
        val created_time: String,
        val create_date: Long,
        val email: String,
        val id: Long,
        val job_title: String,
        val live_id: Int,
        val live_name: String,
        val name: String,
        val user_avatar: String,
        val phone: String,
        val user_id: String,
        val review: Int,
    )
}
