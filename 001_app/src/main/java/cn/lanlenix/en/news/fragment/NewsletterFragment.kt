/*
 * Shows a list of short news items grouped by day under pinned date headers, with keyword search,
 * image sharing and live updates. Both the regular load and the search results pass through
 * update_data, which turns server items into day-header rows (type 0) and item rows (type 1). A
 * main-thread Handler runs startCountdown once a second to show the seconds left in the minute and
 * reload the list at the minute boundary. The timer stops in onStop and during a search. A
 * websocket subscription collects pushed items into a pending list shown as a counter, and tapping
 * the counter moves them into the adapter. onCreateView must build the binding and adapter before
 * onResume starts loading, the socket and the timer.
 */
package cn.lanlenix.en.news.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.api.NewsApi

import hybrid.BaseFragment
import cn.lanlenix.en.base.ShareActivity
import cn.lanlenix.en.meeting.model.WsMessageBean
import app.meeting.GroupWebSocketManager
import cn.lanlenix.en.model.news.News_main_bean
import cn.lanlenix.en.model.news.NewsletterBean
import cn.lanlenix.en.news.adapter.NewsletterAdapter
import cn.lanlenix.en.news.adapter.OnShareClickListener
import app.util.EventTracker
import app.util.UserSession
import app.util.ImageFileWriter
import app.util.KeyboardUtils
import app.util.ActivityRxUtils
import app.util.RxHelper
import app.util.BitmapUtils
import app.util.ToastUtils
import app.util2.DateUtils
import app.date.StringUtils

import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration
import com.tbruyelle.rxpermissions.Permission

import app.network.ApiConfig

import app.binding.FragmentNewsletterBinding

import java.util.ArrayList
import java.util.Date

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 快讯
 * NewsletterFragment
 */
class NewsletterFragment : BaseFragment() {

    /**
     * Created on the first onResume; the click, text and timer code dereference it with !!, so
     * they rely on onResume having run first.
     */
    private var handler: Handler? = null
    private lateinit var adapter: NewsletterAdapter
    /**
     * Makes the first-resume setup (load, socket, handler, timer) happen once per fragment
     * instance.
     */
    private var isStart = false
    /**
     * True while the adapter shows search results; update_data uses it to decide whether to pass
     * the keyword to the adapter.
     */
    private var isSearching = false
    /**
     * Set in onStop so the next onResume restarts the timer and reloads.
     */
    private var isConStop = false
    private var metalId = "0"
    var metalName = "All"
        private set
    private var keyword = ""
    /**
     * Pending socket items, newest first, not yet shown in the adapter; resetList and the counter
     * tap both empty it.
     */
    private val list = ArrayList<NewsletterBean.NewsletterInfo>()
    /**
     * A single instance, so each postDelayed can later be cancelled by removeCallbacks.
     */
    private val runnable = Runnable { startCountdown() }
    private var imagePath: String = ""

    private lateinit var binding: FragmentNewsletterBinding

    /**
     * 查询
     * @param key
     */
    private fun refreshKey(key: String?) {
        // Set before the request so update_data passes the keyword along when the results arrive.
        isSearching = true
        NewsApi.searchNews(key)
        // Code 100000 with data replaces the rows, and 100000 with no data keeps the current rows.
        // Any other code empties the adapter. Request errors are ignored and leave the list as it
        // was.
        addSubscription(NewsApi.searchNews(key).subscribe({ t: News_main_bean ->
            if (t.code == 100000) {
                if (t.data.size > 0) {
                    update_data(t.data)
                }
            } else {
                adapter.setNewData(ArrayList())
            }
            if (adapter.data.size > 0) {
                binding.tvNoData.setVisibility(View.GONE)
                binding.rvNewsletter.setVisibility(View.VISIBLE)
            } else {
                binding.tvNoData.setVisibility(View.VISIBLE)
                binding.rvNewsletter.setVisibility(View.GONE)
            }
        }, { }))
    }

