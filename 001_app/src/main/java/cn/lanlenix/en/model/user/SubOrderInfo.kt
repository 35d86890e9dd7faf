/*
 * Mutable holder for one sub-order's price type, quantity, term, app name and service name.
 */
package cn.lanlenix.en.model.user

class SubOrderInfo {
    var price_type: Int = 0
    var quantity: Int = 0
    var term: Int = 0
    var app_name: String = ""
    var service_name: String = ""
}
