/*
 * Response wrapper whose data holds one SupplyInfo, empty by default.
 */
package cn.lanlenix.en.meeting.model

import cn.lanlenix.en.model.BaseModel

class UserSupplyModel : BaseModel() {
    var data: SupplyInfo = SupplyInfo()
}
