/*
 * Shows the detail screen for one priced product: a header, a price chart or table, notes, related
 * news and announcements. onCreateView inflates the binding, setupViews builds the helpers and
 * listeners, and initArgumentsAndData reads productId and productName and starts the details,
 * history, news and announcement requests through addSubscription. When details arrive,
 * productDetailsInfo is replaced and the header is rebound. For priceType 17, login and isAuth
 * decide whether notes, chart and table show content or sign-in and subscribe prompts. Tab, toggle
 * and currency handlers write startDate, endDate, lineType and currencyMode before each reload, so
 * every request uses the range currently on screen.
 */
package app.detail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.BlurMaskFilter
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
import app.binding.FragmentSmmiDetailsBinding
import app.binding.WatermarkBinding
import app.chart.price.DateRangeFilter
import app.chart.price.IndexChart
import app.chart.price.PriceCollectionManager
import app.chart.price.TimeTabHelper
import app.util.ColorUtil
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
import cn.lanlenix.en.price.activity.LandSmmIndexDetailActivity
import hybrid.BaseFragment
import kotlin.math.max
import kotlin.math.min
import price.adapter.NoteAdapter
import price.adapter.PriceTableIndexAdapter

/**
 * Needs arguments holding productId and productName: initArgumentsAndData reads them through
 * requireArguments, which throws when the fragment has no arguments.
 */
class SmmIndexDetailsFragment : BaseFragment() {

    private lateinit var binding: FragmentSmmiDetailsBinding
    /**
     * Assigned only by onProductDetailsLoaded or onProductDetailsError. Several handlers check
     * isInitialized before reading priceType. bindNotes, openSubscriptionOrSignIn, onShareClicked
     * and onFavoriteClicked read it without that check, so they depend on a details response
     * having been handled first.
     */
    private lateinit var productDetailsInfo: ProductDetailsInfo


    /**
     * Backs rvPriceTable in table mode. onChangeToggleClicked flips its percentMode, and its row
     * count picks the watermark padding in setNotesBackground.
     */
    private lateinit var spotProductHistoryAdapter: PriceTableIndexAdapter

    // 商品新闻适配器
    private lateinit var productNewsAdapter: NewsListAdapter

    /**
     * showNotesPreview, applyNotesCollapse and expandAllNotes each rewrite its collapse settings
     * (collapsePosition, expandedMaxLines, showEllipsis, collapsedMaxLines, ellipsize) before data
     * is set. Its data size also picks the notes watermark padding.
     */
    private lateinit var notesAdapter: NoteAdapter

    // 时间周期Tab辅助类
    private lateinit var timeTabHelper: TimeTabHelper

    // 折线周期Tab辅助类
    private lateinit var lineTabHelper: DateRangeFilter

    /**
     * Filled by bindProductInfo only for priceType 17; that is also the only case in which
     * tvSpecification, which opens it, is made visible.
     */
    private lateinit var spotDescDialog: ProductDetailDialog

    // 图表辅助类
    private lateinit var chartHelper: IndexChart

    /**
     * Shown by loadHistoricalPrices for each table request and dismissed in both its success and
     * error callbacks.
     */
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Taken from the fragment arguments, so it is null when the argument is missing; it is passed
     * unchanged to the APIs, the chart helper and the landscape screen.
     */
    private var productId: String? = ""
    private var productName: String? = ""

    private var lastLoadedId: Long = -1
    /**
     * Holds either an empty string or "1". onCurrencyToggleClicked flips it, and every details,
     * history and chart request sends it.
     */
    private var currencyMode = ""
    /**
     * startDate and endDate hold the range of the active view: timeTabHelper.currentRange in chart
     * mode, lineTabHelper or its listener in table mode.
     */
    private var startDate = ""
    private var endDate = ""
    /**
     * Empty in chart mode; in table mode it holds lineTabHelper's frequency type and is sent with
     * each table request.
     */
    private var lineType = ""
    /**
     * REQUEST_CODE_DETAIL pairs the landscape launch with onActivityResult. COLLAPSED_MAX_LINES is
     * the preview budget when an overview is shown and the line cap of the blurred overview.
     * PREVIEW_MAX_LINES is the budget when no overview is shown.
     */
    companion object {
        const val REQUEST_CODE_DETAIL = 1001
        const val COLLAPSED_MAX_LINES = 4
        const val PREVIEW_MAX_LINES = 6

        /**
         * Exposes the private details to outside code; because the property is lateinit, calling
         * this before any details response has been handled throws.
         */
        fun getProductDetailsInfo(fragment: SmmIndexDetailsFragment) = fragment.productDetailsInfo

        /**
         * Valid only after onCreateView has inflated the binding.
         */
        fun getBinding(fragment: SmmIndexDetailsFragment) = fragment.binding
    }

    /**
     * Requests the notes for the renew date of the newest price. With no newestPrice no request is
     * sent and the notes views are left untouched. It is only called for priceType 17 and not
     * after a currency switch.
     */
    private fun loadProductNotes() {
        productDetailsInfo.newestPrice?.let {
            addSubscription(
                SpotCenterApi.getProductNote(productId, it.renewDate)
                    .subscribe(
                        { note -> onNoteLoaded(note) },
                        { error -> hideNotesOnError(error) })
            )
        }

    }

