/*
 * Shows a list of spot price products with two row layouts chosen by each item's type: type 0 uses
 * item_spot_price and type 1 uses item_spot_price_no_login. convert fills the date, name, location
 * code and a coloured change for every row. bindAverage adds the average price and unit only for
 * type 0 rows. Tapping the data area checks the login state at that moment, then either opens the
 * price detail screen or sends a tracking event and opens sign-in. compactLayout, set before
 * binding, hides the separator and location block and shows a bottom line instead.
 */
package price.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.lanlenix.en.R
import app.util2.DateUtils
import app.util.EventTracker
import app.util.UiHelper
import app.util.UserSession
import cn.lanlenix.en.me.login.MeSignInActivity
import cn.lanlenix.en.model.product.ProductInfo
import cn.lanlenix.en.price.activity.PriceDetailActivity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SpotPriceAdapter(data: ArrayList<ProductInfo>) :
    BaseMultiItemQuickAdapter<ProductInfo, BaseViewHolder> (data) {
    var compactLayout:Boolean = false
    init {
        addItemType(0, R.layout.item_spot_price)
        addItemType(1, R.layout.item_spot_price_no_login)
    }

    /**
     * Passes straight through to the base adapter, which records the mapping from type to layout.
     */
    override fun addItemType(type: Int, layoutResId: Int) {
        super.addItemType(type, layoutResId)
    }

    override fun convert(helper: BaseViewHolder, priceData: ProductInfo) {
        if (compactLayout) {
            helper.getView<LinearLayout>(R.id.llLine).visibility = View.GONE
            helper.getView<TextView>(R.id.tvLineBottom).visibility = View.VISIBLE
            helper.getView<View>(R.id.vLocation).visibility = View.GONE
        } else {
            helper.getView<View>(R.id.vLocation).visibility = View.VISIBLE
        }

        val ivLocation = helper.getView<ImageView>(R.id.ivLocation)
        val clData = helper.getView<ConstraintLayout>(R.id.clData)
            //日期：格式化简短月日
            helper.setText(
                R.id.tvUpdateDate,
                DateUtils.formatShortMonthDay(priceData.newestPrice?.renewDate)
            )
            helper.setText(R.id.tvProductName, priceData.productName)
            //地区
            helper.setText(R.id.tvLocation, priceData.productCode)
            if (priceData.countryFlag == ""){
                ivLocation.visibility = View.GONE
            }
            //点击事件
            clData.setOnClickListener { v: View? ->
                //已登录跳转详情页
                if (UserSession.isLoggedIn()) {
                    PriceDetailActivity.start(
                        mContext,
                        priceData.productId,
                        priceData.productName
                    )
                } else {
                    EventTracker.of("行情首页列表")
                        .putParam("来源", "直播间" + priceData.productId)
                        .send()
                    MeSignInActivity.start(mContext)
                }
            }
        //均价
        if (helper.itemViewType == 0) {
            bindAverage(helper, priceData)
        }

        //涨跌
        val tvChange = helper.getView<TextView>(R.id.tvChange)
        tvChange.text = ""
        // An empty change or a missing latest price shows "-"; otherwise it shows the change and
        // the percentage, e.g. "+20(1.5%)".
        if (priceData.newestPrice != null && priceData.newestPrice?.change != "") {
            tvChange.text =
                priceData.newestPrice?.changeForDisplay + "(" + priceData.newestPrice?.changeRatePercentForDisplay + ")"
        } else {
            tvChange.text = "-"
        }
        //根据数值设置颜色
        tvChange.setTextColor(
            UiHelper.getStatusColor(mContext, priceData.newestPrice?.changeAsDouble?:0.0)
        )

    }

    /**
     * Reads the unit and the latest average from the given ProductInfo into the views of the
     * holder that convert is currently binding.
     */
    fun bindAverage(helper: BaseViewHolder, info: ProductInfo) {
        val tvAverage = helper.getView<TextView>(R.id.tvAverage)
        //单位
        val tvUnit = helper.getView<TextView>(R.id.tvUnit)
        tvUnit.text = info.unit
        //读取最新均价数据
        tvAverage.text = ""
        tvAverage.text = info.newestPrice?.averageForDisplay


    }

     /**
      * Maps a product code to a bracketed currency symbol by substring match. "CNY/t" or "RMB"
      * give "(￥)", "USD/t" gives "($)", and anything else, such as "EUR", comes back unchanged.
      * CNY and RMB are tested first, so a code holding both "CNY" and "USD" yields "(￥)".
      */
     fun formatCurrencySymbol(productCode: String): String {
        //根据文本中的币种返回货币符号
        return if (productCode.contains("CNY") || productCode.contains("RMB")) {
            "(￥)"
        } else if (productCode.contains("USD")) {
            "($)"
        } else {
            productCode
        }
    }
}
