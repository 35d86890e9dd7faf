/*
 * Shows a paged, day-grouped feed of news flashes from NewsApi, refreshed by swipe and extended by
 * load-more, and merges in live flashes pushed over a websocket. Each page goes from loadNews to
 * onNewsLoaded and addNewsletters, which build date header rows (type 0) and news rows (type 1) in
 * the adapter. Pushed flashes wait in newsletterList until scrollToTop inserts them at the top.
 * That happens at once if the list is already at the top, otherwise when the banner is tapped or
 * the user scrolls back up. Row actions open details, save, or share a flash as a link or as a
 * poster image. The binding is set in onCreateView, and async callbacks check isReady before
 * touching views.
 */
package app.news.list

import app.api.NewsApi
import app.binding.NewsletterBinding
import app.util2.DateUtils
import app.dialog.ShareDialog
import app.dialog.OnShareTypeListener
import app.meeting.GroupWebSocketManager
import app.model.NewsItem
import app.network.ApiConfig
import app.news.support.ReadNewsStore
import app.util.ActivityRxUtils
import app.util.BitmapUtils
import app.util.ScreenshotUtils
import app.util.ShareHelper
import app.util.SnackbarHelper
import app.util.ToastUtils
import app.util.UserSession
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.lanlenix.en.base.ShareActivity
import cn.lanlenix.en.me.activity.MyCollectionActivity
import cn.lanlenix.en.meeting.model.WsMessageBean
import cn.lanlenix.en.model.news.NewsletterBean
import cn.lanlenix.en.news.activity.NewsDetailsActivity
import cn.lanlenix.en.news.adapter.NewsletterActionListener
import cn.lanlenix.en.news.adapter.NewsletterAdapter
import cn.lanlenix.en.news.model.NewsListBean
import cn.lanlenix.en.view.dialog.ShareType
import com.google.android.material.snackbar.Snackbar
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import app.decoration.DividerDecoration
import hybrid.AppUrls
import hybrid.BaseFragment
import cn.lanlenix.en.view.swipe.CustomLoadMoreView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreView
import rx.Observable
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

/**
 * Fragment holding the news-flash list; all list state lives in the fields below and in the
 * adapter's data.
 */
class NewsletterFragment : BaseFragment() {
    /**
     * Live flashes received from the websocket and not yet shown; scrollToTop moves them into the
     * adapter and then empties this list, and resetList discards them.
     */
    private val newsletterList: ArrayList<NewsletterBean.NewsletterInfo> = ArrayList<NewsletterBean.NewsletterInfo>()

    private var scrollY = 0

    private var stopped = false

    private lateinit var binding: NewsletterBinding

    /**
     * Filter value passed to getNewsByType; empty means no filter, and onActivityResult sets it
     * from the picker result.
     */
    private var metalId: String = ""

    /**
     * Readable from outside but set only by onActivityResult; it falls back to "All" when the
     * result carries no name.
     */
    var metalName:String = "All"
        private set

    /**
     * 1-based page sent to the API; page 1 replaces the adapter data, and higher pages append to
     * it.
     */
    private var page: Int = 1; //当前页

    private lateinit var newsletterAdapter: NewsletterAdapter

    private lateinit var loadMoreView: CustomLoadMoreView

    private var keyword: String = ""

    /**
     * True when the list cannot scroll further up; set on every scroll and read by
     * showUpdateBanner to choose between inserting at once and showing the banner.
     */
    private var atTop: Boolean = true

    private var hasResumed = false

    /**
     * When true, addNewsletters passes keyword to the adapter as its search key; otherwise the key
     * is cleared.
     */
    private var useKeyword = false

    private lateinit var shareDialog: ShareDialog
    /**
     * These share fields carry the arguments of onShare until the user picks a share type in
     * shareDialog; a null field is read as an empty string there.
     */
    private var shareNewsId: String? = null
    private var shareTitle: String? = null
    private var shareGmtDate: String? = null
    private var shareProfile: String? = null
    private var sharePic: String? = null
    private var shareSnackbar: Snackbar? = null

