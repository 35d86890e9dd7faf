/*
 * Binds each saved item's title and date into the layout its collectionType selects. It loads a
 * thumbnail only for type 0, and registers the star as a child click so the host's child-click
 * listener receives it.
 */
package adapter

import android.widget.ImageView
import app.util2.DateUtils
import cn.lanlenix.en.R
import cn.lanlenix.en.model.MyCollectionModel
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * My Collection's rows, one layout per collectionType: 0 news with a thumbnail, 1 news without,
 * 2 newsletter, 3 announcement. The star (ivStart) is a child click that removes the favourite.
 */
class MyCollectionAdapter(data: List<MyCollectionModel>) : BaseMultiItemQuickAdapter<MyCollectionModel, BaseViewHolder>(data) {

    init {
        addItemType(0, R.layout.item_news_thump)
        addItemType(1, R.layout.item_news)
        addItemType(2, R.layout.item_newsletter)
        addItemType(3, R.layout.item_announcements)
    }

    override fun convert(helper: BaseViewHolder, item: MyCollectionModel) {
        val news = item.newsInfo
        // One date string serves every type; it is built from createTimeAlt with this pattern, in
        // which the quoted (GMT+8) is literal text.
        val date = DateUtils.formatRelativeTimeWithPattern(news.createTimeAlt, "MMM d, yyyy HH:mm '(GMT+8)'")
        // Each layout names its title and date views differently: 2 uses tvTitle/tvTime, 3 uses
        // tvName/tvDate, and 0 and 1 share tvNewsTitle/tvDate.
        when (item.collectionType) {
            2 -> helper.setText(R.id.tvTitle, news.title).setText(R.id.tvTime, date)
            3 -> helper.setText(R.id.tvName, news.title).setText(R.id.tvDate, date)
            else -> helper.setText(R.id.tvNewsTitle, news.title).setText(R.id.tvDate, date)
        }
        // Only type 0 loads news.thumb, showing the placeholder image until the load completes.
        if (item.collectionType == 0) {
            Glide.with(mContext).load(news.thumb).placeholder(R.mipmap.smm_newsdetault).into(helper.getView<ImageView>(R.id.ivThumb))
        }
        helper.addOnClickListener(R.id.ivStart)
    }
}
