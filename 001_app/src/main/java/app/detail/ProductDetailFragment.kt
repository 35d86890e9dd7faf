/*
 * Shows one product's quote: a header with price, change and status icons, a two-column grid of
 * price rows, a time-line or K-line chart chosen by period tabs, and related news. onCreateView
 * runs initViews before initData, because initData uses the tab helper and chart controllers that
 * initViews creates. initData starts three asynchronous loads: product details, chart data and
 * news. Their results come back through addSubscription callbacks and PriceChartListener
 * callbacks, which fill the header and grid (updatePriceViews) and the value strip above the
 * charts (setupTimeLineTable or setupKLineTable). productDetailsInfo stays uninitialized until the
 * first details response or error, so the scroll callback and the full-screen click check
 * isInitialized before reading it.
 */
package app.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.NewsApi
import app.api.SpotCenterApi
import app.util.ColorUtil
import app.util.UiHelper
import app.binding.FutureDetailsBinding
import app.chart.price.ChartEntry
import app.chart.price.KLineChartController
import app.chart.price.PriceChartController
import app.chart.price.PriceChartListener
import app.chart.price.PriceTextUtils
import app.chart.price.PeriodTabHelper
import cn.lanlenix.en.R
import cn.lanlenix.en.model.product.HistoricalPriceData
import cn.lanlenix.en.model.product.PriceItem
import cn.lanlenix.en.model.product.ProductCurrentItem
import cn.lanlenix.en.model.product.ProductDetailsInfo
import cn.lanlenix.en.news.activity.NewsDetailsActivity
import cn.lanlenix.en.news.adapter.NewsListAdapter
import cn.lanlenix.en.news.model.NewsListBean
import cn.lanlenix.en.price.activity.LandFutureDetailActivity
import app.util2.DateUtils
import app.date.LogUtils
import app.date.PriceFormatter
import app.decoration.SpacingItemDecoration
import app.dialog.LoadingDialog
import app.dialog.TipsDialog
import app.model.NewsItem
import hybrid.BaseFragment
import price.adapter.FutureCurrentAdapter
import app.news.support.NewsReadSupport
import androidx.core.math.MathUtils

/**
 * 商品详情 Fragment
 * 职责：
 * 1. 管理 HEADER、CHART、NEWS UI
 * 2. 切换时间维度：加载分时 / K线数据
 */
class ProductDetailFragment : BaseFragment() {

    // ✅ 数据驱动
    private lateinit var productDetailsInfo: ProductDetailsInfo

    // ✅ UI
    private lateinit var productNewsAdapter: NewsListAdapter
    /**
     * Backs the two-column grid in currentRecycler, and updatePriceViews feeds it from
     * productCurrentItems.
     */
    private lateinit var productCurrentAdapter: FutureCurrentAdapter

    /**
     * Assigned first in onCreateView, and every view read or write in this class goes through it,
     * so it must not be touched before inflation.
     */
    private lateinit var binding: FutureDetailsBinding

    /**
     * Holds the selected period index and its lineType. onTimeTabSelected and onActivityResult
     * compare against selectedIndex to skip reloading the tab already shown.
     */
    private lateinit var timeTabHelper: PeriodTabHelper
    /**
     * Draws into timeLineChart and volumeChart. Its taps arrive at setupTimeLineTable through the
     * listener set in initViews.
     */
    private lateinit var futureTimeLineChartHelper: PriceChartController
    /**
     * Draws into kLineChart and kVolumeChart. Each onDataLoaded callback from it fills the value
     * strip through setupKLineTable.
     */
    private lateinit var futureKLineChartHelper: KLineChartController

    /**
     * Created in initViews. showLoadingDialog and dismissLoadingDialog check isInitialized because
     * they can run from chart callbacks or onDestroy.
     */
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Set by the host. It receives the loaded details and the header scroll progress, and while it
     * is null neither callback is delivered.
     */
    var listener: FutureDetailsListener? = null

    // ✅ 参数
    private var instrumentId: String = ""
    /**
     * Read from the arguments in initData. It is used as the news query and passed to the
     * landscape activity.
     */
    private var productName: String = ""
    /**
     * Reused on every details load: it is cleared, refilled and then handed to
     * productCurrentAdapter.
     */
    private var productCurrentItems = ArrayList<ProductCurrentItem>()
    /**
     * Line type of the most recently selected tab, updated by onTimeTabSelected and
     * onActivityResult.
     */
    private var lineType: String = ""

    /* ----------------------------- HEADER / UI 更新 ----------------------------- */

