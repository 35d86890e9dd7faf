/*
 * Immutable data class of 23 spot-average values with no defaults, so every one must be supplied
 * on construction. Numbers sit beside preformatted _show strings, and the _with_rate fields form a
 * parallel set. Generated equals, hashCode and copy cover all of them.
 */
package cn.lanlenix.en.model.price

data class SpotAverageInfo(
    val Average: Double,
    val average_show: String,
    val Highs: Double,
    val Low: Double,
    val PriceState: Int,
    val ProductID: String,
    val RenewDate: String,
    val begin_date: String,
    val Vchange: Double,
    val VchangeRate: Double,
    val average_with_rate: Double,
    val change_with_rate: Double,
    val highs_with_rate: Double,
    val is_mixed: Int,
    val low_with_rate: Double,
    val change: Double,
    val change_show: String,
    val change_rate: Double,
    val change_rate_show: String,
    val has_trans: Double,
    val Num: Double,
    val unit: String,
    val unit_convert: String
)
