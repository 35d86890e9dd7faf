/*
 * Shows the detail screen for one exchange-rate product: headline figures from a details request,
 * a history panel that switches between a chart and a table, related news and an announcement
 * ticker. onCreateView runs initViews before loadData, so every helper, adapter and the toggle tag
 * exist before the first request starts. The fields beginTime, endTime and lineType hold the range
 * being requested. The chart tabs, the table date filter, the view toggle and the full-screen
 * activity's result each overwrite them before reloading. Each request is registered through
 * addSubscription. The details and history callbacks return early once the fragment is detached or
 * its view is gone.
 */
package app.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.NewsApi
import app.api.SpotCenterApi
import app.binding.ExchangeDetailsBinding
import app.binding.WatermarkBinding
import app.chart.price.DateRangeFilter
import app.chart.price.PriceCollectionManager
import app.chart.price.SelectCallback
import app.chart.price.SmmRateChart
import app.chart.price.TimeTabHelper
import app.util2.DateUtils
import app.date.LogUtils
import app.dialog.LoadingDialog
import app.dialog.TipsDialog
import app.news.support.AnnounceNoticeBinder
import app.news.support.NewsReadSupport
import app.util.BitmapUtils
import app.util.ColorUtil
import app.util.ShareHelper
import app.util.SpanBuilder
import app.util.UiHelper
import app.util.UserSession
import cn.lanlenix.en.R
import cn.lanlenix.en.base.WebSmmActivity
import cn.lanlenix.en.me.login.MeSignInActivity
import cn.lanlenix.en.model.product.HistoricalPriceData
import cn.lanlenix.en.model.product.PriceItem
import cn.lanlenix.en.model.product.ProductDetailsInfo
import cn.lanlenix.en.news.activity.NewsDetailsActivity
import cn.lanlenix.en.news.adapter.NewsListAdapter
import cn.lanlenix.en.price.activity.LandExchangeRateDetailActivity
import hybrid.BaseFragment
import price.adapter.PriceTableAdapter

class ExchangeRateDetailFragment : BaseFragment() {
    /**
     * Filled from the fragment arguments in loadData. It is the key for the details, history,
     * chart and announcement requests, and is passed on to the full-screen activity.
     */
    private var productId: String? = ""
    private var productName: String? = ""

    private lateinit var binding: ExchangeDetailsBinding
    /**
     * Set only by the callbacks of loadProductDetails, on failure as well as success. The share
     * button, the collection button and loadHistoricalData check isInitialized before reading it.
     */
    private lateinit var productDetailsInfo: ProductDetailsInfo

    /**
     * Range and frequency of the current history request. Chart loads clear lineType; table loads
     * copy all three from the date filter. unit is sent unchanged with every details and history
     * request.
     */
    private var beginTime: String = ""
    private var endTime: String = ""
    private var unit: String = ""
    private var lineType: String = ""

    // 表格适配器（scope: private）
    private lateinit var spotProductHistoryAdapter: PriceTableAdapter
    private lateinit var productNewsAdapter: NewsListAdapter

    /**
     * timeTabHelper drives the chart's time tabs. lineTabHelper drives the table's date range and
     * frequency. Each keeps its own selection, so switching views restores that view's last range.
     */
    private lateinit var timeTabHelper: TimeTabHelper
    private lateinit var lineTabHelper: DateRangeFilter
    private lateinit var chartHelper: SmmRateChart
    private lateinit var loadingDialog: LoadingDialog