    private fun updatePriceViews() {
        // Called only from onProductDetailsLoaded. It needs productDetailsInfo set and both chart
        // controllers created, since it pushes the price scale into them.
        binding.apply {
            instrumentIdText.text = productDetailsInfo.productName
            lastPriceText.text = productDetailsInfo.newestPrice?.lastPriceForDisplay
            unitText.text = productDetailsInfo.newestPrice?.priceUnitForDisplay

            // 根据最新价格获取小数位数
            val scale = getDecimalPlaces(productDetailsInfo.newestPrice?.lastPriceForDisplay)
            // The scale is the count of digits after the dot in the display price, so "1234.50"
            // gives 2 and a null price gives 0. It replaces whatever scale the controllers held
            // before, so chart labels match the header.
            futureTimeLineChartHelper.setScale(scale)
            futureKLineChartHelper.setScale(scale)

            /* ---------------- 更新公式图标 ---------------- */
            if (productDetailsInfo.isShowFormula) {
                formulaIcon.visibility = View.VISIBLE
            } else {
                formulaIcon.visibility = View.GONE
            }

            /* ---------------- 涨跌 & 颜色 ---------------- */
            val hasChange = productDetailsInfo.newestPrice != null && productDetailsInfo.newestPrice?.change != ""
            // The change line reads like "12.5(0.35%)": the change, then the rate in parentheses.
            // When newestPrice is null or its change is an empty string, it shows "-".
            changeText.text = if (hasChange) {
                "${productDetailsInfo.newestPrice?.changeForDisplay}(${productDetailsInfo.newestPrice?.changeRatePercentForDisplay})"
            } else {
                "-"
            }

            // A missing change is treated as 0.0, so the text takes the status color for no
            // change.
            val color = UiHelper.getStatusColor(requireContext(), productDetailsInfo.newestPrice?.changeAsDouble ?: 0.0)
            changeText.setTextColor(color)

            /* ---------------- 状态标签 ---------------- */
            if (productDetailsInfo.newestPrice?.tradingFlag == true) {
                // The status tag is hidden only when tradingFlag is true. It is shown when the
                // flag is false or when there is no newest price.
                statusTag.visibility = View.GONE
            } else {
                statusTag.visibility = View.VISIBLE
            }

            /* ---------------- 主力 / 延时 ---------------- */
            val showMain = productDetailsInfo.newestPrice?.isMainInstrumentId == true
            // A null delay counts as 0, so the delay icon applies only to a positive delay.
            val showDelay = (productDetailsInfo.newestPrice?.delay ?: 0) > 0

            // Only VISIBLE is ever assigned here. When neither flag holds, both icons keep the
            // visibility they had from the layout or from an earlier call.
            when {
                showMain && showDelay -> {
                    mainIcon.visibility = View.VISIBLE
                    delayIcon.visibility = View.VISIBLE
                }

                showMain -> mainIcon.visibility = View.VISIBLE
                showDelay -> delayIcon.visibility = View.VISIBLE
            }

            /* ---------------- 更新时间 ---------------- */


            dateText.text = DateUtils.formatLocalDateTime("${productDetailsInfo.newestPrice?.tradingDay} ${productDetailsInfo.newestPrice?.updateTime}")


            /* ---------------- 当前价格列表 ---------------- */
            // hlb、chb、arbitrage 类型单独处理
            val isHLBType = productDetailsInfo.futuresType == "hlb" || productDetailsInfo.futuresType == "chb"
            // This flag is true only for futuresType "arbitrage". There are three row layouts:
            // arbitrage gets 4 price rows plus 9 arbitrage rows, hlb/chb get 4 or 5 rows, and
            // every other type gets 8 rows plus the OI pair.
            val isLMEType = this@ProductDetailFragment.productDetailsInfo.futuresType == "arbitrage"
            // Clearing first keeps repeated loads from appending duplicate rows.
            productCurrentItems.clear()
            if (isLMEType) {
                productCurrentItems.add(ProductCurrentItem("High", PriceFormatter.format(productDetailsInfo.newestPrice?.high)))
                productCurrentItems.add(ProductCurrentItem("Low", PriceFormatter.format(productDetailsInfo.newestPrice?.low)))
                productCurrentItems.add(ProductCurrentItem("Open", PriceFormatter.format(productDetailsInfo.newestPrice?.opening)))
                productCurrentItems.add(ProductCurrentItem("Prev.Close", PriceFormatter.format(productDetailsInfo.newestPrice?.preClosePrice)))

                // Without a newest price the arbitrage rows show "-", like the rows above.
                productCurrentItems.add(ProductCurrentItem("Contract", PriceFormatter.format(productDetailsInfo.newestPrice?.arbitrageInfo?.instr)))
                productCurrentItems.add(ProductCurrentItem("LME 3M", PriceFormatter.format(productDetailsInfo.newestPrice?.arbitrageInfo?.lmePrice)))
                productCurrentItems.add(ProductCurrentItem("SHFE/LME", PriceFormatter.format(productDetailsInfo.newestPrice?.arbitrageInfo?.shfeLme)))
                productCurrentItems.add(ProductCurrentItem("Spread ($/T)", PriceFormatter.format(productDetailsInfo.newestPrice?.arbitrageInfo?.fax)))
                productCurrentItems.add(ProductCurrentItem("Premium", PriceFormatter.format(productDetailsInfo.newestPrice?.arbitrageInfo?.premium)))
                productCurrentItems.add(ProductCurrentItem("Imp. Prem. ($/T)", PriceFormatter.format(productDetailsInfo.newestPrice?.arbitrageInfo?.importPremium)))
                productCurrentItems.add(ProductCurrentItem("Exchange Rate", PriceFormatter.format(productDetailsInfo.newestPrice?.arbitrageInfo?.index)))
                productCurrentItems.add(ProductCurrentItem("Import Tariff", PriceFormatter.format(productDetailsInfo.newestPrice?.arbitrageInfo?.importTax)))
                productCurrentItems.add(ProductCurrentItem("Charges (¥/T)", PriceFormatter.format(productDetailsInfo.newestPrice?.arbitrageInfo?.rufax)))
            } else if (isHLBType) {
                productCurrentItems.add(ProductCurrentItem("High", PriceFormatter.format(productDetailsInfo.newestPrice?.high)))
                productCurrentItems.add(ProductCurrentItem("Low", PriceFormatter.format(productDetailsInfo.newestPrice?.low)))
                productCurrentItems.add(ProductCurrentItem("Open", PriceFormatter.format(productDetailsInfo.newestPrice?.opening)))
                productCurrentItems.add(ProductCurrentItem("Prev.Close", PriceFormatter.format(productDetailsInfo.newestPrice?.preClosePrice)))

                // This branch is reached only for hlb or chb, so Prev.Settle is added only for
                // chb: hlb ends with 4 rows and chb with 5.
                if (this@ProductDetailFragment.productDetailsInfo.futuresType != "hlb") {
                    productCurrentItems.add(ProductCurrentItem("Prev.Settle", PriceFormatter.format(productDetailsInfo.newestPrice?.preSettlementPrice)))
                }
            } else {
                productCurrentItems.add(ProductCurrentItem("Bid", PriceFormatter.format(productDetailsInfo.newestPrice?.bestBidPrice)))
                productCurrentItems.add(ProductCurrentItem("Ask", PriceFormatter.format(productDetailsInfo.newestPrice?.bestAskPrice)))
                productCurrentItems.add(ProductCurrentItem("High", PriceFormatter.format(productDetailsInfo.newestPrice?.high)))
                productCurrentItems.add(ProductCurrentItem("Low", PriceFormatter.format(productDetailsInfo.newestPrice?.low)))
                productCurrentItems.add(ProductCurrentItem("Vol.", PriceFormatter.format(productDetailsInfo.newestPrice?.volume)))

                productCurrentItems.add(ProductCurrentItem("Open", PriceFormatter.format(productDetailsInfo.newestPrice?.opening)))
                productCurrentItems.add(ProductCurrentItem("Prev.Close", PriceFormatter.format(productDetailsInfo.newestPrice?.preClosePrice)))
                productCurrentItems.add(ProductCurrentItem("Prev.Settle", PriceFormatter.format(productDetailsInfo.newestPrice?.preSettlementPrice)))

                // Inside this branch both type flags are already false, so the "LME" substring in
                // the instrument ID decides alone. An ID containing it gets 8 rows, and any other
                // ID gets 10 with OI and I.O Change.
                if (!instrumentId.contains("LME")
                    &&
                    !isHLBType
                    &&
                    !isLMEType
                ) {
                    productCurrentItems.add(ProductCurrentItem("OI", PriceFormatter.format(productDetailsInfo.newestPrice?.openInterest)))
                    productCurrentItems.add(ProductCurrentItem("I.O Change", PriceFormatter.format(productDetailsInfo.newestPrice?.ioChange)))
                }
            }

            /* ---------------- 隐藏控件 ---------------- */
            if (isHLBType || isLMEType) {
                // For hlb, chb and arbitrage, both volume charts and the type3/type4 tags are
                // hidden, and the K-line controller is asked to configure its x-axis labels.
                volumeChart.visibility = View.GONE
                kVolumeChart.visibility = View.GONE
                futureKLineChartHelper.configureXAxisLabels()
                type3Tag.visibility = View.GONE
                type4Tag.visibility = View.GONE
            }

            // 刷新当前价格列表
            productCurrentAdapter.setNewData(productCurrentItems)
        }
    }

