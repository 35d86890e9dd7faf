/*
 * Maps one news record from JSON through Gson and also serves as a row for the adapter library's
 * multi-type lists. Many fields take alternate key names, so one class reads both snake_case and
 * PascalCase payloads, and every parameter has a default, so a missing key leaves an empty string,
 * zero, false or null. The adapter asks getItemType for the row layout, which comes from
 * tempItemType when it is set and otherwise from whether thumb is empty. The UI state
 * (tempItemType, selected, relatedItems) lives in the class body, so data-class equals, hashCode,
 * copy and toString ignore it.
 */
package app.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Because every parameter has a default, Kotlin also emits a no-argument constructor, which lets
 * Gson start from these defaults and overwrite only the keys present.
 */
data class NewsItem constructor(
    @SerializedName("news_id") val newsId: String = "",
    @SerializedName(value = "author", alternate = ["Author"]) val author: String = "", // 作者
    @SerializedName(value = "profile", alternate = ["Profile"]) val profile: String = "",// 摘要
    @SerializedName("content") val content: String = "", // 全文内容
    @SerializedName(value = "pub_date", alternate = ["RenewDate", "UpdateTime"]) val pubDate: Long = 0,
    @SerializedName(value = "title", alternate = ["Title"]) val title: String = "",
    @SerializedName(value = "news_type_names", alternate = ["TypeName"]) val newsTypeNames: String = "", // 分类名称
    @SerializedName(value = "news_metal_names", alternate = ["ProductTypeName"]) val newsMetalNames: String = "", // 贵金属名称
    @SerializedName(value = "news_type_ids", alternate = ["Type"]) val newsTypeIds: String = "", // 分类 ID 号
    @SerializedName(value = "news_metal_ids", alternate =["ProductType"]) val newsMetalIds: String = "",// 贵金属 ID 号
    @SerializedName("thumb") val thumb: String = "",

    @SerializedName(value = "live_display_color", alternate =["LiveDisplayColor"]) val liveDisplayColor: String = "",
    @SerializedName(value = "source", alternate = ["Source"]) val source: String = "",

    @SerializedName(value = "date", alternate = ["Date"]) val date: String = "",

    @SerializedName("favorite_count") val favoriteCount: Int = 0,
    @SerializedName(value = "is_favor") var isFavor: Int = 0, // 收藏状态：1 已收藏
    @SerializedName("notice_type") val noticeType: Int = 0,

    @SerializedName("news_type_info") val newsTypeInfo: Any? = null, // 当前新闻分类
    @SerializedName("CreatorEng") val creatorEng: String = "",
    @SerializedName("Disable") val disable: Int = 0,
    @SerializedName("Hits") val hits: Int = 0,
    @SerializedName("HitsEng") val hitsEng: Int = 0,
    @SerializedName("IsEvent") val isEvent: Boolean = false,
    @SerializedName("IsFocus") val isFocus: Boolean = false,
    @SerializedName("IsOriginal") val isOriginal: Boolean = false,
    @SerializedName("is_send") val isSend: Boolean = false,
    @SerializedName("IsSendNews") val isSendNews: Boolean = false,
    @SerializedName("IsCommend") val isCommend: Boolean = false,
    @SerializedName("IsTopic") val isTopic: Boolean = false,
    @SerializedName("IsToutiao") val isToutiao: Boolean = false,
    @SerializedName("IsUrl") val isUrl: Boolean = false,
    @SerializedName("IsVIP") val isVIP: Boolean = false,
    @SerializedName("IsTranslate") val isTranslate: Boolean = false,
    @SerializedName("IsLoginVisible") val isLoginVisible: Boolean = false,
    @SerializedName("IsSendLive") val isSendLive: Boolean = false,
    @SerializedName("IsPriceEvnet") val isPriceEvent: Boolean = false,
    @SerializedName("KeyWords") val keyWords: String = "",
    @SerializedName("KeyWordsEng") val keyWordsEng: String = "",
    @SerializedName("LanguageInt") val languageInt: Int = 0,
    @SerializedName("Modifier") val modifier: String = "",
    @SerializedName("ModifierEng") val modifierEng: String = "",
    @SerializedName("ParentType") val parentType: String = "", // 父分类
    @SerializedName("Property") val property: String = "",
    @SerializedName("ProfileEng") val profileEng: String = "",
    @SerializedName("RecommendationEng") val recommendationEng: Int = 0,
    @SerializedName("SimpleTitle") val simpleTitle: String = "",
    @SerializedName("Fixup") val fixup: String = "",
    @SerializedName("TitleEng") val titleEng: String = "",
    @SerializedName("TypeEng") val typeEng: String = "",
    @SerializedName("URL") val url: String = "",
    @SerializedName("IsTodayFocus") val isTodayFocus: Boolean = false, // 今日必读

    @SerializedName("author_id") val authorId: Int = 0, // 作者ID
    @SerializedName("user_id") val userId: String = "", // 用户ID
    @SerializedName("set_id") val setId: Int = 0, // 栏目id
    @SerializedName("push_status") val pushStatus: String = "",
    @SerializedName("is_origin_protect") val isOriginProtect: Boolean = false,
    @SerializedName("is_search_pic") val isSearchPic: Boolean = false,
    @SerializedName("isSelfFeatured") val isSelfFeatured: Boolean = false,
    @SerializedName("sys_push_count") val sysPushCount: Int = 0,
    @SerializedName("NextNewsID") val nextNewsID: Int = 0,
    @SerializedName("PrevNewsID") val prevNewsID: Int = 0,
    @SerializedName("PushChannel") val pushChannel: String = "",

    @SerializedName("UadTime") val uadTime: Long = 0, // 数据变更时间
    @SerializedName("UadPower") val uadPower: String = "",
    @SerializedName("IsSendWechat") val isSendWechat: Int = 0,

    @SerializedName("news_kind") val newsKind: Int = 0,
    @SerializedName("label") val label: String = "",
    @SerializedName("top_live_begin_time") val topLiveBeginTime: String = "",
    @SerializedName("top_live_end_time") val topLiveEndTime: String = "",
    @SerializedName("pub_source") val pubSource: Int = 0,
    @SerializedName("pub_source_en") val pubSourceEn: String = "",
    @SerializedName("price_impact") val priceImpact: String = "",
    @SerializedName("reason") val reason: String = "",
    @SerializedName(value = "SeoTitle") val seoTitle: String = "",

    @SerializedName(value = "BlockIds") val blockIds: BlockIds? = null, // 板块ID
    @SerializedName(value = "create_time") val createTime: String = "", // 创建时间

    @SerializedName("is_sensitives") val isSensitives: Boolean = false, // 是否为敏感数据
    @SerializedName("is_daily_focus") val isDailyFocus: Boolean = false, // 是否为每日关注数据
    @SerializedName(value = "daily_focus_top") val dailyFocusTop: Boolean = false, // 是否为每日关注置顶数据
    @SerializedName("is_home_focus") val isHomeFocus: Boolean = false, // 首页关注数据
    @SerializedName("is_zone_focus") val isZoneFocus: Boolean = false, // 贵金属专区是否显示
    @SerializedName("home_focus_sort") val homeFocusSort: Int = 0, // 当前数据板块顺序(首页关注数据)
    @SerializedName("zone_focus_sort") val zoneFocusSort: Int = 0, // 当前数据板块顺序(贵金属专区)

    @SerializedName("cn_news_id") val cnNewsId: Int = 0, // 对应的中文id(中英数据对比)
    @SerializedName("pic_urls") val picUrl: String = "", // 正文图片集合
): MultiItemEntity {
    // Zero means unset. Since this is a body property, copy() builds a new item where it is 0
    // again, even if the source had 3.
    var tempItemType:Int = 0 // 临时变量，非 0 时作为 itemType

    // This is not part of equality, so two items that differ only in selection still compare
    // equal.
    var selected: Boolean = false // 选中状态

    // Each instance starts with its own empty list. copy() does not carry the entries over,
    // because the body initializer runs again.
    var relatedItems: ArrayList<NewsItem> = arrayListOf() // 关联内容

    // The value comes from the override first, then from the thumbnail. With tempItemType 0 and
    // thumb "", the result is 1. With thumb "a.jpg", it is 0. After setItemTypeSpecial, it is 3
    // whatever thumb holds.
    override fun getItemType(): Int {
        // Because 0 is the unset marker, type 0 cannot be forced here; storing 0 falls back to the
        // thumbnail rule.
        if (tempItemType != 0) return tempItemType
        return if(thumb.isEmpty()) 1 else 0 // 无缩略图时为 1
    }

    // 重置 item 类型
    fun resetItemType() {
        // After this, the type once more follows thumb, so an item without a thumbnail goes back
        // to 1.
        tempItemType = 0
    }

    // 将 item 类型设为 3
    fun setItemTypeSpecial() {
        // This override stays in place until resetItemType runs, and it survives changes to
        // selected or relatedItems.
        tempItemType = 3
    }

    // The id and the time stamp (seconds) as list, search and favourite callers read them.
    val newsIdAlt: String get() = newsId
    // The time stamp holds whichever of pub_date, RenewDate or UpdateTime the payload carried, and
    // it is 0 when none was present.
    val createTimeAlt: Long get() = pubDate

    fun isFavored(): Boolean {
        // Only the exact value 1 counts as favoured, so 0, 2 or any other number gives false.
        // Because isFavor is a var constructor parameter, changing it also changes equals and
        // hashCode for this item.
        return isFavor == 1
    }
}
