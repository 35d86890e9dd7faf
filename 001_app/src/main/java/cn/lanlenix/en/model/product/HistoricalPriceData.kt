/*
 * Gson-mapped historical price payload for one product. It holds an authorization flag, precision
 * and unit metadata, SimpleGridData scales, a trading time range and a PriceItem list. Most
 * numeric fields are nullable, so a missing key stays null.
 */
package cn.lanlenix.en.model.product

import cn.lanlenix.en.model.price.SimpleGridData

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * 历史价格数据
 */

class HistoricalPriceData {

    @SerializedName("is_auth")
    var isAuth: Int? = null

    /**
     * Only an isAuth of exactly 1 counts as authorized, so null, 0 or any other value returns
     * false.
     */
    fun getIsAuth(): Boolean {
        return this.isAuth == 1
    }

    @SerializedName("max_month")
    var maxMonth: Int? = null

    @SerializedName("overall_avg")
    var overallAvg: String? = null

    @SerializedName("overall_index")
    var overallIndex: String? = null

    @SerializedName("overall_mid_rate")
    var overallMidRate: String? = null

    @SerializedName("point_precision")
    var pointPrecision: Int? = null

    @SerializedName("price_type")
    var priceType: Int? = null

    @SerializedName("product_name")
    var productName: String? = null

    @SerializedName("scales")
    var scales: ArrayList<SimpleGridData>? = null

    @SerializedName("spec")
    var spec: String? = null

    @SerializedName("trade_unit")
    var tradeUnit: Int = 0

    /**
     * Because the field is lateinit, reading it throws UninitializedPropertyAccessException if the
     * JSON had no trading_time_range key.
     */
    @SerializedName("trading_time_range")
    lateinit var tradingTime: Array<String>

    @SerializedName("unit")
    var unit: String? = null

    @SerializedName("product_id")
    var productId: String = ""

    @SerializedName("prices")
    var prices: ArrayList<PriceItem> = arrayListOf()

}
