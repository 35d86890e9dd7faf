/*
 * Shows one news article. It reads a news id from a VIEW intent or from extras and fetches the
 * detail through NewsApi. A background AsyncTask turns the body into a styled HTML page, then the
 * header views are bound and the page is loaded into two WebViews, one for the article and one for
 * an optional advert. When the article page finishes loading, its font size is pushed in through a
 * JavaScript object that the page defines, and the WebView is remeasured one second later. The
 * loaded DataBean in newsData is the state that favoriting, sharing, posters and the login prompt
 * all read, so those actions need a successful load first. Link and image taps inside the pages
 * are routed to native screens instead of navigating the WebView.
 */
package cn.lanlenix.en.news.activity;

import androidx.annotation.Keep;
import app.api.NewsApi;
import app.util.ColorUtil;
import app.binding.NewsDetailsBinding;
import app.dialog.FontSizeDialog;
import app.dialog.ShareDialog;
import hybrid.AppUrls;
import com.chad.library.adapter.base.BaseQuickAdapter;
import java.util.Locale;
import com.tbruyelle.rxpermissions.Permission;
import rx.schedulers.Schedulers;
import app.search.SearchNewsletterAdapter;
import app.news.support.NewsRequests;
import app.news.support.TagRegistry;
import rx.android.schedulers.AndroidSchedulers;
import app.util2.DateUtils;
import app.date.LogUtils;
import app.util.ActivityRxUtils;
import app.util.BitmapUtils;
import app.util.EventTracker;
import app.util.JsonUtils;
import app.util.LinkUtils;
import app.util.ScreenTracker;
import app.util.ScreenshotUtils;
import app.util.ShareHelper;
import app.util.SnackbarHelper;
import app.util.SpanBuilder;
import app.util.ThemeAttrUtils;
import app.util.ThemeHelper;
import app.util.ToastUtils;
import app.util.UserSession;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.BaseActivity;
import cn.lanlenix.en.base.ShareActivity;
import cn.lanlenix.en.base.WebSmmActivity;
import cn.lanlenix.en.me.activity.MyCollectionActivity;
import cn.lanlenix.en.me.login.MeSignInActivity;
import cn.lanlenix.en.me.login.RegisterActivity;
import cn.lanlenix.en.model.news.News_details_bean;
import cn.lanlenix.en.news.adapter.NewsListAdapter;
import cn.lanlenix.en.search.AllSearchActivity;
import cn.lanlenix.en.view.dialog.ShareType;
import cn.lanlenix.en.view.other.TitleView;

import com.google.android.material.snackbar.Snackbar;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;

import rx.Observable;

/**
 * Keeps this class from being removed or renamed by code shrinking.
 */
@Keep
public class NewsDetailsActivity extends BaseActivity {
    public static final String PLACEHOLDER_IMAGE_URL =
            "https://static.example/production/english/liAbD20170609135037.png";

    /**
     * Closes the screen; initViews wires it to the title bar's back button.
     */
    private void onBackClick(View view) {
        finish();
    }

    /**
     * Connects the register and sign-in prompts, the title bar's left icon (used as the favorite
     * toggle) and the author line. It runs last in onCreate, after initViews has installed the
     * title bar listener.
     */
    private void bindClickListeners() {
        binding.llRegister.setOnClickListener(v -> {
            onRegisterClick(v);
        });
        binding.tvSignIn.setOnClickListener(v -> {
            onSignInClick(v);
        });
        binding.clTitle.getIvLeft().setOnClickListener(v -> {
            onFavorClick(v);
        });
        binding.tvNewsAuthor.setOnClickListener(v -> {
            onAuthorClick(v);
        });
    }

    /**
     * Opens sign-in; on return, onRestart calls updateFavorButtons so the login prompt matches the
     * new session.
     */
    public final void onSignInClick(View view) {
        MeSignInActivity.start(this);
    }

    /**
     * Logged-out users go to sign-in instead. For logged-in users it reads newsData.is_favor, so
     * it needs a loaded article: 1 means already saved and sends "remove", any other value sends
     * "add". The success callback flips the flag and the icon. The failure callback just returns
     * null, so a failed request leaves the old state on screen.
     */
    public final void onFavorClick(View view) {
        if (!UserSession.isLoggedIn()) {
            Intent intent = new Intent(this, MeSignInActivity.class);
            startActivity(intent);
            return;
        }
        if (newsData.is_favor == 1) {
            NewsRequests.INSTANCE.sendAction("" + newsData.news_id, "remove", this::removeFavor, error -> null);
        } else {
            NewsRequests.INSTANCE.sendAction("" + newsData.news_id, "add", this::addFavor, error -> null);
        }
    }

    /**
     * Snackbar offering a jump to the saved list. addFavor creates it only when the field is null
     * and reuses it otherwise; removeFavor dismisses and clears it, so the next save builds a new
     * one.
     */
    public Snackbar favorSnackbar;

    /**
     * Adapter for the related-news list under the article; bindNewsData fills it and attaches it
     * to the RecyclerView.
     */
    public NewsListAdapter relatedAdapter;
    /**
     * Adapter for recommended items; a tap opens that article as a non-notice through
     * launchNotice.
     */
    public SearchNewsletterAdapter recommendAdapter;

    /**
     * Success callback for a "remove" request; it returns Unit (null) so it fits the Kotlin
     * callback that NewsRequests takes. It resets the local flag to 0, records newsId in
     * TagRegistry, restores the default icon and dismisses the snackbar.
     */
    public final Unit removeFavor() {
        newsData.is_favor = 0;
        TagRegistry.addTag(newsId);
        binding.clTitle.setLeftImageDrawable(ColorUtil.getDrawable(this, R.drawable.icon_news_flash_start));
        if (favorSnackbar != null) {
            favorSnackbar.dismiss();
            favorSnackbar = null;
        }
        return null;
    }

