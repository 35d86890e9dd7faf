/*
 * Response wrapper whose data holds one UpcomingUserInfo, empty by default.
 */
package cn.lanlenix.en.model.appointment

import cn.lanlenix.en.model.BaseModel

class AppointmentDetailsBean : BaseModel() {
    var data = UpcomingUserBean.UpcomingUserInfo()
}
