/*
 * Maps a JSON object with capitalized "String" and "Valid" keys to a text value and a flag.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class BlockIds(
    @SerializedName("String") private val string: String = "",
    @SerializedName("Valid") private val valid: Boolean = false,
) {
    fun getContent(): String = string
    fun getValidFlag(): Boolean = valid
}
