/*
 * Binds futures contract rows in the same two layouts as the exchange-rate list: type 0 is full
 * and type 1 is no-login. Besides the name, tap handling, change text and date, it hides volume
 * for some futures types. Volume, price and unit are filled only while a user is signed in.
 * Main-contract and delay badges come from the newest price.
 */
package price.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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
import cn.lanlenix.en.price.activity.FutureDetailsActivity
import java.util.ArrayList

class FutureAdapter(data: ArrayList<ProductInfo>) : BaseMultiItemQuickAdapter<ProductInfo, BaseViewHolder>(data) {
    var lastLine: Boolean = false

    init {
        addItemType(0, R.layout.item_future_new)
        addItemType(1, R.layout.item_future_new_no_login)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun convert(holder: BaseViewHolder, item: ProductInfo) {
        if (lastLine) {
            holder.getView<LinearLayout>(R.id.llLine).visibility = View.GONE
            holder.getView<TextView>(R.id.tvLineBottom).visibility = View.VISIBLE
        }
        //合约名称。
        holder.setText(R.id.tvInstrumentId, item.productName)
        //点击跳转事件
        holder.getView<ConstraintLayout>(R.id.clData).setOnClickListener { v: View? ->
            if (UserSession.isLoggedIn()) {
                // Signed-in taps open the contract detail screen with the product id and name;
                // other taps send a tracking event carrying the product id and go to sign-in.
                FutureDetailsActivity.start(mContext, item.productId, item.productName)
            } else {
                EventTracker.of("行情首页列表")
                    .putParam("来源", "直播间" + item.productId).send()
                MeSignInActivity.start(mContext)
            }
        }

        val tvVol = holder.getView<TextView>(R.id.tvVol)
        //成交量
        val tvVolume = holder.getView<TextView>(R.id.tvVolume)
        // For types hlb, arbitrage and chb, matched ignoring case, the volume label and value are
        // hidden. Every other type sets them visible again, so a recycled row is reset.
        if (item.futuresType.equals("hlb", ignoreCase = true) || item.futuresType
                .equals("arbitrage", ignoreCase = true) || item.futuresType
                .equals("chb", ignoreCase = true)
        ) {
            tvVol.visibility = View.GONE
            tvVolume.visibility = View.GONE
        } else {
            tvVol.visibility = View.VISIBLE
            tvVolume.visibility = View.VISIBLE
            if (UserSession.isLoggedIn()) {
                holder.setText(R.id.tvVolume, item.newestPrice?.volumeForDisplay)
            }
        }

        // Last price and unit, like volume above, are written only while a user is signed in.
        if (UserSession.isLoggedIn()) {
            holder.setText(R.id.tvLastPrice, item.newestPrice?.lastPriceForDisplay)
            holder.setText(R.id.tvUnit, item.newestPrice?.priceUnitForDisplay)
        }

        //涨跌;涨跌幅
        val tvChange = holder.getView<TextView>(R.id.tvChange)
        // For example, "+1.2" and "0.5%" become "+1.2(0.5%)"; a null price or an empty change
        // shows "-".
        if (item.newestPrice != null && item.newestPrice?.change != "") {
            tvChange.text = item.newestPrice?.changeForDisplay.toString() + "(" + item.newestPrice?.changeRatePercentForDisplay + ")"
        } else {
            tvChange.text = "-"
        }
        tvChange.setTextColor(UiHelper.getStatusColor(mContext, item.newestPrice?.changeAsDouble ?: 0.0))

        // Uses the trading day, not the renew date used for exchange rates, and shows "-" when the
        // formatter returns null.
        holder.setText(R.id.tvUpdateDate, DateUtils.formatShortMonthDay(item.newestPrice?.tradingDay) ?: "-")
        val mainIv = holder.getView<ImageView>(R.id.ivFutureMain)
        val delayIv = holder.getView<ImageView>(R.id.ivFutureDelay)
        // Both badges start hidden so a recycled row never keeps an earlier item's badge.
        mainIv.visibility = View.GONE
        delayIv.visibility = View.GONE
        // A main contract with delay above 0 shows both badges; main alone shows only the main
        // badge; delay alone shows only the delay badge. A null price counts as not main with
        // delay 0, so both stay hidden.
        if (item.newestPrice?.isMainInstrumentId == true && item.newestPrice!!.delay > 0) {
            mainIv.visibility = View.VISIBLE
            delayIv.visibility = View.VISIBLE
            return
        } else if (item.newestPrice?.isMainInstrumentId == true) {
            mainIv.visibility = View.VISIBLE
        } else if ((item.newestPrice?.delay ?: 0) > 0) {
            delayIv.visibility = View.VISIBLE
        }
    }
}