    /**
     * Success callback for an "add" request and the mirror of removeFavor: it sets the flag to 1,
     * removes newsId from TagRegistry and switches to the saved icon. The snackbar's action leads
     * to openMyCollection.
     */
    public final Unit addFavor() {

        SpanBuilder.from("View all >")
                .foregroundColorOf(getResources().getColor(R.color.white), "View all >");
        View root = findViewById(android.R.id.content);
        if (favorSnackbar == null) {
            favorSnackbar = SnackbarHelper.INSTANCE.createSnackbar(this, root, "Saved！", "View all", this::openMyCollection);
        }
        newsData.is_favor = 1;
        TagRegistry.removeTag(newsId);
        binding.clTitle.setLeftImageResource(R.mipmap.ic_news_flash_start_y);
        return null;
    }

    /**
     * Snackbar action target; returns Unit so it can be passed as a Kotlin callback.
     */
    public final Unit openMyCollection() {
        Intent intent = new Intent(this, MyCollectionActivity.class);
        startActivity(intent);
        return null;
    }


    /**
     * Plain entry point that carries only the "id" extra, so parseIntent reads isNotice as false
     * and noticeType as null.
     */
    public static void launch(Context context, String newsId) {
        Intent intent = new Intent(context, NewsDetailsActivity.class);
        intent.putExtra("id", newsId);
        context.startActivity(intent);
    }

    /**
     * Entry point for notice lists. isNotice turns on the type label in parseIntent. A noticeType
     * of "Price", "Data" or "Other" (any case) hides the profile, source and login prompt in
     * bindNewsData and updateFavorButtons.
     */
    public static void launchNotice(Context context, String newsId, String noticeType, boolean isNotice) {
        Intent intent = new Intent(context, NewsDetailsActivity.class);
        intent.putExtra("id", newsId);
        intent.putExtra("isNotice", isNotice);
        intent.putExtra("noticeType", noticeType);
        context.startActivity(intent);
    }

    public NewsDetailsBinding binding;
    /**
     * Article from the latest successful load. It stays null until LoadNewsTask.onPostExecute
     * calls bindNewsData, so every method that reads it assumes the load has finished.
     */
    public News_details_bean.DataBean newsData;
    /**
     * Taken from the "id" query parameter of a VIEW intent or from the "id" extra; it stays null
     * when a VIEW intent has no data.
     */
    public String newsId;
    /**
     * Title and plain-text summary used by share(); both stay empty until bindNewsData fills them.
     */
    public String newsTitle = "";
    public String newsSummary = "";
    //isNotice来源资讯或快讯列表，米有的不显示快讯的标签
    public ShareDialog posterShareHelper;
    public String noticeType;
    /**
     * Also picks the poster style: for notices, onShareTypeSelected asks for storage permission
     * and builds the text poster.
     */
    public boolean isNotice = false;

    /**
     * Created while the activity is constructed, so it posts to the main thread; changeFontSize
     * uses it to delay remeasureWebView.
     */
    public Handler handler = new Handler();

