/*
 * Extends BaseModel with UserAuthInfo, pairing an info_id with a permissions flag that defaults to
 * false.
 */
package cn.lanlenix.en.model.appointment

import cn.lanlenix.en.model.BaseModel

class UserAuth : BaseModel() {

    var data: UserAuthInfo = UserAuthInfo()

    class UserAuthInfo {

        var info_id: Int = 0

        var permissions: Boolean = false

    }

}