    /**
     * Sets prompt texts and lock views for the two gated states. The not-logged-in branch comes
     * first, so isNotSubscribed only decides for logged-in users. A logged-in user with isAuth >=
     * 1 matches neither branch, and bindHistoricalData later hides the locks and shows the table.
     */
    private fun updateAuthPrompts() {
        val isLogin = UserSession.isLoggedIn()
        val isNotSubscribed = !isLogin || productDetailsInfo.isAuth < 1

        when {
            !isLogin -> {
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
            }

            isNotSubscribed -> {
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
    }

    /**
     * 备注数据加载成功
     */
    private fun onNoteLoaded(note: ProductNote) {
        bindNotes(note)
    }

    /**
     * Defers the overlay sizing until after the next layout pass, since TextView.lineCount is 0
     * while the text has no layout yet.
     */
    private fun postEllipsisCheck() {
        binding.tvNoteOverview.post {
            refreshNotesHeight()
        }
    }

    // 按概述文本的实际行数调整遮罩高度
    @SuppressLint("NewApi")
    private fun refreshNotesHeight() {
        // Acts only while the overview is shown and the ivNoteSubscribe overlay covers it, that is
        // in the locked, blurred state set by bindNotes.
        if (binding.tvNoteOverview.visibility == View.VISIBLE) {
            if (binding.ivNoteSubscribe.visibility == View.VISIBLE) {
                val lineCount = binding.tvNoteOverview.lineCount.takeIf { it > 0 }
                // The overlay covers the visible lines. For example, lineHeight 40, 6 laid-out
                // lines and maxLines 4 give 4 lines, so 160 px of text; with zero padding plus the
                // fixed 20 the height is 180. A lineCount of 0 falls back to maxLines.
                val effectiveLines = lineCount?.let { min(it, binding.tvNoteOverview.maxLines) } ?: binding.tvNoteOverview.maxLines
                val textHeight = binding.tvNoteOverview.lineHeight * effectiveLines
                val totalHeight = textHeight + binding.tvNoteOverview.paddingTop + binding.tvNoteOverview.paddingBottom + 20
                // Reassigns layoutParams only when the height actually changes, since setting them
                // requests another layout.
                if (totalHeight > 0 && binding.ivNoteSubscribe.layoutParams.height != totalHeight) {
                    binding.ivNoteSubscribe.layoutParams = binding.ivNoteSubscribe.layoutParams.apply {
                        this.height = totalHeight
                    }
                }
            }
        }
    }

    /**
     * A failed notes request hides the same five views that hideNotesSection hides, leaving no
     * empty notes header.
     */
    private fun hideNotesOnError(error: Throwable) {
        binding.tvCollectionNotes.visibility = View.GONE
        binding.tvNoteOverview.visibility = View.GONE
        binding.rvNotes.visibility = View.GONE
        binding.ivOpenNotes.visibility = View.GONE
        binding.line2.visibility = View.GONE
    }

    /**
     * Refetches details with the current currencyMode and reloads whichever view is active. isCNY
     * only travels on to onProductDetailsLoaded, where it makes the toast show instead of
     * reloading the notes.
     */
    private fun reloadChart(isCNY: Boolean = false) {
        loadProductDetails(isCNY)
        chartHelper.setProduct(productId, false)
        if (binding.ivTypeChange.tag == "table") {
            loadHistoricalPrices()
        } else {
            // Reselects the current tab and then reads its range, so chart mode reloads with the
            // same period it already showed.
            timeTabHelper.selectTab(timeTabHelper.selectedIndex)
            startDate = timeTabHelper.currentRange.beginTime
            endDate = timeTabHelper.currentRange.endTime
            // The check reads the details from the previous response, because the new request is
            // still pending. For priceType 17 the chart is not loaded here: onProductDetailsLoaded
            // calls updateChartVisibility, which loads it only for authorised users. If no details
            // were ever assigned, the chart loads.
            if (!(::productDetailsInfo.isInitialized && productDetailsInfo.priceType == 17)) {
                chartHelper.loadHistory(
                    startDate,
                    endDate,
                    timeTabHelper.selectedIndex,
                    currencyMode
                )
            }
        }
    }

    /**
     * Used for the first load and for each currency switch; the result goes to
     * onProductDetailsLoaded or onProductDetailsError.
     */
    private fun loadProductDetails(isCNY: Boolean = false) {
        addSubscription(
            SpotCenterApi.getProductDetails(productId, currencyMode)
                .subscribe(
                    { data -> onProductDetailsLoaded(isCNY, data) },
                    { error -> onProductDetailsError(error) }
                )
        )
    }

    /**
     * 商品信息加载成功
     */
    private fun onProductDetailsLoaded(isCNY: Boolean, productInfo: ProductDetailsInfo) {
        // Drops responses that arrive once the fragment is detached or its view is gone. This
        // keeps stale views from being bound and requireContext from throwing.
        if (!isAdded || isDetached || view == null) return

        productDetailsInfo = productInfo
        // The currency switch button appears only when the product reports isPriceCny.
        if (productInfo.isPriceCny) {
            binding.ivChangePrice.visibility = View.VISIBLE
        } else {
            binding.ivChangePrice.visibility = View.GONE
        }
        // Frequency is handed to the line tabs before binding. loadHistoricalPrices also reads the
        // same frequency to choose the value it sends.
        lineTabHelper.setFrequency(productDetailsInfo.frequency)
        // 刷新ui
        bindProductInfo()

        // Only priceType 17 gets prompts, notes and the gated chart. Other types hide the notes
        // views and rely on the chart already requested by the caller.
        if (productDetailsInfo.priceType == 17) {
            updateAuthPrompts()

            // On a currency switch the notes are not requested again. The toast text follows the
            // new mode: "1" gives "Switch to original price" and empty gives "Switch to USD
            // price".
            if (isCNY) {
                UiHelper.showCustomToast(
                    requireContext(),
                    if (currencyMode == "") "Switch to USD price" else "Switch to original price"
                )
            } else {
                loadProductNotes()
            }
            // 注册/未登陆/未订阅 显示订阅提示，否则显示内容
            updateChartVisibility()
        } else {
            binding.tvCollectionNotes.visibility = View.GONE
            binding.rvNotes.visibility = View.GONE
            binding.ivOpenNotes.visibility = View.GONE
            binding.line2.visibility = View.GONE
        }
    }

    /**
     * 商品信息加载失败
     */
    private fun onProductDetailsError(error: Throwable) {
        // Same lifecycle guard as the success path.
        if (!isAdded || isDetached || view == null) return


        // 商品信息数据为空
        productDetailsInfo = ProductDetailsInfo()
        val message = error?.message ?: "Unknown error"
        // With a non-empty message a dialog is shown whose OK button finishes the host activity,
        // so a failed details load closes the screen; an empty message skips the dialog.
        if (message.isNotEmpty()) {
            context?.let { ctx ->
                TipsDialog(ctx)
                    .setName(message)
                    .setCancelText("")
                    .setOkButton("OK") { (ctx as? Activity)?.finish() }
                    .show()
            }
        }
        error?.printStackTrace()
        LogUtils.logInfoMessage("商品详情  erro  $message")
    }

    /**
     * 加载历史价格表格数据
     */
    private fun loadHistoricalPrices() {
        // Reads the startDate, endDate, lineType and currencyMode fields as they stand, so every
        // caller (toggle, line tabs, reloadChart, first load) sets them before calling. The chart
        // selection is cleared on each table load.
        loadingDialog.show()
        chartHelper.clearSelection()
        // Frequency "month" sends 3; "day", "week", any other value and none (details not yet loaded) send 1.
        addSubscription(
            SpotCenterApi.getProductHistoryByLineType(
                productId, startDate, endDate, lineType, when (if (::productDetailsInfo.isInitialized) productDetailsInfo.frequency else null) {
                    "day" -> 1
                    "week" -> 1
                    "month" -> 3
                    else -> 1
                }, currencyMode
            )
                .subscribe(
                    { data -> onHistoryLoaded(data) },
                    { error -> onHistoryError(error) }
                )
        )
    }

    /**
     * 历史价格加载成功
     */
    private fun onHistoryLoaded(historyInfo: HistoricalPriceData) {
        // Dismisses before the lifecycle check so the dialog closes even when the result is
        // dropped.
        loadingDialog.dismiss()

        if (!isAdded || isDetached || view == null) return
        bindHistoricalData(historyInfo)
    }

    /**
     * 历史价格加载失败
     */
    private fun onHistoryError(error: Throwable) {
        // Only dismisses and logs; the table keeps whatever rows it had.
        loadingDialog.dismiss()
        error?.printStackTrace()
        val message = error?.message ?: "Unknown error"
        LogUtils.logInfoMessage("商品详情  erro  $message")
    }

    /**
     * 加载商品关联新闻
     */
    private fun loadNews() {
        // A null productName is sent as an empty string.
        addSubscription(
            NewsApi.getNewsByPriceName(productName ?: "")
                .subscribe(
                    { data -> onNewsLoaded(data) },
                    { error -> onNewsError(error) }
                )
        )
    }

    /**
     * 新闻加载成功
     */
    private fun onNewsLoaded(newsListData: NewsListBean) {
        // 处理成功响应
        if (newsListData.code == 100000) {
            // The news title, divider and list show only for code 100000 with a non-empty list.
            // Any other code, an empty list or an error hides all three.
            if (newsListData.data.getNews().isNotEmpty()) {
                binding.tvLatestNews.visibility = View.VISIBLE
                binding.line3.visibility = View.VISIBLE
                binding.rvNews.visibility = View.VISIBLE
                // Read flags are applied to the same list that then goes to the adapter.
                NewsReadSupport.markReadItems(newsListData.data.getNews())
                productNewsAdapter.setNewData(newsListData.data.getNews())
            } else {
                binding.tvLatestNews.visibility = View.GONE
                binding.line3.visibility = View.GONE
                binding.rvNews.visibility = View.GONE
            }
        } else {
            binding.tvLatestNews.visibility = View.GONE
            binding.line3.visibility = View.GONE
            binding.rvNews.visibility = View.GONE
        }
    }

    /**
     * 新闻加载失败
     */
    private fun onNewsError(error: Throwable) {
        // 处理错误
        error?.printStackTrace()
        LogUtils.logInfoMessage("获取推荐新闻失败: ${error?.message}")
        binding.tvLatestNews.visibility = View.GONE
        binding.line3.visibility = View.GONE
        binding.rvNews.visibility = View.GONE
    }

    /**
     * 测量指定文本在给定宽度下的行数
     * 使用 StaticLayout 精确测量文本布局行数
     *
     * @param text 待测量的文本内容
     * @param paint 文本绘制画笔，包含字体样式信息
     * @param width 文本布局的最大宽度（像素）
     * @return 返回文本在指定宽度下的预计行数，如果文本为空或宽度无效则返回0
     */
    @SuppressLint("NewApi")
    private fun measureLineCount(text: String, paint: TextPaint, width: Int): Int {
        // StaticLayout.Builder needs API 23, which the NewApi suppression covers. The count uses
        // only the given paint and width, not the view's padding or maxLines. Text that wraps to 7
        // lines returns 7 even when the view shows 4.
        if (text.isEmpty() || width <= 0) return 0
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width).build()
        return layout.lineCount
    }


    /**
     * 打开订阅页面或登录页面
     */
    private fun openSubscriptionOrSignIn() {
        // Sign-in takes priority. Logged-in users go to the subscription screen for the product's
        // serviceId whatever their isAuth value. All five lock and subscribe click handlers route
        // here.
        if (!UserSession.isLoggedIn()) {
            startActivity(Intent(requireContext(), MeSignInActivity::class.java))
            return
        }

        SubscriptionActivity.startWithService(
            requireContext(),
            productDetailsInfo.serviceId
        )
    }

    /**
     * 判断备注文本是否可以展开显示
     * 根据文本行数、折叠后的剩余行数等条件判断是否需要提供展开功能
     *
     * @param note 备注项，包含备注的完整信息和集合数据
     * @param initialTextLines 初始文本显示的行数（展开前默认显示的行数）
     * @param collapsedRemain 折叠后剩余可显示的行数（展开时在原有基础上增加的可用行数）
     * @return 返回true表示文本可以展开，false表示无需展开
     */
    @SuppressLint("Range")
    private fun canExpandNotes(note: ProductNote, initialTextLines: Int, collapsedRemain: Int): Boolean {
        // Three tests in order: whether the overview text needs more lines than the budget,
        // whether its last shown line is ellipsized, and then the notes list. Called from a posted
        // block, so tvNoteOverview.width is already measured; a width of 0 would make
        // measureLineCount return 0.
        if (binding.tvNoteOverview.visibility == View.VISIBLE) {
            // 检查概述文本的行数是否超过初始显示行数
            val text = binding.tvNoteOverview.text?.toString().orEmpty()
            val contentLines = measureLineCount(text, binding.tvNoteOverview.paint, binding.tvNoteOverview.width)
            // For example, with a budget of 4, an overview that needs 6 lines at its current width
            // is expandable at once.
            if (contentLines > initialTextLines) {
                return true
            }

            // 检查最后一个可见行是否被截断
            val titleLineIndex = min(initialTextLines - 1, (binding.tvNoteOverview.layout?.lineCount ?: 1) - 1)
            // Past that point, two or more notes items, a list that can still scroll down, or one
            // item while the overview used part of the budget count as expandable. A budget of 4
            // with a 1-line overview and one item returns true. With no overview the budget is 6
            // and collapsedRemain is 6, so one unscrollable item returns false.
            if (binding.tvNoteOverview.layout != null && titleLineIndex >= 0 && binding.tvNoteOverview.layout.getEllipsisCount(titleLineIndex) > 0) {
                return true
            }
        }

        // 判断列表高度是否超出范围
        return note.collection.size > 1 || binding.rvNotes.canScrollVertically(1) || (note.collection.isNotEmpty() && collapsedRemain < initialTextLines)
    }

    /**
     * Used when the notes collection is empty, in both the authorised and the locked branch of
     * bindNotes.
     */
    private fun hideNotesSection() {
        binding.tvCollectionNotes.visibility = View.GONE
        binding.tvNoteOverview.visibility = View.GONE
        binding.rvNotes.visibility = View.GONE
        binding.ivOpenNotes.visibility = View.GONE
        binding.line2.visibility = View.GONE
    }

    /**
     * 初始化参数和数据
     */
    private fun initArgumentsAndData() {
        // 从参数获取商品ID和名称
        productId = requireArguments().getString("productId")
        productName = requireArguments().getString("productName")

        // 加载讯价格数据
        loadProductDetails()
        // 根据当前显示状态初始化图表
        chartHelper.setProduct(productId, false)
        if (binding.ivTypeChange.tag == "table") {
            loadHistoricalPrices()
        } else {
            // Starts on the first time tab. The details have not arrived yet, so the chart is
            // requested regardless of authorisation; for priceType 17, updateChartVisibility later
            // hides it from users without access.
            timeTabHelper.selectTab(0)
            startDate = timeTabHelper.currentRange.beginTime
            endDate = timeTabHelper.currentRange.endTime
            chartHelper.loadHistory(
                startDate,
                endDate,
                timeTabHelper.selectedIndex,
                currencyMode,
            )
        }
        // 加载新闻数据
        loadNews()
        // 请求公告
        addSubscription(
            AnnounceNoticeBinder.bindAnnouncements(
                productId,
                binding.notice,
                binding.tvNotice,
                binding.viewFlipper,
                this
            )
        )
    }

    /**
     * 初始化所有视图组件
     */
    private fun setupViews() {
        // 初始化加载对话框
        loadingDialog = LoadingDialog(requireContext())
        // Created once here; bindProductInfo fills it only for priceType 17.
        spotDescDialog = ProductDetailDialog(requireContext())
        // 设置标题栏文本颜色
        binding.tagName.setTextColor(ColorUtil.getColor(requireContext(), R.color.txt_black))

        // 返回按钮点击事件
        binding.icBack.setOnClickListener { onBackClicked(it) }

        // 分享按钮点击事件
        binding.ivShare.setOnClickListener { onShareClicked(it) }
        // 价格图表/表格切换按钮点击事件
        binding.ivTypeChange.tag = "chart"
        // The date-type label belongs to table mode and stays hidden while the tag is "chart".
        binding.tvDateType.visibility = View.GONE
        binding.ivTypeChange.setOnClickListener { onChartToggleClicked(it) }
        // Starts with an empty list; bindHistoricalData replaces the rows on every table response.
        spotProductHistoryAdapter = PriceTableIndexAdapter(ArrayList())
        binding.rvPriceTable.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPriceTable.adapter = spotProductHistoryAdapter

        // 初始化时间Tab辅助类
        timeTabHelper = TimeTabHelper(binding.vTabChart)
        // onTimeTabSelected drops calls for the tab that is already selected.
        timeTabHelper.setOnTabSelectedListener { selectedIndex -> onTimeTabSelected(selectedIndex) }

        // 初始化折线周期Tab辅助类
        lineTabHelper = DateRangeFilter(
            binding.vTabTable,
            binding.tvDateType
        )
        // The listener hands over the new range and line type, and onLineTabSelected copies them
        // into the fields before loading the table.
        lineTabHelper.setListener(
            { startDate, endDate, lineType ->
                onLineTabSelected(startDate, endDate, lineType)
            })

        // Built with an empty series; data arrives through setProduct and loadHistory, and destroy
        // is called in onDestroy.
        chartHelper = IndexChart(context, binding.chart, ArrayList(), false)
        chartHelper.setTipView(binding.tvPopLine)
        // 初始化备注列表
        notesAdapter = NoteAdapter(ArrayList())
        binding.rvNotes.layoutManager = LinearLayoutManager(requireContext())
        binding.rvNotes.adapter = notesAdapter

        // The overlay placed over the blurred overview in the locked notes state sends taps to
        // subscription or sign-in.
        binding.ivNoteSubscribe.setOnClickListener { onNoteSubscribeClicked(it) }
        // 初始化订阅按钮点击事件
        binding.tvNoteHide.setOnClickListener { onTableSubscribeClicked(it) }
        binding.tvPeriodAverageLock.setOnClickListener { onChartSubscribeClicked(it) }
        binding.tvStateClick.setOnClickListener { onPriceSubscribeClicked(it) }
        binding.tvTableStateClick.setOnClickListener { onHeaderSubscribeClicked(it) }

        // 初始化新闻列表
        productNewsAdapter = NewsListAdapter()
        productNewsAdapter.boldTitle = false
        // Opening an item goes through NewsReadSupport, which calls onNewsItemClicked with the
        // tapped item.
        NewsReadSupport.bindOpenHandler(productNewsAdapter) { item -> onNewsItemClicked(item) }

        binding.rvNews.layoutManager = LinearLayoutManager(requireContext())
        binding.rvNews.adapter = productNewsAdapter

        // 设置滚动透明度效果
        binding.tagName.post {
            // Posted so tagName has a measured height when setupScrollAlpha reads it as the fade
            // distance.
            setupScrollAlpha()
        }

        binding.ivCollection.setOnClickListener { onFavoriteClicked(it) }
        binding.tvSpecification.setOnClickListener { onSpotDescClicked(it) }
        binding.rowLayout.tvKey4.setOnClickListener { onChangeToggleClicked(it) }
        binding.ivFull.setOnClickListener { openDetailActivity(it) }
        binding.ivChangePrice.setOnClickListener { onCurrencyToggleClicked(it) }
    }

    private fun onBackClicked(view: View) {
        requireActivity().finish()
    }

    /**
     * Shares productId and priceType from the latest details response.
     */
    private fun onShareClicked(view: View) {
        val activity = activity
        ShareHelper.share(
            activity,
            "SMM-Index",
            "Spot Metal Price by SMM",
            " ",
            productDetailsInfo.productId,
            productDetailsInfo.priceType,
            R.mipmap.smm_launcher,
            ShareHelper.createShareCallback(activity)
        )
    }

    private fun onPriceSubscribeClicked(view: View) {
        openSubscriptionOrSignIn()
    }

    private fun onHeaderSubscribeClicked(view: View) {
        openSubscriptionOrSignIn()
    }

    private fun onNewsItemClicked(item: NewsItem) {
        // The details screen receives the item's newsIdAlt as a string.
        NewsDetailsActivity.launch(requireContext(), item.newsIdAlt.toString())
    }

    /**
     * 设置滚动透明度效果
     * 当滚动时，标题文字逐渐显示
     */
    private fun setupScrollAlpha() {
        // The header height is captured once and becomes the scroll distance over which the title
        // fades in.
        val colorStart = binding.tagName.height.toFloat()

        binding.nsView.setOnScrollChangeListener {
                v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            onScrollChanged(colorStart, v, scrollX, scrollY, oldScrollX, oldScrollY)
        }
    }

    private fun onScrollChanged(colorStart: Float, v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Alpha rises linearly over the header height. With 120 px, scrollY 60 gives 0.5 and
        // scrollY 240 clamps to 1. A zero height or a top position keeps the title hidden.
        val alpha = (if (colorStart > 0 && scrollY > 0) {
            scrollY / colorStart
        } else {
            0f
        }).coerceIn(0f, 1f)
        binding.tvProductTitle.alpha = alpha
    }

    /**
     * Passes the isFavorite flag and productId from the latest details, and a FavoriteCallback
     * built around this fragment.
     */
    private fun onFavoriteClicked(view: View) {
        PriceCollectionManager.toggleCollection(
            requireContext(),
            productDetailsInfo.isFavorite,
            productDetailsInfo.productId,
            "spot_en",
            FavoriteCallback(this)
        )
    }

    private fun onSpotDescClicked(view: View) {
        spotDescDialog.showDialog()
    }

    /**
     * The column header follows the new mode, and every row is rebound because each row's change
     * column changes format.
     */
    private fun onChangeToggleClicked(view: View) {
        // 根据是否显示百分比更新UI
        spotProductHistoryAdapter.percentMode = !spotProductHistoryAdapter.percentMode
        if (spotProductHistoryAdapter.percentMode) {
            binding.rowLayout.tvKey4.text = "Chg.(%)"
        } else {
            binding.rowLayout.tvKey4.text = "Chg."
        }
        spotProductHistoryAdapter.notifyDataSetChanged()
    }

    /**
     * For priceType 17 the landscape screen opens only for logged-in users with isAuth >= 1;
     * otherwise the tap does nothing. Other types, or details not yet loaded, always open it. The
     * selected time tab goes along so a result can report a different one.
     */
    private fun openDetailActivity(view: View) {
        if (::productDetailsInfo.isInitialized && productDetailsInfo.priceType == 17) {
            if (UserSession.isLoggedIn() && productDetailsInfo.isAuth >= 1) {
                val intent = Intent(requireContext(), LandSmmIndexDetailActivity::class.java)
                intent.putExtra("productid", productId)
                intent.putExtra("productName", productName)
                intent.putExtra("selectedTabIndex", timeTabHelper.selectedIndex)
                startActivityForResult(intent, REQUEST_CODE_DETAIL)
            }
        } else {
            val intent = Intent(requireContext(), LandSmmIndexDetailActivity::class.java)
            intent.putExtra("productid", productId)
            intent.putExtra("productName", productName)
            intent.putExtra("selectedTabIndex", timeTabHelper.selectedIndex)
            startActivityForResult(intent, REQUEST_CODE_DETAIL)
        }
    }

    private fun onChartToggleClicked(view: View) {
        // 切换图表/表格视图
        if (binding.ivTypeChange.tag == "chart") {
            binding.vTabChart.visibility = View.GONE
            binding.vTabTable.visibility = View.VISIBLE
            // The date-type label shows in table mode only when lineTabHelper reports its default
            // frequency.
            binding.tvDateType.visibility =
                if (lineTabHelper.isDefaultFrequency()) View.VISIBLE else View.GONE
            binding.rlChartView.visibility = View.GONE
            binding.ivFull.visibility = View.GONE
            binding.llTableView.visibility = View.VISIBLE
            binding.ivTypeChange.tag = "table"
            binding.ivLocation.visibility = View.GONE
            binding.ivTypeChange.setImageResource(R.mipmap.ic_price_chart)
            // Table mode takes its range and line type from lineTabHelper, not from the time tabs,
            // and loads right away.
            startDate = lineTabHelper.startDate
            endDate = lineTabHelper.endDate
            lineType = lineTabHelper.frequencyType
            loadHistoricalPrices()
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

            // Going back to the chart restores the time-tab range and clears lineType, so a later
            // table load must take them from lineTabHelper again.
            startDate = timeTabHelper.currentRange.beginTime
            endDate = timeTabHelper.currentRange.endTime
            lineType = ""
            // For priceType 17, updateChartVisibility decides between the prompt and loading;
            // other types reload directly.
            if (::productDetailsInfo.isInitialized && productDetailsInfo.priceType == 17) {
                updateChartVisibility()
            } else {
                // 重新加载图表数据
                chartHelper.loadHistory(
                    startDate,
                    endDate,
                    timeTabHelper.selectedIndex,
                    currencyMode
                )
            }
        }
    }

    /**
     * Flips between empty and "1". reloadChart(true) refetches details and data in the new
     * currency, and the true flag shows the toast instead of reloading notes.
     */
    private fun onCurrencyToggleClicked(view: View) {
        // 切换货币
        currencyMode = if (currencyMode == "") "1" else ""
        reloadChart(true)
    }

    private fun onTimeTabSelected(selectedIndex: Int) {
        // 设置选中的Tab索引
        if (selectedIndex == timeTabHelper.selectedIndex) return
        timeTabHelper.selectTab(selectedIndex)

        startDate = timeTabHelper.currentRange.beginTime
        endDate = timeTabHelper.currentRange.endTime
        lineType = ""
        // Same gate as the chart toggle: priceType 17 goes through updateChartVisibility and its
        // login check.
        if (::productDetailsInfo.isInitialized && productDetailsInfo.priceType == 17) {
            updateChartVisibility()
        } else {
            // 重新加载图表数据
            chartHelper.loadHistory(
                startDate,
                endDate,
                timeTabHelper.selectedIndex,
                currencyMode
            )
            chartHelper.clearSelection()
        }
    }

    /**
     * The parameters shadow the fields of the same names, which is why the assignments use this.
     */
    private fun onLineTabSelected(
        startDate: String,
        endDate: String,
        selectedType: String
    ) {
        // 更新日期范围和折线类型后重新加载表格
        this.startDate = startDate
        this.endDate = endDate
        lineType = selectedType
        loadHistoricalPrices()

    }

    private fun onNoteSubscribeClicked(view: View) {
        openSubscriptionOrSignIn()
    }

    private fun onChartSubscribeClicked(view: View) {
        openSubscriptionOrSignIn()
    }

    private fun onTableSubscribeClicked(view: View) {
        openSubscriptionOrSignIn()
    }

    /**
     * Puts the section into the limited preview. Tag "close" makes the next toggle call
     * expandAllNotes, which removes every limit.
     */
    private fun showNotesPreview(note: ProductNote) {
        binding.ivOpenNotes.tag = "close"
        binding.ivOpenNotes.setImageResource(R.mipmap.ic_note_down)
        binding.ivOpenNotes.setOnClickListener { onNoteToggleClicked(note, it) }
        // With an overview, 4 lines are shared between it and the list rows; without one, all 6 go
        // to the rows.
        val initialTextLines = if (binding.tvNoteOverview.visibility == View.VISIBLE) COLLAPSED_MAX_LINES else PREVIEW_MAX_LINES
        binding.tvNoteOverview.maxLines = initialTextLines
        binding.tvNoteOverview.ellipsize = TextUtils.TruncateAt.END
        // Clears the blur that the locked branch of bindNotes may have put on the shared paint.
        binding.tvNoteOverview.paint.maskFilter = null
        // Adapter limits are reset to unlimited until updateNotesLayout measures and applies the
        // collapse.
        notesAdapter.collapsePosition = -1
        notesAdapter.expandedMaxLines = Int.MAX_VALUE
        notesAdapter.showEllipsis = false
        notesAdapter.collapsedMaxLines = Int.MAX_VALUE
        notesAdapter.ellipsize = TextUtils.TruncateAt.END
        binding.rvNotes.visibility = View.VISIBLE
        // WRAP_CONTENT undoes the fixed height that applyNotesCollapse may have set earlier.
        binding.rvNotes.layoutParams = binding.rvNotes.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Posted so the overview's lineCount and rvNotes' width reflect the new maxLines before
        // measuring.
        binding.tvNoteOverview.post { updateNotesLayout(initialTextLines, note) }
    }

    @SuppressLint("ResourceAsColor")
    private fun onNoteToggleClicked(note: ProductNote, it: View) {
        // The tag holds the current mode: "close" means preview, so the tap expands; "open"
        // returns to the preview.
        if (binding.ivOpenNotes.tag == "close") {
            expandAllNotes(note)
        } else {
            showNotesPreview(note)
        }
    }

    private fun updateNotesLayout(initialTextLines: Int, note: ProductNote) {
        val titleLines = if (binding.tvNoteOverview.visibility == View.VISIBLE) {
            // Lines the overview actually uses, capped at the budget. A 2-line overview with a
            // budget of 4 leaves collapsedRemain 2 for the rows; a lineCount of 0 counts as 0.
            binding.tvNoteOverview.lineCount.takeIf { it > 0 }?.let { min(it, initialTextLines) } ?: 0
        } else {
            0
        }
        val collapsedRemain = max(initialTextLines - titleLines, 0)

        // When the overview uses the whole budget the list is hidden, but it still receives its
        // data so expanding can show it.
        if (collapsedRemain == 0) {
            binding.rvNotes.visibility = View.GONE
            notesAdapter.setNewData(note.collection)
            binding.ivOpenNotes.visibility =
                if (canExpandNotes(note, initialTextLines, collapsedRemain)) View.VISIBLE else View.GONE
            return
        }

        binding.rvNotes.visibility = View.VISIBLE

        applyNotesCollapse(note, collapsedRemain)

        binding.ivOpenNotes.visibility =
            if (canExpandNotes(note, initialTextLines, collapsedRemain)) View.VISIBLE else View.GONE
    }

    /**
     * Lifts every limit on the overview and rows and sets the list back to WRAP_CONTENT. Tag
     * "open" makes the next toggle return to the preview.
     */
    private fun expandAllNotes(note: ProductNote) {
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
     * 根据用户订阅和登录状态更新图表/价格表的显示状态
     * 仅当产品类型为指数（priceType 为 17）时，根据用户状态决定显示图表还是订阅提示。
     * 如果用户未登录或未订阅，显示订阅提示视图；否则，显示图表视图并加载数据。
     * 对于其他类型的产品，直接显示图表并加载数据。
     *
     * @see productDetailsInfo 产品详情信息，包含产品类型、用户认证状态等信息
     * @see binding.llChartNoData 控制订阅提示视图的可见性
     * @see binding.chart 控制图表视图的可见性
     * @see chartHelper.loadHistory 加载图表数据的方法，需要日期范围、时间索引、货币模式等参数
     */
    private fun updateChartVisibility() {
        // Non-17 types skip the login check and clearSelection. For priceType 17 the same login
        // and isAuth >= 1 gate as openDetailActivity applies, and the selection is cleared in both
        // outcomes.
        if (productDetailsInfo.priceType != 17) {
            binding.llChartNoData.visibility = View.GONE
            binding.chart.visibility = View.VISIBLE
            chartHelper.loadHistory(
                startDate,
                endDate,
                timeTabHelper.selectedIndex,
                currencyMode,
            )
        } else {
            if (!UserSession.isLoggedIn() || productDetailsInfo.isAuth < 1) {
                binding.llChartNoData.visibility = View.VISIBLE
                binding.chart.visibility = View.GONE
            } else {
                binding.llChartNoData.visibility = View.GONE
                binding.chart.visibility = View.VISIBLE
                chartHelper.loadHistory(
                    startDate,
                    endDate,
                    timeTabHelper.selectedIndex,
                    currencyMode
                )
            }
            chartHelper.clearSelection()
        }
    }


    /**
     * Renders a freshly inflated watermark layout to a bitmap and sets it as the background of
     * layout. Padding is in raw pixels. Notes use 15 for fewer than 2 rows and 60 otherwise. The
     * table uses 30 for at most one row, drawn once and centred; larger tables repeat the bitmap
     * vertically and clamp it horizontally.
     */
    private fun setNotesBackground(layout: RelativeLayout, isNotes: Boolean) {
        val bindingBg = WatermarkBinding.inflate(layoutInflater)
        var isCentered = false
        val bitmap = if (isNotes) {
            if (notesAdapter.data.size < 2) {
                bindingBg.watermarkLayout.setPadding(0, 15, 0, 15)
                BitmapUtils.captureView(bindingBg.root, requireActivity())
            } else {
                bindingBg.watermarkLayout.setPadding(0, 60, 0, 60)
                BitmapUtils.captureView(bindingBg.root, requireActivity())
            }
        } else {
            if (spotProductHistoryAdapter.data.size <= 1) {
                bindingBg.watermarkLayout.setPadding(0, 30, 0, 30)
                isCentered = true
                BitmapUtils.captureView(bindingBg.root, requireActivity())
            } else {
                bindingBg.watermarkLayout.setPadding(0, 60, 0, 60)
                BitmapUtils.captureView(bindingBg.root, requireActivity())
            }
        }
        val background = BitmapDrawable(resources, bitmap).apply {
            if (isCentered) {
                gravity = Gravity.CENTER
            } else {
                // 设置 X 和 Y 轴的重复模式
                setTileModeXY(Shader.TileMode.CLAMP, Shader.TileMode.REPEAT)
                setDither(true)
            }
        }
        layout.background = background
    }

    /**
     * 更新商品头部信息
     */
    private fun bindProductInfo() {
        // 更新商品标签和图标
        binding.tvLocation.text = productDetailsInfo.productCode
        // Only the empty case is handled here; this method never makes the flag view visible.
        if (productDetailsInfo.countryFlag == "") {
            binding.ivCountryFlag.visibility = View.GONE
        }
        // 更新价格和变化信息
        binding.tvProductTitle.text = productDetailsInfo.productName
        // Hidden on every bind; the next scroll event sets it again from the scroll position.
        binding.tvProductTitle.alpha = 0f
        binding.tagName.text = productDetailsInfo.productName
        // Safe calls leave the text null when there is no newest price.
        binding.tvAverage.text = productDetailsInfo.newestPrice?.smmIndexForDisplay
        binding.tvUnit.text = productDetailsInfo.unit
        // A missing price or an empty change string shows a dash.
        if (productDetailsInfo.newestPrice != null && productDetailsInfo.newestPrice?.change != "") {
            binding.tvChange.text =
                "${productDetailsInfo.newestPrice?.changeForDisplay}(${productDetailsInfo.newestPrice?.changeRatePercentForDisplay})"
        } else {
            binding.tvChange.text = "-"
        }
        // The colour follows the numeric change, and 0.0 is used when there is no newest price.
        binding.tvChange.setTextColor(
            UiHelper.getStatusColor(
                requireContext(),
                productDetailsInfo.newestPrice?.changeAsDouble ?: 0.0
            )
        )

        // 更新日期
        binding.tvDate.text = DateUtils.convertDatePattern(
            productDetailsInfo.newestPrice?.renewDate,
            "yyyy-MM-dd",
            "MMM d, yyyy"
        )

        // 更新收藏按钮状态
        if (productDetailsInfo.isFavorite) {
            // The icon follows the isFavorite value from this response; the favorite toggle itself
            // goes through onFavoriteClicked.
            binding.ivCollection.setImageResource(R.mipmap.ic_title_collection_y)
        } else {
            binding.ivCollection.setImageResource(R.mipmap.ic_title_collection)
        }

        // 根据当前价格类型设置描述内容
        if (productDetailsInfo.priceType == 17) {
            // The specification entry and its dialog content exist only for priceType 17.
            binding.tvSpecification.visibility = View.VISIBLE
            spotDescDialog.bindProduct(productDetailsInfo)
        }
    }

    /**
     * Result of measureCollapsedNotes: index of the last row shown, line cap for that row, whether
     * an ellipsis follows it, and the pixel height to give rvNotes.
     */
    data class CollapsedNotesState(
        val lastPosition: Int,
        val lastMaxLines: Int,
        val appendEllipsis: Boolean,
        val height: Int
    )

    private fun applyNotesCollapse(
        note: ProductNote,
        collapsedRemain: Int
    ) {
        /**
         * Returns without touching the adapter when there is no budget or no item, so the settings
         * from showNotesPreview stay.
         */
        if (collapsedRemain <= 0 || note.collection.isEmpty()) {
            return
        }

        val collapsedState = measureCollapsedNotes(note, collapsedRemain)
        notesAdapter.collapsePosition = collapsedState.lastPosition
        notesAdapter.expandedMaxLines = collapsedState.lastMaxLines
        notesAdapter.showEllipsis = collapsedState.appendEllipsis
        notesAdapter.collapsedMaxLines = Int.MAX_VALUE
        notesAdapter.ellipsize = TextUtils.TruncateAt.END
        /**
         * A fixed height from the measurement replaces WRAP_CONTENT, so the list clips at the
         * computed rows; showNotesPreview and expandAllNotes restore WRAP_CONTENT.
         */
        binding.rvNotes.layoutParams = binding.rvNotes.layoutParams.apply {
            height = collapsedState.height
        }
        notesAdapter.setNewData(note.collection)
    }

    /**
     * Walks the items while a line budget lasts. With collapsedRemain 3 and items of 2 and 4
     * lines, the first fits (remain 1) and the second is cut, giving (1, 1, false, 8dp + 2*(5dp) +
     * 3*lineHeight). With items of 1 and 2 lines the budget hits 0 at index 1. If every item fits,
     * the result is lastIndex with no cap.
     */
    fun measureCollapsedNotes(
        note: ProductNote,
        collapsedRemain: Int
    ): CollapsedNotesState {
        // Starts from 8 dp of fixed padding; each row then adds 5 dp of spacing plus its lines
        // times the overview's lineHeight.
        var totalHeight = ScreenUtils.dpToPx(requireContext(), 8f)
        val spacing = ScreenUtils.dpToPx(requireContext(), 5f)
        val lineHeight = binding.tvNoteOverview.lineHeight
        // The width is the list width minus 20 dp, at least 1, because measureLineCount returns 0
        // for a width of 0 or less.
        val textWidth = max(
            binding.rvNotes.width - ScreenUtils.dpToPx(requireContext(), 20f),
            1
        )
        // Rows are measured at 12 dp text size, while heights use the overview's lineHeight.
        val paint = TextPaint().apply {
            textSize = ScreenUtils.dpToPx(requireContext(), 12f).toFloat()
        }
        var remain = collapsedRemain
        for ((index, item) in note.collection.withIndex()) {
            // The measured text is the enterpriseType prefix followed by the trimmed content, or
            // the content alone when the type is empty.
            val text = if (item.enterpriseType != "") {
                "${item.enterpriseType}: ${item.content.trim()}"
            } else {
                item.content.trim()
            }
            // Empty text still counts as one line.
            val requiredLines = max(measureLineCount(text, paint, textWidth), 1)
            val lastMax = max(remain, 1)
            if (requiredLines > remain) {
                totalHeight += spacing
                totalHeight += lineHeight * lastMax
                return CollapsedNotesState(index, lastMax, false, totalHeight)
            }
            remain -= requiredLines
            totalHeight += spacing
            totalHeight += lineHeight * requiredLines
            if (remain <= 0) {
                // The ellipsis flag is set only when the budget ran out exactly on a row that is
                // not the last one, so more rows exist beyond the cut.
                return CollapsedNotesState(
                    index,
                    requiredLines,
                    index < note.collection.lastIndex,
                    totalHeight
                )
            }
        }
        return CollapsedNotesState(
            note.collection.lastIndex,
            Int.MAX_VALUE,
            false,
            totalHeight
        )
    }

    /**
     * 绑定历史价格数据
     * 根据产品类型和用户认证状态，决定是否显示历史价格数据
     * 如果用户未登录或未认证，则不显示历史价格数据，并显示相应的提示信息
     * 否则，显示历史价格数据和相关的背景设置
     *
     * @param historyInfo 包含历史价格数据的实体类，包括价格列表、总指数和单位等信息
     */
    private fun bindHistoricalData(historyInfo: HistoricalPriceData) {
        // For priceType 17, users who are not logged in, or whose history response reports no
        // auth, get an empty table. The prompts set by updateAuthPrompts stay visible in that
        // case.
        if (productDetailsInfo.priceType == 17) {
            if (!UserSession.isLoggedIn()) {
                spotProductHistoryAdapter.setNewData(historyInfo.prices.take(0))
            } else {
                // Auth here comes from the history response itself, not from
                // productDetailsInfo.isAuth.
                if (!historyInfo.getIsAuth()) {
                    spotProductHistoryAdapter.setNewData(historyInfo.prices.take(0))
                } else {
                    binding.tvPeriodAverage.visibility = View.VISIBLE
                    binding.tvAverageUnit.visibility = View.VISIBLE
                    binding.tvPeriodAverage.text = historyInfo.overallIndex
                    binding.tvAverageUnit.text = historyInfo.unit
                    binding.tvPeriodAverageLock.visibility = View.GONE
                    // Showing data hides both lock prompts that updateAuthPrompts made visible.
                    binding.llPriceHistory.visibility = View.GONE

                    spotProductHistoryAdapter.setNewData(historyInfo.prices)
                    binding.rlMain.visibility = View.VISIBLE
                    // The background is set after setNewData because the row count decides its
                    // padding and tiling.
                    setNotesBackground(binding.rlMain, false)
                }
            }
        } else {
            spotProductHistoryAdapter.setNewData(historyInfo.prices)
            binding.tvPeriodAverage.visibility = View.VISIBLE
            binding.tvAverageUnit.visibility = View.VISIBLE
            binding.tvPeriodAverage.text = historyInfo.overallIndex
            binding.tvAverageUnit.text = historyInfo.unit
            binding.rlMain.visibility = View.VISIBLE
            setNotesBackground(binding.rlMain, false)
        }
        // The table or the empty view is chosen from the response's prices, even when the adapter
        // was given an empty list above.
        if (historyInfo.prices != null && historyInfo.prices.isNotEmpty()) {
            binding.llTableView.visibility = View.VISIBLE
            binding.tvEmpty.visibility = View.GONE
        } else {
            binding.llTableView.visibility = View.GONE
            binding.tvEmpty.visibility = View.VISIBLE
        }
    }


    /**
     * 绑定笔记数据并调整笔记区域的可见性和显示方式。
     * 根据传入的ProductNote对象，更新笔记的显示内容、可见性以及样式。
     * @param note 包含笔记详细信息的对象
     */
    private fun bindNotes(note: ProductNote) {
        // The overview text is replaced only when non-empty; an empty overview leaves earlier text
        // in place.
        if (note.collectionOverview != "") {
            binding.tvNoteOverview.visibility = View.VISIBLE
            binding.tvNoteOverview.text = SpanBuilder.from("Overview: ${note.collectionOverview}")
                .foregroundColorOf(ColorUtil.getColor(requireContext(), R.color.txt_black), "Overview:")
                .foregroundColorOf(
                    ColorUtil.getColor(requireContext(), R.color.txt_gray),
                    note.collectionOverview,
                )
                .getSpannable()
        }
        // Authorised users see the full notes with no blur, and an empty overview view is hidden.
        if (productDetailsInfo.isAuth >= 1) {
            if (note.collection.isNotEmpty()) {
                binding.ivNoteSubscribe.visibility = View.GONE
                binding.tvNoteOverview.maxLines = Int.MAX_VALUE
                binding.tvNoteOverview.paint.maskFilter = null
                binding.tvCollectionNotes.visibility = View.VISIBLE
                binding.line2.visibility = View.VISIBLE
                binding.rvNotes.visibility = View.VISIBLE
                if (note.collectionOverview == "") {
                    binding.tvNoteOverview.visibility = View.GONE
                }
                // The preview is set up first; the actual collapse is applied later in the block
                // it posts.
                showNotesPreview(note)
                binding.rlCollectionMain.visibility = View.VISIBLE
                setNotesBackground(binding.rlCollectionMain, true)
            } else {
                hideNotesSection()
            }
        } else {
            if (note.collection != null && note.collection.isNotEmpty()) {
                // Locked state: with no overview text only the subscribe prompt shows. Otherwise
                // the overview is drawn blurred at 4 lines under the ivNoteSubscribe overlay, and
                // postEllipsisCheck then sizes that overlay.
                if (binding.tvNoteOverview.text == "") {
                    binding.ivNoteSubscribe.visibility = View.GONE
                    binding.tvNoteHide.visibility = View.VISIBLE
                    binding.rlNotes.visibility = View.GONE
                } else {
                    binding.ivNoteSubscribe.visibility = View.VISIBLE
                    binding.tvNoteHide.visibility = View.GONE
                    binding.rlNotes.visibility = View.VISIBLE
                    binding.tvNoteOverview.maxLines = COLLAPSED_MAX_LINES
                    // BlurMaskFilter is not drawn with hardware acceleration, so the view switches
                    // to a software layer before the filter is set.
                    binding.tvNoteOverview.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                    binding.tvNoteOverview.paint.maskFilter = BlurMaskFilter(3f, BlurMaskFilter.Blur.NORMAL)
                    postEllipsisCheck()
                }
                binding.ivOpenNotes.visibility = View.GONE
                binding.rlCollectionMain.visibility = View.GONE
                binding.tvCollectionNotes.visibility = View.VISIBLE
                // INVISIBLE hides the rows but keeps their space in the layout, unlike GONE.
                binding.rvNotes.visibility = View.INVISIBLE
                binding.line2.visibility = View.VISIBLE
            } else {
                hideNotesSection()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The landscape screen can return a different time tab. Only a changed index reloads the
        // chart, and that reload has no priceType or login gate.
        if (requestCode == REQUEST_CODE_DETAIL && resultCode == Activity.RESULT_OK) {
            data?.let {
                val selectedTabIndex = data.getIntExtra(
                    "selectedTabIndex",
                    timeTabHelper.selectedIndex
                )
                if (selectedTabIndex != timeTabHelper.selectedIndex) {

                    // 使用 TimeTabHelper 设置选中的 Tab
                    timeTabHelper.selectTab(selectedTabIndex)
                    startDate = timeTabHelper.currentRange.beginTime
                    endDate = timeTabHelper.currentRange.endTime
                    lineType = ""
                    // 重新加载图表数据
                    chartHelper.loadHistory(
                        startDate,
                        endDate,
                        timeTabHelper.selectedIndex,
                        currencyMode
                    )
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // setupViews must run before initArgumentsAndData, because the latter uses chartHelper,
        // timeTabHelper and the adapters that setupViews creates.
        binding = FragmentSmmiDetailsBinding.inflate(inflater)
        setupViews()
        initArgumentsAndData()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // chartHelper is lateinit, so this relies on onCreateView having run for this instance.
        chartHelper.destroy()
    }
}
