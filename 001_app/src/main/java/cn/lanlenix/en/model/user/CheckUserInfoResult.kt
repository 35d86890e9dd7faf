/*
 * Extends BaseModel with a data field set up front to a new CheckUserInfo instance.
 */
package cn.lanlenix.en.model.user

import cn.lanlenix.en.model.BaseModel

class CheckUserInfoResult : BaseModel() {
   var data: CheckUserInfo = CheckUserInfo()
}
