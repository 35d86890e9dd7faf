/*
 * Immutable data class holding one set of numeric, text and flag values tied to a ProductID;
 * equality, hashCode and copy compare all 22 properties.
 */
package cn.lanlenix.en.model.price

/**
 * Every property is required with no default, so each one must be supplied on construction.
 */
data class NewestPrice(
    val Average: Double,
    val Highs: Double,
    val Closed: Double,
    val Opening: Double,
    val LastPrice: Double,
    val Low: Double,
    val PriceState: Int,
    val ProductID: String,
    val RenewDate: String,
    val Vchange: Double,
    val VchangeRate: Double,
    val Volume: Double,
    val average_with_rate: Double,
    val change_with_rate: Double,
    val highs_with_rate: Double,
    val is_mixed: Int,
    val low_with_rate: Double,
    val unit: String,
    val unit_convert: String,
    val TradingDay: String,
    val Delay: Int,
    val IsMainInstrumentID: Boolean
)
