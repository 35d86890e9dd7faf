/*
 * Shows one spot product's detail screen: a price header, a chart or table of historical prices,
 * notes, related news and announcements. onCreateView builds the adapters and listeners before it
 * reads productId and productName from the arguments, and no request starts until onResume calls
 * refreshData. refreshData asks for product details; the detail callback binds the header, loads
 * the notes and, in chart mode, loads the chart history. startDate, endDate, lineType and
 * usdToggleFlag are shared request state; the tab, range, currency and chart/table controls
 * rewrite them before calling fetchHistoricalData or updateChartState. Sign-in state and
 * productDetails.isAuth decide whether the chart, table rows, period average and notes are shown
 * or replaced by lock prompts.
 */
package app.detail

import android.app.Activity
import android.content.Intent
import android.graphics.BlurMaskFilter
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import app.api.NewsApi
import app.api.SpotCenterApi
import app.binding.FragmentPriceDetailNewBinding
import app.binding.WatermarkBinding
import app.chart.price.AverageChart
import app.chart.price.DateRangeFilter
import app.chart.price.PriceCollectionManager
import app.chart.price.SelectCallback
import app.chart.price.TimeTabHelper
import app.util2.DateUtils
import app.date.LogUtils
import app.dialog.LoadingDialog
import app.dialog.ProductDetailDialog
import app.dialog.TipsDialog
import app.model.NewsItem
import app.news.support.AnnounceNoticeBinder
import app.news.support.NewsReadSupport
import app.util.BitmapUtils
import app.util2.ScreenUtils
import app.util.ShareHelper
import app.util.SpanBuilder
import app.util.UiHelper
import app.util.UserSession
import cn.lanlenix.en.R
import cn.lanlenix.en.me.activity.SubscriptionActivity
import cn.lanlenix.en.me.login.MeSignInActivity
import cn.lanlenix.en.model.product.HistoricalPriceData
import cn.lanlenix.en.model.product.ProductDetailsInfo
import cn.lanlenix.en.model.product.ProductNote
import cn.lanlenix.en.news.activity.NewsDetailsActivity
import cn.lanlenix.en.news.adapter.NewsListAdapter
import cn.lanlenix.en.news.model.NewsListBean
import cn.lanlenix.en.price.activity.LandSpotDetailActivity
import app.network.ApiFactory
import hybrid.BaseFragment
import price.adapter.NoteAdapter
import price.adapter.PriceTableAdapter
import app.util.ColorUtil

class SpotDetailFragment : BaseFragment() {
    private lateinit var binding: FragmentPriceDetailNewBinding
    private lateinit var spotProductHistoryAdapter: PriceTableAdapter
    private lateinit var notesAdapter: NoteAdapter
    private lateinit var productNewsAdapter: NewsListAdapter
    private lateinit var timeTabHelper: TimeTabHelper
    private lateinit var lineTabHelper: DateRangeFilter
    private lateinit var spotDescDialog: ProductDetailDialog
    private lateinit var chartHelper: AverageChart// chart
    private lateinit var loadingDialog: LoadingDialog// loading弹窗

    /**
     * Written to UserSession as newsNoticeId when the notice is closed, and only when it is not
     * empty.
     */
    private var newsId: String = ""
    var productId: String? = "" // 商品id
    var productName: String? = "" // 商品名称
    /**
     * Replaced as a whole by each detail response, and reset to a new ProductDetailsInfo on a
     * detail error, so every isAuth and isFavorite check reads the latest response or the
     * defaults.
     */
    private var productDetails: ProductDetailsInfo = ProductDetailsInfo() // 存储商品详情信息
    /**
     * Sent with the product-details, history and chart requests, so toggling it changes the
     * currency of all three.
     */
    var usdToggleFlag: String = "" // 美元价格开关flag：1开启美元价格，空则关闭
    /**
     * startDate, endDate and lineType are the range sent by fetchHistoricalData and
     * updateChartState. Chart-tab paths clear lineType; only the table's DateRangeFilter supplies
     * a non-empty one.
     */
    var startDate: String = "" // 开始时间
    var endDate: String = "" // 结束时间
    var lineType: String = "" // 下拉框日期类型
    /**
     * Reused by getLayoutWidth so each measurement does not allocate a new Rect.
     */
    private val visibleRect = Rect()

    // 初始数据
    private fun readArguments() {
        // getString returns null for a missing key, so both names can become null; fetchNews falls
        // back to an empty name in that case.
        productId = requireArguments().getString("productId")
        productName = requireArguments().getString("productName")
    }

