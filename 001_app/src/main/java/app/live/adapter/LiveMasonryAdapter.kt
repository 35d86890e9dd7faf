/*
 * Renders a mix of section headers and live-stream tiles in a staggered grid. The type of each
 * LiveListModel picks the layout registered in init and the branch taken in convert. Headers span
 * every column and may carry the style-switch icon. Live tiles show the name, a GMT+8 date range
 * and an image chosen in this order: the vertical image, then the plain thumbnail over a blurred
 * copy of itself, then nothing. Tapping the switch icon calls styleChangeCallback, which the owner
 * sets.
 */
package app.live.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.util.DateFormatter
import app.util.ThemeHelper
import jp.wasabeef.glide.transformations.BlurTransformation
import cn.lanlenix.en.R
import cn.lanlenix.en.model.new_live.LiveListModel
import com.bumptech.glide.Glide
import java.util.ArrayList
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class LiveMasonryAdapter(data: ArrayList<LiveListModel>) :
    BaseMultiItemQuickAdapter<LiveListModel, BaseViewHolder>(data) {
    /**
     * Called with no arguments when the style icon on the last header is tapped; while it is null
     * the tap does nothing.
     */
    var styleChangeCallback: Function0<Unit>? = null
    init {
        // Maps each row type to its layout; the when branches in convert handle exactly these two
        // types.
        addItemType(LiveListModel.TITLE, R.layout.item_events_state)
        addItemType(LiveListModel.LIVE, R.layout.item_live_masonry_layout)
    }

    override fun convert(holder: BaseViewHolder, item: LiveListModel) {
        val lp = holder.itemView.layoutParams
        // The span is set on every bind so a recycled view does not keep the span of the other row
        // type: headers cover all columns and tiles take one.
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan = item.type == LiveListModel.TITLE
        }
        when (item.type) {
            LiveListModel.TITLE -> {
                val ivChangeStyle = holder.getView<ImageView>(R.id.ivChangeStyle)
                val line3 = holder.getView<View>(R.id.line3)
                holder.setText(R.id.tvType, item.data)
                // Only the header at getLastItemPosition() shows the switch icon and hides line3.
                // Other headers set the icon to INVISIBLE, which keeps its space, and show line3.
                if (holder.layoutPosition == getLastItemPosition()) {
                    ivChangeStyle.visibility = View.VISIBLE
                    ivChangeStyle.setImageResource(R.mipmap.ic_price_table)
                    ivChangeStyle.setOnClickListener { styleChangeCallback?.invoke() }
                    line3.visibility = View.GONE
                } else {
                    ivChangeStyle.visibility = View.INVISIBLE
                    line3.visibility = View.VISIBLE
                }
            }
            LiveListModel.LIVE -> {
                // A LIVE row whose liveData is null binds nothing further.
                val postItem = item.liveData ?: return
                val llBg = holder.getView<LinearLayout>(R.id.llBg)
                val ivThumb = holder.getView<ImageView>(R.id.ivThumb)
                val ivThumbBlur = holder.getView<ImageView>(R.id.ivThumbBlur)
                val tvName = holder.getView<TextView>(R.id.tvName)
                val tvDate = holder.getView<TextView>(R.id.tvDate)

                if (ThemeHelper.isNightModeThemeEnabled(context)) {
                    // Resource 0 removes the background in night mode; day mode uses bg_masonry.
                    llBg.setBackgroundResource(0)
                } else {
                    llBg.setBackgroundResource(R.mipmap.bg_masonry)
                }

                tvName.text = postItem.name
                tvDate.text = DateFormatter.formatRangeInZone(postItem.start_time, postItem.end_time, "GMT+8")
                // A non-empty vertical image takes priority and is stretched with FIT_XY.
                // Otherwise a non-empty thumb is fitted with FIT_CENTER over a blurred copy of the
                // same image. With neither, both image views are hidden.
                if (postItem.app_vertical_image != "") {
                    ivThumbBlur.visibility = View.GONE
                    ivThumb.visibility = View.VISIBLE
                    ivThumb.scaleType = ImageView.ScaleType.FIT_XY
                    Glide.with(context).load(postItem.app_vertical_image).into(ivThumb)
                } else {
                    val thumb = postItem.thumb
                    if (!thumb.isNullOrEmpty()) {
                        ivThumb.scaleType = ImageView.ScaleType.FIT_CENTER
                        ivThumb.visibility = View.VISIBLE
                        ivThumbBlur.visibility = View.VISIBLE
                        Glide.with(context).load(thumb).into(ivThumb)
                        Glide.with(context).load(thumb).transform(BlurTransformation(25, 3)).into(ivThumbBlur)
                    } else {
                        ivThumb.visibility = View.GONE
                        ivThumbBlur.visibility = View.GONE
                    }
                }
            }
        }
    }
}
