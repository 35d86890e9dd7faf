package cn.lanlenix.en.model.appointment

import cn.lanlenix.en.model.BaseModel

/**
 * Reply of the landing request: which tab to open after sign-in or start, and the meeting if any.
 */
class LandingResult : BaseModel() {

    @JvmField
    var data: LandingInfo? = null

    class LandingInfo {
        @JvmField
        var target_tab: String? = null

        @JvmField
        var meeting: LandingMeeting? = null
    }

    class LandingMeeting {
        @JvmField
        var meeting_id: Int = 0
    }
}