    /**
     * 阶段一：布局与绑定
     * 负责处理界面控件的初始化、点击事件绑定以及适配器设置
     */
    private fun initViews() {
        //初始化loading弹窗
        loadingDialog = LoadingDialog(requireContext())
        //产品说明弹窗
        spotDescDialog = ProductDetailDialog(requireContext())
        // 标题颜色
        binding.tagName.setTextColor(ColorUtil.getColor(requireContext(), R.color.txt_black))
        // 公告相关点击
        binding.ivNoticeClose.setOnClickListener { view: View -> onNoticeCloseClick(view) }
        // 返回按钮
        binding.icBack.setOnClickListener { v: View -> onBackClick(v) }
        // 分享
        binding.ivShare.setOnClickListener { v: View ->
            onShareClick(
                v
            )
        }
        // 订阅权限
        binding.ivNoteSubscribe.setOnClickListener { v: View -> onSubscribeTabClick(v) }
        // 不订阅无法查看详情
        binding.tvNoteHide.setOnClickListener { v: View -> onSubscribeButtonClick(v) }
        // This prompt and the next two, like the two above, all route to onSubscribeRequested,
        // which sends signed-out users to sign in before any subscription page.
        binding.tvPeriodAverageLock.setOnClickListener { v: View ->
            onSubscribeHintClick(
                v
            )
        }
        binding.tvStateClick.setOnClickListener { v: View ->
            onSubscribeSignInClick(
                v
            )
        }
        binding.tvTableStateClick.setOnClickListener { v: View ->
            onSubscribeLinkClick(
                v
            )
        }
        // 初始默认为图表
        binding.ivTypeChange.tag = "chart"
        // 初始隐藏表格日期类型
        binding.tvDateType.visibility = View.GONE
        // price table/Chart 切换
        binding.ivTypeChange.setOnClickListener { v: View ->
            onChartTableToggle(v)
        }
        // 历史表
        spotProductHistoryAdapter = PriceTableAdapter(ArrayList())
        binding.rvPriceTable.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPriceTable.adapter = spotProductHistoryAdapter
        // Notes
        notesAdapter = NoteAdapter(ArrayList())
        binding.rvNotes.layoutManager = LinearLayoutManager(requireContext())
        binding.rvNotes.adapter = notesAdapter
        // Price图表时间 TAB 切换
        timeTabHelper = TimeTabHelper(binding.vTabChart).apply {
            // Chart tabs are reported by index; onTimeTabSelected ignores the tab that is already
            // selected.
            setOnTabSelectedListener { index -> onTimeTabSelected(index) }
        }
        // Price表格模块表格Daily\Weekly\Monthly...切换
        lineTabHelper = DateRangeFilter(binding.vTabTable, binding.tvDateType).apply {
            // The table filter reports a full range plus frequency type, and onChartRangeChanged
            // stores all three before fetching the table data.
            setListener { startDate: String, endDate: String, lineType: String ->
                onChartRangeChanged(
                    startDate,
                    endDate,
                    lineType
                )
            }
        }
        // chart
        chartHelper = AverageChart(context, binding.chart, ArrayList(), false)
        // tvPopLine is the tooltip that clearSelection dismisses when the page scrolls or data
        // reloads.
        chartHelper.setTipView(binding.tvPopLine)
        // 新闻 adapter 与点击事件
        productNewsAdapter = NewsListAdapter().apply { boldTitle = false }
        // Opening a news item goes through NewsReadSupport, which hands the tapped item to
        // onNewsItemClick.
        NewsReadSupport.bindOpenHandler(productNewsAdapter) { item ->
            onNewsItemClick(item)
        }
        binding.rvNews.layoutManager = LinearLayoutManager(requireContext())
        binding.rvNews.adapter = productNewsAdapter
        // Posted so tagName has its laid-out height when attachScrollListener captures it. Before
        // layout the height is 0, and onChartScroll would then keep the title alpha at 0.
        binding.tagName.post { attachScrollListener() }
        // 产品描述（点击Specification按钮弹出描述介绍）
        binding.tvSpecification.setOnClickListener { v: View ->
            onDescriptionClick(v)
        }
        // 跳转横屏详情
        binding.ivFull.setOnClickListener { v: View ->
            onLandSpotClick(v)
        }
        // 点击收藏
        binding.ivCollection.setOnClickListener { v: View ->
            onFavoriteClick(v)
        }
        // 涨跌/涨跌幅切换
        binding.rowLayout.tvKey4.setOnClickListener { v: View ->
            onToggleChangePercent(v)
        }
        //美元切换开关
        binding.ivChangePrice.setOnClickListener { v: View ->
            onCurrencyToggle(v)
        }
    }

    /**
     * Records the close time in milliseconds, together with the notice id when one is known.
     */
    private fun onNoticeCloseClick(view: View) {
        binding.notice.visibility = View.GONE
        UserSession.getInstance().putLong("newsNoticeTime", System.currentTimeMillis())
        if (newsId != "") {
            UserSession.getInstance().putString("newsNoticeId", newsId)
        }
    }

    private fun onBackClick(view: View) {
        requireActivity().finish()
    }

    /**
     * Re-selecting the current tab returns early, so no chart reload happens. Otherwise the tab's
     * range becomes the request range, and lineType is cleared because the chart load passes the
     * tab index instead.
     */
    private fun onTimeTabSelected(index: Int) {
        if (index == timeTabHelper.getSelectedIndex()) {
            return
        }
        timeTabHelper.selectTab(index)
        startDate = timeTabHelper.currentRange.beginTime
        endDate = timeTabHelper.currentRange.endTime
        lineType = ""
        updateChartState()
    }

    private fun onChartRangeChanged(startDate: String, endDate: String, lineType: String) {
        this.startDate = startDate
        this.endDate = endDate
        this.lineType = lineType
        fetchHistoricalData()
    }

    private fun onNewsItemClick(item: NewsItem) {
        NewsDetailsActivity.launch(requireContext(), item.newsIdAlt.toString())
    }

    /**
     * The collapse distance is read once, so later height changes of tagName do not change the
     * fade.
     */
    private fun attachScrollListener() {
        val shrinkRange = binding.tagName.height.toFloat()
        binding.nsView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                onChartScroll(shrinkRange, v, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        )
    }

    private fun onChartScroll(
        shrinkRange: Float,
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // The title fades in across the height of tagName. With a height of 120 px, scrollY 60
        // gives ratio 0.5 and alpha 0.5, and scrollY 300 gives 2.5, which is clamped to 1. A zero
        // height or scrollY keeps alpha 0. Clearing the chart selection stops a tooltip from
        // staying on screen while the page moves.
        val ratio = if (shrinkRange > 0 && scrollY > 0) scrollY / shrinkRange else 0f
        val clamped = ratio.coerceIn(0f, 1f)
        binding.tvProductTitle.setAlpha(clamped)
        chartHelper.clearSelection()
    }

    private fun onDescriptionClick(view: View) {
        spotDescDialog.showDialog()
    }

    /**
     * REQUEST_LAND_SPOT_DETAIL is matched in onActivityResult. Both line limits are 6: the
     * overview is cut at COLLAPSED_DESC_LINES, and updateNotesHeight shares COLLAPSED_NOTE_LINES
     * between the overview and the notes.
     */
    companion object {
        const val REQUEST_LAND_SPOT_DETAIL = 1002
        const val COLLAPSED_NOTE_LINES = 6
        const val COLLAPSED_DESC_LINES = 6
    }

    /**
     * Does nothing unless the user is signed in and isAuth is at least 1. The current tab index
     * goes along so the landscape screen opens on the same range, and the index it returns is
     * handled in onActivityResult.
     */
    private fun onLandSpotClick(view: View) {
        if (UserSession.isLoggedIn() && productDetails.isAuth >= 1) {
            val intent = Intent(requireContext(), LandSpotDetailActivity::class.java)
            intent.putExtra("productid", productId)
            intent.putExtra("productName", productName)
            intent.putExtra("selectedTabIndex", timeTabHelper.getSelectedIndex())
            startActivityForResult(intent, REQUEST_LAND_SPOT_DETAIL)
        }
    }

    /**
     * Sends the current favorite state so the manager can flip it. FavoriteListener updates the
     * icon and the stored flag when the result arrives.
     */
    private fun onFavoriteClick(view: View) {
        PriceCollectionManager.toggleCollection(
            requireContext(),
            productDetails.isFavorite,
            productDetails.productId,
            "spot_en",
            FavoriteListener(this)
        )
    }

    /**
     * Builds the share from the product's secondName, id and priceType, and passes the activity
     * for the share callback.
     */
    private fun onShareClick(view: View) {
        ShareHelper.share(
            activity,
            productDetails.secondName,
            "Spot Metal Price by Northwind",
            " ",
            productDetails.productId,
            productDetails.priceType,
            R.mipmap.smm_launcher,
            ShareHelper.createShareCallback(activity)
        )
    }

