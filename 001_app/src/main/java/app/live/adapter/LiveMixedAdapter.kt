/*
 * Binds the same header and live rows as the masonry list, but as a plain list. Headers may show a
 * style-switch icon, and live rows show the name, a GMT+8 date range and a rounded thumbnail with
 * a placeholder. Callers set styleChangeCallback and styleToggleVisible; the flag is read only
 * during binding, so a change appears on rows bound after it.
 */
package app.live.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.util.DateFormatter
import app.ui.RoundedCornersTransformation
import cn.lanlenix.en.R
import cn.lanlenix.en.model.new_live.LiveListModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.util.ArrayList
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/** Live streams list wrapped in [LiveListModel], supports state header. */
class LiveMixedAdapter(data: ArrayList<LiveListModel>) :
    BaseMultiItemQuickAdapter<LiveListModel, BaseViewHolder>(data) {

    var styleChangeCallback: Function0<Unit>? = null
    /**
     * The switch icon shows only when this is true and the header is at the last item position; it
     * is false by default.
     */
    var styleToggleVisible = false

    init {
        addItemType(LiveListModel.TITLE, R.layout.item_events_state)
        addItemType(LiveListModel.LIVE, R.layout.item_live)
    }

    private fun buildThumbOptions(): RequestOptions {
        // Each call builds new options holding the rounded-corners transform with argument 5.
        val options = RequestOptions().transform(RoundedCornersTransformation(context, 5))
        return options
    }

    override fun convert(holder: BaseViewHolder, item: LiveListModel) {
        when (item.type) {
            LiveListModel.TITLE -> {
                val ivChangeStyle = holder.getView<ImageView>(R.id.ivChangeStyle)
                holder.setText(R.id.tvType, item.data)
                if (holder.layoutPosition == getLastItemPosition() && styleToggleVisible) {
                    ivChangeStyle.visibility = View.VISIBLE
                    ivChangeStyle.setImageResource(R.mipmap.ic_events_style)
                    ivChangeStyle.setOnClickListener { styleChangeCallback?.invoke() }
                } else {
                    ivChangeStyle.visibility = View.INVISIBLE
                }
            }

            LiveListModel.LIVE -> {
                val live = item.liveData
                val ivThumb = holder.getView<ImageView>(R.id.ivThumb)
                val tvName = holder.getView<TextView>(R.id.tvName)
                val tvDate = holder.getView<TextView>(R.id.tvDate)

                // liveData is asserted non-null, so a LIVE row without it throws here.
                tvName.text = live!!.name
                tvDate.text = DateFormatter.formatRangeInZone(live.start_time, live.end_time, "GMT+8")

                if (live.thumb != "") {
                    ivThumb.visibility = View.VISIBLE
                    Glide.with(context)
                        .load(live.thumb)
                        .transform(RoundedCornersTransformation(context, 10))
                        .placeholder(R.mipmap.smm_newsdetault)
                        .apply(buildThumbOptions())
                        .into(ivThumb)
                } else {
                    // Clearing cancels any pending load and removes an image a reused view may
                    // still hold, before the view is hidden.
                    Glide.with(context).clear(ivThumb)
                    ivThumb.visibility = View.GONE
                }
            }
        }
    }
}
