/*
 * Binds one PriceItem to each row of a price history table, filling a date, two price columns, a
 * middle value column and a coloured change column. Four public flags are set by the owner before
 * the list is bound or refreshed. Three of them pick which PriceItem display strings fill the
 * columns, the same way for every row.
 */
package price.adapter

import android.view.View
import android.widget.TextView
import cn.lanlenix.en.R
import app.util2.DateUtils
import app.util.UiHelper
import cn.lanlenix.en.model.product.PriceItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class PriceTableAdapter(data: ArrayList<PriceItem>): BaseQuickAdapter<PriceItem, BaseViewHolder> (R.layout.item_price_table, data) {

    var showAverage = false
    var smmIndexMode = false;
    var buySellMode = false;
    var changePercentMode = false;

    override fun convert(helper: BaseViewHolder, item: PriceItem) {
        val tvDate = helper.getView<TextView>(R.id.tvDate)
        val tvHigh = helper.getView<TextView>(R.id.tvHigh)
        val tvLow = helper.getView<TextView>(R.id.tvLow)
        val tvAvg = helper.getView<TextView>(R.id.tvAvg)
        val tvChg = helper.getView<TextView>(R.id.tvChg)
        val view = helper.getView<View>(R.id.line)

        // With five items, only the row at layout position 4 hides its divider. Every other row
        // sets it visible, which also restores the divider on recycled views.
        if (helper.layoutPosition == getData().size - 1) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }

        if (buySellMode) {
            tvHigh.text = item.buyForDisplay
            tvLow.text = item.sellForDisplay
        } else {
            tvHigh.text = item.highForDisplay
            tvLow.text = item.lowForDisplay
        }
        tvAvg.text = item.averageForDisplay
        // smmIndexMode is checked first. With both it and buySellMode on, the high and low columns
        // show buy and sell, and this column shows the index value.
        if (smmIndexMode) {
            tvAvg.text = item.smmIndexForDisplay
        } else if (buySellMode) {
            tvAvg.text = item.rateForDisplay
        } else {
            tvAvg.text = item.averageForDisplay
        }

        tvDate.text = DateUtils.formatDayMonthYear(item.renewDate)?: "-"
        if (changePercentMode) {
            tvChg.text = item.changeRatePercentForDisplay
        } else {
            tvChg.text = item.changeForDisplay
        }

        tvChg.setTextColor(UiHelper.getStatusColor(mContext, item.changeAsDouble))
    }


}
