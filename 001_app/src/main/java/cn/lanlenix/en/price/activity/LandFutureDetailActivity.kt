/*
 * Shows a full-screen detail page for one product, with a period tab strip, a timeline chart pane
 * and a K-line chart pane, and returns the chosen tab index to the caller when it closes. Launch
 * extras set the product code, name, badges and starting tab. The product code puts it in one of
 * three groups: codes containing LME, codes containing HLB, ArbiYK or CHB, and all others. The
 * group decides which volume charts, tabs and overlay columns appear. Timeline clicks and K-line
 * data callbacks fill one shared overlay of six label/value pairs, and each handler relabels and
 * re-shows it for its own pane.
 */
package cn.lanlenix.en.price.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import app.util.UiHelper
import app.util2.DateUtils
import app.binding.LandFutureBinding
import app.chart.price.ChartEntry
import app.chart.price.KLineChartController
import app.chart.price.PriceChartController
import app.chart.price.PriceChartListener
import app.chart.price.PriceTextUtils
import app.chart.price.PeriodTabHelper

import cn.lanlenix.en.R
import cn.lanlenix.en.base.BaseActivity
import cn.lanlenix.en.model.product.PriceItem

import androidx.annotation.Keep

import app.util.ColorUtil

@Keep
class LandFutureDetailActivity : BaseActivity() {
    private lateinit var binding: LandFutureBinding
    private lateinit var timeTabHelper: PeriodTabHelper
    private lateinit var futureTimeLineChartHelper: PriceChartController
    private lateinit var futureKLineChartHelper: KLineChartController
    /**
     * Starting tab from the launch extra. onTimeTabSelected never updates it, so it only decides
     * which pane applyIntentExtras opens first.
     */
    private var selectedTabIndex = 0

    /**
     * Stays empty when the extra is missing. Then none of the contains checks match, and the
     * product falls into the default group.
     */
    private var productId: String = ""
    private var productName: String = ""
    /**
     * Written and read only by onTimeTabSelected. It holds the line type of the tab picked last.
     */
    private var lineType: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before setContentView, so the layout is laid out full-screen from the start.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        binding = LandFutureBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before applyIntentExtras. That step calls the tab helper and both lateinit
        // chart controllers, which only exist once this has run.
        initChartHelpers()

