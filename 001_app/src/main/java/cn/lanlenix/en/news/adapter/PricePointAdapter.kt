/*
 * Binds price-point cards in a multi-type list: the item's type selects the layout, and the list
 * size sets the card width. The product name is always shown. The average and change fields are
 * filled only while `UserSession` reports a logged-in user. The change text and colour follow the
 * sign of the change, and "--" placeholders appear when detail is missing or the average is zero.
 */
package cn.lanlenix.en.news.adapter

import app.util.ScreenshotUtils
import app.util.UserSession
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.lanlenix.en.R
import cn.lanlenix.en.model.news.AnnounceDetailsBean
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import app.util.ColorUtil

class PricePointAdapter(data: ArrayList<AnnounceDetailsBean.PricePoint>) :
    BaseMultiItemQuickAdapter<AnnounceDetailsBean.PricePoint, BaseViewHolder>(data) {
    init {
        // Only types 0 and 1 are registered, so each item's reported type must be one of them.
        addItemType(0, R.layout.item_price_point)
        addItemType(1, R.layout.item_price_point_no_login)
    }

    override fun convert(holder: BaseViewHolder, item: AnnounceDetailsBean.PricePoint) {
        val clPricePoint = holder.getView(R.id.clPricePoint) as ConstraintLayout
        val tvPriceName = holder.getView(R.id.tvPriceName) as TextView
        // Several items make each card the screen width minus `dp_100`; a single item gets the
        // screen width minus only `dp_16`.
        if (data.size > 1) {
            clPricePoint.layoutParams = clPricePoint.layoutParams.apply {
                width =
                    ScreenshotUtils.getScreenSize(mContext)[0] - mContext.resources.getDimensionPixelSize(
                        R.dimen.dp_100
                    )
            }
        } else {
            clPricePoint.layoutParams = clPricePoint.layoutParams.apply {
                width =
                    ScreenshotUtils.getScreenSize(mContext)[0] - mContext.resources.getDimensionPixelSize(
                        R.dimen.dp_16
                    )
            }
        }
        tvPriceName.text = item.product_name

        // The price views are looked up only in this branch, so logged-out rows are never touched
        // beyond name and width.
        if (UserSession.isLoggedIn()) {
            val tvAverage = holder.getView(R.id.tvAverage) as TextView
            val tvChange = holder.getView(R.id.tvChange) as TextView
            val priceDetail = item.price_detail
            // An average of exactly 0.0 is treated the same as missing detail.
            if (priceDetail != null && priceDetail.average != 0.0) {
                tvAverage.text = priceDetail.average.toString()
                val change = priceDetail.change
                val changeRatePercent = priceDetail.change_rate_percent
                // A rise gets explicit plus signs, e.g. change 1.5 gives "+1.5(+" then the rate
                // and ")". A fall relies on the number's own minus sign, and zero shows a fixed
                // "0(0%)".
                tvChange.text = if (change > 0) "+$change(+$changeRatePercent)"
                else if (change < 0) "$change($changeRatePercent)"
                else "0(0%)"
                tvChange.setTextColor(
                    when {
                        // A rise and a fall use two colour resources read directly, while no
                        // change uses `ColorUtil`'s grey.
                        change > 0 -> mContext.resources.getColor(R.color.c_02830F)
                        change < 0 -> mContext.resources.getColor(R.color.s_D7000F)
                        else -> ColorUtil.getColor(mContext, R.color.txt_gray)
                    }
                )
            } else {
                tvAverage.text = "--"
                tvChange.text = "--"
                tvChange.setTextColor(ColorUtil.getColor(mContext, R.color.txt_gray))
            }
        }
    }
}
