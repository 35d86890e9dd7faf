/*
 * Full-screen activity that charts one product's index history with `IndexChart`, with
 * `TimeTabHelper` supplying the date range. `initViews` must run before `loadIntentData` because
 * both helpers are lateinit and are used there. A tab change recomputes the range and reloads
 * history. Closing by button or back sets `RESULT_OK` with the selected tab index. `start` writes
 * the extras under the keys read in `loadIntentData`.
 */
package cn.lanlenix.en.price.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import app.binding.ActLandSpotDetailBinding
import app.chart.price.IndexChart
import app.chart.price.TimeTabHelper
import cn.lanlenix.en.R
import cn.lanlenix.en.base.BaseActivity
import cn.lanlenix.en.model.product.PriceItem
import androidx.annotation.Keep
import app.util.ColorUtil

@Keep
class LandSmmIndexDetailActivity : BaseActivity() {

    lateinit var binding: ActLandSpotDetailBinding
    private lateinit var timeTabHelper: TimeTabHelper
    private lateinit var chartHelper: IndexChart
    /**
     * Nullable because `getStringExtra` returns null for a missing key.
     */
    private var productId: String? = ""
    private var productName: String? = ""//图表显示的标签
    private var beginTime: String = ""//图表的开始时间
    private var endTime: String = ""//图表的结束时间
    private var chartLabel: String = ""
    /**
     * Stays empty, so `loadHistory` always gets an empty unit.
     */
    private var chartUnit: String = ""

    /**
     * Reports the chosen tab so a caller started for result can reuse the same range.
     */
    private fun finishWithResult() {
        val resultIntent = Intent()
        resultIntent.putExtra("selectedTabIndex", timeTabHelper.getSelectedIndex())
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * The product is set before the tab is selected and history is loaded. The tab index falls
     * back to 0 when absent.
     */
    private fun loadIntentData() {
        productId = intent.getStringExtra("productid")
        productName = intent.getStringExtra("productName")
        val selectedTabIndex = intent.getIntExtra("selectedTabIndex", 0)
        binding.tagName.text = productName
        chartHelper.setProduct(productId, false)
        timeTabHelper.selectTab(selectedTabIndex)
        // Taken after `selectTab` so the range matches the restored tab.
        beginTime = timeTabHelper.currentRange.beginTime
        endTime = timeTabHelper.currentRange.endTime
        chartHelper.loadHistory(beginTime, endTime, timeTabHelper.getSelectedIndex(), chartUnit)
    }

    private fun initViews() {
        //关闭
        binding.ivClose.setOnClickListener {
            finishWithResult()
        }
        //设置标题颜色
        binding.tagName.setTextColor(ColorUtil.getColor(this, R.color.txt_black))

        //时间选择器
        timeTabHelper = TimeTabHelper(binding.tabChart)
        //时间选择器改变-重新刷新数据
        timeTabHelper.setOnTabSelectedListener {
            // Ignores a tap on the already selected tab to avoid reloading the same range.
            if (it != timeTabHelper.getSelectedIndex()) {
                timeTabHelper.selectTab(it)
                beginTime = timeTabHelper.currentRange.beginTime
                endTime = timeTabHelper.currentRange.endTime
                chartLabel = ""
                //修改时间，重新刷新数据
                chartHelper.loadHistory(beginTime, endTime, timeTabHelper.getSelectedIndex(), chartUnit)
            }
        }
        //图表
        chartHelper = IndexChart(this, binding.chart, ArrayList<PriceItem>(), false)
    }

    override fun onBackPressed() {
        finishWithResult()
        // The result is set before super runs, so it is attached when the activity closes.
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        binding = ActLandSpotDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        loadIntentData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the chart helper once the base teardown is done.
        chartHelper.destroy()
    }

    companion object {
        /**
         * The tab index defaults to 0, the same fallback `loadIntentData` uses.
         */
        fun start(context: Context, productId: String, productName: String, selectedTabIndex: Int = 0) {
            val intent = Intent(context, LandSmmIndexDetailActivity::class.java)
            intent.putExtra("productid", productId)
            intent.putExtra("productName", productName)
            intent.putExtra("selectedTabIndex", selectedTabIndex)
            context.startActivity(intent)
        }
    }
}