        applyIntentExtras()
    }

    private fun applyIntentExtras() {
        productId = intent.getStringExtra("productid").orEmpty()
        // start() puts no scale extra, so launches through it get 2. The value goes to both chart
        // controllers.
        val scale = intent.getIntExtra("scale", 2)
        productName = intent.getStringExtra("productName").orEmpty()
        val showMain = intent.getBooleanExtra("showMain", false)
        val showDelay = intent.getBooleanExtra("showDelay", false)
        val type = intent.getBooleanExtra("status", false)

        binding.tvInstrumentId.text = productName
        // The badges are only ever made visible here. With both flags false, they keep the
        // visibility set in the layout.
        when {
            showMain && showDelay -> {
                binding.ivMain.visibility = View.VISIBLE
                binding.ivDelay.visibility = View.VISIBLE
            }

            showMain -> {
                binding.ivMain.visibility = View.VISIBLE
            }

            showDelay -> {
                binding.ivDelay.visibility = View.VISIBLE
            }
        }

        // A true status extra hides the status label, and false shows it.
        if (type) {
            binding.tvStatus.visibility = View.GONE
        } else {
            binding.tvStatus.visibility = View.VISIBLE
        }

        // HLB, ArbiYK and CHB products have no volume charts and no third or fourth tab, and only
        // they get the K-line x-axis relabelled.
        if (productId.contains("HLB") || productId.contains("ArbiYK") || productId.contains("CHB")) {
            binding.volumeChart.visibility = View.GONE
            binding.kVolumeChart.visibility = View.GONE
            futureKLineChartHelper.configureXAxisLabels()
            binding.tvType3.visibility = View.GONE
            binding.tvType4.visibility = View.GONE
        }

        // Scale and product code go to the controllers before any load below starts.
        futureTimeLineChartHelper.setScale(scale)
        futureKLineChartHelper.setScale(scale)
        futureKLineChartHelper.listener(productId)
        futureTimeLineChartHelper.setProductCode(productId)

        // Picks the pane by tab index 0 and loads with the line type of the tab selected in
        // initChartHelpers. onTimeTabSelected instead compares the line type with TIMELINE.
        if (selectedTabIndex == 0) {
            binding.clTimeline.visibility = View.VISIBLE
            binding.clKline.visibility = View.GONE
            futureTimeLineChartHelper.loadHistoricalData(timeTabHelper.currentTab.lineType)
        } else {
            binding.clTimeline.visibility = View.GONE
            binding.clKline.visibility = View.VISIBLE
            futureKLineChartHelper.resetForLineType(timeTabHelper.currentTab.lineType)
        }
    }

    private fun initChartHelpers() {
        binding.ivClose.setOnClickListener {
            finishWithTabIndex()
        }

        timeTabHelper = PeriodTabHelper(binding.vTabTable)
        // Same extra name that finishWithTabIndex writes back, so a caller can pass the returned
        // index in here again.
        selectedTabIndex = intent.getIntExtra("selectedTabIndex", 0)
        timeTabHelper.selectTab(selectedTabIndex)

        // Attached after the initial selectTab, so that first selection does not pass through
        // onTimeTabSelected.
        timeTabHelper.setOnTabSelectedListener { tabIndex ->
            onTimeTabSelected(tabIndex)
        }

        futureTimeLineChartHelper = PriceChartController(
            this,
            binding.timeLineChart,
            binding.volumeChart,
            binding.tvNoData
        )

        // On the timeline, only item clicks fill the overlay. Retry and data-loaded callbacks do
        // nothing.
        futureTimeLineChartHelper.setListener(object : PriceChartListener {

            override fun onRetry() {
            }

            override fun onItemClicked(data: PriceItem) {
                showTimeLineItem(data)
            }

            override fun onCancel() {
                // INVISIBLE rather than GONE, so hiding the overlay keeps its space in the layout.
                binding.clShowLineValue.visibility = View.INVISIBLE
            }

            override fun onDataLoaded(data: PriceItem, maData: ArrayList<ChartEntry?>) {
            }
        })

        futureKLineChartHelper = KLineChartController(this, binding.kLineChart, binding.kVolumeChart)
        // On the K-line, the overlay is filled when data loads, together with the moving-average
        // entries. Item clicks do nothing.
        futureKLineChartHelper.setListener(object : PriceChartListener {

            override fun onRetry() {
            }

            override fun onItemClicked(data: PriceItem) {
            }

            override fun onCancel() {
                binding.clShowLineValue.visibility = View.INVISIBLE
            }

            override fun onDataLoaded(data: PriceItem, maData: ArrayList<ChartEntry?>) {
                showKLineItem(data, maData)
            }
        })
    }

    /**
     * tabName holds a tab index. Tapping the tab that is already selected returns early, so no
     * chart reloads.
     */
    private fun onTimeTabSelected(tabName: Int) {
        if (tabName == timeTabHelper.getSelectedIndex()) {
            return
        }

        timeTabHelper.selectTab(tabName)

        lineType = timeTabHelper.currentTab.lineType
        // The timeline pane reloads history. Any other line type resets the K-line controller to
        // that type.
        if (lineType == PeriodTabHelper.TIMELINE) {
            binding.clTimeline.visibility = View.VISIBLE
            binding.clKline.visibility = View.GONE
            futureTimeLineChartHelper.loadHistoricalData(lineType)
        } else {
            binding.clTimeline.visibility = View.GONE
            binding.clKline.visibility = View.VISIBLE
            futureKLineChartHelper.resetForLineType(lineType)
        }
    }

    /**
     * Relabels the overlay views shared with showKLineItem for each product group. Columns hidden
     * here are shown again by showKLineItem where the K-line layout needs them. productId is fixed
     * for the activity's life, so every call here hides the same ones.
     */
    fun showTimeLineItem(item: PriceItem) {
        val type: String
        val low: String
        val lowValue: String
        val high: String
        val highValue: String
        val open: String
        val openValue: String
        val close: String
        val closeValue: String
        val vol: String
        val volValue: String
        val oi: String
        val oiValue: String
        // Colour picked from the numeric change, for example the rise or fall colour. Only the
        // change columns use it.
        val changeColor =UiHelper.getStatusColor(this, item.changeAsDouble)
        binding.clShowLineValue.visibility = View.VISIBLE
        // 清除均线显示
        binding.tvMa.text = ""
        // 重置默认标题/值
        type = "Time"
        binding.tvLineDate.text = type

        // Example of the clock extraction below: "2024 10:30:00" splits into two parts and gives
        // "10:30".
        val updateTime = item.updateTime
        var timePart = ""
        // Takes the clock part, so "<day> 10:30:00" becomes "10:30". With no space, or a time part
        // shorter than 5 chars, the label stays empty.
        if (updateTime.contains(" ")) {
            val parts = updateTime.split(" ")
            if (parts.size > 1 && parts[1].length >= 5) {
                timePart = parts[1].substring(0, 5)
            }
        }
        binding.tvLineDateValue.text = timePart

        // Same product groups as applyIntentExtras. The LME check comes first, so a code matching
        // both groups is treated as LME.
        val isLme = productId.contains("LME")
        val isHlb = productId.contains("HLB") || productId.contains("ArbiYK") || productId.contains("CHB")
        // 恢复默认前景色
        binding.tvLineOpenValue.setTextColor(ColorUtil.getColor(this, R.color.txt_black))
        binding.tvLineCloseValue.setTextColor(ColorUtil.getColor(this, R.color.txt_black))
        binding.tvLineVolValue.setTextColor(ColorUtil.getColor(this, R.color.txt_black))
        binding.tvLineHighValue.setTextColor(ColorUtil.getColor(this, R.color.txt_black))
        binding.tvLineLowValue.setTextColor(ColorUtil.getColor(this, R.color.txt_black))
        binding.tvLineOIValue.setTextColor(ColorUtil.getColor(this, R.color.txt_black))

        // For LME the Close slot carries volume, High carries the change and Low carries the
        // change percent. The own Vol and OI slots are hidden.
        if (isLme) {
            // LME分时：Price / Vol. / Chg. / Chg.(%) ；隐藏 Vol 与 OI 列
            open = "Price"; binding.tvLineOpen.text = open
            openValue = item.lastPriceForDisplay; binding.tvLineOpenValue.text = openValue
            close = "Vol."; binding.tvLineClose.text = close
            closeValue = item.volumeForDisplay; binding.tvLineCloseValue.text = closeValue
            // 隐藏 Vol 列
            binding.tvLineVol.visibility = View.GONE
            binding.tvLineVolValue.visibility = View.GONE
            // High 显示 Chg.
            high = "Chg."; binding.tvLineHigh.text = high
            highValue = item.changeForDisplay; binding.tvLineHighValue.text = highValue
            // Low 显示 Chg.(%)
            low = "Chg.(%)"; binding.tvLineLow.text = low
            lowValue = item.changeRatePercentForDisplay; binding.tvLineLowValue.text = lowValue
            // 隐藏 OI 列
            binding.tvLineOI.visibility = View.GONE
            binding.tvLineOIValue.visibility = View.GONE
            // 颜色：Chg 按涨跌
            binding.tvLineLowValue.setTextColor(changeColor)
            binding.tvLineHighValue.setTextColor(changeColor)

        } else if (isHlb) {
            // CHB/HLB/Arbi 分时：Price / Chg. / Chg.(%) ；隐藏 Vol. / Low / OI 列
            open = "Price"; binding.tvLineOpen.text = open
            openValue = item.lastPriceForDisplay; binding.tvLineOpenValue.text = openValue
            close = "Chg."; binding.tvLineClose.text = close
            closeValue = item.changeForDisplay; binding.tvLineCloseValue.text = closeValue
            // 隐藏 Vol 列
            binding.tvLineVol.visibility = View.GONE
            binding.tvLineVolValue.visibility = View.GONE
            // High 显示 Chg.(%)
            high = "Chg.(%)"; binding.tvLineHigh.text = high
            highValue = item.changeRatePercentForDisplay; binding.tvLineHighValue.text = highValue
            // Low 列隐藏
            binding.tvLineLow.visibility = View.GONE
            binding.tvLineLowValue.visibility = View.GONE
            // 隐藏 OI 列
            binding.tvLineOI.visibility = View.GONE
            binding.tvLineOIValue.visibility = View.GONE
            // 颜色：Chg 按涨跌
            binding.tvLineCloseValue.setTextColor(changeColor)
            binding.tvLineHighValue.setTextColor(changeColor)

        } else {
            // 其它本土品种分时：Price / Avg. / Vol. / Chg. / Chg.(%) / OI
            open = "Price"; binding.tvLineOpen.text = open
            openValue = item.lastPriceForDisplay; binding.tvLineOpenValue.text = openValue
            close = "Avg."; binding.tvLineClose.text = close
            closeValue = item.averageForDisplay; binding.tvLineCloseValue.text = closeValue
            vol = "Vol."; binding.tvLineVol.text = vol
            volValue = item.volumeForDisplay;binding.tvLineVolValue.text = volValue
            high = "Chg."; binding.tvLineHigh.text = high
            highValue = item.changeForDisplay; binding.tvLineHighValue.text = highValue
            low = "Chg.(%)"; binding.tvLineLow.text = low
            lowValue = item.changeRatePercentForDisplay; binding.tvLineLowValue.text = lowValue
            oi = "OI"; binding.tvLineOI.text = oi
            oiValue = item.openInterestForDisplay; binding.tvLineOIValue.text = oiValue
            // 颜色：按涨跌
            binding.tvLineHighValue.setTextColor(changeColor)
            binding.tvLineLowValue.setTextColor(changeColor)
        }
    }
    /**
     * Fills the shared overlay for a K-line bar with fixed Open/Close/Vol./High/Low/OI labels. It
     * also undoes the hiding that showTimeLineItem may have left for this product group.
     */
    fun showKLineItem(item: PriceItem, maData: ArrayList<ChartEntry?>) {
        val color = UiHelper.getStatusColor(this, item.changeAsDouble)
        // 判断品种类型
        val isLme = productId.contains("LME")
        val isHlb = productId.contains("HLB") || productId.contains("ArbiYK") || productId.contains("CHB")
        // HLB 品种使用零涨跌时的颜色
        val finalColor = if (productId.contains("HLB")) UiHelper.getStatusColor(this, 0.0) else color
        // 显示浮层
        binding.clShowLineValue.visibility = View.VISIBLE
        // 日期显示
        binding.tvLineDateValue.text = DateUtils.formatShortMonthDay(item.tradingDay)

        // 设置 K 线标签：Open/Close/Vol./High/Low/OI
        binding.tvLineOpen.text = "Open"
        binding.tvLineClose.text = "Close"

        binding.tvLineVol.text = "Vol."
        binding.tvLineHigh.text = "High"
        binding.tvLineLow.text = "Low"
        binding.tvLineOI.text = "OI"

        binding.tvLineOpenValue.text = item.openForDisplay
        binding.tvLineCloseValue.text = item.closeForDisplay
        binding.tvLineVolValue.text = item.volumeForDisplay
        binding.tvLineHighValue.text = item.highForDisplay
        binding.tvLineLowValue.text = item.lowForDisplay
        binding.tvLineOIValue.text = item.openInterestForDisplay

        // Columns the timeline overlay may have hidden are shown again where the K-line needs them.
        binding.tvLineLow.visibility = View.VISIBLE
        binding.tvLineLowValue.visibility = View.VISIBLE
        // OI stays hidden for LME and the HLB group. Vol is hidden only for the HLB group. Low is
        // always shown again, because the timeline hides it for the HLB group.
        if (isLme || isHlb ) {
            binding.tvLineOI.visibility = View.GONE
            binding.tvLineOIValue.visibility = View.GONE
        }
        if (isHlb) {
            binding.tvLineVol.visibility = View.GONE
            binding.tvLineVolValue.visibility = View.GONE
        } else {
            binding.tvLineVol.visibility = View.VISIBLE
            binding.tvLineVolValue.visibility = View.VISIBLE
        }
        // Open, High and Low take the change colour for every product outside the HLB group.
        if (!isHlb) {
            binding.tvLineOpenValue.setTextColor(finalColor)
            binding.tvLineHighValue.setTextColor(finalColor)
            binding.tvLineLowValue.setTextColor(finalColor)
        }

        // 更新均线图例
        PriceTextUtils.setLegendText(this, binding.tvMa, maData)
    }

    /**
     * Returns the tab selected at closing time, not the starting index, as the activity result.
     */
    private fun finishWithTabIndex() {
        val intent = Intent()
        intent.putExtra("selectedTabIndex", timeTabHelper.getSelectedIndex())
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Back goes through the same path as the close button, so both return the tab index.
     */
    override fun onBackPressed() {
        finishWithTabIndex()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object Starter {
        /**
         * Builds the launch intent under the extra names that applyIntentExtras and
         * initChartHelpers read, and starts it with startActivity.
         */
        fun start(
            context: Context,
            productId: String,
            productName: String,
            showMain: Boolean,
            showDelay: Boolean,
            status: Boolean,
            selectedTabIndex: Int = 0
        ) {
            val intent = Intent(context, LandFutureDetailActivity::class.java).apply {
                putExtra("productid", productId)
                putExtra("productName", productName)
                putExtra("showMain", showMain)
                putExtra("showDelay", showDelay)
                putExtra("status", status)
                putExtra("selectedTabIndex", selectedTabIndex)
            }
            context.startActivity(intent)
        }
    }
}