    /* ----------------------------- 分时/K线图 ----------------------------- */

    private fun handleHistoricalData(data: HistoricalPriceData) {
    }


    // K线表格。
    private fun setupKLineTable(data: PriceItem, maData: ArrayList<ChartEntry>) {
        // Called from the K-line controller's onDataLoaded with a price point and its
        // moving-average entries. It returns early once the fragment has no context.
        val context = context ?: return
        var openAndCloseTxtColor = UiHelper.getBlackTextColor(context)

        // hlb 类型重新取色
        val isHLB = productDetailsInfo.futuresType == "hlb"
        if (isHLB) {
            openAndCloseTxtColor = UiHelper.getBlackTextColor(context)
        }


        binding.apply {

            // showDetailViews resets visibility, colors, alignment and guidelines first, because a
            // previous time-line tap may have hidden columns, left-aligned them or recolored them.
            showDetailViews()

            showLineValueLayout.visibility = View.VISIBLE
            showLineDivider.visibility = View.VISIBLE

            // 日期
            lineDateText.text = DateUtils.formatShortMonthDay(data.tradingDay)

            lineHighText.gravity = Gravity.RIGHT
            lineLowText.gravity = Gravity.RIGHT
            lineOiText.gravity = Gravity.RIGHT

            // 标签文本
            lineOpenLabel.text = "Open"
            lineCloseLabel.text = "Close"
            lineVolLabel.text = "Vol."
            lineHighLabel.text = "High"
            lineLowLabel.text = "Low"
            lineOiLabel.text = "OI"


            /* ---------------------------
               动态展示简略文本字段数据和设置基础参数
            --------------------------- */
            lineOpenText.text = data.openForDisplay
            lineCloseText.text = data.closeForDisplay
            lineVolText.text = data.volumeForDisplay
            lineHighText.text = data.highForDisplay
            lineLowText.text = data.lowForDisplay
            lineOiText.text = data.openInterestForDisplay

            // 针对特殊类型处理
            val isLME = instrumentId.contains("LME")
            val isHLB = productDetailsInfo.futuresType == "hlb"
            val isArbitrage = productDetailsInfo.futuresType == "arbitrage"
            val isCHB = productDetailsInfo.futuresType == "chb"

            // 隐藏部分数据
            if (isLME) {
                // For LME instruments only the OI column is hidden, and the guidelines keep the
                // default 0.3/0.67 split.
                lineOiLabel.visibility = View.GONE
                lineOiText.visibility = View.GONE
            }

            // These types drop both OI and volume. Moving the guidelines to 0.5 and 1 spreads the
            // remaining columns over the width, and the next showDetailViews call restores 0.3 and
            // 0.67.
            if (isHLB || isArbitrage || isCHB) {
                lineOiLabel.visibility = View.GONE
                lineOiText.visibility = View.GONE
                guideline1.setGuidelinePercent(0.5f)
                guideline2.setGuidelinePercent(1f)
                lineVolLabel.visibility = View.GONE
                lineVolText.visibility = View.GONE
            }


            // 设置文本颜色
            lineOpenText.setTextColor(openAndCloseTxtColor)
            lineHighText.setTextColor(openAndCloseTxtColor)
            lineLowText.setTextColor(openAndCloseTxtColor)
            lineCloseText.setTextColor(openAndCloseTxtColor)

            // 绑定均线图例
            PriceTextUtils.setLegendText(requireContext(), binding.maText, maData)
        }
    }