    /**
     *本地刷新数据
     */
    private fun update_data(data: ArrayList<News_main_bean.News_main_bean_data>) {
        //更新时间
        binding.tvUpdateTime.setText(DateUtils.formatTime(data[0].RenewDate, "MMM d, yyyy"))
        // Starting from time 0 makes the first item open a header. A header is added whenever an
        // item's formatted day differs from the last header's day, so the input is expected in
        // date order. For example, items dated Mar 3, Mar 3 and Mar 2 become [H Mar 3, item, item,
        // H Mar 2, item].
        var upTime: Long = 0
        var l: ArrayList<NewsletterBean.NewsletterInfo> = ArrayList()
        for (listBean in data) {
            //头布局
            if (DateUtils.formatTime(upTime, "MMM d, yyyy") != DateUtils.formatTime(listBean.RenewDate, "MMM d, yyyy")) {
                upTime = listBean.RenewDate
                val newsletterInfo = NewsletterBean.NewsletterInfo()
                newsletterInfo.UpdateTime = listBean.RenewDate
                newsletterInfo.type = 0
                l.add(newsletterInfo)
            }

            val newsletterInfo = NewsletterBean.NewsletterInfo()
            newsletterInfo.UpdateTime = listBean.RenewDate
            newsletterInfo.type = 1
            newsletterInfo.Profile = listBean.Profile
            newsletterInfo.Title = listBean.Title
            newsletterInfo.PicUrls = listBean.PicUrls
            newsletterInfo.LiveDisplayColor = listBean.LiveDisplayColor
            l.add(newsletterInfo)
        }
        // Replaces the whole adapter content, including any socket items inserted earlier.
        adapter.setNewData(l)
        adapter.setKeyword(if (isSearching) keyword else "")
    }

    private fun loadList(page: Int) {
        // Requests up to 300 items; loadList is only ever called with page 1, so each load
        // replaces the list. A success without data keeps the current rows, and errors are
        // ignored.
        addSubscription(NewsApi.getNewsList("94", metalId, page, 300, true)
            .subscribe({ t: News_main_bean ->
            if (t.code == 100000) {
                if (t.data.size > 0) {
                    update_data(t.data)
                }
            }
            if (adapter.data.size > 0) {
                binding.tvNoData.setVisibility(View.GONE)
                binding.rvNewsletter.setVisibility(View.VISIBLE)
            } else {
                binding.tvNoData.setVisibility(View.VISIBLE)
                binding.rvNewsletter.setVisibility(View.GONE)
            }
        }, { }))
    }

    /**
     * Drops the pending socket items and hides their counter before reloading.
     */
    private fun resetList() {
        list.clear()
        binding.tvNewsletterNum.setVisibility(View.GONE)
        loadList(1)
    }


    private fun initClickEvent() {
        // Acts only while searching. isSearching is cleared before setText(""), so the
        // afterTextChanged that the empty text triggers does not reload a second time. The timer
        // stopped at search time is restarted here.
        binding.imgSearch.setOnClickListener {
            if (isSearching) {
                isSearching = false
                binding.rvNewsletter.setVisibility(View.GONE)
                binding.etSearch.setText("")
                handler!!.postDelayed(runnable, 1000)
                resetList()
            }
        }
    }

    private fun initView() {
        setAdapter()
        setScrollListener()
        binding.refreshLayout.setOnRefreshListener(this::onSwipeRefresh)
        // Until data arrives, the label shows today's date, using the current time in seconds as
        // elsewhere in this class.
        binding.tvUpdateTime.setText(DateUtils.formatTime(System.currentTimeMillis().div(1000), "MMM d, yyyy"))
        edSearch()
        binding.tvNewsletterNum.setOnClickListener {
            binding.tvNewsletterNum.setVisibility(View.GONE)
            val shownItems: List<NewsletterBean.NewsletterInfo> = adapter.data
            var isTitle = true
            // list holds pending socket items, newest first. They go in at position 1, under the
            // existing top header, unless the top item is from an earlier day. In that case a
            // header for the newest pending item is put in front and everything is inserted at
            // position 0. An empty adapter takes the items at position 0 as they are.
            if (shownItems.isNotEmpty()) {
                // 首条不是今天的快讯时，新数据前先插入日期头
                if (!DateUtils.isToday(shownItems[0].UpdateTime * 1000)) {
                    if (list.isNotEmpty()) {
                        val newsletterInfo = NewsletterBean.NewsletterInfo()
                        newsletterInfo.UpdateTime = list[0].UpdateTime
                        newsletterInfo.type = 0
                        list.add(0, newsletterInfo)
                        isTitle = false
                    }
                }
            }
            binding.rvNewsletter.scrollToPosition(0)
            // Example: the adapter holds [H yesterday, X] and list holds [A, B]. list becomes [H
            // for A's day, A, B] and is inserted at 0. With a today header on top, A and B go in
            // at 1 instead.
            adapter.addData(if (isTitle && shownItems.isNotEmpty()) 1 else 0, list)
            adapter.notifyDataSetChanged()
            // Emptying the pending list here makes the next socket message start a new count.
            list.clear()
        }
    }

