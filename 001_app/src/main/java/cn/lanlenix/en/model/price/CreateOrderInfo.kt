/*
 * Holds one order number string, which stays empty until it is assigned.
 */
package cn.lanlenix.en.model.price

class CreateOrderInfo {
    var order_number:String = ""
}