    /**
     * Shown only after initViews has created the dialog and while the fragment is added, and not a
     * second time if it is already visible.
     */
    private fun showLoadingDialog() {
        if (this::loadingDialog.isInitialized && isAdded) {
            if (!loadingDialog.isShowing) {
                loadingDialog.show()
            }
        }
    }


    // 分时线表格。
    private fun setupTimeLineTable(data: PriceItem) {
        // Called when the time-line chart reports a tapped point. It picks one of three strip
        // layouts, and an LME instrument ID takes precedence over the futures type.
        val context = context ?: return

        // Only the change cells use this color, derived from the sign of the point's change.
        val changeTxtColor = UiHelper.getStatusColor(context, data.changeAsDouble)

        binding.apply {
            showLineValueLayout.visibility = View.VISIBLE
            // The time-line chart has no moving-average legend, so any legend text left by the
            // K-line table is cleared.
            maText.text = ""

            // 时间
            lineDateLabel.text = "Time"

            val tradingDayAndTime = data.updateTime

            // 判断数据中是否包含时间和日期
            val tradingTime: String = if (tradingDayAndTime.contains(" ")) {
                // 对数据进行切割
                val tradingDayAndTime2 = tradingDayAndTime.split(" ")

                // Only the time of day is kept. For example, "<day> 09:35:12" splits on the space,
                // the second piece is "09:35:12", and its first five characters give "09:35". With
                // no space, or a second piece shorter than five characters, the cell shows an
                // empty string.
                if (tradingDayAndTime2.size > 1) {
                    // 隐藏日期，展示时间
                    if (tradingDayAndTime2[1].length >= 5) {
                        tradingDayAndTime2[1].substring(0, 5)
                    } else {
                        ""
                    }
                } else {
                    ""
                }
            } else {
                ""
            }

            // 显示数据
            showDetailViews()

            // showDetailViews has just run, so each branch below starts from all columns visible,
            // black and right-aligned, and changes only what differs.
            lineDateText.text = tradingTime

            // 针对特殊类型处理
            val isLME = instrumentId.contains("LME")

            // Unlike setupKLineTable, this flag covers arbitrage and chb as well as hlb.
            val isHLB =
                productDetailsInfo.futuresType == "hlb" || productDetailsInfo.futuresType == "arbitrage" || productDetailsInfo.futuresType == "chb"

            // LME 设置特殊数据
            if (isLME) {
                // The LME layout relabels the columns to Price, Vol., Chg. and Chg.(%), hides the
                // third and sixth columns, and colors only the two change cells.
                lineOpenLabel.text = "Price"
                lineCloseLabel.text = "Vol."
                lineVolLabel.visibility = View.GONE
                lineHighLabel.text = "Chg."
                lineLowLabel.text = "Chg.(%)"
                lineOiLabel.visibility = View.GONE

                lineOpenText.text = data.lastPriceForDisplay
                lineCloseText.text = data.volumeForDisplay
                lineVolText.visibility = View.GONE
                lineHighText.text = data.changeForDisplay
                lineLowText.text = data.changeRatePercentForDisplay
                lineOiText.visibility = View.GONE


                lineHighText.setTextColor(changeTxtColor)
                lineLowText.setTextColor(changeTxtColor)
            } else if (isHLB) {
                // hlb、arbitrage、chb 类型
                lineOpenLabel.visibility = View.GONE
                lineCloseLabel.visibility = View.GONE
                lineVolLabel.visibility = View.GONE
                lineHighLabel.text = "Price"
                lineLowLabel.text = "Chg."
                lineOiLabel.text = "Chg.(%)"
                lineOpenText.visibility = View.GONE
                lineCloseText.visibility = View.GONE
                lineVolText.visibility = View.GONE
                lineHighText.text = data.lastPriceForDisplay
                lineLowText.text = data.changeForDisplay
                lineOiText.text = data.changeRatePercentForDisplay


                lineHighText.gravity = Gravity.LEFT
                lineLowText.gravity = Gravity.LEFT
                lineOiText.gravity = Gravity.LEFT
                lineOiText.setTextColor(changeTxtColor)
                lineLowText.setTextColor(changeTxtColor)
            } else {
                // 标签文本
                lineOpenLabel.text = "Price"
                lineCloseLabel.text = "Avg."
                lineVolLabel.text = "Vol."
                lineHighLabel.text = "Chg."
                lineLowLabel.text = "Chg.(%)"
                lineOiLabel.text = "OI"


                lineOpenText.text = data.lastPriceForDisplay
                lineCloseText.text = data.averageForDisplay
                lineVolText.text = data.volumeForDisplay
                lineHighText.text = data.changeForDisplay
                lineLowText.text = data.changeRatePercentForDisplay
                lineOiText.text = data.openInterestForDisplay


                lineHighText.setTextColor(changeTxtColor);
                lineLowText.setTextColor(changeTxtColor);
                lineCloseText.setTextColor(ColorUtil.getColorRes(R.color.choose_nav_quotation));
            }
        }
    }

