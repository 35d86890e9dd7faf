/*
 * Binds one PriceItem to each row of an index history table: a short month-day date, the index
 * value, and a change coloured by its numeric value. percentMode is set by the owner before
 * binding. For every row it switches the change column between the absolute change and the
 * percentage.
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

class PriceTableIndexAdapter(data: ArrayList<PriceItem>): BaseQuickAdapter<PriceItem, BaseViewHolder> (R.layout.item_price_table_index, data) {
    var percentMode = false;
    override fun convert(helper: BaseViewHolder, item: PriceItem) {
        val tvDate = helper.getView<TextView>(R.id.tvDate)
        val tvAvg = helper.getView<TextView>(R.id.tvAvg)
        val tvChg = helper.getView<TextView>(R.id.tvChg)
        val view = helper.getView<View>(R.id.line)

        // Only the final row, for example position 9 of ten items, hides its divider.
        if (helper.layoutPosition == getData().size - 1) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }

        tvAvg.text = item.smmIndexForDisplay

        tvDate.text = DateUtils.formatShortMonthDay(item.renewDate)?: "-"

        if (percentMode) {
            tvChg.text = item.changeRatePercentForDisplay
        } else {
            tvChg.text = item.changeForDisplay
        }

        tvChg.setTextColor(
            UiHelper.getStatusColor(mContext, item.changeAsDouble)
        );
    }
}
