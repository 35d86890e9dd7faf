/*
 * Serializable product entry; showUnit turns unit "kg" into "(kg)" and leaves an empty unit as an
 * empty string.
 */
package cn.lanlenix.en.model.price

import java.io.Serializable

class ServiceItemProductInfo : Serializable {
    var product_id = ""
    var product_name = ""
    var unit = ""
    var type = 1

    val showUnit
        get() = if (unit != "") "($unit)" else unit

}