    private var productIdValue: Long = -1
    private fun requireSignIn() {
        if (!UserSession.isLoggedIn())
            startActivity(Intent(this.requireContext(), MeSignInActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without a parent, which is why the InflateParams lint warning is suppressed.
        binding = ExchangeDetailsBinding.inflate(inflater)
        // Must precede loadData, which reads chartHelper, timeTabHelper, lineTabHelper and the
        // toggle tag that initViews sets up.
        initViews()
        loadData()
        return binding.root
    }

    private fun loadData() {
        // requireArguments throws if the fragment was created without an arguments bundle.
        this.productId = this.requireArguments().getString("productId")
        this.productName = this.requireArguments().getString("productName")

        // Load product details first
        loadProductDetails()

        // initViews has just tagged the toggle "chart", so on this first load the table branch is
        // skipped. Tab 0's range is then copied into beginTime and endTime and loaded into the
        // chart.
        chartHelper.setProduct(productId, false)
        // Then load chart and historical data
        if (binding.ivTypeChange.tag == "table") {
            loadHistoricalData()
        } else {
            timeTabHelper.selectTab(0)
            beginTime = timeTabHelper.currentRange.beginTime
            endTime = timeTabHelper.currentRange.endTime
            chartHelper.loadHistory(
                beginTime,
                endTime,
                timeTabHelper.selectedIndex,
                this.unit
            )
        }

        // The news request is keyed by product name, not id, and runs in parallel with the details
        // and history requests.
        loadRecommendNews()

        // 绑定公告跑马灯
        val subscription = AnnounceNoticeBinder.bindAnnouncements(
            productId,
            binding.notice,
            binding.tvNotice,
            binding.vf,
            this
        )
        // The ticker's subscription is kept with the request subscriptions, so it follows the same
        // cleanup.
        addSubscription(subscription)

    }

    @SuppressLint("SetTextI18n", "ResourceAsColor")
    private fun initViews() {
        // Shown only by loadHistoricalData, which dismisses it in both of its callbacks.
        loadingDialog = LoadingDialog(requireContext())
        binding.icBack.setOnClickListener {
            requireActivity().finish()
        }
        binding.ivShare.setOnClickListener {
            // Taps are ignored until loadProductDetails has stored a result, because the share
            // payload needs its id and price type.
            if (!::productDetailsInfo.isInitialized) return@setOnClickListener
            ShareHelper.share(
                this.activity,
                "RMB-Base-Exchange-Rate",
                "Spot Metal Price by SMM",
                " ",
                this.productDetailsInfo.productId,
                this.productDetailsInfo.priceType,
                R.mipmap.smm_launcher,
                ShareHelper.createShareCallback(this.activity)
            )
        }
        //图表显示
        binding.ivTypeChange.tag = "chart"
        // The date-type label belongs to the table view, so it starts hidden along with the table.
        binding.tvDateType.visibility = View.GONE
        // The tag records the current mode. Going to the table hides the chart views, copies the
        // filter's dates and frequency, and reloads the table. Going back restores the chart tab's
        // range with an empty lineType and reloads the chart.
        binding.ivTypeChange.setOnClickListener {
            if (binding.ivTypeChange.tag == "chart") {
                binding.vTabChart.visibility = View.GONE
                binding.vTabTable.visibility = View.VISIBLE
                // The label shows only while the filter is on its default frequency.
                binding.tvDateType.visibility = if (lineTabHelper.isDefaultFrequency()) View.VISIBLE else View.GONE

                binding.rlChartView.visibility = View.GONE
                binding.ivFull.visibility = View.GONE
                binding.llTableView.visibility = View.VISIBLE
                binding.ivLogo.visibility = View.GONE
                binding.ivTypeChange.tag = "table"
                binding.ivTypeChange.setImageResource(R.mipmap.ic_price_chart)

                //重新加载
                beginTime = lineTabHelper.startDate
                endTime = lineTabHelper.endDate
                lineType = lineTabHelper.frequencyType
                loadHistoricalData()

            } else {
                binding.vTabChart.visibility = View.VISIBLE
                binding.vTabTable.visibility = View.GONE
                binding.tvDateType.visibility = View.GONE

                binding.rlChartView.visibility = View.VISIBLE
                binding.ivFull.visibility = View.VISIBLE
                binding.llTableView.visibility = View.GONE
                // The empty-state text is set only by table loads, so it is hidden whenever the
                // chart returns.
                binding.tvEmpty.visibility = View.GONE
                binding.ivLogo.visibility = View.VISIBLE
                binding.ivTypeChange.tag = "chart"
                binding.ivTypeChange.setImageResource(R.mipmap.ic_price_table)

                //重新加载
                beginTime = timeTabHelper.currentRange.beginTime
                endTime = timeTabHelper.currentRange.endTime
                lineType = ""
                chartHelper.loadHistory(beginTime, endTime, timeTabHelper.selectedIndex, unit)
            }


        }

        // Starts with no rows; loadHistoricalData fills it through showHistoricalPrices.
        spotProductHistoryAdapter = PriceTableAdapter(ArrayList())
        spotProductHistoryAdapter.buySellMode = true
        binding.rvPriceTable.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPriceTable.adapter = spotProductHistoryAdapter

        timeTabHelper = TimeTabHelper(binding.vTabChart)
        // Tapping the tab that is already selected does nothing. Any other tab copies its range,
        // reloads the chart with an empty lineType and clears any highlighted point.
        timeTabHelper.setOnTabSelectedListener { position ->
            if (position==timeTabHelper.selectedIndex) return@setOnTabSelectedListener
            timeTabHelper.selectTab(position)
            beginTime = timeTabHelper.currentRange.beginTime
            endTime = timeTabHelper.currentRange.endTime
            lineType = ""
            chartHelper.loadHistory(beginTime, endTime, timeTabHelper.selectedIndex, unit)
            chartHelper.clearSelection()
        }

        lineTabHelper = DateRangeFilter(binding.vTabTable, binding.tvDateType)
        // Fires when the table filter changes. The non-null assertions throw if the filter reports
        // a null date or frequency. The table is then reloaded with the new values.
        lineTabHelper.setListener { startDate, endDate, frequencyType ->
            beginTime = startDate!!
            endTime = endDate!!
            lineType = frequencyType!!
            loadHistoricalData()
        }

        // The chart starts with an empty point list; its data arrives through loadHistory.
        val points: ArrayList<PriceItem> = ArrayList()
        val rateChart = SmmRateChart(context, binding.chart, points, false)
        chartHelper = rateChart
        rateChart.setTipView(binding.tvPopLine)

        productNewsAdapter = NewsListAdapter()
        productNewsAdapter.boldTitle = false //设置为不加粗
        NewsReadSupport.bindOpenHandler(productNewsAdapter) { newsListBean ->
            NewsDetailsActivity.launch(
                requireContext(),
                newsListBean.newsIdAlt.toString()
            )
        }

        binding.rvNews.layoutManager = LinearLayoutManager(requireContext())
        binding.rvNews.adapter = productNewsAdapter

        // 标题高度确定后，根据滚动距离渐显顶部标题
        binding.tvInstrumentId.post {
            val titleHeight = binding.tvInstrumentId.height.toFloat()
            binding.nsView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                val alpha = (if (titleHeight > 0f && scrollY > 0) scrollY / titleHeight else 0f).coerceIn(0f, 1f)
                binding.tvProductTitle.alpha = alpha
            })
        }

        // 获取全屏显示详情页
        binding.ivFull.setOnClickListener {
            // The chart tab index goes to the full-screen screen. The request code lets
            // onActivityResult apply whatever tab the user picks there.
            val intent = Intent(requireContext(), LandExchangeRateDetailActivity::class.java).apply {
                putExtra("productid", productId)
                putExtra("productName", productName)
                putExtra("selectedTabIndex", timeTabHelper.selectedIndex) // 传递当前选中的 Chart 时间段 tab 索引
            }
            startActivityForResult(intent,requestCodeExchange)
        }
        //设置藏价格
        binding.ivCollection.setOnClickListener {
            // Ignored until details are loaded. The current favorite flag decides whether the
            // toggle adds or removes, and ProductFavoriteListener applies the outcome.
            if (!::productDetailsInfo.isInitialized) return@setOnClickListener
            PriceCollectionManager.toggleCollection(
                requireContext(),
                productDetailsInfo.isFavorite,
                productDetailsInfo.productId,
                "spot_en",
                ProductFavoriteListener(this)
            )
        }

        binding.rowHeader.tvKey1.text = "Buy"
        binding.rowHeader.tvKey2.text = "Sell"
        binding.rowHeader.tvKey3.text = "SMM Rate"
        // Flips the change column between absolute and percent display and relabels the header.
        // notifyDataSetChanged rebinds every row, since all of them depend on the mode.
        binding.rowHeader.tvKey4.setOnClickListener{
            spotProductHistoryAdapter.changePercentMode = !spotProductHistoryAdapter.changePercentMode
            if(spotProductHistoryAdapter.changePercentMode) {
                binding.rowHeader.tvKey4.text = "Chg.(%)"
            }else{
                binding.rowHeader.tvKey4.text = "Chg."
            }
            spotProductHistoryAdapter.notifyDataSetChanged()
        }
        // The dialog has an OK button that does nothing beyond closing, an empty cancel text and a
        // headline. The source name in the headline is made clickable through BocLinkSpan.
        binding.ivFormula.setOnClickListener {
            TipsDialog(
                requireContext()
            )
                .setOkButton("OK") { dialog -> }
                .setCancelText("")
                .setName("Data Source")
                .setFullWidth()
                .setHeadline(
                    SpanBuilder.from("BOC").clickableOf(BocLinkSpan(this),"BOC").getSpannable()
                )
                .show()
        }
    }