    /* ----------------------------- API ----------------------------- */


    // 请求商品详情
    private fun requestProductDetails() {
        // The subscription is handed to addSubscription, and success and failure go to
        // onProductDetailsLoaded and onProductDetailsError.
        addSubscription(
            SpotCenterApi.getProductDetails(instrumentId, "").subscribe({ response ->
                onProductDetailsLoaded(response)
            }, { err ->
                onProductDetailsError(err)
            })
        )
    }

    // 错误回调
    private fun onProductDetailsError(err: Throwable?) {
        // Returns when the fragment is detached or its view is gone, because the rest touches the
        // context and dialogs.
        if (!isAdded || isDetached || view == null) return

        // Assigning an empty ProductDetailsInfo initializes the lateinit field, so later
        // isInitialized checks pass and reads do not throw.
        productDetailsInfo = ProductDetailsInfo()
        // A null error or null message becomes "Unknown error". The dialog's OK button finishes
        // the host activity through finishActivity.
        var errorMsg = err?.message ?: "Unknown error"
        if (errorMsg.isNotEmpty()) {
            val ctx = context
            if (ctx != null) {

                TipsDialog(ctx).setName(errorMsg)
                    .setCancelText("")
                    .setOkButton("OK") { finishActivity(ctx) }
                    .show()
            }
        }

        err?.printStackTrace()
        LogUtils.logInfoMessage("商品详情  erro  $errorMsg")

    }


    // 加载商品详情
    private fun onProductDetailsLoaded(response: ProductDetailsInfo) {
        // Same attachment guard as the error path, since updatePriceViews writes to binding.
        if (!isAdded || isDetached || view == null) return

        // 数据回调给监听者
        productDetailsInfo = response
        // The listener gets the details before the header is filled from them.
        listener?.onDetailsLoaded(productDetailsInfo)

        updatePriceViews()

    }

    /**
     * A context that is not an Activity is left alone.
     */
    private fun finishActivity(ctx: Context) {
        if (ctx is Activity) {
            ctx.finish()
        }
    }


    // 单独加载资讯
    private fun requestNews() {
        // News is looked up by productName, independently of the details request, and results go
        // to onNewsLoaded or onNewsError.
        addSubscription(
            NewsApi.getNewsByPriceName(productName).subscribe({ bean ->
                onNewsLoaded(bean)
            }, { err ->
                onNewsError(err)
            })
        )
    }

    // 资讯加载完成
    private fun onNewsLoaded(bean: NewsListBean) {
        // The news divider, title and list are shown only when code is 100000 and the list is
        // non-empty; otherwise all three are hidden. Items pass through
        // NewsReadSupport.markReadItems before the adapter receives them.
        if (bean.code == 100000 && bean.data.getNews().isNotEmpty()) {

            binding.lineBottom.visibility = View.VISIBLE
            binding.latestNewsText.visibility = View.VISIBLE
            binding.newsRecycler.visibility = View.VISIBLE
            NewsReadSupport.markReadItems(bean.data.getNews())
            productNewsAdapter.setNewData(bean.data.getNews())

        } else {

            binding.lineBottom.visibility = View.GONE
            binding.latestNewsText.visibility = View.GONE
            binding.newsRecycler.visibility = View.GONE
        }
    }