    /**
     * Flips the table between absolute change and percent change. The header label follows the
     * mode, and every row is rebound because every change cell changes.
     */
    private fun onToggleChangePercent(view: View) {
        spotProductHistoryAdapter.changePercentMode = !spotProductHistoryAdapter.changePercentMode
        if (spotProductHistoryAdapter.changePercentMode) {
            binding.rowLayout.tvKey4.text = "Chg.(%)"
        } else {
            binding.rowLayout.tvKey4.text = "Chg."
        }
        spotProductHistoryAdapter.notifyDataSetChanged()
    }

    // 美元价格开关："1"开启美元价格，空则关闭
    private fun onCurrencyToggle(view: View) {
        // Passing true tells onProductDetailsLoaded to show a toast instead of reloading the
        // notes.
        usdToggleFlag = if (usdToggleFlag == "") {
            "1"
        } else {
            ""
        }
        this.refreshData(true)
    }

    /**
     * The tag holds the current mode. Going to the table stops the chart's subscription, takes the
     * range and frequency from lineTabHelper and fetches table rows. Going back to the chart takes
     * the range from the selected time tab, clears lineType and reloads the chart through
     * updateChartState.
     */
    private fun onChartTableToggle(view: View) {
        if (binding.ivTypeChange.tag == "chart") {
            chartHelper.unsubscribe()
            binding.vTabChart.visibility = View.GONE
            binding.vTabTable.visibility = View.VISIBLE
            // The date-type label shows only while the filter reports its default frequency.
            binding.tvDateType.visibility = if (lineTabHelper.isDefaultFrequency()) View.VISIBLE else View.GONE
            binding.rlChartView.visibility = View.GONE
            binding.ivFull.visibility = View.GONE
            binding.llTableView.visibility = View.VISIBLE
            binding.ivTypeChange.tag = "table"
            binding.ivTypeChange.setImageResource(R.mipmap.ic_price_chart)
            // 调用接口
            startDate = lineTabHelper.startDate
            endDate = lineTabHelper.endDate
            lineType = lineTabHelper.frequencyType
            fetchHistoricalData()
        } else {
            binding.vTabChart.visibility = View.VISIBLE
            binding.vTabTable.visibility = View.GONE
            binding.tvDateType.visibility = View.GONE
            binding.rlChartView.visibility = View.VISIBLE
            binding.llTableView.visibility = View.GONE
            binding.ivFull.visibility = View.VISIBLE
            binding.tvEmpty.visibility = View.GONE
            binding.ivLocation.visibility = View.VISIBLE
            binding.ivTypeChange.tag = "chart"
            binding.ivTypeChange.setImageResource(R.mipmap.ic_price_table)
            // 调用接口
            startDate = timeTabHelper.currentRange.beginTime
            endDate = timeTabHelper.currentRange.endTime
            lineType = ""
            updateChartState()
        }
    }

    // 订阅权限
    private fun onSubscribeTabClick(view: View) {
        onSubscribeRequested()
    }

    // Price价格表，不订阅无法查看详情（点击Subscription立即订阅按钮跳转）
    private fun onSubscribeButtonClick(view: View) {
        onSubscribeRequested()
    }

    // Price平均价格提示去订阅
    private fun onSubscribeHintClick(view: View) {
        onSubscribeRequested()
    }

    // Price历史数据去登录
    private fun onSubscribeSignInClick(view: View) {
        onSubscribeRequested()
    }

    // 点击history data 立即订阅
    private fun onSubscribeLinkClick(view: View) {
        onSubscribeRequested()
    }

    /**
     * Puts the notes into the collapsed state. The overview is cut at COLLAPSED_DESC_LINES with an
     * end ellipsis and any blur removed, and the adapter limits are lifted for now. The real cut
     * is computed in updateNotesHeight after a post, because the overview's lineCount is only
     * known once it is laid out. The tag "close" makes the next tap expand.
     */
    fun showNotesPreview(note: ProductNote) {
        binding.ivOpenNotes.tag = "close"
        binding.ivOpenNotes.setImageResource(R.mipmap.ic_note_down)
        binding.ivOpenNotes.setOnClickListener { view ->
            onNoteToggleClick(note, view)
        }
        binding.tvNoteOverview.visibility
        binding.tvNoteOverview.maxLines = COLLAPSED_DESC_LINES
        binding.tvNoteOverview.ellipsize = TextUtils.TruncateAt.END
        binding.tvNoteOverview.paint.maskFilter = null
        notesAdapter.collapsePosition = -1
        notesAdapter.expandedMaxLines = Integer.MAX_VALUE
        notesAdapter.showEllipsis = false
        notesAdapter.collapsedMaxLines = Integer.MAX_VALUE
        notesAdapter.ellipsize = TextUtils.TruncateAt.END
        binding.rvNotes.visibility = View.VISIBLE
        binding.rvNotes.layoutParams = binding.rvNotes.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        binding.tvNoteOverview.post { updateNotesHeight(COLLAPSED_NOTE_LINES, note) }
    }

    /**
     * The arrow's tag, not the view state, decides the direction: "close" expands everything, and
     * anything else returns to the preview.
     */
    private fun onNoteToggleClick(note: ProductNote, view: View) {
        val shouldExpand = binding.ivOpenNotes.tag == "close"
        if (shouldExpand) {
            expandAllNotes(note)
        } else {
            showNotesPreview(note)
        }
    }

    /**
     * Draws the watermark as a bitmap exactly as wide as the layout. With zero width it retries
     * once after a layout pass. For notes, fewer than 2 entries get 15 px vertical padding and
     * more get 60 px. For the table, 1 row or fewer gets a single centered 30 px watermark, and
     * more rows repeat it vertically while clamping horizontally.
     */
    fun setLayoutBackground(layout: RelativeLayout, isCollection: Boolean) {
        val width = getLayoutWidth(layout)
        if (width <= 0) {
            layout.post { waitForLayoutBackground(layout, isCollection) }// 布局初始为0时，等待布局完成
            return
        }
        val watermarkBinding: WatermarkBinding = WatermarkBinding.inflate(layoutInflater)
        val alignCenter: Boolean
        if (isCollection) {
            if (notesAdapter.data.size < 2) {
                watermarkBinding.watermarkLayout.setPadding(0, 15, 0, 15)
            } else {
                watermarkBinding.watermarkLayout.setPadding(0, 60, 0, 60)
            }
            alignCenter = false
        } else {
            if (spotProductHistoryAdapter.data.size <= 1) {
                alignCenter = true
                // 居中水印
                watermarkBinding.watermarkLayout.setPadding(0, 30, 0, 30)
            } else {
                alignCenter = false
                watermarkBinding.watermarkLayout.setPadding(0, 60, 0, 60)
            }
        }
        val bitmap = BitmapUtils.captureViewWithWidth(watermarkBinding.root, requireActivity(), width)
        val bitmapDrawable = BitmapDrawable(resources, bitmap)
        if (alignCenter) {
            bitmapDrawable.gravity = Gravity.CENTER
        } else {
            bitmapDrawable.setTileModeXY(Shader.TileMode.CLAMP, Shader.TileMode.REPEAT)
            bitmapDrawable.setDither(true)
        }
        layout.setBackgroundDrawable(bitmapDrawable)
    }

