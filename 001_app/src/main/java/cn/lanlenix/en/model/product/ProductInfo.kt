/*
 * Gson model for one product row in a list, which also acts as a multi-type adapter item.
 */
package cn.lanlenix.en.model.product

import app.util.UserSession

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName

class ProductInfo: MultiItemEntity {

    @SerializedName("product_id")
    var productId: String = "";

    @SerializedName("product_code")
    var productCode: String = "";

    @SerializedName("product_name")
    var productName: String = "";

    @SerializedName("newest_price")
    var newestPrice: PriceInfo? = null

    @SerializedName("futures_type")
    var futuresType: String = ""

    @SerializedName("price_type")
    var priceType: Int = 0

    @SerializedName("is_favorite")
    var isFavorite = false

    @SerializedName("is_main_instrument_id")
    var isMainInstrumentId= false

    @SerializedName("unit")
    var unit: String = "";

    @SerializedName("country_flag")
    var countryFlag: String = "";

    @SerializedName("spec")
    var spec: String = "";

    @SerializedName("delay")
    var delay: Int = 0

    /**
     * Premium when priceType is 1 or 20; for example 20 gives true, and the default 0 gives false.
     */
    fun isPremium(): Boolean {
        return priceType == 1 ||priceType ==20;
    }


    /**
     * The view type depends on login state, not on the product: 1 when no user is logged in, else
     * 0, so all items switch layout together.
     */
    override fun getItemType(): Int {
        if (!UserSession.isLoggedIn()) {
            return 1;
        }else{
            return 0
        }
    }


}