    /**
     * Wires the adapter, load-more, swipe refresh, row actions, scroll tracking, the update banner
     * and the share dialog; it needs binding to be inflated first.
     */
    private fun setupList() {
        newsletterAdapter = NewsletterAdapter(ArrayList<NewsletterBean.NewsletterInfo>())

        // 设置上拉加载
        loadMoreView = CustomLoadMoreView()
        loadMoreView.setLoadMoreStatus(LoadMoreView.STATUS_DEFAULT)
        newsletterAdapter.setLoadMoreView(loadMoreView)
        // Load-more is bound to the RecyclerView, so reaching the end calls loadNextPage, which
        // advances page before loading.
        newsletterAdapter.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { loadNextPage() }, binding.rvNewsletter)

        binding.rvNewsletter.apply {
            adapter = newsletterAdapter
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(DividerDecoration.Builder(0).showLastDivider(false).build())
        }
        // 设置下拉刷新
        binding.swipe.setOnRefreshListener {
            onSwipeRefresh()
        }

        newsletterAdapter.listener = object : NewsletterActionListener{
            // The first tap on a collapsed row only expands it. A tap on an expanded row marks it
            // read, stores its id in ReadNewsStore and opens the details screen. Rows that were
            // already read load expanded, so a single tap opens them.
            override fun onItemClick(pos: Int) {
                val item = newsletterAdapter.data.get(pos)
                if (item.isExpend) {
                    newsletterAdapter.data.get(pos).isRead = true
                    ReadNewsStore.markRead(newsletterAdapter.data.get(pos).newsId.toString())
                    NewsDetailsActivity.launchNotice(
                        requireContext(), newsletterAdapter.data.get(pos).newsId.toString(), "NEWS FLASH", true)
                    newsletterAdapter.notifyItemChanged(pos)
                } else {
                    newsletterAdapter.data.get(pos).isExpend = true
                    newsletterAdapter.notifyItemChanged(pos)
                }
            }

            override fun onDismissSnackbar() {
                shareSnackbar?.dismiss()
                shareSnackbar = null
            }

            // The snackbar is kept in shareSnackbar so that onDismissSnackbar can close it later;
            // its action opens the collection screen.
            override fun onSaveSuccess() {
                //提示是否查看
                shareSnackbar = SnackbarHelper.createSnackbar(
                    requireContext(),
                    binding.root,
                    "Saved！",
                    "View all"
                ) {
                    startActivity(Intent(requireContext(), MyCollectionActivity::class.java))
                }
            }

            override fun onShare(newsId: String, title: String, gmtDate: String, profile: String, picUrls: String) {
                shareNewsId = newsId
                shareTitle = title
                shareGmtDate = gmtDate
                shareProfile = profile
                sharePic = picUrls
                shareDialog.show()
            }
        }