    private fun setAdapter() {
        adapter = NewsletterAdapter(ArrayList())
        binding.rvNewsletter.setAdapter(adapter)
        binding.rvNewsletter.setLayoutManager(LinearLayoutManager(requireContext()))
        // Type 0 matches the header rows built in update_data, so those rows are the ones pinned.
        binding.rvNewsletter.addItemDecoration(
            PinnedHeaderItemDecoration.Builder(0)
                .enableDivider(false).create()
        )
        adapter.setOnShareClickListener(object : OnShareClickListener {
            override fun onShareClick(gmtDate: String, profile: String, pic: String) {
                //分享
                val permissions = ActivityRxUtils.storagePermission(requireActivity())
                // Nothing happens when storage permission is denied. When it is granted, the share
                // image is built and then saved and shared.
                permissions.subscribe { permission: Permission ->
                    if (permission.granted) {
                        BitmapUtils.createShareFastTextObservable(profile, gmtDate, pic, requireActivity())
                            .compose(RxHelper.applyIoSchedulers())
                            .subscribe({ bitmap: Bitmap? ->
                                saveAndShare(bitmap)
                            }, { e: Throwable ->
                                e.printStackTrace()
                                ToastUtils.showShortToast("分享失败")
                            })
                        // Tracked as soon as permission is granted, whether or not the image
                        // creation later succeeds.
                        EventTracker.trackShare()
                    }
                }
            }
        })
    }

    private fun saveAndShare(bitmap: Bitmap?) {
        // externalCacheDir can be null, in which case a null directory is passed on.
        imagePath = ImageFileWriter.save(bitmap, requireContext().externalCacheDir?.path)
        ShareActivity.start(requireActivity(), imagePath)
    }

