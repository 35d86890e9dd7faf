/*
 * Extends BaseModel with a data field that starts as an empty CheckEmailCode, so it is never null.
 */
package cn.lanlenix.en.model.user

import cn.lanlenix.en.model.BaseModel

class CheckEmailCodeResult : BaseModel() {
  var data: CheckEmailCode = CheckEmailCode()
}
