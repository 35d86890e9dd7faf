/*
 * Response wrapper adding one SupplyBean payload to the BaseModel fields.
 */
package cn.lanlenix.en.meeting.model

import cn.lanlenix.en.model.BaseModel

class SupplyModel : BaseModel() {
    var data: SupplyBean = SupplyBean()
}
