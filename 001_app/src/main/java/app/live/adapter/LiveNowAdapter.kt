/*
 * Binds live-stream cards whose width and thumbnail size follow the size of the list: several
 * streams give narrower cards with the small thumbnail, and one stream gives a wider card with the
 * large one. Every card plays an animated header icon and shows the name and a GMT+8 time range.
 * The on-air tag appears only when the status equals LIVE_STATUS_ON_AIR. A tap on the card opens
 * pc_url in the web activity when it is set, and otherwise opens the native live room by id.
 */
package app.live.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.DateFormatter
import app.util.ScreenshotUtils
import cn.lanlenix.en.R
import cn.lanlenix.en.base.WebSmmActivity
import cn.lanlenix.en.model.new_live.LiveDetailsResultKt.LIVE_STATUS_ON_AIR
import cn.lanlenix.en.model.new_live.NewLiveResultData
import cn.lanlenix.en.new_live.activity.NewLiveRoomActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import java.util.ArrayList
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class LiveNowAdapter(data: ArrayList<NewLiveResultData.LiveDetails>) :
    BaseQuickAdapter<NewLiveResultData.LiveDetails, BaseViewHolder>(
        R.layout.item_live_now,
        data
    ) {
    override fun convert(holder: BaseViewHolder, item: NewLiveResultData.LiveDetails) {
        val layout = holder.getView<ConstraintLayout>(R.id.clLiveContent)
        val textView = holder.getView<TextView>(R.id.tvLiveName)
        val tvTime = holder.getView<TextView>(R.id.tvLiveDate)
        val llLiveTag = holder.getView<LinearLayout>(R.id.llLiveTag)
        val ivLiveHead = holder.getView<ImageView>(R.id.ivLive)
        // Uses the size of the whole adapter data: with two streams on a 1080 px screen where
        // dp_100 resolves to 300 px, the card is 780 px wide.
        if (data.size > 1) {
            val lp = layout.layoutParams
            lp.width =
                ScreenshotUtils.getScreenSize(context)[0] - context.resources.getDimensionPixelSize(
                    R.dimen.dp_100
                )
            layout.layoutParams = lp
        } else {
            val lp = layout.layoutParams
            lp.width =
                ScreenshotUtils.getScreenSize(context)[0] - context.resources.getDimensionPixelSize(
                    R.dimen.dp_16
                )
            layout.layoutParams = lp
        }
        // The GIF is a local drawable loaded on every bind; RESOURCE caching stores the decoded
        // result on disk rather than the source data.
        Glide.with(context)
            .asGif()
            .load(R.drawable.ic_live_head)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(ivLiveHead)
        if (item.live_status == LIVE_STATUS_ON_AIR) {
            llLiveTag.visibility = View.VISIBLE
        } else {
            llLiveTag.visibility = View.GONE
        }
        layout.setOnClickListener {
            // Both a null and an empty pc_url fall through to the native room opened by id.
            if (item.pc_url != null && item.pc_url != "") {
                WebSmmActivity.launch(context, item.pc_url)
            } else {
                NewLiveRoomActivity.start(context, item.id)
            }
        }

        textView.text = item.name
        tvTime.text = DateFormatter.formatRangeInZone(item.start_time, item.end_time, "GMT+8")
        val ivThumb = holder.getView<ImageView>(R.id.ivThumb)
        val ivSmallThumb = holder.getView<ImageView>(R.id.ivSmallThumb)
        // Both thumbnails start hidden. When thumb is non-empty, both views load it and the list
        // size decides which one is visible.
        ivThumb.visibility = View.GONE
        ivSmallThumb.visibility = View.GONE
        if (item.thumb != "") {
            if (data.size > 1) {
                ivThumb.visibility = View.GONE
                ivSmallThumb.visibility = View.VISIBLE
            } else {
                ivThumb.visibility = View.VISIBLE
                ivSmallThumb.visibility = View.GONE
            }
            Glide.with(context).load(item.thumb).into(ivThumb)
            Glide.with(context).load(item.thumb).into(ivSmallThumb)
        }
    }
}
