/*
 * Gson-mapped futures product with a favorite flag, an id, a name, a unit and an optional newest
 * PriceInfo that stays null when its key is missing.
 */
package cn.lanlenix.en.model.product

import com.google.gson.annotations.SerializedName

/**
 * 期货产品
 */
class FutureInfo {
    @SerializedName("is_favorite")
    var isFavorite = false
    @SerializedName("newest_price")
    var newestPrice: PriceInfo? = null
    @SerializedName("product_id")
    var productId: String = ""
    @SerializedName("product_name")
    var productName: String = ""
    @SerializedName("unit")
    var unit: String = ""

}