    /**
     * Called only once from the post in setLayoutBackground. If the width is still 0 here, no
     * background is set.
     */
    private fun waitForLayoutBackground(layout: RelativeLayout, isCollection: Boolean) {
        if (getLayoutWidth(layout) > 0) {
            setLayoutBackground(layout, isCollection)
        }
    }

    /**
     * Does nothing for a non-positive line budget or an empty list. Otherwise it tells the adapter
     * which note is cut and to how many lines, and fixes the RecyclerView height to the measured
     * height so rows below are clipped.
     */
    fun collapseNotes(note: ProductNote, maxLines: Int) {
        if (maxLines <= 0 || note.collection.isEmpty()) return
        val collapse = measureCollapsedNotes(note, maxLines)
        notesAdapter.collapsePosition = collapse.lastPosition
        notesAdapter.expandedMaxLines = collapse.lastMaxLines
        notesAdapter.showEllipsis = collapse.appendEllipsis
        notesAdapter.collapsedMaxLines = Integer.MAX_VALUE
        notesAdapter.ellipsize = TextUtils.TruncateAt.END
        binding.rvNotes.layoutParams = binding.rvNotes.layoutParams.apply {
            height = collapse.height
        }
        notesAdapter.setNewData(note.collection)
    }

    /**
     * Lifts every line limit on the overview and the notes, lets the list wrap its content, and
     * marks the arrow "open" so the next tap collapses.
     */
    fun expandAllNotes(note: ProductNote) {
        binding.tvNoteOverview.maxLines = Int.MAX_VALUE
        binding.tvNoteOverview.ellipsize = null
        binding.tvNoteOverview.paint.maskFilter = null
        notesAdapter.collapsedMaxLines = Int.MAX_VALUE
        notesAdapter.ellipsize = null
        notesAdapter.collapsePosition = -1
        notesAdapter.expandedMaxLines = Int.MAX_VALUE
        notesAdapter.showEllipsis = false
        notesAdapter.setNewData(note.collection)
        binding.rvNotes.visibility = View.VISIBLE
        binding.rvNotes.layoutParams = binding.rvNotes.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        binding.ivOpenNotes.visibility = View.VISIBLE
        binding.ivOpenNotes.tag = "open"
        binding.ivOpenNotes.setImageResource(R.mipmap.ic_note_top)
    }

    /**
     * Estimates how many notes fit in maxLines without laying out rows. Each text is measured at
     * 12dp over the list width minus 20dp. Height starts at 8dp, and each note adds 5dp plus the
     * overview's lineHeight per line. For example, with maxLines 4 and notes of 2 and 3 lines, the
     * first note leaves 2 lines and the second is cut to 2, giving lastPosition 1 and lastMaxLines
     * 2.
     */
    fun measureCollapsedNotes(note: ProductNote, maxLines: Int): CollapsedNotesState {
        val dividerHeight = ScreenUtils.dpToPx(requireContext(), 5f)// 行间距
        var heightPx = ScreenUtils.dpToPx(requireContext(), 8f)// 初始高度，避免贴底
        val lineHeightPx = binding.tvNoteOverview.lineHeight
        val textWidth =
                (binding.rvNotes.width - ScreenUtils.dpToPx(requireContext(), 20f)).coerceAtLeast(
                        1
                )
        val paint = TextPaint().apply {
            textSize = ScreenUtils.dpToPx(requireContext(), 12f).toFloat()
        }
        var remainingLines = maxLines
        var lastPosition = 0
        var lastMaxLines: Int
        var appendEllipsis = false
        note.collection.forEachIndexed { index, item ->
            lastPosition = index
            val text = if (item.enterpriseType != "") {
                item.enterpriseType + ": " + item.content.trim().toString()
            } else {
                item.content.trim().toString()
            }
            // A note whose text measures as 0 lines, such as empty text, still counts as one line.
            val lineCount = countTextLines(text, paint, textWidth).coerceAtLeast(1)
            val safeRemaining = remainingLines.coerceAtLeast(1)
            // This note overflows the remaining budget, so it is cut to the lines left and
            // measuring stops; no ellipsis flag is set because the cut note is truncated instead.
            if (lineCount > remainingLines) {
                lastMaxLines = safeRemaining
                heightPx += dividerHeight + lineHeightPx * safeRemaining
                return CollapsedNotesState(
                        lastPosition,
                        lastMaxLines,
                        appendEllipsis,
                        heightPx
                )
            }
            remainingLines -= lineCount
            heightPx += lineHeightPx * lineCount + dividerHeight
            // The budget ended exactly on this note. The note keeps all its lines, and
            // appendEllipsis is true only when more notes follow, e.g. index 1 of 3.
            if (remainingLines <= 0) {
                lastMaxLines = lineCount
                appendEllipsis = index < note.collection.size - 1
                return CollapsedNotesState(
                        lastPosition,
                        lastMaxLines,
                        appendEllipsis,
                        heightPx
                )
            }
        }
        // Every note fit: the last index is reported with no line limit.
        lastPosition = note.collection.size - 1
        lastMaxLines = Int.MAX_VALUE
        return CollapsedNotesState(lastPosition, lastMaxLines, appendEllipsis, heightPx)
    }

    //图表相关处理
    fun updateChartState() {
        val isLogin = UserSession.isLoggedIn()
        if (!isLogin) {
            binding.llChartNoData.visibility = View.VISIBLE
            binding.chart.visibility = View.GONE
            // 未登录不显示图表数据
        } else if (productDetails.isAuth < 1) {
            binding.llChartNoData.visibility = View.VISIBLE
            binding.chart.visibility = View.GONE
        } else {
            binding.llChartNoData.visibility = View.GONE
            binding.chart.visibility = View.VISIBLE
            chartHelper.loadHistory(startDate, endDate, timeTabHelper.getSelectedIndex(), usdToggleFlag)
        }
        chartHelper.clearSelection()
    }

