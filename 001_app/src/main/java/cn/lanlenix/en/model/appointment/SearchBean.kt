/*
 * Extends BaseModel; SearchInfo holds a fixed reference to a list of upcoming meetings.
 */
package cn.lanlenix.en.model.appointment

import cn.lanlenix.en.model.BaseModel

class SearchBean : BaseModel() {
    var data: SearchInfo = SearchInfo()

    class SearchInfo {
        val list: ArrayList<UpcomingUserBean.UpcomingUserInfo> = arrayListOf()
    }

}