    /**
     * 设置商品基本信息
     */
    @SuppressLint("SetTextI18n", "ResourceAsColor")
    private fun bindProductInfo() {
        binding.tvInstrumentId.text = productDetailsInfo.productName
        binding.tvProductTitle.text = productDetailsInfo.productName
        // The toolbar copy of the name starts invisible; the scroll listener fades it in as the
        // large title scrolls away.
        binding.tvProductTitle.alpha=0f


        // 当前价 - 使用服务端提供的美化后价格
        binding.tvLastPrice.text = productDetailsInfo.newestPrice?.rateForDisplay

        // 涨跌值和幅度 - 使用服务端提供的美化后数据
        if (productDetailsInfo.newestPrice != null && productDetailsInfo.newestPrice?.change!= "") {
            // Shown as "change(rate%)" only when a newest price exists and its change is not
            // empty; otherwise a dash is shown. The color below uses changeAsDouble, with 0.0 when
            // no price exists.
            binding.tvChange.text =
                "${productDetailsInfo.newestPrice?.changeForDisplay}(${productDetailsInfo.newestPrice?.changeRatePercentForDisplay})"
        } else {
            binding.tvChange.text = "-"
        }
        // 根据涨跌设置颜色 - 使用原始数值判断
        binding.tvChange.setTextColor(
            UiHelper.getStatusColor(requireContext(),
                productDetailsInfo.newestPrice?.changeAsDouble?:0.0
        ))
        // 收购价/出售价/中间价 - 使用服务端提供的美化后数据
        binding.tvBuyValue.text = productDetailsInfo.newestPrice?.buyForDisplay
        binding.tvSellValue.text = productDetailsInfo.newestPrice?.sellForDisplay
        binding.tvMidRateValue.text = productDetailsInfo.newestPrice?.midRateForDisplay


        // 日期
        binding.tvDate.text =
            DateUtils.convertDatePattern(productDetailsInfo.newestPrice?.renewDate, "yyyy-MM-dd", "MMM d, yyyy")

        // Uses the same two icons as ProductFavoriteListener, so the state set here and the state
        // after a toggle look alike.
        if (productDetailsInfo.isFavorite) binding.ivCollection.setImageResource(R.mipmap.ic_title_collection_y)
        else binding.ivCollection.setImageResource(R.mipmap.ic_title_collection)
    }