    // 资讯加载错误
    private fun onNewsError(err: Throwable?) {
        // A failed request hides the same three views as an empty result.
        err?.printStackTrace()
        LogUtils.logInfoMessage("获取推荐新闻失败: ${err?.message}")

        binding.lineBottom.visibility = View.GONE
        binding.latestNewsText.visibility = View.GONE
        binding.newsRecycler.visibility = View.GONE
    }


    /* ----------------------------- 初始化 ----------------------------- */

    /**
     * 1. 取得产品id和名称
     * 2. 加载当前 Tab 的图表数据
     * 3. 添加新闻列表
     */
    private fun initData() {

        // 获取传递的商品 ID（或编码）
        instrumentId = requireArguments().getString("instrumentId") ?: ""
        // Missing "instrumentId" or "productName" arguments become empty strings, while
        // requireArguments throws if the fragment has no arguments bundle at all.
        productName = requireArguments().getString("productName") ?: ""
        // The details request goes out before the controllers receive the ID. Its response later
        // sets the chart scale in updatePriceViews.
        requestProductDetails()

        // 设置商品信息
        futureKLineChartHelper.setProductId(instrumentId)
        futureTimeLineChartHelper.setProductCode(instrumentId)

        // 这些品种使用 4 位小数展示
        if (instrumentId.contains("ArbiHLB") ||
            instrumentId.contains("ArbiCHB") ||
            instrumentId.contains("ArbiYK") ||
            instrumentId.contains("COMEX")
        ) {

            // IDs containing any of these four substrings get a fixed scale of 4 here. The next
            // updatePriceViews call sets the scale again from the price text.
            futureTimeLineChartHelper.setScale(4)
            futureKLineChartHelper.setScale(4)
        }

        // 加载图表数据
        showLoadingDialog()
        // The first load uses the tab selected in initViews. In the shown code the dialog is
        // dismissed from the controllers' onRetry callback and from onDestroy.
        futureTimeLineChartHelper.loadHistoricalData(timeTabHelper.currentTab.lineType)

        // 加载商品资讯
        requestNews()
    }

    /**
     * 1. 初始化tab切换
     * 2. 默认选中分时线
     *
     */
    private fun initViews() {

        // 初始化加载框
        loadingDialog = LoadingDialog(requireContext())

        // 初始化 TimeTabHelper
        timeTabHelper = PeriodTabHelper(binding.tabTableLayout)
        // Tab 0 is selected before the listener is attached, so onTimeTabSelected does not run for
        // this initial selection.
        timeTabHelper.selectTab(0)
        timeTabHelper.setOnTabSelectedListener { index ->
            onTimeTabSelected(index)
        }

        // 初始化列表
        productNewsAdapter = NewsListAdapter().apply {
            boldTitle = false
        }
        // Taps on a news item are routed to onNewsItemClick.
        NewsReadSupport.bindOpenHandler(productNewsAdapter) { item -> onNewsItemClick(item) }
        binding.newsRecycler.adapter = productNewsAdapter
        binding.newsRecycler.layoutManager = LinearLayoutManager(requireContext())

        // 设置滚动监听
        binding.instrumentIdText.post {
            // Posted so the header height is read after the view has had a chance to be laid out.
            // A height of 0 makes onScrollChanged always report 0.
            setupScrollListener()
        }

        // 初始化 Adapter
        productCurrentAdapter = FutureCurrentAdapter(ArrayList())

        binding.currentRecycler.apply {

            val spacing = SpacingItemDecoration(2, 40, 50, false)
            addItemDecoration(spacing)

            // RecyclerView 设置
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = productCurrentAdapter
        }
        // 全屏点击
        binding.fullIcon.setOnClickListener {
            onPriceClick(it)
        }

        // The controllers are created here, after the tab helper, and initData and
        // updatePriceViews both depend on them existing.
        futureTimeLineChartHelper = PriceChartController(
            requireContext(),
            binding.timeLineChart,
            binding.volumeChart,
            binding.noDataText
        )
        futureTimeLineChartHelper.setListener(object : PriceChartListener {
            override fun onItemClicked(data: PriceItem) {
                // A tapped time-line point fills the value strip.
                setupTimeLineTable(data)
            }

            override fun onRetry() {
                // Both controllers use onRetry only to close the loading dialog.
                dismissLoadingDialog()
            }

            override fun onCancel() {

                // INVISIBLE keeps the strip's space so the layout does not jump. The time-line
                // path removes the divider, while the K-line path below keeps its space.
                binding.showLineValueLayout.visibility = View.INVISIBLE
                binding.showLineDivider.visibility = View.GONE
            }

            override fun onDataLoaded(data: PriceItem, maData: ArrayList<ChartEntry>) {

            }
        })

        futureKLineChartHelper = KLineChartController(
            requireContext(),
            binding.kLineChart,
            binding.kVolumeChart,
        )
        futureKLineChartHelper.setListener(object : PriceChartListener {
            override fun onItemClicked(data: PriceItem) {
            }

            override fun onRetry() {
                dismissLoadingDialog()
            }

            override fun onCancel() {
                binding.showLineValueLayout.visibility = View.INVISIBLE
                binding.showLineDivider.visibility = View.INVISIBLE
            }

            override fun onDataLoaded(data: PriceItem, maData: ArrayList<ChartEntry>) {

                // Each data delivery from the K-line controller rebuilds the strip and its
                // moving-average legend.
                setupKLineTable(data, maData)
            }

        })

        // 公式图标点击
        binding.formulaIcon.setOnClickListener {
            showFormulaDialog(it)
        }
    }

