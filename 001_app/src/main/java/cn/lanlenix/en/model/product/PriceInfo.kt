package cn.lanlenix.en.model.product

import com.google.gson.annotations.SerializedName

/**
 * Gson creates instances through this no-arg constructor, so keys absent from the JSON keep the
 * defaults below: empty string, 0 or false. Prices and volumes stay as text, and the helpers at
 * the end parse or substitute them.
 */
open class PriceInfo() {
    /**
     * 延时
     */
    @SerializedName("delay")
    var delay: Int = 0
    /**
     * 系统标记。是否为主要合约。
     */
    @SerializedName("is_main_instrument_id")
    var isMainInstrumentId: Boolean = false
    /**
     * 价格状态
     */
    @SerializedName("price_state")
    var priceState: Int = 0
    /**
     * 交易标识
     */
    @SerializedName("trading_flag")
    var tradingFlag: Boolean = false
    
    /**
     * 最低价
     */
    @SerializedName("low")
    var low: String = ""

    /**
     * 最高价
     */
    @SerializedName("high")
    var high: String = ""
    @SerializedName("average")
    var average: String = ""
    @SerializedName("change")
    var change: String = ""
    @SerializedName("change_rate")
    var changeRate: String = ""
    @SerializedName("change_rate_percent")
    var changeRatePercent: String = ""
    @SerializedName("renew_date")
    var renewDate: String = ""
    @SerializedName("renew_time")
    var renewTime: String = ""
    @SerializedName("price_declaration")
    var priceDeclaration: String = ""
    /**
     * 成交量
     */
    @SerializedName("volume")
    var volume: String = ""
    /**
     * 成交总量
     */
    @SerializedName("volume_total")
    var volumeTotal: String = ""
    /**
     * 最新价
     */
    @SerializedName("last_price")
    var lastPrice: String = ""
    /**
     * 开盘价
     */
    @SerializedName("opening")
    var opening: String = ""
    /**
     * 收盘价
     */
    @SerializedName("close")
    var close: String = ""
    /**
     * 结算价
     */
    @SerializedName("settlement_price")
    var settlementPrice: String = ""
    /**
     * 上次结算价
     */
    @SerializedName("pre_settlement_price")
    var preSettlementPrice: String = ""
    /**
     * 上次收盘价
     */
    @SerializedName("pre_close_price")
    var preClosePrice: String = ""
    /**
     * 持仓量
     */
    @SerializedName("open_interest")
    var openInterest: String = ""
    /**
     * 上次持仓量
     */
    @SerializedName("pre_open_interest")
    var preOpenInterest: String = ""
    /**
     * 成交额
     */
    @SerializedName("turnover")
    var turnover: String = ""
    /**
     * 仓差（增仓）
     */
    @SerializedName("io_change")
    var ioChange: String = ""
    /**
     * 卖一价格
     */
    @SerializedName("best_ask_price")
    var bestAskPrice: String = ""
    /**
     * 卖一量
     */
    @SerializedName("best_ask_price_volume")
    var bestAskPriceVolume: String = ""
    /**
     * 买一价格
     */
    @SerializedName("best_bid_price")
    var bestBidPrice: String = ""
    /**
     * 买一量
     */
    @SerializedName("best_bid_price_volume")
    var bestBidPriceVolume: String = ""
    /**
     * 单位
     */
    @SerializedName("price_unit")
    var priceUnit: String = ""
    /**
     * 交易日
     */
    @SerializedName("trading_day")
    var tradingDay: String = ""
    /**
     * 更新时间
     */
    @SerializedName("update_time")
    var updateTime: String = ""
    /**
     * 规格
     */
    @SerializedName("trade_unit")
    var tradeUnit: String = ""

    /**
     * 指数
     */
    @SerializedName("smm_index")
    var smmIndex: String = ""

    @SerializedName("mid_rate")
    var midRate: String = ""

    @SerializedName("buy")
    var buy: String = ""

    @SerializedName("sell")
    var sell: String = ""

    @SerializedName("rate")
    var rate: String = ""
    /**
     * 套利数据
     */
    @SerializedName("arbitrage_info")
    var arbitrageInfo: ArbitrageInfo = ArbitrageInfo()