    /**
     * Skipped when the product has no newest price, because the request needs its renewDate.
     */
    fun loadProductNotes() {
        // 获取概览信息
        val productInfo = productDetails.newestPrice ?: return
        addSubscription(
                SpotCenterApi.getProductNote(productId, productInfo.renewDate).subscribe(
                        { note -> onOverviewLoaded(note) },
                        { throwable -> onOverviewError(throwable) }
                )
        )
    }

    /**
     * A response can arrive after the fragment has lost its view; the guard keeps it from binding
     * into views that are no longer shown.
     */
    private fun onOverviewLoaded(response: ProductNote) {
        if (!isAdded || isDetached || view == null) {
            return
        }
        bindNotes(response)
    }

    /**
     * Any notes failure hides the whole notes section and only logs the message.
     */
    private fun onOverviewError(e: Throwable?) {
        if (!isAdded || isDetached || view == null) {
            return
        }
        binding.tvCollectionNotes.visibility = View.GONE
        binding.tvNoteOverview.visibility = View.GONE
        binding.rvNotes.visibility = View.GONE
        binding.ivOpenNotes.visibility = View.GONE
        binding.line2.visibility = View.GONE
        e?.printStackTrace()
        val errorMsg = e?.message ?: "Unknown error"
        LogUtils.logInfoMessage("商品详情  erro  $errorMsg")
    }

    /**
     * Fills the header from productDetails. The toolbar title starts fully transparent and only
     * becomes visible through onChartScroll.
     */
    fun bindProductInfo() {
        binding.tvLocation.text = productDetails.productCode
        if (productDetails.countryFlag == "") {
            binding.ivCountryFlag.visibility = View.GONE
        }
        binding.tvProductTitle.text = productDetails.productName
        binding.tvProductTitle.alpha = 0f
        binding.tagName.text = productDetails.productName
        // A suspended product gets the suspend view added as a tag on tagName.
        if (productDetails.isSuspend != null && productDetails.isSuspend == 1) {
            val context = context
            if (context != null) {
                val tipsView = LayoutInflater.from(context).inflate(R.layout.view_suspend, null)
                binding.tagName.addTag(tipsView, 0, 0, 0, 20)
            }
        }
        binding.tvAverage.text = productDetails.newestPrice?.averageForDisplay
        binding.tvUnit.text = productDetails.unit
        // A missing price or an empty change string shows "-". Its color still comes from
        // changeAsDouble, 0.0 when there is no price.
        if (productDetails.newestPrice != null && productDetails.newestPrice?.change != "") {
            binding.tvChange.text =
                    productDetails.newestPrice?.changeForDisplay + "(" + productDetails.newestPrice?.changeRatePercentForDisplay + ")"
        } else {
            binding.tvChange.text = "-"
        }
        context?.let { ctx ->
            binding.tvChange.setTextColor(
                    UiHelper.getStatusColor(
                            ctx, productDetails.newestPrice?.changeAsDouble ?: 0.0
                    )
            )
        }
        binding.tvHighValue.text = productDetails.newestPrice?.highForDisplay
        binding.tvLowValue.text = productDetails.newestPrice?.lowForDisplay
        // Converts renewDate from the yyyy-MM-dd pattern to the display pattern.
        binding.tvDate.text = DateUtils.convertDatePattern(
                productDetails.newestPrice?.renewDate, "yyyy-MM-dd", "MMM d, yyyy"
        )
        // Gives the specification dialog the current product so the button shows matching text.
        spotDescDialog.bindProduct(productDetails)
        // 更新收藏图标
        if (productDetails.isFavorite) {
            binding.ivCollection.setImageResource(R.mipmap.ic_title_collection_y)
        } else {
            binding.ivCollection.setImageResource(R.mipmap.ic_title_collection)
        }
    }