    // 切换时间维度 Tab
    private fun onTimeTabSelected(index: Int) {
        // Reselecting the current tab does nothing, which avoids a second load.
        if (index == timeTabHelper.selectedIndex) return
        timeTabHelper.selectTab(index)
        lineType = timeTabHelper.currentTab.lineType
        showLoadingDialog()
        // TIMELINE shows the time-line layout and reloads it; every other line type switches to
        // the K-line layout and resets that controller for the new type.
        if (lineType == PeriodTabHelper.TIMELINE) {
            binding.timelineLayout.visibility = View.VISIBLE
            binding.klineLayout.visibility = View.GONE
            futureTimeLineChartHelper.loadHistoricalData(lineType)
        } else {
            binding.timelineLayout.visibility = View.GONE
            binding.klineLayout.visibility = View.VISIBLE
            futureKLineChartHelper.resetForLineType(lineType)
        }
    }

    // 打开资讯详情
    private fun onNewsItemClick(item: NewsItem) {
        // The news ID is passed as its string form.
        NewsDetailsActivity.launch(requireContext(), item.newsIdAlt.toString())
    }

    /**
     * 设置列表滚动监听
     */
    private fun setupScrollListener() {
        // The header height is captured once, when this runs. Progress is scrollY divided by this
        // height, clamped to [0, 1]: with a height of 120, scrollY 60 gives 0.5 and scrollY 300
        // gives 1.
        val headerHeight = binding.instrumentIdText.height.toFloat()
        // 添加滚动监听
        binding.scrollView.setOnScrollChangeListener { _: NestedScrollView?, _: Int, scrollY: Int, _: Int, _: Int ->

            onScrollChanged(headerHeight, binding.scrollView, scrollY)
        }
    }

    // 滚动监听回调
    private fun onScrollChanged(headerHeight: Float, scrollView: NestedScrollView?, scrollY: Int) {
        // 滚动计算
        val status = if (headerHeight > 0 && scrollY > 0) {
            (scrollY.toFloat()) / headerHeight
        } else {
            // A zero header height or a non-positive scroll gives 0, which avoids dividing by
            // zero.
            0f
        }

        // 钳位到 [0, 1] 区间
        val clampedStatus = MathUtils.clamp(status, 0f, 1f)

        // 回调头部滚动进度
        listener?.let { cb ->
            if (this::productDetailsInfo.isInitialized) {
                // Reported only once details exist. A null name becomes "", and the delay flag is
                // true only for a positive delay.
                cb.onTitleChanged(
                    productDetailsInfo.productName ?: "",
                    clampedStatus,
                    productDetailsInfo.newestPrice?.isMainInstrumentId ?: false,
                    (productDetailsInfo.newestPrice?.delay ?: 0) > 0
                )
            }

        }
    }
    /* ----------------------------- 用户交互 ----------------------------- */

    /**
     * 点击全屏图标跳转至 LandFutureDetailActivity
     *
     * @param view
     */
    private fun onPriceClick(view: View) {


        // Full screen opens only after details with a newest price have loaded. The extras carry
        // the ID, name, main and delay flags, current tab index, decimal places and trading flag.
        if (!this::productDetailsInfo.isInitialized) return
        if (productDetailsInfo.newestPrice == null) return
        val intent = Intent(
            requireContext(), LandFutureDetailActivity::class.java
        ).apply {
            putExtra("productid", instrumentId)      // 期货代码
            putExtra("productName", productName)          // 商品名称
            putExtra("showMain", productDetailsInfo.newestPrice!!.isMainInstrumentId)
            putExtra("showDelay", productDetailsInfo.newestPrice!!.delay > 0)
            putExtra("selectedTabIndex", timeTabHelper.selectedIndex)
            putExtra("scale", getDecimalPlaces(productDetailsInfo.newestPrice?.lastPriceForDisplay))
            putExtra("status", productDetailsInfo.newestPrice?.tradingFlag)
        }

        // onActivityResult matches this request code to pick up the tab chosen in the landscape
        // view.
        startActivityForResult(intent, REQUEST_CODE)
    }