    /**
     * 显示历史价格数据(表格)
     */
    private fun showHistoricalPrices(data: HistoricalPriceData) {
        // Rows are replaced before the empty check, so an empty response also clears the old rows.
        // The average and its unit are shown in both cases.
        spotProductHistoryAdapter.setList(data.prices)
        binding.tvPeriodAverage.visibility = View.VISIBLE
        binding.tvAverageUnit.visibility = View.VISIBLE
        binding.tvPeriodAverage.text = data.overallMidRate
        binding.tvAverageUnit.text = data.unit

        // A null or empty list hides the table and its background container and shows the empty
        // text instead.
        if (data.prices == null || data.prices.isEmpty()) {
            binding.llTableView.visibility = View.GONE
            binding.tvEmpty.visibility = View.VISIBLE
            binding.rlMain.visibility = View.GONE
        } else {
            binding.llTableView.visibility = View.VISIBLE
            binding.tvEmpty.visibility = View.GONE
            binding.rlMain.visibility = View.VISIBLE
            // The watermark background is drawn only when there are rows to lay it over.
            showChartSnapshot()
        }
    }

    /**
     * Inflates the watermark layout, captures it as a bitmap and sets it as rlMain's background.
     * With zero or one row it uses 30 px vertical padding and is centered once. With more rows it
     * uses 60 px padding and repeats down the table.
     */
    fun showChartSnapshot() {
        val bind = WatermarkBinding.inflate(layoutInflater)

        if (spotProductHistoryAdapter.data.size <= 1) {
            bind.watermarkLayout.setPadding(0,30,0,30)
        } else {
            bind.watermarkLayout.setPadding(0,60,0,60)
        }
        val bitmap = BitmapUtils.captureView(bind.root, requireActivity())
        val drawable= BitmapDrawable(resources,bitmap)
        //平铺模式
        if (spotProductHistoryAdapter.data.size <= 1) {
            drawable.gravity = Gravity.CENTER
        } else {
            // CLAMP stretches the edge pixels across the width, while REPEAT tiles the watermark
            // vertically for as many rows as the table holds.
            drawable.setTileModeXY(Shader.TileMode.CLAMP, Shader.TileMode.REPEAT)
            drawable.setDither(true)
        }
        binding.rlMain.setBackgroundDrawable(drawable)
    }

