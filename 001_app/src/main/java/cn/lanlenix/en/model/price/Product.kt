/*
 * Describes one priced product row for a multi-item list. The adapter reads the mutable itemIndex
 * as the row's view type, so rows from either constructor can use different layouts.
 */
package cn.lanlenix.en.model.price

import com.chad.library.adapter.base.entity.MultiItemEntity

data class Product constructor(
    val cache_time: Int,
    val frequency: String,
    val futures_type: String,
    val id: Int,
    val is_follow: Int,
    val is_price_cny: Int,
    val is_vip: Boolean,
    val list_order: Int,
    val newest_price: NewestPrice?,
    val price_declaration: String,
    val price_type: String,
    val product_id: String,
    val product_info: String,
    val product_name: String,
    val product_type_id: Int,
    val second_level_name: String,
    val sell_price: Double,
    val spec: String,
    val start_date: String,
    val sub_price_type: Int,
    val third_level_name: String,
    val top_level_name: String,
    val unit: String,
    var itemIndex: Int = 1
) :
    MultiItemEntity {

    /**
     * Builds a placeholder row that carries only a view type and price_type. Every other field is
     * zero, empty or false, and newest_price is null.
     */
    constructor(itemIndex: Int,price_type: String):this(
        0,
        "",
        "",
        0,
        0,
        0,
        false,
        0,
        null,
        "",
        price_type,
        "",
        "",
        "",
        0,
        "",
        0.0,
        "",
        "",
        0,
        "",
        "",
        "",
        itemIndex
    )

    /**
     * Rows made by the primary constructor without an itemIndex report type 1.
     */
    override fun getItemType(): Int = itemIndex
}
