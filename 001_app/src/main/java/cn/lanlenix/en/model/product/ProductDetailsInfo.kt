/*
 * Gson model for one product's full detail record, filled from the JSON keys named in each
 * SerializedName annotation. The class has a no-arg constructor, so non-null properties keep their
 * initializers when a key is absent, while nullable ones stay null. The latest price nests as a
 * PriceInfo object, the same type ProductInfo holds.
 */
package cn.lanlenix.en.model.product

import com.google.gson.annotations.SerializedName

class ProductDetailsInfo {

    @SerializedName("product_id")
    var productId:String = "";

    /**
     * Read from the auth_state key as a plain Int, whereas ProductNote reads is_auth; -1 remains
     * when the key is missing.
     */
    @SerializedName("auth_state")
    var isAuth:Int = -1;

    @SerializedName("is_show_formula")
    var isShowFormula:Boolean = false;

    @SerializedName("is_favorite")
    var isFavorite:Boolean = false;

    @SerializedName("product_name")
    var productName :String ? = null;

    @SerializedName("goods_name")
    var goodsName :String ? = null;

    @SerializedName("country_flag")
    var countryFlag :String ? = null;

    @SerializedName("commodity")
    var commodity :String ? = null;

    @SerializedName("forme_name")
    var formeName :String ? = null;

    @SerializedName("spec")
    var spec :String ? = null;

    @SerializedName("unit")
    var unit :String ? = null;

    @SerializedName("definition")
    var definition :String ? = null;

    @SerializedName("product_material")
    var productMaterial :String ? = null;

    @SerializedName("description")
    var description :String ? = null;

    @SerializedName("pay_way")
    var payWay :String ? = null;

    /**
     * Kept as a String, so any numeric use needs parsing by the caller.
     */
    @SerializedName("min_quantity")
    var minQuantity :String ? = null;

    @SerializedName("delivery_time")
    var deliveryTime :String ? = null;

    @SerializedName("location")
    var location :String ? = null;

    @SerializedName("second_name")
    var secondName :String ? = null;

    @SerializedName("quality_standard")
    var qualityStandard :String ? = null;

    @SerializedName("is_show_rebate")
    var isShowRebate : Boolean = false;

    @SerializedName("tax_rebate_rate")
    var taxRebateRate :String ? = null;

    /**
     * Non-null unlike most text fields here, so a missing key reads as an empty string rather than
     * null.
     */
    @SerializedName("vat_rate_note")
    var vatRateNote :String = "";

    @SerializedName("tax_description")
    var taxDescription :String ? = null;

    @SerializedName("renew_time_note")
    var renewTimeNote :String ? = null;

    @SerializedName("is_price_cny")
    var isPriceCny : Boolean = false;

    @SerializedName("note")
    var note :String ? = null;

    /**
     * 0 when absent; describes the same file as fileName below.
     */
    @SerializedName("file_id")
    var fileId:Int = 0;

    @SerializedName("file_name")
    var fileName :String = "";


    @SerializedName("brand_mark")
    var brandMark :String ? = null;

    /**
     * Same code that ProductInfo.isPremium tests for 1 or 20; this class has no such helper.
     */
    @SerializedName("price_type")
    var priceType:Int = 0

    /**
     * Nullable so a missing id stays null instead of defaulting to 0 as serviceId does.
     */
    @SerializedName("third_id")
    var thirdId:Int ? = null

    @SerializedName("third_name")
    var thirdName :String ? = null

    @SerializedName("second_id")
    var secondId:Int ? = null

    @SerializedName("futures_type")
    var futuresType:String =""

    @SerializedName("service_id")
    var serviceId:Int = 0

    /**
     * A nullable Int rather than a Boolean, so absent, 0 and other values stay distinguishable.
     */
    @SerializedName("is_suspend")
    var isSuspend:Int ? = null;

    @SerializedName("suspend_time")
    var suspendTime :String ? = null;

    @SerializedName("start_date")
    var startDate :String ? = null;

    @SerializedName("end_date")
    var endDate :String ? = null;

    @SerializedName("formula")
    var formula :String  = "";

    @SerializedName("frequency")
    var frequency :String  = "";

    @SerializedName("product_code")
    var productCode :String ? = null;

    @SerializedName("initial_date")
    var initialDate :String ? = null;

    @SerializedName("invoice_desc")
    var invoiceDesc :String ? = null;

    /**
     * Nested object; null when the response carries no newest_price.
     */
    @SerializedName("newest_price")
    var newestPrice: PriceInfo ? = null

}
