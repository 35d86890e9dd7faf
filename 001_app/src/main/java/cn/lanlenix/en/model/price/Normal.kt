/*
 * Data class describing one entry and the Product objects listed under it.
 */
package cn.lanlenix.en.model.price

/**
 * The products list is mutable and copy() shares that same list.
 */
data class Normal(
    val is_favor: Int,
    val item: String,
    val list_order: Int,
    val price_type: String,
    val product_type_id: Int,
    val products: ArrayList<Product>,
    val second_level: String,
    val second_show_name: String,
    val second_type_id: Int,
    val third_description: String,
    val third_level: String,
    val third_show_name: String,
    val update_time: Int
)
