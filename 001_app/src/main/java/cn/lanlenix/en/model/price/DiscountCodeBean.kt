/*
 * Wraps discount details in the base model, with data defaulting to a new instance.
 */
package cn.lanlenix.en.model.price

import cn.lanlenix.en.model.BaseModel

class DiscountCodeBean: BaseModel(){
    var data: DiscountCodeInfo = DiscountCodeInfo()
}
