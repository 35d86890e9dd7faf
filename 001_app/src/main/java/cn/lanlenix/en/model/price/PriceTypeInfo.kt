/*
 * Serializable price entry whose price_type code is mapped to period labels.
 */
package cn.lanlenix.en.model.price

import java.io.Serializable

class PriceTypeInfo:Serializable  {

    var price_type: Int = 0
    var origin_price: Double = 0.toDouble()
    var price: Double = 0.toDouble()

    /**
     * Codes 1 to 4 map to labels; any other code, including the default 0, gives an empty string.
     */
    fun getCycle(type:Int = price_type): String {
        return when(type){
            1 -> "Month"
            2 -> "Quarter"
            3 -> "Half"
            4 -> "Year"
            else -> ""
        }
    }
    /**
     * Returns exactly the same strings as getCycle.
     */
    fun getCycleSmall(type:Int = price_type): String {
        return when(type){
            1 -> "Month"
            2 -> "Quarter"
            3 -> "Half"
            4 -> "Year"
            else -> ""
        }
    }

    /**
     * Takes no argument and reads only price_type, so 2 gives "Per Quarter".
     */
    fun getCycleUppercase(): String {
        return when(price_type){
            1 -> "Per Month"
            2 -> "Per Quarter"
            3 -> "Per Half"
            4 -> "Per Year"
            else -> ""
        }
    }
}
