/*
 * Wraps a single Vip_orderInfo.
 */
package cn.lanlenix.en.model.price

import cn.lanlenix.en.model.user.Vip_orderInfo

// 订单详细信息
class OrderDetailsInfo {

    /**
     * Defaults to a fresh instance rather than null.
     */
    var order_info:Vip_orderInfo = Vip_orderInfo()

}
