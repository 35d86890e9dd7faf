/*
 * Extends BaseModel with a single string payload, empty by default.
 */
package cn.lanlenix.en.model.appointment

import cn.lanlenix.en.model.BaseModel

class PicMessageInfo : BaseModel() {
    var data: String = ""
}
