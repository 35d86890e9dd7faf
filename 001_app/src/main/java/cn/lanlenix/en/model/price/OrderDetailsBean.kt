/*
 * Response model that extends BaseModel with one payload field.
 */
package cn.lanlenix.en.model.price

import cn.lanlenix.en.model.BaseModel

// 订单详情
class OrderDetailsBean :BaseModel(){

    /**
     * Declared non-null, with an empty default.
     */
    var data:OrderDetailsInfo = OrderDetailsInfo()

}
