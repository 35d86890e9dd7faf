/*
 * Response model whose meeting user info payload throws if read before assignment.
 */
package cn.lanlenix.en.model.appointment

import cn.lanlenix.en.model.BaseModel

class UserData : BaseModel() {
    lateinit var data: MeetingUserBean.MeetingUserInfo
}
