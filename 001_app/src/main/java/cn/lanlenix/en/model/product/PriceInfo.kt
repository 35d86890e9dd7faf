/*
 * Holds one product's quote as Gson maps it from JSON, keeping every price, volume and date as the
 * raw text received. Two groups of getters sit on top of those strings: the AsDouble ones parse a
 * field on each read and fall back to 0.0, and the ForDisplay ones pass the text through or put
 * "-" in place of an empty value. Nothing is cached, so each getter reflects the field's current
 * value.
 */
package cn.lanlenix.en.model.product

import com.google.gson.annotations.SerializedName

/**
 * Open so that PriceItem can extend it. The no-argument constructor lets Gson build an instance
 * and then set only the keys present in the JSON, so absent keys keep the defaults below: 0,
 * false, an empty string or an empty ArbitrageInfo.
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
    /**
     * Like the other quote fields these stay as text; an empty string means no value was received,
     * which the display getters turn into "-".
     */
    @SerializedName("average")
    var average: String = ""
    @SerializedName("change")
    var change: String = ""
    @SerializedName("change_rate")
    var changeRate: String = ""
    /**
     * Only shown to users; changeRatePercentForDisplay decides whether to add a plus sign by
     * parsing changeRate, not this text.
     */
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
    val averageAsDouble: Double get() = average.toDoubleOrNull() ?: 0.0
    val highAsDouble: Double get() = high.toDoubleOrNull() ?: 0.0
    val lowAsDouble: Double get() = low.toDoubleOrNull() ?: 0.0
    val lastPriceAsDouble: Double get() = lastPrice.toDoubleOrNull() ?: 0.0
    val openingAsDouble: Double get() = opening.toDoubleOrNull() ?: 0.0
    val closeAsDouble: Double get() = close.toDoubleOrNull() ?: 0.0
    val settlementPriceAsDouble: Double get() = settlementPrice.toDoubleOrNull() ?: 0.0
    val preSettlementPriceAsDouble: Double get() = preSettlementPrice.toDoubleOrNull() ?: 0.0
    val preClosePriceAsDouble: Double get() = preClosePrice.toDoubleOrNull() ?: 0.0
    val changeAsDouble: Double get() = change.toDoubleOrNull() ?: 0.0
    val changeRateAsDouble: Double get() = changeRate.toDoubleOrNull() ?: 0.0
    val volumeAsDouble: Double get() = volume.toDoubleOrNull() ?: 0.0
    val volumeTotalAsDouble: Double get() = volumeTotal.toDoubleOrNull() ?: 0.0
    val turnoverAsDouble: Double get() = turnover.toDoubleOrNull() ?: 0.0
    val openInterestAsDouble: Double get() = openInterest.toDoubleOrNull() ?: 0.0

    // Helper methods for UI display - placeholder for empty values
    val averageForDisplay: String get() = if (average.isNotEmpty()) average else "-"
    /**
     * Only the empty string becomes "-"; any other text, including "0" or blanks, is returned
     * unchanged.
     */
    val highForDisplay: String get() = if (high.isNotEmpty()) high else "-"
    val lowForDisplay: String get() = if (low.isNotEmpty()) low else "-"
    val lastPriceForDisplay: String get() = if (lastPrice.isNotEmpty()) lastPrice else "-"
    val openForDisplay: String get() = if (opening.isNotEmpty()) opening else "-"
    val closeForDisplay: String get() = if (close.isNotEmpty()) close else "-"
    val volumeForDisplay: String get() = if (volume.isNotEmpty()) volume else "-"
    val turnoverForDisplay: String get() = if (turnover.isNotEmpty()) turnover else "-"
    val openInterestForDisplay: String get() = if (openInterest.isNotEmpty()) openInterest else "-"
    /**
     * A value that parses above zero gets a leading plus, so "1.5" shows as "+1.5"; "-2", "0" and
     * text that fails to parse (read as 0.0) are returned as they are.
     */
    val changeForDisplay: String get() {
        if (change.isEmpty()) return "-"
        val changeValue = changeAsDouble
        return if (changeValue > 0) "+$change" else change
    }
    /**
     * The sign test reads changeRate, so with changeRate "0.012" and changeRatePercent "1.2%" the
     * result is "+1.2%", while an empty or zero changeRate leaves the percent text untouched; the
     * startsWith check keeps an already signed value from getting a second plus.
     */
    val changeRatePercentForDisplay: String get() {
        if (changeRatePercent.isEmpty()) return "-"
        val rateValue = changeRateAsDouble
        return if (rateValue > 0 && !changeRatePercent.startsWith("+")) "+$changeRatePercent" else changeRatePercent
    }
    val smmIndexForDisplay: String get() = if (smmIndex.isNotEmpty()) smmIndex else "-"
    val midRateForDisplay: String get() = if (midRate.isNotEmpty()) midRate else "-"
    val buyForDisplay: String get() = if (buy.isNotEmpty()) buy else "-"
    val sellForDisplay: String get() = if (sell.isNotEmpty()) sell else "-"
    val rateForDisplay: String get() = if (rate.isNotEmpty()) rate else "-"
    /**
     * Unlike the other display getters, an empty unit stays empty rather than becoming "-", so
     * nothing is shown beside the price.
     */
    val priceUnitForDisplay: String get() = if (priceUnit.isNotEmpty()) priceUnit else ""
}
