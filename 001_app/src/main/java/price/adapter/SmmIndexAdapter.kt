/*
 * Shows a list of index products, and each row takes its layout from the item's type: type 0 uses
 * item_smm_index and type 1 uses item_smm_index_no_login. convert fills the location code, update
 * date, name and coloured change for every row. The index value and unit are written only while
 * the user session is logged in. Tapping a row's data area opens the index detail screen when
 * logged in; otherwise it sends a tracking event and opens sign-in. compactLayout, set before
 * binding, swaps the separator for a bottom line and hides the location block.
 */
package price.adapter

import android.view.View
import android.view.ViewGroup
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
import cn.lanlenix.en.price.activity.SmmIndexDetailActivity
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class SmmIndexAdapter(data: ArrayList<ProductInfo>) :
    BaseMultiItemQuickAdapter<ProductInfo, BaseViewHolder>(data) {
    /**
     * The base adapter reads each ProductInfo's own item type to choose between these two layouts.
     */
    init {
        addItemType(0, R.layout.item_smm_index)
        addItemType(1, R.layout.item_smm_index_no_login)
    }

    var compactLayout = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun convert(helper: BaseViewHolder, priceData: ProductInfo) {
        if(compactLayout){
            helper.getView<LinearLayout>(R.id.llLine).visibility=View.GONE
            helper.getView<TextView>(R.id.tvLineBottom).visibility =View.VISIBLE
            helper.getView<View>(R.id.vLocation).visibility = View.GONE
        } else {
            helper.getView<View>(R.id.vLocation).visibility = View.VISIBLE
        }

        val clData = helper.getView<ConstraintLayout>(R.id.clData)
        val ivLocation = helper.getView<ImageView>(R.id.ivLocation)
        if (priceData.countryFlag == ""){
            ivLocation.visibility = View.GONE
        }
        // The listener is replaced on every bind and checks the login state at tap time. A row
        // bound while signed out therefore still opens the detail screen once the user has signed
        // in.
        clData.setOnClickListener { v: View? ->
            if (UserSession.isLoggedIn()) {
                SmmIndexDetailActivity.start(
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

        //地区
        helper.setText(R.id.tvLocation, priceData.productCode)
        //日期
        helper.setText(
            R.id.tvUpdateDate,
            DateUtils.formatShortMonthDay(priceData.newestPrice?.renewDate) ?: "-"
        )
        //产品名称
        helper.setText(R.id.tvSmmIndexId, priceData.productName)
        //涨跌额
        val tvChange = helper.getView<TextView>(R.id.tvChange)
        // A missing price or an empty change string shows "-"; anything else shows the change
        // followed by the percentage in brackets.
        if (priceData.newestPrice != null && priceData.newestPrice?.change != "") {
            tvChange.text =
                priceData.newestPrice?.changeForDisplay + "(" + priceData.newestPrice?.changeRatePercentForDisplay + ")"
        } else {
            tvChange.text = "-"
        }
        //根据数值设置颜色
        tvChange.setTextColor(
            UiHelper.getStatusColor(mContext, priceData.newestPrice?.changeAsDouble ?: 0.0)
        )
        //已经登录显示数据
        if (UserSession.isLoggedIn()) {
            helper.setText(
                R.id.tvIndexPrice,
                priceData.newestPrice?.smmIndexForDisplay
            )
            val tvUnit = helper.getView<TextView>(R.id.tvUnit)
            // Price types 13 and 14 hide the unit. Every other type shows ProductInfo.unit, which
            // also makes a unit visible again on a recycled row.
            if (priceData.priceType == 13 || priceData.priceType == 14){
                tvUnit.visibility = View.GONE
            } else {
                tvUnit.visibility = View.VISIBLE
                tvUnit.text = priceData.unit
            }
        }
    }


}