    private fun setScrollListener() {
        binding.rvNewsletter.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Both callbacks refresh the label, so it follows the scroll and is correct again
                // once scrolling stops.
                updateSectionTime(recyclerView)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                updateSectionTime(recyclerView)
            }
        })
    }

    /**
     * 根据首个可见项更新顶部日期
     *
     * @param recyclerView
     */
    private fun updateSectionTime(recyclerView: RecyclerView) {
        // The first child is the top-most laid-out row. Its layout position is used to index the
        // adapter, and the label changes only when that row is a header. Lookup failures are
        // caught and printed.
        if (recyclerView.childCount > 0) {
            try {
                //列表显示的第一个子项位置
                val position: Int =
                    (recyclerView.getChildAt(0).layoutParams as RecyclerView.LayoutParams)
                        .getViewLayoutPosition()
                if (adapter.getItem(position)?.type == 0) {
                    binding.tvUpdateTime.setText(
                        DateUtils.formatTime(
                            adapter.getItem(position)?.UpdateTime,
                            "MMM d, yyyy"
                        )
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs only on the first onResume.
     */
    private fun toStartRefresh() {
        loadList(1)
        openNewsletterSocket()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Example: extras of metalId "all" and metalName "Gold" give metalId "0". A missing
        // metalId gives "94", and a missing name gives "All".
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            val id = data?.getStringExtra("metalId")
            val name = data?.getStringExtra("metalName")
            metalId = id ?: "94"
            metalName = name ?: "All"
            if (metalId == "all") {
                metalId = "0"
            }
            resetList()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // initView sets up the adapter, listeners and search watcher, then initClickEvent adds the
        // clear handler; both need the binding first.
        binding = FragmentNewsletterBinding.inflate(getLayoutInflater())
        initView()
        initClickEvent()
        return binding.getRoot()
    }


    override fun onResume() {
        super.onResume()
        if (!isStart) {
            toStartRefresh()
            handler = Handler(Looper.getMainLooper())
            handler!!.postDelayed(runnable, 1000)
            isStart = true
        }
        // Never true on the first resume. After a stop, the timer restarts and the list reloads,
        // since the scheduled reload may have been missed.
        if (isConStop) {
            isConStop = false
            handler!!.postDelayed(runnable, 1000)
            resetList()
        }
    }

    override fun onStop() {
        super.onStop()
        isConStop = true
        // Cancels the pending tick so the countdown stops while the fragment is not visible; the
        // socket subscription is left running.
        handler?.removeCallbacks(runnable)
    }


    // 定时任务
    private fun startCountdown() {
        // 每秒钟执行一次的定时任务
        handler!!.postDelayed(runnable, 1000)

        // 更新倒计时
        val parseInt = DateUtils.formatDateWithPattern("ss", Date()).toInt()
        // parseInt is the current second (0–59), so at 12:00:45 the label shows "15s".
        binding.tvSecond.setText("${60 - parseInt}s")
        // True only at second 59, when the label shows "1s", giving one reload per minute. The
        // next tick is already scheduled above, so the reload does not stop the timer.
        if (60 - parseInt <= 1) {
            resetList()
        }
    }


    /**
     * 查询
     */
    private fun edSearch() {
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Non-empty text shows the clear icon. Clearing the text during a search leaves search
            // mode, restarts the timer and reloads.
            override fun afterTextChanged(s: Editable) {
                val len = s.length
                if (len > 0) {
                    binding.imgSearch.setVisibility(View.VISIBLE)
                } else {
                    if (isSearching) {
                        isSearching = false
                        binding.rvNewsletter.setVisibility(View.GONE)
                        handler!!.postDelayed(runnable, 1000)
                        resetList()
                    }
                    binding.imgSearch.setVisibility(View.GONE)
                }
            }
        })
        // Only the IME search action is consumed (returns true); other actions return false so
        // default handling continues.
        binding.etSearch.setOnEditorActionListener { _: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = binding.etSearch.getText().toString()
                if (StringUtils.isEmpty(keyword)) {
                    ToastUtils.showShortToast("Keyword can't be empty!")
                } else {
                    KeyboardUtils.hideKeyboard(binding.etSearch, requireContext())
                    // Stops the timer so the once-a-minute resetList does not replace the search
                    // results.
                    handler!!.removeCallbacks(runnable)
                    refreshKey(keyword)
                }
                return@setOnEditorActionListener true
            }
            false
        }
    }

    private fun onSwipeRefresh() {
        // The spinner is hidden at once rather than when the reload finishes.
        binding.refreshLayout.setRefreshing(false)
        resetList()
    }


    /**
     * 订阅socket
     */
    private fun openNewsletterSocket() {
        // Connects under the newsletter tag, with the user's token as a query parameter.
        val url = ApiConfig.webSocketUrl + "?user_token=" + UserSession.token
        GroupWebSocketManager.getInstance().connect(GroupWebSocketManager.getNewsletterTag(), url)
        // Only "BroadcastLive" messages are handled; other methods are ignored.
        GroupWebSocketManager.getInstance().getMessageFlow(GroupWebSocketManager.getNewsletterTag())?.subscribe({ wsMessage: WsMessageBean ->
            when (wsMessage.method) {
                "BroadcastLive" -> {
                    // 列表中已有同一条快讯时先移除
                    var index = -1
                    // Removing any earlier copy keeps at most one pending entry per newsId, and
                    // the new version goes to the front. For example, [A(5), B(7)] plus a message
                    // with id 7 gives [B'(7), A(5)].
                    for (c in list.indices) {
                        if (wsMessage.data.newsId == list[c].newsId) {
                            index = c
                        }
                    }
                    if (index > -1) {
                        list.removeAt(index)
                    }
                    var bean = NewsletterBean.NewsletterInfo()
                    bean.UpdateTime = wsMessage.data.updateTime
                    bean.LiveDisplayColor = wsMessage.data.liveDisplayColor
                    bean.Profile = wsMessage.data.profile
                    bean.Title = wsMessage.data.titleName
                    bean.PicUrls = wsMessage.data.picUrls
                    bean.newsId = wsMessage.data.newsId
                    bean.type = 1
                    list.add(0, bean)
                    // The view update runs on the main dispatcher, whichever thread emitted the
                    // message.
                    GlobalScope.launch(
                        Dispatchers.Main,
                        start = CoroutineStart.DEFAULT
                    ) {
                        binding.tvNewsletterNum.setVisibility(View.VISIBLE)
                        binding.tvNewsletterNum.setText(newsletterCount)
                    }
                }
            }
        }, { e: Throwable -> e.printStackTrace() })?.let { addSubscription(it) }
        // Only errors from the connection-state stream are acted on (printed); state values are
        // ignored.
        GroupWebSocketManager.getInstance()
            .getConnectionStateFlow(GroupWebSocketManager.getNewsletterTag())
            ?.subscribe({ _: Boolean -> }, { e: Throwable -> e.printStackTrace() })?.let { addSubscription(it) }
    }


    /**
     * Example: 1 pending item gives "1 new update", and 3 give "3 new updates".
     */
    private val newsletterCount: String
        get() = if (list.size > 1) list.size.toString() + " new updates" else list.size
            .toString() + " new update"
}