    /**
     * Current font level, an index into the page's five presets (0 to 4). initViews loads it from
     * the "FontSize" preference (default 2), and it is reapplied each time the article page
     * finishes.
     */
    public int fontSizeLevel = 0;
    public static boolean isLargeText = false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Order matters here: initViews builds the adapters, dialogs and share listener before
        // parseIntent starts the network load whose callbacks use them.
        super.onCreate(savedInstanceState);
        binding = NewsDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViews();
        parseIntent();
        bindClickListeners();

    }


    /**
     * Each call logs the event, including the automatic call after every page load, not only user
     * changes.
     */
    private void changeFontSize(int level) {
        EventTracker.of("新闻-新闻字体切换").putParam("字体切换", isLargeText ? "切大" : "切小").send();
        // 根据主题选择图标
        if (ThemeHelper.isNightModeThemeEnabled(this)) {
            int[] attrs = new int[]{};
            int[] resIds = new int[]{
                    R.mipmap.news_text_big_night,
                    R.mipmap.news_text_big_night
            };
            ThemeAttrUtils.getThemeResourceIds(this, attrs, resIds);
        } else {
            int[] resIds = new int[]{
                    R.mipmap.news_text_small,
                    R.mipmap.news_text_big
            };
            int[] attrs = new int[]{};
            ThemeAttrUtils.getThemeResourceIds(this, attrs, resIds);
        }
        // Locale.US keeps %d as ASCII digits on any device locale, because the page parses the
        // number as JavaScript. The typeof guard matters because window.androidFontSize exists
        // only after the page's DOMContentLoaded handler has run; an earlier call does nothing.
        // The page clamps the level: 3 gives 22px text on 32px lines, and 9 is clamped to 4,
        // giving 24px on 36px lines.
        String js = String.format(Locale.US, "if (typeof androidFontSize !== 'undefined') { androidFontSize.set(%d); }", level);
        binding.wvNewsDeails.loadUrl("javascript:" + js);

        // One second later the WebView is remeasured so its height follows the resized text.
        handler.postDelayed(() -> remeasureWebView(), 1000);
    }

    private void parseIntent() {
        // For a VIEW intent the id comes from the URI query, so a URI whose query holds id=123
        // gives newsId "123"; otherwise it comes from the "id" extra.
        String action = getIntent().getAction();

        if (Intent.ACTION_VIEW.equals(action)) {
            // 可能是通过外部 URL 打开的
            Uri data = getIntent().getData();
            if (data != null) {
                try {
                    newsId = data.getQueryParameter("id");
                } catch (Exception e) {
                    finish();
                }
            }
        } else {
            // 普通内部跳转
            newsId = getIntent().getStringExtra("id");
        }
        isNotice = getIntent().getBooleanExtra("isNotice", false);
        noticeType = getIntent().getStringExtra("noticeType");

        // The type label changes only for notices: a null or "Other" (any case) type hides it, and
        // any other value is shown as its text.
        if (isNotice) {
            if (noticeType == null || noticeType.equalsIgnoreCase("Other")) {
                binding.tvType.setVisibility(View.GONE);
            } else {
                binding.tvType.setText(noticeType);
                binding.tvType.setVisibility(View.VISIBLE);
            }
        }

        EventTracker.of("新闻-新闻详情").putParam("新闻详情", "新闻详情访问").send();
        // Only the article WebView gets true, so only it reapplies the font size when a page
        // finishes. Both clients are set before loadNewsDetail starts the request.
        setupWebView(binding.wvNewsDeails, true);
        setupWebView(binding.wvNewsAdvert, false);

        loadNewsDetail();

    }

    private void initViews() {
        // The default of 2 matches the page script's own safeSetFontSize(2), so a first load with
        // no saved value keeps the same size. FontSizeDialog is built with the same stored value
        // and reports a new choice through saveFontSize.
        fontSizeLevel = UserSession.getInstance().getInt("FontSize", 2);
        new FontSizeDialog(this, UserSession.getInstance().getInt("FontSize", 2)).setListener(level -> {
            saveFontSize(level);
        });
        binding.clTitle.backButton.setOnClickListener(this::onBackClick);

        relatedAdapter = new NewsListAdapter(new ArrayList<>());
        relatedAdapter.setBoldTitle(false);
        relatedAdapter.setOnItemClickListener((adapter, view, position) -> onRelatedItemClick(adapter, view, position));
        binding.rvRecommendNews.setLayoutManager(new LinearLayoutManager(this));

        recommendAdapter = new SearchNewsletterAdapter();
        recommendAdapter.setOnItemClickListener((adapter, view, position) -> onRecommendItemClick(adapter, view, position));

        posterShareHelper = new ShareDialog(this);
        posterShareHelper.setListener(this::onShareTypeSelected);

        binding.clTitle.setListener(new TitleView.OnTitleButtonClickListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onRightClick(View v) {
                // Right button: logged-in users get the share dialog (poster or link), others go
                // straight to link sharing.
                if (UserSession.isLoggedIn()) {
                    posterShareHelper.show();
                } else {
                    NewsDetailsActivity.this.share();
                }
            }
        });
        // Posted so that it runs after layout, when tvNewsTitle has a real height to use as the
        // fade distance.
        binding.tvNewsTitle.post(() -> setupScrollListener());

    }

    public final void saveFontSize(int level) {
        // The level is saved before it is applied: initViews reads the stored value on the next
        // launch, and changeFontSize pushes it into the page now.
        UserSession.getInstance().putInt("FontSize", level);
        fontSizeLevel = level;
        changeFontSize(fontSizeLevel);
    }

    public final void setupScrollListener() {
        // The title bar text fades in as the article title scrolls away, with alpha = scrollY /
        // title height, clamped to 0..1. With a 200 px title, scrollY 50 gives 0.25 and scrollY
        // 300 gives 1.5, clamped to 1. The height is read once when the listener is installed; if
        // it is 0, alpha stays 0.
        int scrollRange = binding.tvNewsTitle.getHeight();
        binding.sv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 计算透明度（0.0 到 1.0）
                float alpha = scrollRange > 0 && scrollY > 0 ? (float) scrollY / scrollRange : 0f;
                alpha = Math.min(1f, Math.max(0f, alpha)); // clamp
                binding.clTitle.getTitleView().setAlpha(alpha);
            }
        });
    }

    public final void onRelatedItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A related item opens this same screen again as a new instance through launch, so no
        // notice type is carried over.
        launch(this, "" + relatedAdapter.getData().get(position).getNewsId());
    }

    public final void onRecommendItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A recommended item opens with an empty noticeType and isNotice false, so none of the
        // Price/Data/Other hiding applies to it.
        launchNotice(this, "" + recommendAdapter.getData().get(position).getNewsId(), "", false);
    }

    public final void onShareTypeSelected(ShareType type) {
        // There are three poster paths. Notices need storage permission first and continue in
        // onStoragePermissionResult. Articles whose news_type_ids string is exactly "94" get a
        // poster built from a capture of the article WebView. All others get a long image; any
        // other share type falls through to link sharing.
        if (type == ShareType.POSTER) {
            if (isNotice) {
                ActivityRxUtils.storagePermission(this)
                        .subscribe(this::onStoragePermissionResult);
                return;
            } else if (newsData.news_type_ids.equals("94")) {
                shareContentPoster(
                        DateUtils.formatInGmt8(newsData.pub_date, "MMM d, yyyy HH:mm '(GMT+8)'"),
                        newsData.title, ScreenshotUtils.captureWebViewPicture(binding.wvNewsDeails),
                        newsData.pic_urls
                );
            } else {
                // cutHeight is the percentage of the measured page beyond 2660 px, and height is a
                // float so the division keeps its fraction. A height of 5320 gives 2660/5320 =
                // 0.5, so cutHeight = 100 - 50 = 50; any height up to 2660 leaves it at 0.
                float cutHeight = 0;
                float height = binding.wvNewsDeails.getMeasuredHeight();
                if (height > 2660) {
                    cutHeight = 100 - 2660 / height * 100;
                }
                String imgPath = BitmapUtils.createShareNewsImage(
                        newsData.title,
                        DateUtils.formatInGmt8(newsData.pub_date, "MMM d, yyyy HH:mm '(GMT+8)'"),
                        ScreenshotUtils.captureWebViewPicture(binding.wvNewsDeails),
                        "",
                        (int) cutHeight,
                        this, true
                );
                // An empty path from createShareNewsImage shows the please-wait toast instead of
                // opening ShareActivity.
                if (imgPath.equals("")) {
                    ToastUtils.showShortToast(getString(R.string.please_wait));
                } else {
                    ShareActivity.Companion.start(this, imgPath);
                }
            }
        } else {
            share();
        }
    }


    public final void onStoragePermissionResult(Permission result) {
        // The background image is thumb, or pic_urls when thumb is null or empty. The poster is
        // rendered on an IO thread and saved on a computation thread, and the result or error
        // arrives on the main thread, where the progress bar shown here is hidden again.
        if (result.granted) {
            binding.progressBar.setVisibility(View.VISIBLE);
            String url = newsData.thumb;
            if (url == null || url.isEmpty()) {
                url = newsData.pic_urls;
            }
            BitmapUtils.createShareFastTextObservable(newsData.content, DateUtils.formatInGmt8(newsData.pub_date, "MMM d, yyyy HH:mm '(GMT+8)'"), url, this)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .flatMap(this::saveBitmapForShare)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::onPosterShared, this::onPosterShareFailed);
        } else {
            Toast.makeText(this, "Grant Storage Permission To Share The Image", Toast.LENGTH_SHORT).show();
        }
    }

    public final Observable<String> saveBitmapForShare(Bitmap bitmap) {
        // Writes the PNG into the app's external cache directory. A null or empty path becomes an
        // IOException, so the chain ends in onPosterShareFailed instead of opening ShareActivity
        // without a file.
        String path = ScreenshotUtils.saveBitmapAsPng(bitmap, getExternalCacheDir().getPath());
        if (path != null && !path.isEmpty()) {
            return Observable.just(path);
        }
        return Observable.error(new IOException("Failed to save bitmap"));
    }

    public final void onPosterShared(String imgPath) {
        binding.progressBar.setVisibility(View.GONE);
        ShareActivity.Companion.start(NewsDetailsActivity.this, imgPath);

    }

    public final void onPosterShareFailed(Throwable throwable) {
        // Any error from rendering or saving ends here; the progress bar is hidden on both
        // outcomes.
        binding.progressBar.setVisibility(View.GONE);
        ToastUtils.showShortToast("share error");
    }

    public final void shareContentPoster(String date, String title, Map<String, Object> content, String bgImg) {
        // Poster for type "94" articles. It uses the same thread hops as the notice poster, but
        // renders the captured WebView content map with pic_urls as the background, and it does
        // not show the progress bar first.
        BitmapUtils.createShareFastNewsObservable(title, content, date, bgImg, this)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .flatMap(this::saveBitmapForPoster)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onImageShared, this::onImageShareFailed);

    }

    public final Observable<String> saveBitmapForPoster(Bitmap bitmap) {
        // Same save-or-fail step as saveBitmapForShare, but it feeds the type "94" chain and its
        // callbacks.
        String path = ScreenshotUtils.saveBitmapAsPng(bitmap, getExternalCacheDir().getPath());
        if (path != null && !path.isEmpty()) {
            return Observable.just(path);
        }
        return Observable.error(new IOException("Failed to save bitmap"));
    }

    public final void onImageShared(String imgPath) {
        binding.progressBar.setVisibility(View.GONE);
        ShareActivity.Companion.start(NewsDetailsActivity.this, imgPath);
    }

    public final void onImageShareFailed(Throwable throwable) {
        binding.progressBar.setVisibility(View.GONE);
        ToastUtils.showShortToast("share error");
    }



    public final void bindNewsData(News_details_bean.DataBean dataBean) {
        // Called on the main thread from LoadNewsTask.onPostExecute after the HTML is built;
        // dataBean.content is non-null here because doInBackground returns null when content is
        // missing. newsData is stored first because updateFavorButtons and later clicks read it.
        this.newsData = dataBean;
        // Set text content
        newsSummary = Html.fromHtml(dataBean.content).toString().replace("\uFFFC", "").replace("\n", "");
        if (newsSummary.length() > 100) {
            newsSummary = newsSummary.substring(0, 100);
        } else if (newsSummary.length() == 0) {
            newsSummary = "  ";
        }

        // This only hides ivThumb; when a thumbnail exists the view keeps its layout visibility.
        if (dataBean.thumb == null || dataBean.thumb.equals("")) {
            binding.ivThumb.setVisibility(View.GONE);
        }

        // The profile is hidden for Price/Data/Other notices (any case), for a null or empty
        // profile, or for empty content. The same noticeType test guards the source line below
        // and, through the intent extra, updateFavorButtons.
        if ((noticeType != null && (noticeType.equalsIgnoreCase("Price") || noticeType.equalsIgnoreCase("Data") || noticeType.equalsIgnoreCase("Other"))) || dataBean.profile == null || dataBean.profile.equals("") || dataBean.content.equals("")) {
            binding.llProfile.setVisibility(View.GONE);
        } else {
            binding.llProfile.setVisibility(View.VISIBLE);
            binding.llProfile.setText(dataBean.profile);


        }

        if (dataBean.news_keywords_names == null || dataBean.news_keywords_names.isEmpty()) {
            binding.tvKeyWord.setVisibility(View.GONE);
        } else {
            // Keywords are comma separated: " gold, oil ," gives "gold" and "oil", each styled and
            // clickable, and blank entries are skipped. A value of only commas, such as ",,",
            // splits to an empty array and hides the view.
            String[] keywords = dataBean.news_keywords_names.split(",");
            if (keywords.length == 0) {
                binding.tvKeyWord.setVisibility(View.GONE);
            } else {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                for (int i = 0; i < keywords.length; i++) {
                    String keyword = keywords[i].trim();
                    if (!keyword.isEmpty()) {
                        // 记录开始位置
                        int start = builder.length();
                        builder.append(keyword);
                        int end = builder.length();

                        // 设置文字颜色
                        builder.setSpan(new ForegroundColorSpan(ColorUtil.getColorRes(R.color.s_D7000F)),
                                start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // 设置下划线
                        builder.setSpan(new UnderlineSpan(),
                                start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

                        // 设置点击事件
                        builder.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                // Opens the search screen in news mode with this keyword.
                                AllSearchActivity.Companion.startWithKeyword(NewsDetailsActivity.this, keyword, "searchNews");
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                // 可选：自定义文字颜色、下划线样式
                            }
                        }, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // 添加分隔符（不是最后一个才加）
                        if (i < keywords.length - 1) {
                            // Three spaces separate keywords; the check uses the position in the
                            // split array, not the count of kept keywords.
                            builder.append("   ");
                        }
                    }
                }

                binding.tvKeyWord.setText(builder);
                // LinkMovementMethod is needed for taps to reach ClickableSpan.onClick; a
                // highlight color of 0 removes the tap highlight box.
                binding.tvKeyWord.setMovementMethod(LinkMovementMethod.getInstance());
                binding.tvKeyWord.setHighlightColor(0);
            }
        }

        // Only the saved state sets an icon here; any other is_favor value leaves the left icon as
        // it already was.
        if (dataBean.is_favor == 1) {
            binding.clTitle.setLeftImageResource(R.mipmap.ic_news_flash_start_y);
        }
        binding.tvNewsTitle.setText(dataBean.title);
        binding.clTitle.setTitle(dataBean.title);

        // The bar title starts invisible each time data is bound, and the scroll listener fades it
        // in.
        binding.clTitle.getTitleView().setAlpha(0);

        this.newsTitle = dataBean.title;
        if (dataBean.author_name == null || Objects.equals(dataBean.author_name, "")) {
            binding.tvNewsAuthor.setVisibility(View.GONE);
        } else {
            binding.tvNewsAuthor.setVisibility(View.VISIBLE);
            binding.tvNewsAuthor.setText("Author: " + dataBean.author_name);
        }
        binding.tvNewsTime.setText(DateUtils.formatInGmt8(dataBean.pub_date, "MMM d, yyyy HH:mm '(GMT+8)'"));

        // The source is hidden for the same notice types. Otherwise it is hidden when null, empty
        // or the literal "undefined", and it is tappable only when source_url is present. The
        // hidden branches clear the listener so a reload does not leave an old tap target.
        if ((noticeType != null && (noticeType.equalsIgnoreCase("Price") || noticeType.equalsIgnoreCase("Data") || noticeType.equalsIgnoreCase("Other")))) {
            binding.tvNewsSource.setVisibility(View.GONE);
            binding.tvNewsSource.setOnClickListener(null);
        } else {
            if (dataBean.source == null || dataBean.source.equals("") || dataBean.source.equals("undefined")) {
                binding.tvNewsSource.setVisibility(View.GONE);
                binding.tvNewsSource.setOnClickListener(null);
            } else {
                binding.tvNewsSource.setText("Source: " + dataBean.source);
                binding.tvNewsSource.setVisibility(View.VISIBLE);
                if (dataBean.source_url != null && !dataBean.source_url.isEmpty()) {
                    binding.tvNewsSource.setOnClickListener(v -> {
                        WebSmmActivity.launch(NewsDetailsActivity.this, dataBean.source_url);
                    });
                }
            }
        }

        // With no related news the whole section is hidden; otherwise the adapter gets the list
        // and is attached.
        if (dataBean.related_news == null || dataBean.related_news.size() == 0) {
            findViewById(R.id.ll_related_news).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_related_news).setVisibility(View.VISIBLE);
            relatedAdapter.setNewData(dataBean.related_news);
            binding.rvRecommendNews.setAdapter(relatedAdapter);

        }


        // The screen name joins id and title, such as "News-News detail-123/Some title".
        ScreenTracker.trackScreen(this, "News-News detail-" + dataBean.news_id + "/" + newsTitle);

        // This must come after newsData is set, because updateFavorButtons reads it.
        updateFavorButtons();

        // 下面显示图片列表（0/1/多张）
        try {
            // The early return leaves the whole method; this is safe only because the image list
            // is the last step.
            String picUrls = dataBean.pic_urls;
            if (picUrls == null || picUrls.trim().isEmpty()) {
                binding.llFlashImages.setVisibility(View.GONE);
                return;
            }

            LinearLayout container = binding.llFlashImages;
            container.removeAllViews();
            // pic_urls is a comma list whose entries are trimmed and blanks dropped, so "a.jpg,
            // ,b.jpg" gives two images.
            String[] tokens = picUrls.split(",");
            final ArrayList<String> urlList = new ArrayList<>();
            for (String t : tokens) {
                if (t != null) {
                    t = t.trim();
                    if (!t.isEmpty()) urlList.add(t);
                }
            }

            // 8dp 间距（按当前屏幕密度）
            int spacingPx = (int) (8 * getResources().getDisplayMetrics().density);

            for (int i = 0; i < urlList.size(); i++) {
                // The index is copied into a final local so each click lambda captures its own
                // position.
                final int index = i;
                String url = urlList.get(i);
                ImageView iv = new ImageView(this);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.topMargin = spacingPx;
                iv.setLayoutParams(lp);
                iv.setAdjustViewBounds(true);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);

                // Glide 加载
                com.bumptech.glide.Glide.with(this)
                        .load(url)
                        .into(iv);

                // 点击进入图集
                iv.setOnClickListener(v -> {
                    try {

                        // The gallery link carries the whole list as URL-encoded JSON plus the
                        // tapped index, the same format the page script builds for inline images.
                        // LinkUtils resolves it, and a failure is only printed.
                        LinkUtils.openUrl(this, "metal://img/gallery?urls=" + URLEncoder.encode(JsonUtils.toJson(urlList), "UTF-8") + "&index=" + index);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });

                container.addView(iv);
            }

            // The container is shown only if at least one view was added; anything thrown in this
            // block hides it instead of failing the bind.
            container.setVisibility(container.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        } catch (Throwable ignore) {
            binding.llFlashImages.setVisibility(View.GONE);
        }
    }

    public void share() {
        // Builds a slug from the title: lowercased, with "&", "/", "\", "‘", ".", "%" and double
        // quotes removed, double spaces collapsed and spaces turned into dashes, then URL-encoded.
        // "Gold & Silver Rise." becomes "gold  silver rise.", then "gold silver rise.", then
        // "gold-silver-rise". If encoding throws, "smm" is used instead.
        String re = "";
        try {
            re = URLEncoder.encode(newsTitle.toLowerCase().replace("&", "").replace("  ", " ").replace(" ", "-").replace("/", "").replace("\\", "").replace("‘", "").replace(".", "").replace("%", "").replace("\"", ""), "UTF8");

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            re = "smm";
        }
        // One trailing dash is dropped: "Prices up /" gives "prices-up-" before this step and
        // "prices-up" after it.
        if (re.endsWith("-")) {
            re = re.substring(0, re.length() - 1);
        }
        // The link is newsContentUrl + id + "/" + slug.
        String shareUrl = AppUrls.newsContentUrl + newsId + "/" + re;
        EventTracker.of("新闻-新闻分享").putParam("第三方分享平台", "All").send();
        // The listener's onStart logs the chosen platform by name, after the "All" event above.
        // Errors and cancels show a toast, and a successful result does nothing.
        ShareHelper.share(this, newsTitle, newsSummary, shareUrl, newsData.thumb, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                EventTracker.of("新闻-新闻分享").putParam("第三方分享平台", share_media.toString()).send();
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Toast.makeText(NewsDetailsActivity.this, "Share error", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Toast.makeText(NewsDetailsActivity.this, "Share cancel", Toast.LENGTH_SHORT).show();

            }
        });
    }


    /**
     * Decides whether the sign-in/register prompt shows and needs newsData loaded. It reads
     * noticeType from the intent again and also hides the prompt for type "94" articles. Otherwise
     * it sets is_login_visible to true and shows the prompt only to logged-out users.
     */
    public final void updateFavorButtons() {

        String type = getIntent().getStringExtra("noticeType");
        if ((type != null && (type.equalsIgnoreCase("Price") || type.equalsIgnoreCase("Data") || type.equalsIgnoreCase("Other"))) || newsData.news_type_ids.equals("94")) {

            binding.llNoLogin.setVisibility(View.GONE);
            binding.vNoSign.setVisibility(View.GONE);
            return;
        }
        newsData.is_login_visible = true;
        if (UserSession.isLoggedIn()) {
            binding.llNoLogin.setVisibility(View.GONE);
            binding.vNoSign.setVisibility(View.GONE);

        } else {
            binding.vNoSign.setVisibility(View.VISIBLE);
            binding.llNoLogin.setVisibility(View.VISIBLE);
        }
    }

    public final void onAuthorClick(View view) {
        // Reads the author from newsData, so it needs a loaded article.
        AuthorPageActivity.start(NewsDetailsActivity.this, newsData.author_name, newsData.author_id);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.logInfoMessage("新闻返回   " + requestCode + "   " + resultCode);
        // Request code 22 with RESULT_OK fetches the article again, and the new data is rebound
        // through onNewsLoaded.
        if (requestCode == 22 && resultCode == RESULT_OK) {
            loadNewsDetail();
        }
    }

    public final void onRegisterClick(View view) {
        // Opens registration in "register" mode; onRestart refreshes the prompt afterwards.
        RegisterActivity.Companion.start(NewsDetailsActivity.this, "register");
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Guarded because the activity can restart before the first load finishes, while newsData
        // is still null.
        if (newsData != null) {
            updateFavorButtons();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final String buildHtml(String content, boolean isFontSize, String profile) {
        // Wraps an article or advert body in a full page, and null content returns "". Whitespace
        // is trimmed, then one leading and one trailing empty paragraph are stripped.
        if (content == null) return "";

        content = content.trim();
        String trimmedContent = content;

        // "<p>&nbsp;</p>" is exactly 13 characters, so only one leading and one trailing empty
        // paragraph are removed. Repeated ones stay.
        if (trimmedContent.startsWith("<p>&nbsp;</p>")) {
            trimmedContent = trimmedContent.substring(13).trim();
            content = trimmedContent;
        }

        if (trimmedContent.endsWith("<p>&nbsp;</p>")) {
            trimmedContent = trimmedContent.substring(0, trimmedContent.length() - 13).trim();
            content = trimmedContent;
        }
        boolean containsHtml = false;
        // When the stripped content is empty and a profile exists, the profile is shown instead,
        // with each run of line breaks turned into an empty paragraph: "a\n\n\nb" becomes
        // "a<p></p>b".
        if (profile != null && !profile.isEmpty() && trimmedContent.equals("")) {
            content = profile.trim().replaceAll("\n+", "<p></p>").replace("text-align: justify;", "");


        } else {
            // Otherwise each "\n\n" pair is deleted left to right, so "a\n\n\nb" becomes "a\nb".
            // containsHtml then picks the body CSS.
            content = trimmedContent.trim().replace("\n\n", "").replace("text-align: justify;", "");
            containsHtml = NewsRequests.INSTANCE.containsHtmlTag(content);
        }


        // The head fixes the viewport to device width at scale 1.0 with user zoom off, and the
        // first rules pin width, overflow, margins and colors on html and body.
        StringBuilder html = new StringBuilder()
                .append("<!DOCTYPE html>")
                .append("<html><head>")
                .append("<meta charset=\"UTF-8\">")
                .append("<meta name=\"viewport\" content=\"width=device-width, ")
                .append("initial-scale=1.0, maximum-scale=1.0, ")
                .append("user-scalable=no, shrink-to-fit=no\">")
                .append("<style>")
                // 强制设置body宽度和溢出
                .append("html, body { width: 100% !important; overflow-x: hidden !important; margin: 0 !important; padding: 0 !important; ");
        // Day mode gets the light palette, night mode the dark one.
        if (!ThemeHelper.isNightModeThemeEnabled(this)) {
            html.append("background:white;color:#061D3E;")
                    .append("}");
        } else {
            html.append("background:#010101;color:#F2F5FA;")
                    .append("}");
        }

        // Content with markup keeps normal whitespace. Plain text uses pre-line so its remaining
        // line breaks show as breaks, and it gets paragraph margins.
        if (containsHtml) {
            html.append("body { word-wrap: break-word; overflow-wrap: break-word; padding: 0 15px 15px; box-sizing: border-box; font-size: 16px; line-height: 1.5; }");
        } else {
            html.append("body { ")
                    .append("white-space: pre-line; ")  // 保留换行符
                    .append("word-wrap: break-word; overflow-wrap: break-word; ")
                    .append("padding: 0 15px 15px; ")
                    .append("box-sizing: border-box; ")
                    .append("font-size: 16px; ")
                    .append("line-height: 1.5; ")
                    .append("}");

            html.append("p { margin-bottom: 10px; margin-top: 0; }");
        }

        // The script runs on DOMContentLoaded. It applies level 2, exposes window.androidFontSize
        // for changeFontSize, and makes each image outside a link open the gallery scheme with all
        // image URLs and its own index. The processed flag stops an image being bound twice, and
        // the resulting navigation is caught by shouldOverrideUrlLoading.
        html.append("a { color: red; text-decoration: underline; }")
                .append("a:active { color: darkred; }")
                // 图片强制限制宽度
                .append("img { ")
                .append("max-width: 100% !important; ")
                .append("height: auto !important; ")
                .append("display: block !important; ")
                .append("margin: 10px auto !important; ")
                .append("}")
                // 第一个元素无上边距
                .append("body > *:first-child { margin-top: 0 !important; }")
                .append("body > p:first-child, body > img:first-child, ")
                .append("body > h1:first-child, body > h2:first-child, ")
                .append("body > h3:first-child, body > h4:first-child, ")
                .append("body > h5:first-child, body > h6:first-child, ")
                .append("body > div:first-child { margin-top: 0 !important; }")
                // 确保所有元素不超过容器宽度
                .append("* { max-width: 100%; }")
                // 标题样式
                .append("h1 { line-height: 1.2;}")
                .append("h2 { line-height: 1.2;}")
                .append("</style>")
                .append("</head><body>")
                .append(content)
                .append("</body>")
                .append("<script type=\"text/javascript\">")
                .append("document.addEventListener('DOMContentLoaded', function() {")
                .append("try {")
                // 字体大小调整逻辑
                .append("var fontSizeLevels = [")
                .append("{size: '14px', line: '24px'},")
                .append("{size: '16px', line: '24px'},")
                // 中（默认）
                .append("{size: '20px', line: '30px'},")
                // 大
                .append("{size: '22px', line: '32px'},")
                // 超大
                .append("{size: '24px', line: '36px'}")
                .append("];")

                // 安全的字体设置函数
                .append("function safeSetFontSize(level) {")
                .append("try {")
                // 确保 level 在有效范围内
                .append("level = Math.max(0, Math.min(level, fontSizeLevels.length - 1));")
                .append("var preset = fontSizeLevels[level];")
                .append("document.body.style.fontSize = preset.size;")
                .append("document.body.style.lineHeight = preset.line;")
                .append("} catch(e) { console.error('Font size error:', e); }")
                .append("}")

                .append("safeSetFontSize(2);")

                .append("window.androidFontSize = {")
                .append("set: function(level) { safeSetFontSize(level); },")
                .append("getLevels: function() { return fontSizeLevels.length; }")
                .append("};")

                .append("function processImages() {")
                .append("var images = document.getElementsByTagName('img');")
                .append("var allImageUrls = [];")
                // 安全地收集图片URL
                .append("for (var i = 0; i < images.length; i++) {")
                .append("var src = images[i].src || images[i].dataset.src;")
                .append("if (src) { allImageUrls.push(src); }")
                .append("}")
                .append("function isInsideLink(el) { ")
                .append("while(el) { if(el.tagName === 'A') return true; el = el.parentNode; } ")
                .append("return false; ")
                .append("}")

                .append("for (var j = 0; j < images.length; j++) {")
                .append("(function(index) {")
                .append("try {")
                .append("var img = images[index];")
                .append("if (!img.dataset.processed) {")
                .append("img.dataset.processed = 'true';")
                .append("img.style.maxWidth = '100%';")
                .append("img.style.height = 'auto';")
                .append("if (isInsideLink(img)) return;")
                .append("img.addEventListener('click', function(e) {")
                .append("e.preventDefault();")
                .append("var urlsJson = JSON.stringify(allImageUrls);")
                .append("var newUrl = 'metal://img/gallery?urls=' + encodeURIComponent(urlsJson) + '&index=' + index;")
                .append("window.location.href = newUrl;")
                .append("});")
                .append("}")
                .append("} catch(imgError) { console.warn('Image process error:', imgError); }")
                .append("})(j);")
                .append("}")
                .append("}")

                .append("processImages();")
                .append("} catch(initError) { console.error('Initialization error:', initError); }")
                .append("});")
                .append("</script>")
                .append("</html>");

        return html.toString();
    }

    public final void loadNewsDetail() {

        // No schedulers are set here; both callbacks update views, so they rely on getNewsDetails
        // delivering on the main thread. It runs from parseIntent and again after an OK result for
        // request 22.
        NewsApi.getNewsDetails(newsId).subscribe(
                this::onNewsLoaded,
                this::onNewsLoadFailed
        );
    }


    /**
     * An inner class so it can call buildHtml and reach binding. The HTML is built off the main
     * thread, and binding happens in onPostExecute. detail and advertHtml carry results from
     * doInBackground to onPostExecute.
     */
    public class LoadNewsTask extends AsyncTask<News_details_bean.DataBean, Void, String> {
        public News_details_bean.DataBean detail;
        public String advertHtml;

        @Override
        public String doInBackground(News_details_bean.DataBean... params) {
            // Missing params or content return null, which onPostExecute reports as a failed load.
            if (params == null || params.length == 0 || params[0] == null || params[0].content == null) {
                return null;
            }
            detail = params[0];
            String content = params[0].content;
            String profile = params[0].profile == null ? "" : params[0].profile;

            // Advert HTML is built only for a non-blank news_advert; otherwise advertHtml stays
            // null and the advert WebView is hidden.
            String advert = params[0].news_advert == null ? "" : params[0].news_advert.trim();
            if (!advert.isEmpty()) {
                advertHtml = buildHtml(advert, false, "");
            }

            String htmlData = buildHtml(content, false, profile);

            return htmlData;
        }

        @Override
        public void onPostExecute(String html) {
            super.onPostExecute(html);

            // The activity may have finished while the task ran; in that case the views are not
            // touched.
            if (isFinishing() || isDestroyed()) return;

            if (detail != null && html != null && !html.isEmpty()) {
                bindNewsData(detail);
                // Load the content
                binding.wvNewsDeails.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                if (advertHtml != null && !advertHtml.isEmpty()) {
                    binding.wvNewsAdvert.setVisibility(View.VISIBLE);
                    binding.wvNewsAdvert.loadDataWithBaseURL(null, advertHtml, "text/html", "UTF-8", null);
                } else {
                    binding.wvNewsAdvert.setVisibility(View.GONE);
                }
            } else {
                ToastUtils.showShortToast("Failed to load content.");
            }
        }
    }

    // ========== WebView setup ==========
    public final void setupWebView(WebView webView, boolean isFontSize) {
        // Both WebViews get the same settings. isFontSize is captured by the client, so only the
        // article view reapplies the font level.
        WebSettings settings = webView.getSettings();

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setAllowFileAccess(true);
        settings.setSaveFormData(false);
        settings.setLoadsImagesAutomatically(true);

        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Every finished load of the article view, reloads included, reapplies
                // fontSizeLevel.
                if (isFontSize)
                    changeFontSize(fontSizeLevel);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Every navigation is intercepted and returns true, so the WebView never leaves
                // the loaded page. The gallery scheme from the page script goes to LinkUtils, and
                // any other URL, such as an article link, opens in WebSmmActivity.
                if (url.startsWith("metal://")) {
                    LinkUtils.openUrl(NewsDetailsActivity.this, url);
                    return true; // handled
                }

                // Other URLs open in WebSmmActivity
                WebSmmActivity.launch(NewsDetailsActivity.this, url);
                return true;
            }
        });
    }

    public final void onNewsLoaded(News_details_bean bean) {
        // Success needs non-null data and code 100000; only then are the favorite and share
        // buttons shown and the task started with news_info. Any other code, like a request error,
        // hides those buttons and shows llError, so the actions that read newsData stay out of
        // reach.
        if (bean.data != null && bean.code == 100000) {
            binding.llError.setVisibility(View.GONE);
            binding.clTitle.getIvLeft().setVisibility(View.VISIBLE);
            binding.clTitle.getRightView().setVisibility(View.VISIBLE);
            new LoadNewsTask().execute(bean.data.news_info);
        } else {
            binding.clTitle.getIvLeft().setVisibility(View.GONE);
            binding.clTitle.getRightView().setVisibility(View.GONE);
            binding.llError.setVisibility(View.VISIBLE);
        }
    }

    public final void onNewsLoadFailed(Throwable throwable) {
        binding.clTitle.getIvLeft().setVisibility(View.GONE);
        binding.clTitle.getRightView().setVisibility(View.GONE);
        binding.llError.setVisibility(View.VISIBLE);
        // Same view changes as the failure branch of onNewsLoaded; the error is only printed.
        throwable.printStackTrace();
    }

    public final void remeasureWebView() {
        // The bare UNSPECIFIED mode equals a spec of size 0 in that mode, which lets the WebView
        // report the content's natural height after a font change. requestLayout then has the
        // parent lay it out again.
        binding.wvNewsDeails.measure(WebView.MeasureSpec.UNSPECIFIED, WebView.MeasureSpec.UNSPECIFIED);
        binding.wvNewsDeails.requestLayout();
    }

}
