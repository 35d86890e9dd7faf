/*
 * Pairs the shared base model with data that starts as a non-null new instance.
 */
package cn.lanlenix.en.model.price

import cn.lanlenix.en.model.BaseModel

class CheckOrderNumBean:BaseModel(){
    var data:CheckOrderNumInfo = CheckOrderNumInfo()
}
