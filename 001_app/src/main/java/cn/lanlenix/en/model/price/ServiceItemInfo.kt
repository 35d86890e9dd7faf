/*
 * Serializable item with an id, a name and a product list that starts empty.
 */
package cn.lanlenix.en.model.price

import java.io.Serializable
import java.util.ArrayList

class ServiceItemInfo : Serializable {
    var item_id = 0
    var item_name = ""
    var product_list: ArrayList<ServiceItemProductInfo> = ArrayList()
}
