/*
 * Runs an in-app browser screen. onCreate inflates the layout, then initWebView binds the views
 * and configures the WebView, then loadInitialUrl picks the start URL and calls initShareData.
 * That order matters because the later steps use the views bound earlier. The start URL comes from
 * a VIEW deep link, kept only if it passes isTrustedLink, or from the EXTRA_URL extra. Share
 * extras enable a title-bar button whose panel leads to either a poster image or a link share.
 * Page file uploads go through a chooser dialog, a picker activity and onActivityResult, which
 * completes whichever pending upload callback is set.
 */
package cn.lanlenix.en.base;

import androidx.annotation.Keep;
import androidx.annotation.RequiresApi;
import app.photo.PaymentHelper;
import app.util2.DateUtils;
import app.date.LogUtils;
import app.date.StringUtils;
import app.dialog.OnShareTypeListener;
import app.dialog.ShareDialog;
import app.util.ColorUtil;
import app.util.BitmapUtils;
import app.util.DateFormatter;
import app.util.EventTracker;
import app.util.RxBus;
import app.util.ShareHelper;
import app.util.ThemeHelper;
import app.util.ToastUtils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.lanlenix.en.R;
import cn.lanlenix.en.me.activity.OrderActivity;
import cn.lanlenix.en.view.dialog.ShareType;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import web.bridge.WebTokenBridge;

@Keep
public class WebSmmActivity extends BaseActivity {


    /**
     * Name under which WebTokenBridge is visible to page scripts; it only works because JavaScript
     * is enabled in initWebView.
     */
    public static final String JS_INTERFACE_NAME = "smmappjs";
    public WebView web;
    public View iv_back;
    public View tv_close;
    public ProgressBar pb_web;

    /**
     * Start URL chosen in loadInitialUrl; shareWebLink and onBackPressed read it later, so they
     * see the first page, not the one currently shown.
     */
    public String url;
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_WEB_TYPE = "web_type";
    public static final int REQUEST_CODE_FILE_CHOOSER = 10021;

    public static final String EXTRA_SHARE_TITLE = "web_share_title";
    public static final String EXTRA_SHARE_IMAGE = "web_share_image";
    public static final String EXTRA_SHARE_START = "web_share_start";
    public static final String EXTRA_SHARE_END = "web_share_end";
    public static final String EXTRA_SHARE_FREE = "web_share_free";
    public static final String EXTRA_SHARE_LOCATION = "web_share_location";
    public static final String EXTRA_SHARE_TIME_UNCERTAIN = "web_share_time_uncertain";

    public int webType;
    public static final int NOT_SHARED = -1;
    public static final int TYPE_SHARE_ONE = 1;
    public static final int TYPE_SHARE_TWO = 2;

    /**
     * Pending callback from the openFileChooser path, which takes a single Uri; null when no
     * request is open.
     */
    public ValueCallback<Uri> uploadMessage;
    /**
     * Pending callback from onShowFileChooser. Each new request calls cancelFileChooser before
     * storing its callback, so only one of these two fields is set at a time.
     */
    public ValueCallback<Uri[]> uploadMessageArray;
    public TextView tv_web_title;
    public ShareDialog sharePanel;
    public String shareTitle;
    public String shareImage;
    public long shareStartTime;
    public long shareEndTime;
    public boolean shareFree;
    public String shareLocation;
    public boolean shareTimeUncertain;
    public WebSettings webSettings;

    public void setContentLayout() {
        setContentView(R.layout.activity_web_smm);
    }

    /**
     * Must run after initWebView, since initShareData writes to tv_web_title and the final load
     * uses web. A deep-link query value that fails isTrustedLink is dropped and replaced by the
     * default below.
     */
    public void loadInitialUrl() {
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            url = uri.getQueryParameter("url");
            if (!StringUtils.isEmpty(url) && !isTrustedLink(url)) {
                url = null;
            }
        } else {
            url = getIntent().getStringExtra(EXTRA_URL);
        }

