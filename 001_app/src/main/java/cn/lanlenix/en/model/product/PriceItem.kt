/*
 * Extends the quote with an item flag, an authorization value and parsing helpers for average,
 * high and low.
 */
package cn.lanlenix.en.model.product

import com.google.gson.annotations.SerializedName

class PriceItem() : PriceInfo() {
	
	// Parsed price values, 0.0 when empty
	fun getAverageDouble(): Double = average.takeIf { it.isNotEmpty() }?.toDouble() ?: 0.0
	fun getHighDouble(): Double = high.takeIf { it.isNotEmpty() }?.toDouble() ?: 0.0
	fun getLowDouble(): Double = low.takeIf { it.isNotEmpty() }?.toDouble() ?: 0.0
	
	var isAddData: Boolean = false
	
	@SerializedName("is_auth")
	var isAuth: Int? = null
}