    /**
     * 加载最新价格
     */
    @SuppressLint("CheckResult")
    fun loadProductDetails() {
        // On success the result is stored first, then its frequency is passed to the table filter
        // and the header is bound. bindProductInfo reads the stored field, so this order is
        // required.
        this.addSubscription( (SpotCenterApi.getProductDetails(productId, unit))
            .subscribe({ result ->
                if (!isAdded || isDetached || view == null) return@subscribe
                productDetailsInfo = result
                lineTabHelper.setFrequency(productDetailsInfo.frequency)
                bindProductInfo()

            }, { it ->
                if (!isAdded || isDetached || view == null) return@subscribe
                // An empty object is stored on failure so the isInitialized checks pass and later
                // reads do not fail on the lateinit field. The dialog's OK button then finishes
                // the host activity.
                productDetailsInfo = ProductDetailsInfo()
                val message = it?.message ?: "Unknown error"
                if (message.isNotEmpty()) {
                    this.context?.let { context ->
                        TipsDialog(context)
                            .setName(message)
                            .setCancelText("")
                            .setOkButton("OK") { dialog ->
                                //处理异常，结束这个页面吧
                                val activity = context as? Activity
                                activity?.finish()
                            }
                            .show()
                    }
                }
                it?.printStackTrace()
                LogUtils.logInfoMessage("商品详情  erro  $message")

            }))
    }



    /**
     * 获取当前商品的折线图数据
     */
    private fun loadHistoricalData() {
        loadingDialog.show()
        chartHelper.clearSelection()
        // Derived from the product's frequency: "month" gives 3, and "day", "week", any other
        // value or details not yet loaded give 1.
        val lineType2 = when (if (::productDetailsInfo.isInitialized) productDetailsInfo.frequency else null) {
            "day" -> 1
            "week" -> 1
            "month" -> 3
            else -> 1
        }
        (SpotCenterApi.getProductHistoryByLineType(
            productId,
            beginTime,
            endTime,
            lineType,
            lineType2,
            unit
        ))
            .subscribe(
                { data ->
                    loadingDialog.dismiss()
                    // The dialog is dismissed before this check, so it closes even when the result
                    // is discarded because the view is gone.
                    if (!isAdded || isDetached || view == null) return@subscribe
                    showHistoricalPrices(data)
                },
                { error ->
                    loadingDialog.dismiss()
                    error?.printStackTrace()
                    val message = error?.message ?: "Unknown error"
                    LogUtils.logInfoMessage("商品详情  erro  $message")
                    if (!isAdded || isDetached || view == null) return@subscribe
                    // On failure the table is emptied and the same empty state as an empty
                    // response is shown.
                    spotProductHistoryAdapter.setList(ArrayList())
                    binding.llTableView.visibility = View.GONE
                    binding.tvEmpty.visibility = View.VISIBLE
                    binding.rlMain.visibility = View.GONE
                }
            )
            .let { addSubscription(it) }
    }

