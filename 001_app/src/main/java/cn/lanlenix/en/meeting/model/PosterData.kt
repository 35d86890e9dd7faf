/*
 * Poster response; data is lateinit, so reading it before it is assigned throws
 * UninitializedPropertyAccessException.
 */
package cn.lanlenix.en.meeting.model

import cn.lanlenix.en.model.BaseModel

class PosterData : BaseModel() {
    lateinit var data: PosterInfo

    class PosterInfo {
        var picture = ""
        var post_text = ""
    }
}
