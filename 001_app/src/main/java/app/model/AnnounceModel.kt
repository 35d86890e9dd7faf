/*
 * Wraps one page of announcements from JSON: the "list" array and the "total" count, each read
 * through a getter.
 */
package app.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class AnnounceModel(
    @SerializedName("list") private val announceList: ArrayList<AnnounceItem> = ArrayList(),
    @SerializedName("total") private val length: Int = 0,
) {
    fun getItems(): ArrayList<AnnounceItem> = announceList

    fun getLength(): Int = length
}
