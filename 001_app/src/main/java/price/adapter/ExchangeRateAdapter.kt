/*
 * Binds exchange-rate product rows in a multi-type list, using the full layout for type 0 and the
 * no-login layout for type 1, both registered at construction. Each bind sets the product name, a
 * tap handler, the change text with its color, and the update date. Tapping opens the detail
 * screen for signed-in users; otherwise it sends a tracking event with the product id and opens
 * sign-in.
 */
package price.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util2.DateUtils
import app.util.EventTracker
import app.util.UiHelper
import app.util.UserSession
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import cn.lanlenix.en.R
import cn.lanlenix.en.me.login.MeSignInActivity
import cn.lanlenix.en.model.product.ProductInfo
import cn.lanlenix.en.price.activity.ExchangeRateDetailActivity
import java.util.ArrayList

class ExchangeRateAdapter(data: ArrayList<ProductInfo>) : BaseMultiItemQuickAdapter<ProductInfo, BaseViewHolder>(data) {
    /**
     * When true, every bound row hides llLine and shows tvLineBottom; it is read on each bind.
     */
    var lastLine: Boolean = false

    init {
        addItemType(0, R.layout.item_exchange_rate)
        addItemType(1, R.layout.item_exchange_rate_no_login)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun convert(holder: BaseViewHolder, item: ProductInfo) {
        if (lastLine) {
            holder.getView<LinearLayout>(R.id.llLine).visibility = View.GONE
            holder.getView<TextView>(R.id.tvLineBottom).visibility = View.VISIBLE
        }
        holder.setText(R.id.tvExchangeId, item.productName)

        holder.getView<ConstraintLayout>(R.id.clData).setOnClickListener { v: View? ->
            if (UserSession.isLoggedIn()) {
                ExchangeRateDetailActivity.start(mContext, item.productId, item.productName)
            } else {
                EventTracker.of("行情首页列表")
                    .putParam("来源", "直播间" + item.productId).send()
                MeSignInActivity.start(mContext)
            }
        }

        val tvChange = holder.getView<TextView>(R.id.tvChange)
        // Change and rate are shown together, so "+1.2" and "0.5%" give "+1.2(0.5%)"; a null price
        // or an empty change string shows "-".
        if (item.newestPrice != null && item.newestPrice?.change != "") {
            tvChange.text = item.newestPrice?.changeForDisplay.toString() + "(" + item.newestPrice?.changeRatePercentForDisplay + ")"
        } else {
            tvChange.text = "-"
        }
        // The color follows the numeric change, and 0.0 is used when there is no price.
        tvChange.setTextColor(UiHelper.getStatusColor(mContext, item.newestPrice?.changeAsDouble ?: 0.0))

        // Only the type-0 layout fills tvRateValue.
        if (holder.itemViewType == 0) {
            holder.setText(R.id.tvRateValue, item.newestPrice?.rateForDisplay)
        }

        // Shows "-" when the formatter returns null.
        holder.setText(R.id.tvUpdateDate, DateUtils.formatShortMonthDay(item.newestPrice?.renewDate) ?: "-")
    }
}