        binding.rvNewsletter.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Reaching the top with pending flashes hides the banner and flushes them, so
                // scrolling back up has the same effect as tapping the banner.
                scrollY = dy
                //沒有滑动的时候
                atTop = !recyclerView.canScrollVertically(-1)
                if (atTop && newsletterList.size > 0) {
                    binding.tvNewNewsletter.visibility = View.GONE
                    scrollToTop()
                }
            }
        })

        binding.tvNewNewsletter.setOnClickListener { view ->
            onUpdateBannerClick(view)
        }
        //分享组件
        shareDialog = ShareDialog(requireContext())
        // A POSTER choice renders an image with shareImage; any other type shares a web link
        // through shareLink.
        shareDialog.listener = OnShareTypeListener { type ->
            val newsId = shareNewsId
            val title = shareTitle ?: ""
            val gmtDate = shareGmtDate ?: ""
            val profile = shareProfile ?: ""
            val picUrls = sharePic ?: ""
            if (type == ShareType.POSTER) {
                shareImage(gmtDate, profile, picUrls)
            } else {
                shareLink(newsId ?: "", title, profile)
            }
        }

    }

    /**
     * The increment is undone by ignoreNewsError if the request fails, so the next load-more asks
     * for the same page again.
     */
    private fun loadNextPage() {
        page++
        loadNews()
    }

    /**
     * The spinner is stopped at once rather than when data arrives; resetList then reloads from
     * page 1.
     */
    private fun onSwipeRefresh() {
        binding.swipe.isRefreshing = false
        resetList()
    }

    private fun onUpdateBannerClick(view: View) {
        binding.tvNewNewsletter.visibility = View.GONE
        scrollToTop()
    }

    /**
     * Handles only "BroadcastLive" messages. An earlier pending copy of the same newsId is
     * removed, so a flash updated twice before being shown appears once, at the front. Only
     * newsletterList is checked, not rows already in the adapter.
     */
    private fun handleBroadcastMessage(bean: WsMessageBean) {
        if (bean.method == "BroadcastLive") {
            if (!isReady()) return
            var flag:Boolean
            var topPosition = -1
            for ((index, tempBean) in newsletterList.withIndex()) {
                flag = bean.data.newsId == tempBean.newsId
                if (flag) topPosition = index
            }
            if (topPosition > -1) {
                newsletterList.removeAt(topPosition)
            }
            val newsletterInfo = NewsletterBean.NewsletterInfo()
            newsletterInfo.UpdateTime = bean.data.updateTime
            newsletterInfo.LiveDisplayColor = bean.data.liveDisplayColor
            newsletterInfo.Profile = bean.data.profile
            newsletterInfo.Title = bean.data.titleName
            newsletterInfo.PicUrls = bean.data.picUrls
            newsletterInfo.newsId = bean.data.newsId
            newsletterInfo.type = 1
            newsletterList.add(0, newsletterInfo)
            // Posted to the root view so the banner and insertion run on the main thread after the
            // current message has been handled.
            binding.root.post { showUpdateBanner() }
        }
    }

    /**
     * Example: with 3 pending flashes and the list scrolled down, the banner reads "3 new
     * updates"; at the top, the flashes are inserted directly and no banner is shown.
     */
    private fun showUpdateBanner() {
        if (!isReady()) return
        if (atTop) {
            scrollToTop()
        } else {
            binding.tvNewNewsletter.visibility = View.VISIBLE
            binding.tvNewNewsletter.text = newUpdatesText()
        }
    }

    private fun printWsError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    private fun handleWsStatus(connected: Boolean) {
        if (!isReady()) return
    }

    /**
     * Drops any pending flashes, hides the banner and reloads page 1, which onNewsLoaded uses to
     * clear the adapter before the new rows arrive.
     */
    fun resetList() {
        newsletterList.clear()
        binding.tvNewNewsletter.visibility = View.GONE
        page = 1
        loadNews()
    }

    private fun bindFilterListener() {
        binding.switchFocus.setOnCheckedChangeListener { buttonView, isChecked ->
            onFilterChanged(buttonView, isChecked)
        }
    }

    /**
     * Only the page is reset; loadNews reads switchFocus itself to choose between type "9401" and
     * "94".
     */
    private fun onFilterChanged(buttonView: CompoundButton, isChecked: Boolean) {
        page = 1
        loadNews()
    }

    /**
     * Asks for storage permission and, if granted, builds the poster bitmap and saves it as a PNG,
     * both on the io scheduler. It then opens ShareActivity on the main thread with the file path
     * in the "bitmap" extra and request code 2. Both callbacks check isReady because they may
     * arrive after the view is gone.
     */
    fun shareImage(gmtDate: String, profile: String, picUrls: String) {
        ActivityRxUtils.storagePermission(requireActivity()).subscribe { permission ->
            if (!isReady()) return@subscribe
            if (permission.granted) {
                binding.progressBar.visibility = View.VISIBLE
                BitmapUtils.createShareFastTextObservable(profile, gmtDate, picUrls, requireActivity())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .flatMap { path -> saveBitmap(path) }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { bitmapUrl ->
                            if (!isReady()) return@subscribe
                            binding.progressBar.visibility = View.GONE
                            val intent = Intent(requireActivity(), ShareActivity::class.java)
                            intent.putExtra("bitmap", bitmapUrl)
                            startActivityForResult(intent, 2)
                        },
                        { throwable ->
                            printWsError(throwable)
                            if (!isReady()) return@subscribe
                            binding.progressBar.visibility = View.GONE
                            ToastUtils.showShortToast("share fail")
                        }
                    )
            } else {
                ToastUtils.showShortToast("Grant Storage Permission To Share The Image")
            }
        }

    }

    /**
     * Turns a null path from saveBitmapAsPng into an Observable error, so the failure reaches the
     * error branch in shareImage and shows "share fail".
     */
    private fun saveBitmap(bm: Bitmap): Observable<String> {
        val pathPre = requireContext().externalCacheDir
        val absolutePath = ScreenshotUtils.saveBitmapAsPng(bm, pathPre?.path)
        return if (absolutePath == null) {
            Observable.error(IOException("Failed to save bitmap"))
        } else {
            Observable.just(absolutePath)
        }
    }

    /**
     * Example: 1 pending flash gives "1 new update" and 2 give "2 new updates".
     */
    private fun newUpdatesText(): String {
        return if (newsletterList.size > 1) {
            newsletterList.size.toString() + " new updates"
        } else {
            newsletterList.size.toString() + " new update"
        }
    }

    /**
     * Runs once per fragment instance, from the first onResume: the first page loads, and the
     * websocket subscription starts.
     */
    private fun reloadAll() {
        loadNews()
        subscribeUpdates()
    }

    /**
     * Page 1 is never decremented below 1; for later pages, this undoes loadNextPage's increment
     * before marking load-more as failed.
     */
    private fun ignoreNewsError(throwable: Throwable) {
        if (page > 1) page--
        newsletterAdapter.loadMoreFail()
    }

    private fun onNewsLoaded(newsListBean: NewsListBean) {
        // A first-page response always clears the adapter first, so an empty or error response on
        // page 1 leaves the empty text showing.
        if (page == 1) newsletterAdapter.setNewData( ArrayList<NewsletterBean.NewsletterInfo>() )
        // Only code 100000 with a non-empty news list adds rows; any other code, or an empty page,
        // ends load-more.
        if (newsListBean.code == 100000) {
            if (newsListBean.data.getNews().size > 0) {
                addNewsletters(newsListBean.data.getNews())
            } else {
                newsletterAdapter.loadMoreEnd()
            }
        } else {
            newsletterAdapter.loadMoreEnd()
        }

        if (newsletterAdapter.data.size > 0) {
            binding.tvEmpty.visibility = View.GONE
            binding.rvNewsletter.visibility = View.VISIBLE
        } else {
            binding.tvEmpty.visibility = View.VISIBLE
            binding.rvNewsletter.visibility = View.GONE
        }
    }

    /**
     * 将缓存的实时快讯插入列表顶部，并滚动到顶部
     */
    fun scrollToTop() {
        // The adapter's own list is read directly, so the checks below see the rows currently on
        // screen.
        val newList = newsletterAdapter.data
        // pos 1 inserts below the date header at position 0. pos 0 is used when the list is empty
        // (the flashes then show in place of the empty text), and when the top row is not from
        // today; a new header, dated by the newest pending flash, then leads the inserted block.
        var pos = 0
        if (newList.isNullOrEmpty()) {
            pos = 0
            binding.tvEmpty.visibility = View.GONE
            binding.rvNewsletter.visibility = View.VISIBLE
        } else {
            // The header is added only when pending flashes exist; its time comes from the first
            // pending flash, and the top row's UpdateTime is multiplied by 1000 before isSameDay
            // compares it.
            if (!DateUtils.isSameDay(newsletterAdapter.data.get(0).UpdateTime * 1000) && newsletterList.isNotEmpty()) {
                val newsletterInfo = NewsletterBean.NewsletterInfo()
                newsletterInfo.UpdateTime = newsletterList[0].UpdateTime
                newsletterInfo.type = 0
                newsletterList.add(0, newsletterInfo)
            } else {
                pos = 1
            }
        }
        // The flashes are inserted and then the pending list is cleared, so a later flush cannot
        // insert the same flashes twice.
        binding.rvNewsletter.scrollToPosition(0)
        newsletterAdapter.addData(pos, newsletterList)
        newsletterAdapter.notifyDataSetChanged()
        newsletterList.clear()
    }

    /**
     * 将接口数据转换为列表项，并按天插入日期分组
     */
    fun addNewsletters(newsList: ArrayList<NewsItem>) {
        // For a later page, date starts from the adapter's last row, so a day that continues from
        // the previous page gets no second header; page 1 starts from 0.
        val temp = ArrayList<NewsletterBean.NewsletterInfo>()
        val readIds = ReadNewsStore.loadReadIds()
        //数据分组
        var date = if (page > 1 && newsletterAdapter.data.isNotEmpty()) newsletterAdapter.data.last().UpdateTime else 0L
        var dataGmt: String
        var currentGmt: String
        for (news in newsList) {
            //一天内的新闻分为一组
            dataGmt = DateUtils.formatInGmt8(news.createTimeAlt,"MMM d, yyyy")
            // Both times are formatted as GMT+8 calendar days, and a header is added each time the
            // day changes. Example: news at Mar 3, Mar 3, Mar 2 gives header, row, row, header,
            // row.
            currentGmt = DateUtils.formatInGmt8(date,"MMM d, yyyy")
            if (currentGmt != dataGmt) {
                date = news.createTimeAlt
                val newsletterInfo = NewsletterBean.NewsletterInfo()
                newsletterInfo.UpdateTime = date
                newsletterInfo.type = 0
                temp.add(newsletterInfo)
            }
            val bean = NewsletterBean.NewsletterInfo()
            bean.UpdateTime = news.createTimeAlt
            bean.newsId = news.newsIdAlt
            // Read ids come from ReadNewsStore, and a read item also starts expanded, which
            // matches the tap handling in onItemClick.
            val isNewsRead = readIds.contains(bean.newsId.toString())
            bean.isRead = isNewsRead
            bean.isExpend = isNewsRead
            bean.type = 1
            bean.Profile = news.profile
            bean.isStart = news.isFavored()
            bean.Title = news.title
            bean.PicUrls = news.picUrl
            bean.LiveDisplayColor = news.liveDisplayColor
            temp.add(bean)
        }
        //数据合并
        if (page == 1) {
            // Page 1 replaces the adapter data and later pages append, matching how date was
            // seeded above.
            newsletterAdapter.setNewData(temp)
        } else {
            newsletterAdapter.addData(temp)
        }

        if (useKeyword) {
            newsletterAdapter.searchKey = keyword
        } else {
            newsletterAdapter.searchKey = ""
        }
        newsletterAdapter.loadMoreComplete()
    }

    fun loadNews() {
        // The focus switch selects type "9401"; otherwise "94" is used. Pages hold 20 items, and
        // the subscription is registered through addSubscription.
        val type = if (binding.switchFocus.isChecked) "9401" else "94"
        // On a load error the list keeps its current contents and load-more is marked failed.
        addSubscription(
            NewsApi.getNewsByType(type, metalId, page, 20)
                .subscribe(
                    { newsListBean -> onNewsLoaded(newsListBean) },
                    { throwable -> ignoreNewsError(throwable) }
                )
        )
    }

    /**
     * Guards the async callbacks: binding must be inflated, the view must exist and the fragment
     * must be attached.
     */
    fun isReady(): Boolean {
        return (this::binding.isInitialized) && view != null && isAdded
    }

    fun subscribeUpdates() {
        // The user token is appended as a query parameter; the newsletter tag keys both the
        // connection and its two streams.
        val wsUrl = ApiConfig.webSocketUrl + "?user_token=" + UserSession.token
        GroupWebSocketManager.getInstance().connect(GroupWebSocketManager.getNewsletterTag(), wsUrl)
        // Each stream is subscribed to only if the manager returns one for the tag; the messages
        // go to handleBroadcastMessage.
        GroupWebSocketManager.getInstance().getMessageFlow(GroupWebSocketManager.getNewsletterTag())?.let { flow ->
            addSubscription(flow.subscribe(
                { bean -> handleBroadcastMessage(bean) },
                { throwable -> printWsError(throwable) }
            ))
        }
        GroupWebSocketManager.getInstance().getConnectionStateFlow(GroupWebSocketManager.getNewsletterTag())?.let { flow ->
            addSubscription(flow.subscribe(
                { connected -> handleWsStatus(connected) },
                { throwable -> printWsError(throwable) }
            ))
        }
    }

    /**
     * Builds a slug from the title and shares AppUrls.newsFlashUrl + newsId + "/" + slug with a
     * short text.
     */
    fun shareLink(newsId: String, title: String, profile: String) {
        var titleAlt = ""
        try {
            // Example: "Gold Rises 2%." is lowercased and spaces become hyphens, giving
            // "gold-rises-2%."; removing "." and "%" then gives "gold-rises-2". A single pass
            // turns a double space into one space first.
            titleAlt = URLEncoder.encode(
                title.lowercase().replace("&", "")
                    .replace("  ", " ").replace(" ", "-")
                    .replace("/", "").replace("\\", "")
                    .replace("\'", "").replace(".", "")
                    .replace("%", "").replace("\"", ""),
                "UTF8"
            )
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            // If the encoding call throws, a fixed slug is used so that a link is still built.
            titleAlt = "acme"
        }
        // Only one trailing hyphen is removed. Example: "rates up ." becomes "rates-up-" after "."
        // is stripped, and then "rates-up".
        if (titleAlt.endsWith("-")) titleAlt = titleAlt.substring(0, titleAlt.length - 1)
        val shareUrl = AppUrls.newsFlashUrl+newsId+"/"+titleAlt
        var content: String
        // The share text is the profile cut to its first 100 characters, or two spaces when the
        // profile is empty.
        if (profile.isNotEmpty()) content = if (profile.length > 100) profile.substring(0, 100) else profile
        else content = "  "

        ShareHelper.share(requireActivity(),title, content, shareUrl,"",object :
            UMShareListener {
            override fun onStart(share_media: SHARE_MEDIA) { }
            override fun onResult(share_media: SHARE_MEDIA) { }
            override fun onCancel(share_media: SHARE_MEDIA) { Toast.makeText(requireContext(),"Share cancel", Toast.LENGTH_SHORT).show() }
            override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) { Toast.makeText(requireContext(),"Share error", Toast.LENGTH_SHORT).show() }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be set before setupList and bindFilterListener, which both read its views.
        binding = NewsletterBinding.inflate(layoutInflater)

        setupList()

        bindFilterListener()
        return binding.root
    }

    /**
     * The flag limits reloadAll to the first resume, so returning to the fragment neither
     * refetches nor opens a second socket subscription.
     */
    override fun onResume() {
        super.onResume()
        if (!hasResumed) {
            reloadAll()
            hasResumed = true
        }
    }

    override fun onStop() {
        super.onStop()
        stopped = true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (this::binding.isInitialized && view != null) {
            // Only request code 1 with RESULT_OK is handled. A missing metalId becomes "94", a
            // missing name becomes "All", and "0" becomes the empty filter; resetList then reloads
            // page 1.
            if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                var metalId = data?.getStringExtra("metalId")
                var metalName = data?.getStringExtra("metalName")
                if (metalId == null) {
                    metalId = "94"
                }
                this.metalId = metalId
                this.metalName = metalName?:"All"
                if (metalId == "0") this.metalId = "" //0代表全表
                resetList()
            }
        }
    }
}