    // Helper methods for numeric conversion
    fun getAverageAsDouble(): Double = average.toDoubleOrNull() ?: 0.0
    /**
     * Empty or non-numeric text yields 0.0, so a missing value reads the same as a real zero.
     * Check the string itself when that difference matters.
     */
    fun getHighAsDouble(): Double = high.toDoubleOrNull() ?: 0.0
    fun getLowAsDouble(): Double = low.toDoubleOrNull() ?: 0.0
    fun getLastPriceAsDouble(): Double = lastPrice.toDoubleOrNull() ?: 0.0
    fun getOpeningAsDouble(): Double = opening.toDoubleOrNull() ?: 0.0
    fun getCloseAsDouble(): Double = close.toDoubleOrNull() ?: 0.0
    fun getSettlementPriceAsDouble(): Double = settlementPrice.toDoubleOrNull() ?: 0.0
    fun getPreSettlementPriceAsDouble(): Double = preSettlementPrice.toDoubleOrNull() ?: 0.0
    fun getPreClosePriceAsDouble(): Double = preClosePrice.toDoubleOrNull() ?: 0.0
    fun getChangeAsDouble(): Double = change.toDoubleOrNull() ?: 0.0
    fun getChangeRateAsDouble(): Double = changeRate.toDoubleOrNull() ?: 0.0
    fun getVolumeAsDouble(): Double = volume.toDoubleOrNull() ?: 0.0
    fun getVolumeTotalAsDouble(): Double = volumeTotal.toDoubleOrNull() ?: 0.0
    fun getTurnoverAsDouble(): Double = turnover.toDoubleOrNull() ?: 0.0
    fun getOpenInterestAsDouble(): Double = openInterest.toDoubleOrNull() ?: 0.0

    // Helper methods for UI display - placeholder for empty values
    fun getAverageForDisplay(): String = if (average.isNotEmpty()) average else "-"
    /**
     * Only an empty string shows as "-". Any other text, even whitespace, is returned unchanged.
     */
    fun getHighForDisplay(): String = if (high.isNotEmpty()) high else "-"
    fun getLowForDisplay(): String = if (low.isNotEmpty()) low else "-"
    fun getLastPriceForDisplay(): String = if (lastPrice.isNotEmpty()) lastPrice else "-"
    fun getOpenForDisplay(): String = if (opening.isNotEmpty()) opening else "-"
    fun getCloseForDisplay(): String = if (close.isNotEmpty()) close else "-"
    fun getVolumeForDisplay(): String = if (volume.isNotEmpty()) volume else "-"
    fun getTurnoverForDisplay(): String = if (turnover.isNotEmpty()) turnover else "-"
    fun getOpenInterestForDisplay(): String = if (openInterest.isNotEmpty()) openInterest else "-"
    /**
     * The sign comes from the parsed number. "3.5" shows as "+3.5", while "-2", "0" and
     * non-numeric text are returned as they are.
     */
    fun getChangeForDisplay(): String {
        if (change.isEmpty()) return "-"
        val changeValue = getChangeAsDouble()
        return if (changeValue > 0) "+$change" else change
    }
    /**
     * The sign is taken from changeRate, not from this text. With changeRate "0.0125" and
     * changeRatePercent "1.25%" the result is "+1.25%". Text already starting with "+" gets no
     * second one, and a zero or negative rate leaves it unchanged.
     */
    fun getChangeRatePercentForDisplay(): String {
        if (changeRatePercent.isEmpty()) return "-"
        val rateValue = getChangeRateAsDouble()
        return if (rateValue > 0 && !changeRatePercent.startsWith("+")) "+$changeRatePercent" else changeRatePercent
    }
    fun getSmmIndexForDisplay(): String = if (smmIndex.isNotEmpty()) smmIndex else "-"
    fun getMidRateForDisplay(): String = if (midRate.isNotEmpty()) midRate else "-"
    fun getBuyForDisplay(): String = if (buy.isNotEmpty()) buy else "-"
    fun getSellForDisplay(): String = if (sell.isNotEmpty()) sell else "-"
    fun getRateForDisplay(): String = if (rate.isNotEmpty()) rate else "-"
    /**
     * Unlike the other display helpers, an absent unit becomes an empty string rather than "-", so
     * it adds no visible text.
     */
    fun getPriceUnitForDisplay(): String = if (priceUnit.isNotEmpty()) priceUnit else ""
}
