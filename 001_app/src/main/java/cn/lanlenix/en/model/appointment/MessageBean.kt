/*
 * Wraps a MessageAll as data, which starts with two empty session lists.
 */
package cn.lanlenix.en.model.appointment

import cn.lanlenix.en.model.BaseModel

class MessageBean : BaseModel() {
    var data = MessageAll()
}
