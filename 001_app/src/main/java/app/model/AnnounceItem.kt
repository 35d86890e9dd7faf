/*
 * Holds one announcement entry mapped from JSON by Gson, with read-only getters and a list
 * position that can be set separately.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class AnnounceItem(
    @SerializedName("id") private val id: String = "",
    @SerializedName("news_id") private val newsId: String = "",
    @SerializedName("profile") private val profile: String = "",
    @SerializedName("publishTime") private val pubDate: String = "",
    @SerializedName("title") private val title: String = "",
    @SerializedName(value = "noticeType", alternate = ["notice_type"]) private val noticeType: String = "",
    @SerializedName("is_favor") private val isFavor: Int = 0,
) {
    fun getItemId(): String = id

    @JvmField
    var pos: Int = 0

    fun getItemNewsId(): String = newsId

    fun getPosition(): Int = pos

    fun getNoticeKind(): String = noticeType

    fun getProfileText(): String = profile

    fun getPubDate(): String = pubDate

    fun getHeading(): String = title

    fun getFavorFlag(): Int = isFavor

    /**
     * Only exactly 1 counts as a favorite; 0, 2 or -1 give false.
     */
    fun isFavorite(): Boolean = isFavor == 1

    fun setPosition(position: Int) { this.pos = position }
}
