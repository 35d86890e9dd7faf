/*
 * Wraps news items read from either a "news_list" or a "list" key, plus a separate "length" count
 * that is not derived from the list.
 */
package app.model

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class NewsListModel(
    @SerializedName(value = "news_list", alternate = ["list"]) private val newsList: ArrayList<NewsItem> = ArrayList(),
    @SerializedName("length") private val length: Int = 0,
) {
    fun getSize(): Int = length

    fun getNews(): ArrayList<NewsItem> = newsList
}