    /**
     * Shows the loading dialog if needed, binds the rows, and always posts the dismissal from
     * finally, even if binding throws. Only users passing the response's getIsAuth() see rows, the
     * period average and the watermark. The other branches clear the list, while
     * updateSignInPrompt supplies the lock text.
     */
    fun bindHistoricalData(data: HistoricalPriceData) {
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
        }
        try {
            // Signed-out and unsubscribed users get prices.take(0) instead of the full list, and the
            // period average stays hidden.
            if (!UserSession.isLoggedIn()) { // 没有登录，则不显示平均价
                if (data.prices != null) {
                    spotProductHistoryAdapter.setNewData(data.prices.take(0))
                }
            } else if (!data.getIsAuth()) { // 登陆了，没有订阅查看权限，则不显示成交日期、平均价格
                if (data.prices != null) {
                    spotProductHistoryAdapter.setNewData(data.prices.take(0))
                }
            } else {
                binding.tvPeriodAverage.visibility = View.VISIBLE
                binding.tvAverageUnit.visibility = View.VISIBLE
                binding.tvPeriodAverage.text = data.overallAvg
                binding.tvAverageUnit.text = data.unit
                binding.tvPeriodAverageLock.visibility = View.GONE
                binding.llPriceHistory.visibility = View.GONE
                binding.rlMain.visibility = View.VISIBLE
                spotProductHistoryAdapter.setNewData(data.prices)
                setLayoutBackground(binding.rlMain, false)
            }
            // This empty check uses productDetails.isAuth, unlike the branch above, which uses the
            // response flag. Only authorized products with no prices swap the table for the empty
            // view.
            if (productDetails.isAuth >= 1 && (data.prices == null || data.prices.isEmpty())) {
                binding.llTableView.visibility = View.GONE
                binding.tvEmpty.visibility = View.VISIBLE
                binding.ivLocation.visibility = View.GONE
            } else {
                binding.llTableView.visibility = View.VISIBLE
                binding.tvEmpty.visibility = View.GONE
                binding.ivLocation.visibility = View.VISIBLE
            }
        } finally {
            // Posted so the dialog closes after the bindings above are processed, and it still
            // goes through the detachment guard.
            binding.root.post { dismissLoadingDialog() }// 滞后关闭
        }
    }

    private fun dismissLoadingDialog() {
        if (!isAdded || isDetached || view == null) {
            return
        }
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    /**
     * Builds an "Overview:" line with the label in black and the body in gray. Authorized users
     * get the full notes in preview form with a watermark. Other users get either a plain lock
     * text when the overview is empty, or a blurred 4-line teaser under the ivNoteSubscribe
     * overlay. In the teaser case rvNotes is INVISIBLE, so it keeps its space.
     */
    fun bindNotes(note: ProductNote) {
        if (note.collectionOverview != "") {
            binding.tvNoteOverview.visibility = View.VISIBLE
            val spanBuilder =
                    SpanBuilder.from("Overview: " + note.collectionOverview).foregroundColorOf(
                                    ColorUtil.getColor(requireContext(), R.color.txt_black),
                                    "Overview:"
                            )
                            .foregroundColorOf(
                                    ColorUtil.getColor(requireContext(), R.color.txt_gray),
                                    note.collectionOverview
                            )
            val spannable = spanBuilder.getSpannable()
            binding.tvNoteOverview.text = spannable
        }

        if (productDetails.isAuth >= 1) {
            if (!note.collection.isEmpty()) {
                binding.ivNoteSubscribe.visibility = View.GONE
                binding.tvNoteOverview.maxLines = Integer.MAX_VALUE
                binding.tvNoteOverview.paint.maskFilter = null
                binding.tvCollectionNotes.visibility = View.VISIBLE
                binding.line2.visibility = View.VISIBLE
                binding.rvNotes.visibility = View.VISIBLE
                if (note.collectionOverview == "") {
                    binding.tvNoteOverview.visibility = View.GONE
                }
                showNotesPreview(note)
                binding.rlCollectionMain.visibility = View.VISIBLE
                setLayoutBackground(binding.rlCollectionMain, true)
            } else {
                hideNotesSection()
            }
        } else {
            if (note.collection != null && !note.collection.isEmpty()) {
                if (binding.tvNoteOverview.text == "") {
                    binding.ivNoteSubscribe.visibility = View.GONE
                    binding.tvNoteHide.visibility = View.VISIBLE
                    binding.rlNotes.visibility = View.GONE
                } else {
                    binding.ivNoteSubscribe.visibility = View.VISIBLE
                    binding.tvNoteHide.visibility = View.GONE
                    binding.rlNotes.visibility = View.VISIBLE
                    // 降低概览字体清晰度以及只显示4行预览展示的内容
                    binding.tvNoteOverview.maxLines = 4
                    // Android's hardware rendering does not draw a BlurMaskFilter on text, so the
                    // view switches to a software layer before the blur is applied.
                    binding.tvNoteOverview.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    binding.tvNoteOverview.paint.maskFilter =
                            BlurMaskFilter(3f, BlurMaskFilter.Blur.NORMAL)
                    // The overlay height can only be computed after the 4-line overview has been
                    // laid out.
                    postNotesExpansionCheck()
                }
                binding.ivOpenNotes.visibility = View.GONE
                binding.rlCollectionMain.visibility = View.GONE
                binding.tvCollectionNotes.visibility = View.VISIBLE
                binding.rvNotes.visibility = View.INVISIBLE
                binding.line2.visibility = View.VISIBLE
            } else {
                hideNotesSection()
            }
        }
    }

    /**
     * Always refetches the details and rebinds the chart to the product. In table mode it reloads
     * the rows at once. In chart mode it only re-selects the current tab to refresh the range, and
     * the chart loads later from onProductDetailsLoaded.
     */
    fun refreshData(isCurrency: Boolean = false) {
        this.fetchProductDetails(isCurrency)
        chartHelper.setProduct(productId, false)
        if (binding.ivTypeChange.tag == "table") {
            fetchHistoricalData()
        } else {
            timeTabHelper.selectTab(this.timeTabHelper.getSelectedIndex())
            startDate = timeTabHelper.currentRange.beginTime
            endDate = timeTabHelper.currentRange.endTime
        }
    }

    /**
     * Sets the sign-in texts or the subscribe texts and shows the locked placeholders. A
     * signed-in, authorized user changes nothing here, and bindHistoricalData sets those views
     * instead.
     */
    fun updateSignInPrompt() {
        if (!UserSession.isLoggedIn()) {
            binding.tvNotesLock.text = "Sign in to view"
            binding.tvNoteHide.text = "Sign in to view"
            binding.tvPeriodAverageLock.text = "Sign in to view"
            binding.tvTableUserState.text = "Sign in to view historical trend"
            binding.tvUserState.text = "Sign in to view historical trend"
            binding.tvStateClick.text = "Sign in"
            binding.tvTableStateClick.text = "Sign in"
            binding.tvPeriodAverageLock.visibility = View.VISIBLE
            binding.llPriceHistory.visibility = View.VISIBLE
            binding.rlMain.visibility = View.GONE
        } else if (productDetails.isAuth < 1) {
            binding.tvNotesLock.text = "Subscribe to view"
            binding.tvNoteHide.text = "Subscribe to view"
            binding.tvPeriodAverageLock.text = "Subscribe to view"
            binding.tvTableUserState.text = "Subscribe to view historical data"
            binding.tvUserState.text = "Subscribe to view historical data"
            binding.tvStateClick.text = "Subscribe"
            binding.tvTableStateClick.text = "Subscribe"
            binding.tvPeriodAverageLock.visibility = View.VISIBLE
            binding.llPriceHistory.visibility = View.VISIBLE
            binding.rlMain.visibility = View.GONE
        }
    }

    /**
     * Result of measureCollapsedNotes: the index of the last note shown, its line limit
     * (Int.MAX_VALUE when all fit), whether an ellipsis follows an exact fill, and the pixel
     * height for rvNotes.
     */
    data class CollapsedNotesState(
            val lastPosition: Int,
            val lastMaxLines: Int,
            val appendEllipsis: Boolean,
            val height: Int
    )

    fun postNotesExpansionCheck() {
        binding.tvNoteOverview.post { updateDescriptionHeight(this) }
    }

    /**
     * Sizes the subscribe overlay to cover the visible preview lines. It skips when the overview
     * or overlay is hidden. With 10 lines, maxLines 4, lineHeight 40 and no padding, the height is
     * 4 × 40 + 20 = 180. An unmeasured view (lineCount 0) uses maxLines. An unchanged height
     * returns early, so no new layout pass is requested.
     */
    private fun updateDescriptionHeight(fragment: SpotDetailFragment) {
        if (binding.tvNoteOverview.visibility != View.VISIBLE || binding.ivNoteSubscribe.visibility != View.VISIBLE) {
            return
        }
        val lineCount = binding.tvNoteOverview.lineCount
        val requiredLines = if (lineCount > 0) { // 回填占位距离，保证蒙层只覆盖预览行
            minOf(lineCount, binding.tvNoteOverview.maxLines)
        } else binding.tvNoteOverview.maxLines
        val descHeight =
            requiredLines * binding.tvNoteOverview.lineHeight + binding.tvNoteOverview.paddingTop + binding.tvNoteOverview.paddingBottom + 20
        if (descHeight <= 0) return
        if (binding.ivNoteSubscribe.layoutParams.height == descHeight) {
            return
        }
        binding.ivNoteSubscribe.layoutParams = binding.ivNoteSubscribe.layoutParams.apply {
            height = descHeight
        }
    }

    /**
     * Counts wrapped lines with a StaticLayout at the given width and paint; it returns 0 for
     * empty text or a non-positive width.
     */
    fun countTextLines(
            text: String, paint: TextPaint, maxWidth: Int
    ): Int {
        if (text.isEmpty() || maxWidth <= 0) return 0
        val layout: StaticLayout = StaticLayout.Builder.obtain(
            text, 0, text.length, paint, maxWidth
        ).build()
        return layout.lineCount
    }

    /**
     * Prefers the on-screen visible width, which is the clipped width when the view is partly off
     * screen. Otherwise it falls back to view.width, which is 0 before layout.
     */
    fun getLayoutWidth(view: View): Int {
        visibleRect.setEmpty()// 复用Rect，减少GC
        if (view.getGlobalVisibleRect(visibleRect) && visibleRect.width() > 0) {
            return visibleRect.width()
        }
        return view.width
    }

    /**
     * Signed-out users are only sent to sign in. Signed-in users open the subscription page for
     * the product's serviceId.
     */
    fun onSubscribeRequested() {
        // 未登录则先跳转登录
        if (!UserSession.isLoggedIn()) {
            startActivity(Intent(requireContext(), MeSignInActivity::class.java))
            return
        }
        SubscriptionActivity.startWithService(requireContext(), productDetails.serviceId)
    }

    /**
     * Decides whether the expand arrow is shown. It is true when the overview needs more than
     * collapsedLines lines or is ellipsized at the cut line, and whenever there are two or more
     * notes. It is false only for zero or one note when the list cannot scroll down and either
     * there are no notes or lastMaxLines is at least collapsedLines. For example, one note with
     * lastMaxLines 2 and collapsedLines 6 still shows the arrow.
     */
    fun shouldExpandNotes(
            noteData: ProductNote, collapsedLines: Int, lastMaxLines: Int
    ): Boolean {
        // 计算概览理论高度
        if (binding.tvNoteOverview.visibility == View.VISIBLE) {
            val overviewText = binding.tvNoteOverview.text?.toString().orEmpty()
            val overviewLines = countTextLines(
                overviewText, binding.tvNoteOverview.paint, binding.tvNoteOverview.width
            )
            if (overviewLines > collapsedLines) {
                return true
            }
            val layout = binding.tvNoteOverview.layout
            // The checked line is the cut line or the last laid-out line, whichever is lower; a
            // missing layout skips the ellipsis test.
            val checkLine = minOf(collapsedLines - 1, (layout?.lineCount ?: 1) - 1)
            if (layout != null && checkLine >= 0 && layout.getEllipsisCount(checkLine) > 0) {
                return true
            }
        }
        if (noteData.collection.size <= 1) {
            if (!binding.rvNotes.canScrollVertically(1) && (noteData.collection.isEmpty() || lastMaxLines >= collapsedLines)) {
                return false
            }
        }
        return true
    }

    fun hideNotesSection() {
        binding.tvCollectionNotes.visibility = View.GONE
        binding.tvNoteOverview.visibility = View.GONE
        binding.rvNotes.visibility = View.GONE
        binding.ivOpenNotes.visibility = View.GONE
        binding.line2.visibility = View.GONE
    }

    /**
     * The loading dialog is dismissed in either callback; isCurrency is passed through to choose
     * between the toast and the notes reload.
     */
    fun fetchProductDetails(isCurrency: Boolean = false) {
        loadingDialog.show()
        addSubscription(
                SpotCenterApi.getProductDetails(productId, usdToggleFlag).subscribe(
                        { data -> onProductDetailsLoaded(isCurrency, data) },
                        { throwable -> onProductDetailsError(throwable) }
                )
        )
    }

    /**
     * A monthly product forces tab 1 and its range before the chart loads below. After a currency
     * toggle a toast is shown and the notes are not reloaded; other refreshes reload them. The
     * table filter receives the frequency last, after the chart state is set.
     */
    private fun onProductDetailsLoaded(isCurrency: Boolean, response: ProductDetailsInfo) {
        if (!isAdded || isDetached || view == null) {
            return
        }
        loadingDialog.dismiss()
        productDetails = response
        // 美元切换开关
        if (response.isPriceCny) {
            binding.ivChangePrice.visibility = View.VISIBLE
        } else {
            binding.ivChangePrice.visibility = View.GONE
        }
        if (response.frequency == "month") {
            timeTabHelper.selectTab(1)
            timeTabHelper.updateTabs()
            startDate = timeTabHelper.currentRange.beginTime
            endDate = timeTabHelper.currentRange.endTime
        }
        updateSignInPrompt()
        if (isCurrency) {
            UiHelper.showCustomToast(
                    requireContext(),
                    if (this.usdToggleFlag == "") "Switch to USD price" else "Switch to original price"
            )
        } else {
            loadProductNotes()
        }
        bindProductInfo()
        if (binding.ivTypeChange.tag != "table") {
            updateChartState()
        }
        lineTabHelper.setFrequency(response.frequency)
    }

    /**
     * Clears productDetails so every later check sees the defaults. A message containing
     * "Authentication failure" offers a sign-in that logs out, resets ApiFactory and opens
     * sign-in. Any other message is shown with an OK button that finishes the host activity.
     */
    private fun onProductDetailsError(e: Throwable?) {
        if (!isAdded || isDetached || view == null) {
            return
        }
        loadingDialog.dismiss()
        productDetails = ProductDetailsInfo()
        val errorMsg = e?.message ?: "Unknown error"
        val shouldHandleAuth = errorMsg.isNotEmpty() && errorMsg.contains("Authentication failure")
        if (shouldHandleAuth) {
            context?.let { ctx ->
                TipsDialog(ctx).setName("Account logged in elsewhere.\nPlease sign in again.")
                        .setOkButton("Sign in") { v ->
                            UserSession.getInstance().logout()
                            ApiFactory.reset()
                            startActivity(Intent(ctx, MeSignInActivity::class.java))
                        }.show()
            }
        } else {
            context?.let { ctx ->
                TipsDialog(ctx).setName(errorMsg).setCancelText("")
                        .setOkButton("OK") { v -> (ctx as? Activity)?.finish() }.show()
            }
        }
        e?.printStackTrace()
        LogUtils.logInfoMessage("商品详情  erro  $errorMsg")
    }

    /**
     * Sends the current range, lineType and currency flag. The frequency code is 3 for a "month"
     * product and 1 for day, week or anything else.
     */
    fun fetchHistoricalData() {
        chartHelper.clearSelection()
        if (!loadingDialog.isShowing) {
            loadingDialog.show()
        }
        val frequencyType = when (productDetails.frequency) {
            "day" -> 1
            "week" -> 1
            "month" -> 3
            else -> 1
        }
        addSubscription(
                SpotCenterApi.getProductHistoryByLineType(
                        productId,
                        startDate,
                        endDate,
                        lineType,
                        frequencyType,
                        usdToggleFlag
                ).subscribe(
                        { data -> onHistoryLoaded(data) },
                        { throwable -> onHistoryError(throwable) }
                )
        )
    }

    /**
     * A response after detachment only closes the dialog. Otherwise binding handles the dismissal.
     */
    private fun onHistoryLoaded(response: HistoricalPriceData) {
        if (!isAdded || isDetached || view == null) {
            loadingDialog.dismiss()
        } else {
            bindHistoricalData(response)
        }
    }

    /**
     * Unlike the other callbacks it has no attachment guard, because it only closes the dialog and
     * logs.
     */
    private fun onHistoryError(e: Throwable?) {
        loadingDialog.dismiss()
        e?.printStackTrace()
        val errorMsg = e?.message ?: "Unknown error"
        LogUtils.logInfoMessage("erro  $errorMsg")
    }

    /**
     * A null product name is sent as an empty string.
     */
    fun fetchNews() {
        addSubscription(
                NewsApi.getNewsByPriceName(productName ?: "").subscribe(
                        { bean -> onNewsLoaded(bean) },
                        { throwable -> onNewsError(throwable) }
                )
        )
    }

    /**
     * Shows the news block only for response code 100000 with at least one item. Items are marked
     * read before they reach the adapter, and any other outcome hides the block.
     */
    private fun onNewsLoaded(bean: NewsListBean) {
        if (!isAdded || isDetached || view == null) {
            return
        }
        if (bean.code == 100000 && bean.data.getNews().isNotEmpty()) {
            binding.line4.visibility = View.VISIBLE
            binding.tvLatestNews.visibility = View.VISIBLE
            binding.rvNews.visibility = View.VISIBLE
            NewsReadSupport.markReadItems(bean.data.getNews())
            productNewsAdapter.setNewData(bean.data.getNews())
        } else {
            binding.line4.visibility = View.GONE
            binding.tvLatestNews.visibility = View.GONE
            binding.rvNews.visibility = View.GONE
        }
    }

    private fun onNewsError(e: Throwable?) {
        if (!isAdded || isDetached || view == null) {
            return
        }
        e?.printStackTrace()
        val errorMsg = e?.message ?: "Unknown error"
        LogUtils.logInfoMessage("获取推荐新闻失败: $errorMsg")
        binding.line4.visibility = View.GONE
        binding.tvLatestNews.visibility = View.GONE
        binding.rvNews.visibility = View.GONE
    }

    /**
     * Splits COLLAPSED_NOTE_LINES between the overview and the notes. With 6 lines and an overview
     * showing 4, the notes get 2. A hidden overview leaves all 6 to the notes. An overview using
     * all 6 gives 0, so the notes list is hidden, while its data is still set and
     * shouldExpandNotes decides the arrow.
     */
    private fun updateNotesHeight(collapsedLines: Int, note: ProductNote) {
        val lineCount = if (binding.tvNoteOverview.visibility == View.VISIBLE) {
            val totalLines = binding.tvNoteOverview.lineCount
            if (totalLines > 0) minOf(totalLines, collapsedLines) else 0
        } else {
            0
        }
        val lastMaxLines = maxOf(collapsedLines - lineCount, 0)
        if (lastMaxLines == 0) {
            binding.rvNotes.visibility = View.GONE
            notesAdapter.setNewData(note.collection)
            binding.ivOpenNotes.visibility = if (shouldExpandNotes(
                            note,
                            collapsedLines,
                            lastMaxLines
                    )
            ) View.VISIBLE else View.GONE
            return
        }
        binding.rvNotes.visibility = View.VISIBLE // 概览占满后剩余行数留给Notes
        collapseNotes(note, lastMaxLines)
        binding.ivOpenNotes.visibility = if (shouldExpandNotes(
                        note,
                        collapsedLines,
                        lastMaxLines
                )
        ) View.VISIBLE else View.GONE
    }

    /**
     * initViews must run first because every lateinit adapter and helper is created there.
     * Arguments are read afterwards, still before onResume starts any request.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentPriceDetailNewBinding.inflate(inflater)
        initViews()
        readArguments()
        return binding.root
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_LAND_SPOT_DETAIL && resultCode == Activity.RESULT_OK && data != null) {
            // 获取LandSpotDetailActivity返回的TAB索引
            val selectedTabIndex = data.getIntExtra("selectedTabIndex", timeTabHelper.getSelectedIndex())
            // 只有当TAB索引真正发生变化时才更新并刷新数据
            if (selectedTabIndex != timeTabHelper.getSelectedIndex()) {
                // 更新TAB选中状态
                timeTabHelper.selectTab(selectedTabIndex)
                // 更新时间参数
                startDate = timeTabHelper.currentRange.beginTime
                endDate = timeTabHelper.currentRange.endTime
                lineType = ""
                // 刷新数据
                updateChartState()
            }
            // 如果没有变化，什么都不做，保持当前页面状态
        }
    }

    /**
     * Tears down the chart and closes any showing dialog, which otherwise would stay attached to a
     * finished screen.
     */
    override fun onDestroy() {
        // The chart and the dialog may not exist if the view was never created.
        if (this::chartHelper.isInitialized) {
            chartHelper.destroy()
        }
        if (this::loadingDialog.isInitialized && loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
        super.onDestroy()
    }

    /**
     * Each resume reloads details, announcements and news, so returning from sign-in or
     * subscription screens shows the new access state.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
        addSubscription(
                AnnounceNoticeBinder.bindAnnouncements(productId, binding.notice, binding.tvNotice, binding.vf, this)
        )
        fetchNews()
    }

    /**
     * Ignores results for any other product id. It updates the stored flag so the next toggle
     * sends the new state, and swaps the star icon.
     */
    private class FavoriteListener(private val spotDetail: SpotDetailFragment) : SelectCallback {
        override fun onSelected(productId: String, isSelected: Boolean) {
            if (spotDetail.productDetails.productId == productId) {
                spotDetail.productDetails.isFavorite = isSelected
                if (isSelected) {
                    spotDetail.binding.ivCollection.setImageResource(R.mipmap.ic_title_collection_y)
                } else {
                    spotDetail.binding.ivCollection.setImageResource(R.mipmap.ic_title_collection)
                }
            }
        }
    }
}
