/*
 * Carries created-order details inside the base model, with data defaulting to non-null.
 */
package cn.lanlenix.en.model.price

import cn.lanlenix.en.model.BaseModel

class CreateOrderBean:BaseModel(){
    var data:CreateOrderInfo = CreateOrderInfo()
}
