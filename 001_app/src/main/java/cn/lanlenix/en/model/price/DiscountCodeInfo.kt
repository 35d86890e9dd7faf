/*
 * Keeps the off value as text, so numeric use needs parsing; empty by default.
 */
package cn.lanlenix.en.model.price

class DiscountCodeInfo {
    var off_value:String = ""
}
