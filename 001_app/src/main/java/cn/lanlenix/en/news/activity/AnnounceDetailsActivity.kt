/*
 * Shows one announcement, fetched by the id in the launch intent. onCreate inflates the binding
 * and sets up the share dialog, the title bar and the WebView, then reads the intent extras; when
 * an id is present, loadDetails requests the data through NewsApi. A response with code 100000
 * goes to LoadContentTask, which builds a styled HTML page off the main thread. When the task
 * finishes, bindDetails fills in the header and price points, and the WebView loads the page.
 * After the page loads, the stored font level is pushed into it through a JavaScript hook.
 * Favourite toggling and poster sharing read the fetched bean and do nothing until it is set,
 * while link sharing falls back to the default title and description.
 */
package cn.lanlenix.en.news.activity

import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.NewsApi
import app.network.ApiFactory
import app.binding.AnnounceDetailsBinding
import app.util2.DateUtils
import app.util2.ScreenUtils
import app.dialog.OnShareTypeListener
import app.dialog.ShareDialog
import app.news.support.NewsRequests
import app.news.support.TagRegistry
import app.util.ActivityRxUtils
import app.util.BitmapUtils
import app.util.EventTracker
import app.util.RxHelper
import app.util.ScreenshotUtils
import app.util.ShareHelper
import app.util.SnackbarHelper
import app.util.ThemeHelper
import app.util.ToastUtils
import app.util.UserSession
import app.util.LinkUtils
import cn.lanlenix.en.R
import cn.lanlenix.en.base.BaseActivity
import cn.lanlenix.en.base.ShareActivity
import cn.lanlenix.en.me.activity.MyCollectionActivity
import cn.lanlenix.en.me.login.MeSignInActivity
import cn.lanlenix.en.model.news.AnnounceDetailsBean.DataBean
import cn.lanlenix.en.news.adapter.PricePointAdapter
import cn.lanlenix.en.price.activity.ExchangeRateDetailActivity
import cn.lanlenix.en.price.activity.PriceDetailActivity
import cn.lanlenix.en.price.activity.SmmIndexDetailActivity
import cn.lanlenix.en.view.dialog.ShareType
import cn.lanlenix.en.view.other.DividerItemDecoration
import cn.lanlenix.en.view.other.TitleView
import com.google.android.material.snackbar.Snackbar
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import hybrid.AppUrls
import java.util.Locale
import androidx.annotation.Keep
import com.tbruyelle.rxpermissions.Permission
import app.util.ColorUtil
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.ArrayList

/**
 * 公告详情
 */
@Keep
class AnnounceDetailsActivity : BaseActivity() {
    /**
     * Assigned in onCreate before any other setup runs, so every later method can use it without a
     * null check.
     */
    private lateinit var binding: AnnounceDetailsBinding
    /**
     * Stays null until LoadContentTask's onPostExecute calls bindDetails. The favourite toggle,
     * poster generation and price point clicks all read it.
     */
    private var bean: DataBean? = null
    /**
     * Read from the "id" extra. It is used for the details request, the share URL slug and the
     * TagRegistry updates.
     */
    private var newsId: String? = null
    /**
     * Nothing in this class changes it, so it stays 0. setFontSize receives it after every page
     * load, and level 0 maps to the 16px/24px preset in the page script.
     */
    private var fontSizeLevel = 0

    /**
     * Created the first time bindDetails sees price points. Later binds only swap its data, and
     * isInitialized tells the two cases apart.
     */
    private lateinit var pricePointAdapter: PricePointAdapter
    private var shareHelper: ShareDialog? = null
    /**
     * Placeholder share title and description. bindDetails replaces both with the loaded title and
     * a text excerpt.
     */
    private var shareTitle = "掌握交易时机"
    private var shareDescription = "有色商城: "
    /**
     * Kept so that removing the favourite can dismiss the "Saved" snackbar created when it was
     * added.
     */
    private var favorSnackbar: Snackbar? = null