    /**
     * 公式图标点击，显示计算公式对话框
     *
     * @param view
     */
    private fun showFormulaDialog(view: View) {

        // Shows the formula from the loaded details as HTML in a full-width dialog.
        TipsDialog(requireContext()).setOkButton("OK") { tips ->
            onFormulaOk(tips)
        }.setFullWidth()
            .setCancelText("")
            .setName("Calculate Formula")
            .setHtmlHeadline(productDetailsInfo.formula, 17)
            .show()
    }

    private fun onFormulaOk(tips: View) {

    }

    /**
     * 更新图表详情数据布局
     * 恢复默认样式
     */
    fun showDetailViews() {
        // Restores the strip defaults: all twelve cells visible, every value black, high/low/OI
        // right-aligned, and guidelines at 0.3 and 0.67.
        binding.apply {
            lineOpenLabel.visibility = View.VISIBLE
            lineCloseLabel.visibility = View.VISIBLE
            lineVolLabel.visibility = View.VISIBLE
            lineHighLabel.visibility = View.VISIBLE
            lineLowLabel.visibility = View.VISIBLE
            lineOiLabel.visibility = View.VISIBLE

            lineOpenText.visibility = View.VISIBLE
            lineCloseText.visibility = View.VISIBLE
            lineVolText.visibility = View.VISIBLE
            lineHighText.visibility = View.VISIBLE
            lineLowText.visibility = View.VISIBLE
            lineOiText.visibility = View.VISIBLE

            lineOpenText.setTextColor(ColorUtil.getColor(requireContext(), R.color.txt_black))
            lineCloseText.setTextColor(ColorUtil.getColor(requireContext(), R.color.txt_black))
            lineVolText.setTextColor(ColorUtil.getColor(requireContext(), R.color.txt_black))
            lineHighText.setTextColor(ColorUtil.getColor(requireContext(), R.color.txt_black))
            lineLowText.setTextColor(ColorUtil.getColor(requireContext(), R.color.txt_black))
            lineOiText.setTextColor(ColorUtil.getColor(requireContext(), R.color.txt_black))

            lineHighText.gravity = Gravity.RIGHT
            lineLowText.gravity = Gravity.RIGHT
            lineOiText.gravity = Gravity.RIGHT

            binding.guideline1.setGuidelinePercent(0.3f)
            binding.guideline2.setGuidelinePercent(0.67f)
        }
    }


    /**
     * Counts the digits after the first dot and stops at the first non-digit. "1234.50" gives 2, "
     * 12.3% " is trimmed and cut at '%' to give 1, and "100", "5." and null all give 0.
     */
    fun getDecimalPlaces(value: String?): Int {
        var value = value
        value = value?.trim() ?: ""
        val dotIndex = value.indexOf('.')
        if (dotIndex < 0 || dotIndex == value.length - 1) { // 没有点 或点在结尾
            return 0
        }
        var decimalPart = value.substring(dotIndex + 1)

        // Truncating at the first non-digit keeps a suffix such as "%" or a unit out of the count.
        for (i in decimalPart.indices) {
            if (!Character.isDigit(decimalPart[i])) {
                decimalPart = decimalPart.substring(0, i)
                break
            }
        }

        return decimalPart.length
    }

    /* ----------------------------- 生命周期 ----------------------------- */

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflated without a container. initViews must run before initData, because initData uses
        // the controllers and tab helper created there.
        binding = FutureDetailsBinding.inflate(inflater)

        initViews()
        initData()
        return binding.root
    }

    companion object {
        /**
         * Request code for the landscape activity, checked in onActivityResult.
         */
        const val REQUEST_CODE = 1004
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result carrying data is handled. A missing "selectedTabIndex" extra defaults
        // to the current index, which leads to no change.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            // 从Activity返回时更新选中的Tab
            val newSelectedTabIndex =
                data.getIntExtra("selectedTabIndex", timeTabHelper.selectedIndex)
            // Mirrors onTimeTabSelected: the returned tab is selected, the matching layout is
            // shown and its data is reloaded.
            if (newSelectedTabIndex != timeTabHelper.selectedIndex) {
                timeTabHelper.selectTab(newSelectedTabIndex)
                // 根据选中的Tab加载对应的数据
                lineType = timeTabHelper.currentTab.lineType
                showLoadingDialog()
                if (lineType == PeriodTabHelper.TIMELINE) {

                    binding.timelineLayout.visibility = View.VISIBLE
                    binding.klineLayout.visibility = View.GONE
                    futureTimeLineChartHelper.loadHistoricalData(lineType)
                } else {
                    binding.timelineLayout.visibility = View.GONE
                    binding.klineLayout.visibility = View.VISIBLE
                    futureKLineChartHelper.resetForLineType(lineType)
                }
            }
        }
    }

    override fun onDestroy() {
        // Closes a dialog still showing when the fragment is destroyed.
        dismissLoadingDialog()
        super.onDestroy()
    }

    /**
     * Public and guarded, so chart callbacks and onDestroy may call it before the dialog exists or
     * after it has closed.
     */
    fun dismissLoadingDialog() {
        if (this::loadingDialog.isInitialized) {
            if (loadingDialog.isShowing) {
                loadingDialog.dismiss()
            }
        }
    }


}