        if (StringUtils.isEmpty(url)) {
            url = "http://www.hub.example/";
        }
        initShareData();
        web.loadUrl(url);
    }

    public static boolean isTrustedLink(String link) {
        Uri target = Uri.parse(link);
        String scheme = target.getScheme();
        String host = target.getHost();
        if (host == null || !("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))) return false;
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("hub.example") || host.endsWith(".hub.example")
                || host.equals("trade.example") || host.endsWith(".trade.example")
                || host.equals("tradeportal.example") || host.endsWith(".tradeportal.example");
    }

    /**
     * Binds all views used elsewhere and installs both clients and the script bridge; everything
     * else in the activity assumes this has run.
     */
    public void initWebView() {
        web = (WebView) findViewById(R.id.web);
        tv_web_title = (TextView) findViewById(R.id.tv_web_title);
        pb_web = (ProgressBar) findViewById(R.id.pb_web);
        iv_back = findViewById(R.id.iv_back);
        tv_close = findViewById(R.id.tv_close);

        WebView.setWebContentsDebuggingEnabled(false);

        webSettings = web.getSettings();
        webSettings.setUseWideViewPort(true);

        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Shows 100 as 0 so the bar empties once the page has loaded.
                pb_web.setProgress(newProgress == 100 ? 0 : newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // A non-empty share title wins over the page's own title; an empty page title
                // shows as blank.
                tv_web_title.setText(StringUtils.isEmpty(shareTitle) ? (StringUtils.isEmpty(title) ? "" : title)
                        : shareTitle);
            }

            // File chooser entry point used by older WebView versions without onShowFileChooser
            public void openFileChooser(ValueCallback<Uri> uplodMsg,
                                        String acceptType,  // 指定上传文件类型
                                        String capture)    // 上传文件时是否刻意选择摄像机或者录音
            {
                // Not an override; older WebViews call it by name. A request still open gets null
                // first, so its page input is released rather than dropped. It always asks for a
                // single file.
                cancelFileChooser();
                uploadMessage = uplodMsg;
                showFileChooserDialog(false, acceptType);
            }

            @Override
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                cancelFileChooser();
                uploadMessageArray = filePathCallback;
                // Any mode other than MODE_OPEN, such as MODE_OPEN_MULTIPLE, counts as multiple.
                // Returning true means this activity now owns filePathCallback and must complete
                // it, either in onActivityResult or in cancelFileChooser.
                showFileChooserDialog(fileChooserParams.getMode() != WebChromeClient.FileChooserParams.MODE_OPEN,
                        getAcceptType(fileChooserParams));
                return true;
            }
        });


        // Sets the background and dark setting before the first load; onPageFinished and onResume
        // apply them again.
        applyDarkMode(webSettings);
        webSettings.setSupportZoom(true);          //支持缩放
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setSaveFormData(false);
        webSettings.setLoadsImagesAutomatically(true);
        // Appends a marker to the default user agent; the result is logged just below.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " appsmm/4.0.04");
        webSettings.setDomStorageEnabled(true);
        LogUtils.logInfo("websmm", "user-agent:" + webSettings.getUserAgentString());

        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccess(false);

        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.logInfo("websmm", "onPageFinished:" + url);
                if (webSettings != null) {
                    // Applied again after each page finishes so the dark setting holds across
                    // navigations.
                    applyDarkMode(webSettings);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtils.logInfo("websmm", "onPageStarted:" + url);
                // Checks for the payment pages by prefix: the cancel page closes the screen, and
                // the success page closes it only when the URL carries a PayerID parameter.
                if (url.startsWith("https://testuser.trade.example/cancelPay")) {
                    WebSmmActivity.this.finish();
                }
                if (url.startsWith("https://testuser.trade.example/success") && url.contains("PayerID=")) {
                    WebSmmActivity.this.finish();
                }
                // Any URL containing the order-form path opens OrderActivity and closes this
                // screen.
                if (url.contains("trade.example/orderform")) {
                    Intent intent = new Intent(WebSmmActivity.this, OrderActivity.class);
                    WebSmmActivity.this.startActivity(intent);
                    WebSmmActivity.this.finish();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling aborts the load on any certificate error instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return super.shouldOverrideKeyEvent(view, event);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.logInfo("websmm", "url:" + url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        // The bridge gets the WebView so it can work with the page that called it.
        WebTokenBridge interfaceAdapter = new WebTokenBridge(web);
        web.addJavascriptInterface(interfaceAdapter, JS_INTERFACE_NAME);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back arrow uses the same history-first logic as the hardware back key.
                onBackPressed();
            }
        });
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Returns early without the share-title extra, leaving sharePanel null and the share button
     * hidden. hasExtra checks only that the key is present, so launchWithShare turns sharing on
     * even when it passes a null title. If no end time is given, it defaults to the start time.
     */
    public final void initShareData() {
        Intent intent = getIntent();
        if (!intent.hasExtra(EXTRA_SHARE_TITLE)) return;
        shareTitle = intent.getStringExtra(EXTRA_SHARE_TITLE);
        shareImage = intent.getStringExtra(EXTRA_SHARE_IMAGE);
        shareStartTime = intent.getLongExtra(EXTRA_SHARE_START, 0);
        shareEndTime = intent.getLongExtra(EXTRA_SHARE_END, shareStartTime);
        shareFree = intent.getBooleanExtra(EXTRA_SHARE_FREE, false);
        shareLocation = intent.getStringExtra(EXTRA_SHARE_LOCATION);
        shareTimeUncertain = intent.getBooleanExtra(EXTRA_SHARE_TIME_UNCERTAIN, false);
        tv_web_title.setText(shareTitle);
        sharePanel = new ShareDialog(this);
        sharePanel.setListener(new OnShareTypeListener() {
            @Override
            public void onShareTypeSelected(ShareType type) {
                if (type == ShareType.POSTER) {
                    sharePosterImage();
                } else {
                    shareWebLink();
                }
            }
        });
        // Only here does the title-bar button become visible, so onShareButtonClick never runs
        // with sharePanel null.
        addTitleRightButton(R.mipmap.ic_title_share, v -> onShareButtonClick(v));
    }

    /**
     * The button stays hidden in the layout until a caller gives it an icon and listener.
     */
    public final void addTitleRightButton(int resid, View.OnClickListener listener) {
        ImageView imageView = (ImageView) findViewById(R.id.iv_right_btn);
        imageView.setImageResource(resid);
        imageView.setVisibility(View.VISIBLE);
        imageView.setOnClickListener(listener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than OK, or an empty one, is cancelled so the page gets null. Otherwise
        // the array callback gets every URI, and the single callback gets only the first; for
        // example, three picked files reach the older path as the first one only.
        if (requestCode == REQUEST_CODE_FILE_CHOOSER) {
            if (resultCode != Activity.RESULT_OK) {
                cancelFileChooser();
                return;
            }
            List<Uri> results = parseResultUris(data);
            if (results.size() <= 0) {
                cancelFileChooser();
                return;
            }
            if (uploadMessageArray != null) {
                uploadMessageArray.onReceiveValue(results.toArray(new Uri[0]));
                uploadMessageArray = null;
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(results.get(0));
                uploadMessage = null;
            }
        }
    }

    public final void onShareButtonClick(View btnShare) {
        sharePanel.show();
    }

    @Override
    public void onBackPressed() {
        // Page history is used first. When there is nothing to go back to and the start URL was
        // one of the checkout pages, the payment-cancel event is posted on RxBus before closing,
        // so listeners learn the payment was abandoned.
        if (web.canGoBack()) {
            web.goBack();
        } else {
            if (url.contains("https://www.sandbox.paypal.com") || url.contains("https://buy.trade.example/en/checkout")) {
                RxBus.getInstance().post(PaymentHelper.PAYPAL_CANCEL);
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout();
        initWebView();
        loadInitialUrl();
    }

    @Override
    public void onDestroy() {
        // The share dialog is closed before the activity goes, so its window is not left attached
        // to a destroyed activity.
        if (sharePanel != null && sharePanel.isShowing()) {
            sharePanel.dismissDialog();
        }
        super.onDestroy();
        if (web != null) {
            web.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The theme may have changed while the screen was in the background, so the dark setting
        // is applied again on return.
        if (webSettings != null) {
            applyDarkMode(webSettings);
        }
    }

    /**
     * Night mode uses bg_color_1 as the background, day mode uses white. API 33 and up use
     * algorithmic darkening, API 29 to 32 use force dark, and older versions change only the
     * background. invalidate redraws the WebView with the new colour.
     */
    public final void applyDarkMode(WebSettings settings) {
        boolean nightMode = ThemeHelper.isNightModeActive(this);
        int backgroundColor = nightMode
            ? ColorUtil.getColor(this, R.color.bg_color_1)
            : getResources().getColor(R.color.white);

        web.setBackgroundColor(backgroundColor);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            settings.setAlgorithmicDarkeningAllowed(nightMode);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            settings.setForceDark(nightMode
                ? WebSettings.FORCE_DARK_ON
                : WebSettings.FORCE_DARK_OFF);
        }
        web.invalidate();
    }

    /**
     * Does nothing before the WebView exists. The scheme is always one of two fixed literals, so
     * the script differs only in "dark" or "light" for the CSS color-scheme of the root and body.
     */
    public final void applyNightMode(boolean nightMode) {
        if (web == null) return;
        String scheme = nightMode ? "dark" : "light";
        String script = "(function(){"
                + "var s='" + scheme + "';"
                + "document.documentElement.style.colorScheme=s;"
                + "if(document.body){document.body.style.colorScheme=s;}"
                + "})();";
        web.evaluateJavascript(script, null);
    }

    public final void showFileChooserDialog(boolean multiple, String acceptType) {
        // Item 0 is the image picker and item 1 the file picker. Dismissing the dialog with back
        // or an outside tap runs onChooserCancel, so the page gets null.
        new AlertDialog.Builder(this).setItems(new String[]{
                        getString(R.string.choose_image),
                        getString(R.string.choose_file)
                }, (dialog, which) -> onChooserItemClick(multiple, acceptType, dialog, which))
                .setOnCancelListener(dialog -> onChooserCancel(dialog))
                .show();
    }

    public final void onChooserItemClick(boolean multiple, String acceptType, DialogInterface dialog, int which) {
        if (which == 0) {
            launchFilePicker(createPickerIntent(multiple, "image/*"), multiple, "image/*");
        } else {
            launchFilePicker(createDocumentIntent(multiple, acceptType), multiple, acceptType);
        }
    }

    public final void onChooserCancel(DialogInterface dialog) {
        cancelFileChooser();
    }

    /**
     * On API 33 and up, an image request uses the system photo picker, capped at its maximum when
     * multiple. Below that, a single image uses ACTION_PICK on the image store. A multiple image
     * request on API 30, for example, falls through to ACTION_OPEN_DOCUMENT with
     * EXTRA_ALLOW_MULTIPLE.
     */
    public final Intent createPickerIntent(boolean multiple, String acceptType) {
        if (isImageAccept(acceptType) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            intent.setType("image/*");
            if (multiple) {
                intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, MediaStore.getPickImagesMaxLimit());
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return intent;
        }
        if (isImageAccept(acceptType) && !multiple) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType(normalizeMimeType(acceptType));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return intent;
        }
        return createDocumentIntent(multiple, acceptType);
    }

    /**
     * CATEGORY_OPENABLE limits results to content that can be opened as a stream; the persistable
     * flag lets grantUriReadPermission take a lasting grant later.
     */
    public final Intent createDocumentIntent(boolean multiple, String acceptType) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(normalizeMimeType(acceptType));
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        return intent;
    }

    /**
     * If the first intent cannot start, for example because no activity handles it, it retries
     * with a plain document picker. If that also fails, the upload is cancelled so the page is not
     * left waiting for a result that will never arrive.
     */
    public final void launchFilePicker(Intent intent, boolean multiple, String acceptType) {
        try {
            startActivityForResult(intent, REQUEST_CODE_FILE_CHOOSER);
        } catch (Exception e) {
            LogUtils.logErrorTagged("WebSmmFileChooser", "Failed to open picker: " + e.getClass().getSimpleName() + ": " + e.getMessage());
            try {
                startActivityForResult(createDocumentIntent(multiple, acceptType), REQUEST_CODE_FILE_CHOOSER);
            } catch (Exception ex) {
                LogUtils.logErrorTagged("WebSmmFileChooser", "Failed to open document picker: " + ex.getClass().getSimpleName() + ": " + ex.getMessage());
                cancelFileChooser();
            }
        }
    }

    public final boolean isImageAccept(String acceptType) {
        return normalizeMimeType(acceptType).startsWith("image/");
    }

    /**
     * Multiple selections arrive as ClipData, which is read first; a single pick arrives in
     * getData. Null data or null items give fewer or no URIs, and the caller cancels on an empty
     * list.
     */
    public final List<Uri> parseResultUris(Intent data) {
        List<Uri> results = new ArrayList<>();
        if (data == null) return results;
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                Uri uri = data.getClipData().getItemAt(i).getUri();
                if (uri != null) {
                    grantUriReadPermission(uri, data);
                    results.add(uri);
                }
            }
        } else if (data.getData() != null) {
            Uri uri = data.getData();
            grantUriReadPermission(uri, data);
            results.add(uri);
        }
        return results;
    }

    /**
     * Only the read bit of the result's flags is kept; nothing is taken when the picker granted no
     * read access. takePersistableUriPermission throws for URIs not offered as persistable, such
     * as some ACTION_PICK results, and that is ignored so the URI is still delivered.
     */
    public final void grantUriReadPermission(Uri uri, Intent data) {
        if (uri == null || data == null) return;
        int flags = data.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION;
        if (flags == 0) return;
        try {
            getContentResolver().takePersistableUriPermission(uri, flags);
        } catch (Exception ignored) {
        }
    }

    /**
     * Passing null tells the WebView the selection was cancelled, releasing the page's file input;
     * the field is cleared so the callback is used only once.
     */
    public final void cancelFileChooser() {
        if (uploadMessageArray != null) {
            uploadMessageArray.onReceiveValue(null);
            uploadMessageArray = null;
        } else if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
    }

    public final String getAcceptType(WebChromeClient.FileChooserParams params) {
        if (params == null || params.getAcceptTypes() == null) return "*/*";
        for (String type : params.getAcceptTypes()) {
            if (!StringUtils.isEmpty(type)) return type;
        }
        return "*/*";
    }

    public final String normalizeMimeType(String acceptType) {
        if (StringUtils.isEmpty(acceptType)) return "*/*";
        String type = acceptType.trim();
        int comma = type.indexOf(',');
        if (comma >= 0) type = type.substring(0, comma).trim();
        if (type.startsWith(".")) {
            String ext = type.substring(1);
            String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
            return StringUtils.isEmpty(mime) ? "*/*" : mime;
        }
        return type.contains("/") ? type : "*/*";
    }

    /**
     * Without an image URL it only shows a toast. Otherwise Glide loads the bitmap. When the time
     * is uncertain, only the start month and year are printed; otherwise the start-to-end range
     * is. A missing location prints "To Be Determined". An empty composite path is treated as
     * failure; a good one opens ShareActivity.
     */
    public final void sharePosterImage() {
        if (StringUtils.isEmpty(shareImage)) {
            ToastUtils.showShortToast(getString(R.string.please_wait));
            return;
        }
        Glide.with(this).asBitmap().load(shareImage).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                String startText = shareTimeUncertain
                        ? DateUtils.formatUnixTime(shareStartTime, "MMM,yyyy '(GMT+8)'")
                        : DateFormatter.formatRange(shareStartTime, shareEndTime);
                String location = StringUtils.isEmpty(shareLocation) ? "To Be Determined" : shareLocation;
                String path = BitmapUtils.createShareEventImage(shareTitle, resource, startText, location, WebSmmActivity.this);
                if (StringUtils.isEmpty(path)) {
                    ToastUtils.showShortToast(getString(R.string.please_wait));
                    return;
                }
                ShareActivity.Companion.start(WebSmmActivity.this, path);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                ToastUtils.showShortToast(getString(R.string.please_wait));
            }

            // Nothing from the target is kept, so there is nothing to release here.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    /**
     * The tracking event is sent once with "All" and again in onStart with the platform the user
     * picks. The shared link is the start URL, with a fixed thumbnail image.
     */
    public final void shareWebLink() {
        EventTracker.of("活动-活动详情分享").putParam("第三方分享平台", "All").send();
        String image = "https://static.hub.example/production/english/liAbD20170609135037.png";
        ShareHelper.share(this, shareTitle, "text", url, image, new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA shareMedia) {
                EventTracker.of("活动-活动详情分享").putParam("第三方分享平台", shareMedia.toString()).send();
            }

            @Override
            public void onResult(SHARE_MEDIA shareMedia) {
                ToastUtils.showShortToast("Share success");
            }

            @Override
            public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
                ToastUtils.showShortToast("Share error");
            }

            @Override
            public void onCancel(SHARE_MEDIA shareMedia) {
                ToastUtils.showShortToast("Share cancel");
            }
        });
    }

    public static void launch(Context context, String url) {
        Intent intent = createIntent(context, url);
        context.startActivity(intent);
    }

    /**
     * Adding the title extra, even as null, is what makes initShareData enable sharing in the new
     * activity.
     */
    public static void launchWithShare(Context context, String url, String title, String imageUrl,
                                       long startTime, long endTime, boolean free,
                                       String location, boolean timeUncertain) {
        Intent intent = createIntent(context, url);
        intent.putExtra(EXTRA_SHARE_TITLE, title);
        intent.putExtra(EXTRA_SHARE_IMAGE, imageUrl);
        intent.putExtra(EXTRA_SHARE_START, startTime);
        intent.putExtra(EXTRA_SHARE_END, endTime);
        intent.putExtra(EXTRA_SHARE_FREE, free);
        intent.putExtra(EXTRA_SHARE_LOCATION, location);
        intent.putExtra(EXTRA_SHARE_TIME_UNCERTAIN, timeUncertain);
        context.startActivity(intent);
    }

    public static Intent createIntent(Context context, String url) {
        Intent intent = new Intent(context, WebSmmActivity.class);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    /**
     * Stores the type under EXTRA_WEB_TYPE alongside the URL.
     */
    public static Intent createIntentWithType(Context context, String url, int type) {
        Intent intent = new Intent(context, WebSmmActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_WEB_TYPE, type);
        return intent;
    }

    /**
     * True stores 0 and false stores NOT_SHARED (-1) under EXTRA_WEB_TYPE.
     */
    public static Intent createIntentWithShareState(Context context, String url, boolean sharePanel) {
        Intent intent = new Intent(context, WebSmmActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_WEB_TYPE, sharePanel ? 0 : NOT_SHARED);
        return intent;
    }


}