    /**
     * 加载历史最新资讯
     */
    @SuppressLint("CheckResult")
    private fun loadRecommendNews() {
        (NewsApi.getNewsByPriceName(productName ?: ""))
            .subscribe(
                { result ->
                    val code = result.code

                    // The news block is shown only when the result code equals 100000 and the list
                    // is non-empty. Items are marked read before being handed to the adapter; any
                    // other result hides the block.
                    if (code == 100000 && !result.data.getNews().isNullOrEmpty()) {
                        binding.line3.visibility = View.VISIBLE
                        binding.tvLatestNews.visibility = View.VISIBLE
                        binding.rvNews.visibility = View.VISIBLE
                        NewsReadSupport.markReadItems(result.data.getNews())
                        productNewsAdapter.setNewData(result.data.getNews())
                    } else {
                        binding.line3.visibility = View.GONE
                        binding.tvLatestNews.visibility = View.GONE
                        binding.rvNews.visibility = View.GONE
                    }
                },
                { error ->
                    error?.printStackTrace()
                    LogUtils.logInfoMessage("获取推荐新闻失败: ${error?.message}")
                    binding.line3.visibility = View.GONE
                    binding.tvLatestNews.visibility = View.GONE
                    binding.rvNews.visibility = View.GONE
                })
            .let { addSubscription(it) }
    }

    /**
     * Applies a favorite toggle only when the reported id matches the loaded product. It updates
     * both the stored flag and the icon, so the next tap toggles from the new state.
     */
    class ProductFavoriteListener(private val fragment: ExchangeRateDetailFragment) : SelectCallback {
        override fun onSelected(productId: String, selected: Boolean) {
            if (fragment.productDetailsInfo.productId == productId) {
                fragment.productDetailsInfo.isFavorite = selected
                if (selected) fragment.binding.ivCollection.setImageResource(R.mipmap.ic_title_collection_y)
                else fragment.binding.ivCollection.setImageResource(R.mipmap.ic_title_collection)
            }
        }
    }

    /**
     * Opens bocSourceUrl in the in-app web activity. The base drawing is kept and only the text
     * color is overridden.
     */
    class BocLinkSpan(private val fragment: ExchangeRateDetailFragment) : ClickableSpan() {
        override fun onClick(widget: View) {
            WebSmmActivity.launch(fragment.context, bocSourceUrl)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ColorUtil.getColorRes(R.color.s_D7000F)
        }
    }

    /**
     * requestCodeExchange pairs the full-screen launch with the check in onActivityResult.
     */
    companion object {
        const val requestCodeExchange = 1003
        const val bocSourceUrl: String =  "https://www.boc.cn/sourcedb/whpj/enindex_1619.html"
    }

    //在onActivityResult中或setResultLauncher中处理
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with data is handled. A missing extra defaults to the current tab, and
        // the chart reloads only when the returned tab differs.
        if (requestCode == requestCodeExchange && resultCode == Activity.RESULT_OK && data != null) {
            // 取活动传回的TAB
            val selectedTabIndex = data.getIntExtra("selectedTabIndex", timeTabHelper.selectedIndex)
            // 若和当前 TAB 不同，则更新
            if (selectedTabIndex != timeTabHelper.selectedIndex) {
                timeTabHelper.selectTab(selectedTabIndex)
                beginTime = timeTabHelper.currentRange.beginTime
                endTime = timeTabHelper.currentRange.endTime
                lineType = ""
                chartHelper.loadHistory(beginTime, endTime, timeTabHelper.selectedIndex, unit)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The chart helper is created in initViews and released here, when the fragment itself is
        // destroyed.
        this.chartHelper.destroy()
    }
}