    // Handler for UI operations
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AnnounceDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // setupViews runs first so the share dialog and WebView clients are in place before
        // readIntentExtras can start a request that ends in loading HTML.
        setupViews()
        readIntentExtras()
        setupBackButton()
    }

    private fun readIntentExtras() {
        newsId = intent.getStringExtra("id")
        // The type label shows only for a non-empty value other than exactly "Other". A null
        // value, "" or "Other" all hide it.
        val noticeType = intent.getStringExtra("noticeType")
        // Handle notice type display
        if (!noticeType.isNullOrEmpty() && noticeType != "Other") {
            binding.type.text = noticeType
            binding.type.visibility = View.VISIBLE
        } else {
            binding.type.visibility = View.GONE
        }

        // Load details if we have an ID
        if (newsId != null) {
            // Without an id no request is sent and bean stays null.
            loadDetails()
        }
    }

    private fun setupViews() {
        // Setup share dialog
        shareHelper = ShareDialog(this).apply {
            // Poster sharing first asks for storage permission and builds the image only inside
            // the permission callback. Every other share type goes straight to a link share.
            listener = (object : OnShareTypeListener {
                override fun onShareTypeSelected(type: ShareType) {
                    if (type == ShareType.POSTER) {
                        ActivityRxUtils.storagePermission(this@AnnounceDetailsActivity)
                            .subscribe { permResult ->
                                onPosterPermission(this@AnnounceDetailsActivity, permResult)
                            }
                    } else {
                        shareArticle()
                    }
                }
            })
        }

        // Setup title view
        binding.title.setListener(object : TitleView.OnTitleButtonClickListener {
            override fun onLeftClick(vi: View) {
                finish()
            }

            override fun onRightClick(vi: View) {
                shareHelper?.show()
            }
        })

        // Post setup scroll listener
        binding.newsTitle.post { setupScrollListener(this) }

        // Setup WebView
        val webSettings: WebSettings = binding.details.settings
        // JavaScript must stay enabled because the page from buildHtml relies on its script for
        // font presets and the image gallery.
        webSettings.apply {
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
            javaScriptCanOpenWindowsAutomatically = true
            javaScriptEnabled = true
            setSupportZoom(true)
            builtInZoomControls = false
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_DEFAULT
            domStorageEnabled = true
            blockNetworkImage = false
            allowFileAccess = true
            saveFormData = false
            loadsImagesAutomatically = true
        }

        // A plain WebChromeClient. Every page customisation happens in the WebViewClient below.
        binding.details.webChromeClient = WebChromeClient()
        binding.details.webViewClient = object : WebViewClient() {
            // The font level can only be applied after loading, because window.androidFontSize
            // exists only once the page script has run. The page first sets level 2 on
            // DOMContentLoaded, and this call then applies fontSizeLevel.
            override fun onPageFinished(view: WebView, url: String) {
                // Apply font size after page loaded
                applyFontSize(this@AnnounceDetailsActivity, fontSizeLevel)
                super.onPageFinished(view, url)
            }

            override fun onReceivedSslError(
                view: WebView,
                handler: SslErrorHandler,
                error: SslError
            ) {
                // Uses WebViewClient's default handling, which cancels the load on a certificate
                // error.
                super.onReceivedSslError(view, handler, error)
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                LinkUtils.openUrl(this@AnnounceDetailsActivity, url)
                return true
            }
        }

        // Each refresh event reloads the details for the current newsId. Errors are only logged,
        // and addSubscription ties the stream to this activity.
        addSubscription(ApiFactory.refreshEvents().compose(RxHelper.applyIoSchedulers()).subscribe({
            loadDetails()
        }) { e ->
            e.printStackTrace()
        })
    }

    private fun loadDetails() {
        // The progress bar is hidden again on both the success path and the error path.
        binding.progressBar.visibility = View.VISIBLE

        addSubscription(NewsApi.getAnnounceDetails(newsId)
            .subscribe(
                { announceDetailsBean ->
                    binding.progressBar.visibility = View.GONE
                    // Only code 100000 with non-null data counts as success. Any other response
                    // shows the server's msg as a toast.
                    if (announceDetailsBean.data != null && announceDetailsBean.code == 100000) {
                        // A fresh task is created for each response because an AsyncTask instance
                        // can execute only once.
                        LoadContentTask().execute(announceDetailsBean.data)
                    } else {
                        ToastUtils.showShortToast(announceDetailsBean.msg)
                    }
                }
            ) { e ->
                binding.progressBar.visibility = View.GONE
                e.printStackTrace()
                ToastUtils.showShortToast("Failed to load announcement details")
            })
    }

    /**
     * The title's left icon acts as the favourite toggle. Logged-out users go to sign-in, nothing
     * happens while bean is null, is_favor 1 sends "remove", and any other value sends "add". The
     * flag and icon change only in the success callbacks, so a failed request only logs and leaves
     * both unchanged.
     */
    private fun setupBackButton() {
        binding.title.ivLeft.setOnClickListener { v ->
            if (!UserSession.isLoggedIn()) {
                startActivity(Intent(this@AnnounceDetailsActivity, MeSignInActivity::class.java))
                return@setOnClickListener
            }

            bean?.let { data ->
                if (data.is_favor == 1) {
                    // Remove from favorites
                    NewsRequests.sendAction(data.id, "remove", {
                        data.is_favor = 0
                        // Removing the favourite adds newsId to TagRegistry, and adding a
                        // favourite removes it again.
                        TagRegistry.addTag(newsId)
                        binding.title.setLeftImageDrawable(
                            ColorUtil.getDrawable(
                                this@AnnounceDetailsActivity, R.drawable.icon_news_flash_start
                            )
                        )
                        // Dismisses the snackbar left over from an earlier add, so it no longer
                        // offers "View all" after removal.
                        if (favorSnackbar != null) {
                            favorSnackbar!!.dismiss()
                            favorSnackbar = null
                        }
                    }) { throwable: Throwable -> throwable.printStackTrace() }
                } else {
                    // Add to favorites
                    NewsRequests.sendAction(data.id, "add", {
                        // The snackbar's "View all" action opens the collection screen.
                        val contentView = findViewById<View>(android.R.id.content)
                        favorSnackbar = SnackbarHelper.createSnackbar(this,
                            contentView,
                            "Saved！",
                            "View all") {
                                startActivity(
                                    Intent(this@AnnounceDetailsActivity,
                                        MyCollectionActivity::class.java)
                                )
                            }
                        data.is_favor = 1
                        TagRegistry.removeTag(newsId)
                        binding.title.setLeftImageResource(R.mipmap.ic_news_flash_start_y)
                    }) { throwable: Throwable -> throwable.printStackTrace() }
                }
            }
        }
    }

    /**
     * Stores the bean and title for sharing, then builds the share description from the content as
     * plain text. Html.fromHtml strips tags, and image placeholder characters and newlines are
     * removed. A 250-character result is cut to its first 100 characters, a 40-character result is
     * used whole, and empty content keeps the two-space default.
     */
    fun bindDetails(bean: DataBean) {
        this.bean = bean
        this.shareTitle = bean.title

        // Prepare share description
        val content = bean.content
        var description = "  "
        if (!content.isNullOrEmpty()) {
            val clearContent = Html.fromHtml(bean.content).toString().replace("\uFFFC", "")
                .replace("\n", "")
            if (clearContent.length > 100) {
                description = clearContent.substring(0, 100)
            } else if (clearContent.isNotEmpty()) {
                description = clearContent
            }
        }
        shareDescription = description

        binding.thumb.visibility = View.GONE
        binding.newsTitle.text = bean.title
        binding.title.setTitle(bean.title)
        // The toolbar title starts invisible, and updateTitleAlpha fades it in as the page
        // scrolls.
        binding.title.titleView.alpha = 0f

        // Format publication time
        if (!bean.publishTime.isNullOrEmpty()) {
            // Converts "yyyy-MM-dd HH:mm:ss" to a GMT+8 label such as "MMM d, yyyy HH:mm (GMT+8)".
            // An empty publishTime leaves newsTime unchanged.
            binding.newsTime.text = DateUtils.convertGmt8Format(
                bean.publishTime,
                "yyyy-MM-dd HH:mm:ss",
                "MMM d, yyyy HH:mm '(GMT+8)'"
            )
        }

        binding.keyWord.visibility = View.GONE

        // Update favorite status
        if (bean.is_favor == 1) {
            // The filled icon marks a saved item and the drawable outline marks an unsaved one,
            // matching the toggle in setupBackButton.
            binding.title.setLeftImageResource(R.mipmap.ic_news_flash_start_y)
        } else {
            binding.title.setLeftImageDrawable(
                ColorUtil.getDrawable(
                    this@AnnounceDetailsActivity, R.drawable.icon_news_flash_start
                )
            )
        }

        // Setup price points if available
        if (!bean.pricePoints.isNullOrEmpty()) {
            binding.pricePoints.visibility = View.VISIBLE
            // The layout manager, divider and click listener are installed only once. A rebind
            // goes to setNewData so they are not duplicated.
            if (!::pricePointAdapter.isInitialized) {
                pricePointAdapter = PricePointAdapter(ArrayList(bean.pricePoints))
                binding.pricePoints.apply {
                    adapter = pricePointAdapter
                    layoutManager = LinearLayoutManager(
                        this@AnnounceDetailsActivity, LinearLayoutManager.HORIZONTAL, false
                    )
                    addItemDecoration(DividerItemDecoration(
                        this@AnnounceDetailsActivity, LinearLayoutManager.HORIZONTAL
                    ).setColor(ColorUtil.getColor(
                        this@AnnounceDetailsActivity, R.color.bg_color_1
                    )).setDividerSize(
                        ScreenUtils.dpToPx(
                            this@AnnounceDetailsActivity, 15f
                        )
                    ))
                    // The listener reads this.bean at click time rather than the list it was
                    // created with, so positions follow the most recently bound price points.
                    pricePointAdapter.setOnItemClickListener { adapter, view, position ->
                        val pricePoint = this@AnnounceDetailsActivity.bean!!.pricePoints[position]
                        if (UserSession.isLoggedIn()) {
                            val priceType = pricePoint.price_type
                            when {
                                // Price types 13, 14, 17 and 18 open the index detail and 15 opens
                                // the exchange rate detail. Every other type, for example 12,
                                // opens the generic price detail.
                                listOf(13, 14, 17, 18).contains(priceType) -> {
                                    SmmIndexDetailActivity.start(this@AnnounceDetailsActivity,
                                        pricePoint.price_id,
                                        pricePoint.product_name)
                                }

                                priceType == 15 -> {
                                    ExchangeRateDetailActivity.start(this@AnnounceDetailsActivity,
                                        pricePoint.price_id,
                                        pricePoint.product_name)
                                }

                                else -> {
                                    PriceDetailActivity.start(this@AnnounceDetailsActivity,
                                        pricePoint.price_id,
                                        pricePoint.product_name)
                                }
                            }
                        } else {
                            // A logged-out click records which price id was tapped, then sends the
                            // user to sign-in.
                            EventTracker.of("公告详情价格点")
                                .putParam("来源", "公告详情价格点" + pricePoint.price_id).send()
                            MeSignInActivity.start(this@AnnounceDetailsActivity)
                        }
                    }
                }
            } else {
                pricePointAdapter.setNewData(ArrayList(bean.pricePoints))
            }
        } else {
            binding.pricePoints.visibility = View.GONE
        }
    }

    /**
     * Null content gives an empty string, which onPostExecute treats as a load failure.
     */
    fun buildHtml(news: String?): String {
        if (news == null) return ""

        var content = news.trim()
        // Remove empty paragraphs
        if (content.startsWith("<p>&nbsp;</p>")) {
            // 13 is the length of "<p>&nbsp;</p>". Only one such empty paragraph is stripped from
            // each end.
            content = content.substring(13).trim()
        }
        if (content.endsWith("<p>&nbsp;</p>")) {
            content = content.substring(0, content.length - 13).trim()
        }
        // Drops blank double newlines and justify alignment from the content before it is wrapped
        // in the page.
        content = content.trim().replace("\n\n", "").replace("text-align: justify;", "")

        // Check if content has HTML tags
        val isHTML = NewsRequests.containsHtmlTag(content)

        // Build HTML with styling and JavaScript for image gallery and font size
        val html = StringBuilder().apply {
            // Basic HTML structure
            append("<!DOCTYPE html>")
            append("<html><head>")
            append("<meta charset=\"UTF-8\">")
            // 重要：添加viewport meta标签以控制缩放
            append("<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no, shrink-to-fit=no\">")
            append("<style>")
            // 重要：修复水平溢出问题
            append("html, body { width: 100% !important; overflow-x: hidden !important; margin: 0 !important; padding: 0 !important; ")

            // Base styling for theme
            if (!ThemeHelper.isNightModeThemeEnabled(this@AnnounceDetailsActivity)) {
                // Page colours follow the app theme: a light background with dark text, or a
                // near-black background with light text in night mode.
                append("background:white;color:#061D3E;")
            } else {
                append("background:#010101;color:#F2F5FA;")
            }
            append("}") // 关闭html,body样式
            append("a { color: red; text-decoration: underline; }")
            append("a:active { color: darkred; }")

            // Content styles based on type
            if (isHTML) {
                // Only the HTML or plain-text decision changes the body style. Plain text gets
                // white-space: pre-line, so its single newlines still show as line breaks.
                append("body { word-wrap: break-word; overflow-wrap: break-word; padding: 0 15px 15px; box-sizing: border-box; font-size: 16px; line-height: 1.5; }")
            } else {
                append("body { white-space: pre-line; word-wrap: break-word; overflow-wrap: break-word; padding: 0 15px 15px; box-sizing: border-box; font-size: 16px; line-height: 1.5; }")
            }

            // Image and element styles - 重要：确保图片不会超出屏幕宽度
            append("img { max-width: 100% !important; height: auto !important; display: block !important; margin: 10px auto !important; }")
            // Caps every element at the screen width, together with the image rule and the
            // overflow-x setting above.
            append("* { max-width: 100%; }") // 防止所有元素超出宽度
            append("h1 { line-height: 1.2;}")
            append("h2 { line-height: 1.2;}")
            append("</style>")
            append("</head>")

            // Body with content
            append("<body>")
            append(content)
            append("</body>")

            // JavaScript for font size, image gallery and error handling
            append("<script type=\"text/javascript\">")

            // 安全的初始化函数
            append("document.addEventListener('DOMContentLoaded', function() {")
            append("try {")

            // Font size control (with better error handling)
            append("var fontSizeLevels = [")
            // Array index is the font level passed from setFontSize: 0 normal, 1 small, 2 big, 3
            // bigger, 4 biggest. Level 1 has a smaller size than 0 but a taller line height.
            append("{size: '16px', line: '24px'},") //normal
            append("{size: '14px', line: '27px'},") //Small
            append("{size: '20px', line: '30px'},") //big
            append("{size: '22px', line: '32px'},") //bigger
            append("{size: '24px', line: '36px'}") //biggest
            append("];")

            // Safe font size setter
            append("function safeSetFontSize(level) {")
            append("try {")
            // Out-of-range levels are clamped, so 7 becomes 4 (24px/36px) and -1 becomes 0
            // (16px/24px).
            append("level = Math.max(0, Math.min(level, fontSizeLevels.length - 1));")
            append("var preset = fontSizeLevels[level];")
            append("document.body.style.fontSize = preset.size;")
            append("document.body.style.lineHeight = preset.line;")
            append("} catch(e) { console.error('Font size error:', e); }")
            append("}")

            // Initialize with default level
            append("safeSetFontSize(2);")

            // expose font size control
            append("window.androidFontSize = {")
            // This global object is what setFontSize looks for with its typeof check.
            append("set: function(level) { safeSetFontSize(level); },")
            append("getLevels: function() { return fontSizeLevels.length; }")
            append("};")

            // Image gallery functionality (with better error handling)
            append("function processImages() {")
            // All URLs are collected before any handler is attached, so each click can pass the
            // full list along with its own position.
            append("var images = document.getElementsByTagName('img');")
            append("var allImageUrls = [];")

            // Collect all image URLs
            append("for (var i = 0; i < images.length; i++) {")
            append("var src = images[i].src || images[i].dataset.src;")
            append("if (src) { allImageUrls.push(src); }")
            append("}")

            // Setup click handlers
            append("for (var j = 0; j < images.length; j++) {")
            append("(function(index) {")
            append("try {")
            append("var img = images[index];")
            // The processed flag stops a second processImages run from attaching duplicate click
            // listeners.
            append("if (!img.dataset.processed) {")
            append("img.dataset.processed = 'true';")
            append("img.style.maxWidth = '100%';")
            append("img.style.height = 'auto';")
            append("img.addEventListener('click', function(e) {")
            append("e.preventDefault();")
            append("var urlsJson = JSON.stringify(allImageUrls);")
            // For the third image the URL ends in index=2. Setting location.href triggers a
            // navigation that shouldOverrideUrlLoading intercepts.
            append("var newUrl = 'metal://img/gallery?urls=' + encodeURIComponent(urlsJson) + '&index=' + index;")
            append("window.location.href = newUrl;")
            append("});")
            append("}")
            append("} catch(imgError) { console.warn('Image process error:', imgError); }")
            append("})(j);")
            append("}")
            append("}")

            // Initialize image processing
            append("processImages();")

            // Error handling wrapper
            append("} catch(initError) { console.error('Initialization error:', initError); }")
            // All page setup waits for DOMContentLoaded, so the body and images exist when the
            // script queries them.
            append("});")

            append("</script>")
            append("</html>")
        }.toString()

        return html
    }

    /**
     * Runs the page's font hook through a javascript: URL. Locale.US keeps %d as ASCII digits, and
     * the typeof guard makes the call a no-op before the page script has defined the hook.
     */
    fun setFontSize(level: Int) {
        val script = String.format(
            Locale.US,
            "if (typeof androidFontSize !== 'undefined') { androidFontSize.set(%d); }",
            level
        )
        binding.details.loadUrl("javascript:$script")

        // 字体大小改变后强制刷新布局
        handler.postDelayed({
            // One second later the WebView is measured with unspecified specs and relaid out, so
            // its height follows the new text size.
            binding.details.measure(0, 0)
            binding.details.requestLayout()
        }, 1000)
    }

    /**
     * Builds a slug from the title. "Price Update: Q2 & Outlook" becomes "price update: q2
     * outlook" after lowercasing, dropping "&" and collapsing the double space. Spaces then become
     * hyphens, and URLEncoder turns ":" into %3A, giving "price-update%3A-q2-outlook".
     */
    private fun shareArticle() {
        // 1. 处理标题
        var encodedTitle: String
        try {
            var title = shareTitle.lowercase()
            title = title.replace("&", "")
                .replace("  ", " ")
                .replace(" ", "-")
                .replace("/", "")
                .replace("\\", "")
                .replace("'", "")
                .replace(".", "")
                .replace("%", "")
                .replace("\"", "")

            // 编码标题
            encodedTitle = URLEncoder.encode(title, "UTF8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            // If encoding throws, the fixed slug "news" is used.
            encodedTitle = "news"
        }

        // 2. 去掉末尾的连字符
        if (encodedTitle.endsWith("-")) {
            // Only one trailing hyphen is trimmed, so a title ending in a space, such as "abc ",
            // becomes "abc".
            encodedTitle = encodedTitle.substring(0, encodedTitle.length - 1)
        }

        // 3. 构造URL
        val shareUrl = AppUrls.announcementsUrl + newsId + "-" + encodedTitle

        // 4. 跟踪分享事件
        EventTracker.of("新闻-新闻分享").putParam("第三方分享平台", "All").send()

        // Shares the title, the description excerpt, the slug URL and the fixed posterUrl image.
        // Each outcome shows a short toast.
        ShareHelper.share(this,
            shareTitle,
            shareDescription,
            shareUrl,
            posterUrl,
            object : UMShareListener {
                override fun onCancel(share_media: SHARE_MEDIA) {
                    Toast.makeText(this@AnnounceDetailsActivity, "Share cancel", Toast.LENGTH_SHORT)
                        .show()
                }

                override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
                    Toast.makeText(this@AnnounceDetailsActivity, "Share error", Toast.LENGTH_SHORT)
                        .show()
                }

                override fun onResult(share_media: SHARE_MEDIA) {
                    Toast.makeText(this@AnnounceDetailsActivity, "Share success", Toast.LENGTH_SHORT)
                        .show()
                }

                override fun onStart(share_media: SHARE_MEDIA) {
                    EventTracker.of("新闻-新闻分享").putParam("第三方分享平台", share_media.toString()).send()
                }
            })
    }

    /**
     * Builds the page HTML on a background thread. The bean is kept so onPostExecute can bind the
     * same data that produced the HTML.
     */
    inner class LoadContentTask : AsyncTask<DataBean, Void, String>() {
        private var dataBean: DataBean? = null

        override fun doInBackground(vararg dataBeans: DataBean?): String? {
            if (dataBeans.isNotEmpty()) {
                val bean = dataBeans[0]
                if (bean != null) {
                    dataBean = bean
                    // A bean whose content is null yields a null result, which onPostExecute
                    // reports as a failure.
                    return bean.content?.let { convertContent(this@AnnounceDetailsActivity, it) }
                }
            }
            return null
        }

        override fun onPostExecute(html: String?) {
            super.onPostExecute(html)
            // Skips all view work if the activity finished while the HTML was being built.
            if (isFinishing || isDestroyed) {
                return
            }

            val currentBean = dataBean
            if (currentBean == null || html.isNullOrEmpty()) {
                ToastUtils.showShortToast("Failed to load content.")
                return
            }

            // Binding comes before loading the HTML, so bean, title and favourite state are
            // already set when onPageFinished fires.
            bindBeanOnActivity(this@AnnounceDetailsActivity, currentBean)
            binding.details.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
        }
    }


    companion object {
        /**
         * Fixed image URL passed to ShareHelper with every link share.
         */
        const val posterUrl =
            "https://static.example/production/english/liAbD20170609135037.png"

        /**
         * The "id" key must match what readIntentExtras reads. This entry point sets no notice
         * type, so the type label stays hidden.
         */
        fun start(context: Context, newsId: String) {
            val intent = Intent(context, AnnounceDetailsActivity::class.java)
            intent.putExtra("id", newsId)
            context.startActivity(intent)
        }

        fun launchWithNoticeType(context: Context, newsId: String, noticeType: String) {
            val intent = Intent(context, AnnounceDetailsActivity::class.java)
            // Same "id" key as start, plus the "noticeType" label that readIntentExtras shows
            // unless it is "Other".
            intent.putExtra("id", newsId)
            intent.putExtra("noticeType", noticeType)
            context.startActivity(intent)
        }
    }

    /** Handle poster permission response. */
    private fun onPosterPermission(activity: AnnounceDetailsActivity, permission: Permission) {
        // Nothing happens when the permission is granted but no bean has loaded yet. Otherwise the
        // WebView is captured, cropped according to its measured height and combined with the
        // title and time into a poster, all within this callback.
        if (permission.granted) {
            getBean(activity)?.let {
                // 显示进度条
                getBinding(activity).progressBar.visibility = View.VISIBLE

                // 获取WebView高度
                val webViewHeight = getBinding(activity).details.measuredHeight

                var percent = 0F
                // Worked example: a 5320 px WebView gives 2660 / 5320 * 100 = 50, so percent is
                // 50; at 2660 px or less percent stays 0. The value is truncated to an Int before
                // it reaches createShareNewsImage.
                if (webViewHeight > 2660) {
                    val maxHeight = (2660f / webViewHeight.toFloat() * 100f)
                    percent = 100f - maxHeight
                }

                // 转换时间格式
                val time = DateUtils.convertGmt8Format(it.publishTime,
                    "yyyy-MM-dd HH:mm:ss",
                    "MMM d, yyyy HH:mm '(GMT+8)'")

                // 生成海报
                val poster = BitmapUtils.createShareNewsImage(it.title,
                    time,
                    ScreenshotUtils.captureWebViewPicture(getBinding(activity).details),
                    "",
                    percent.toInt(),
                    activity,
                    false)

                // 隐藏进度条
                getBinding(activity).progressBar.visibility = View.GONE

                // 显示结果或错误提示
                if (poster!!.isEmpty()) {
                    // An empty result shows the "please wait" message, and any other result is
                    // handed to ShareActivity.
                    ToastUtils.showShortToast(activity.getString(R.string.please_wait))
                } else {
                    ShareActivity.start(activity, poster)
                }
            }
        } else {
            // 权限被拒绝时显示错误消息
            Toast.makeText(activity,
                "Grant Storage Permission To Share The Image",
                Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Forwards to buildHtml. LoadContentTask calls it from its background thread.
     */
    private fun convertContent(activity: AnnounceDetailsActivity, news: String? ): String {
        return activity.buildHtml(news)
    }

    private fun applyFontSize(activity: AnnounceDetailsActivity, fontSizeLevel: Int) {
        activity.setFontSize(fontSizeLevel)
    }

    private fun getBean(activity: AnnounceDetailsActivity): DataBean? {
        return activity.bean
    }

    /**
     * Gives onPosterPermission access to the views through the activity it receives.
     */
    private fun getBinding(activity: AnnounceDetailsActivity): AnnounceDetailsBinding {
        return activity.binding
    }

    private fun bindBeanOnActivity(activity: AnnounceDetailsActivity, d: DataBean) {
        activity.bindDetails(d)
    }

    /**
     * Alpha is the scroll offset divided by the headline height. With a height of 200, y = 100
     * gives 0.5 and y = 300 is clamped to 1. A height of 0 or y ≤ 0 gives 0.
     */
    private fun updateTitleAlpha(f: Int, activity: AnnounceDetailsActivity, v: View, x: Int, y: Int, oldx: Int, oldy: Int) {
        // Calculate the scroll percentage and update title alpha directly
        val percent = if (f > 0 && y > 0) y.toFloat() / f.toFloat() else 0f
        // Clamp alpha between 0 and 1
        val alpha = percent.coerceIn(0f, 1f)
        activity.binding.title.titleView.alpha = alpha
    }

    private fun setupScrollListener(activity: AnnounceDetailsActivity) {
        // The headline height is read once, when setupViews posts this call after layout, and
        // every later scroll event uses that same value.
        val f = activity.binding.newsTitle.height
        activity.binding.scrollView.setOnScrollChangeListener { v, x, y, oldx, oldy ->
            updateTitleAlpha(f, activity, v, x, y, oldx, oldy)
        }
    }

}
