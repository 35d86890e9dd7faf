/*
 * Hosts a WebView page in a fragment and loads the URL from its arguments, either when the view is
 * created or, if delayed, on the next resume. initViews configures the WebView, syncs the auth
 * cookie, registers a JavaScript bridge and installs chrome and view clients. Those clients drive
 * the progress bar, the title, the back and close controls, and link routing. A file input on the
 * page stores its callback in uploadMessage or filePathCallback, and that callback stays pending
 * until onActivityResult or cancelCallbacks answers it. Refresh events reset the cookie and reload
 * the page, and back keys walk the web history before finishing a host other than MainActivity.
 */
package hybrid;

import app.util.ExternalLinkOpener;
import app.util.LinkUtils;
import app.util.PhoneUtils;
import app.util.ThemeHelper;
import app.util.UserSession;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.MimeTypeMap;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.date.LogUtils;
import app.date.StringUtils;
import app.network.ApiConfig;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.MainActivity;
import cn.lanlenix.en.base.WebSmmActivity;

import app.network.ApiFactory;

import androidx.annotation.RequiresApi;
import androidx.annotation.Nullable;

import kotlin.Unit;

import rx.subscriptions.CompositeSubscription;

import web.CookieHelper;
import web.bridge.WebTokenBridge;

import app.util.ColorUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class HybridWebFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Once any started page URL contains this host, later http links that lack it are opened
     * outside this WebView by shouldOverrideUrlLoading.
     */
    public static final String AI_HOST = "ai.tradeportal.example";
    /**
     * Request code matched in onActivityResult to pick out file-picker results from other activity
     * results.
     */
    public static final int REQUEST_FILE_CHOOSER = 10022;
    public ProgressBar webProgress;
    public View shareView, backView, closeView, progressView;
    public TextView titleView;

    public WebView webView;
    public boolean firstLoad = true;
    public WebSettings webSettings;

    /**
     * Pending callbacks for a file request. Each chooser entry calls cancelCallbacks before
     * storing its own callback, and onActivityResult prefers filePathCallback when both are set.
     */
    public ValueCallback<Uri> uploadMessage;
    public ValueCallback<Uri[]> filePathCallback;
    public int pageType;
    /**
     * True while the first load is deferred to onResume by the "delay" argument.
     */
    public boolean pendingLoad;
    public CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Set true by onPageStarted and never reset, so outside-link routing stays on for the rest of
     * this fragment's life.
     */
    public boolean aiHostVisited;
    public int retryCount;

    public HybridWebFragment() {
        // Required empty public constructor
    }

    private String toMimeType(String acceptType) {
        if (StringUtils.isBlank(acceptType)) return "*/*";
        String value = acceptType.trim();
        int comma = value.indexOf(',');
        if (comma >= 0) value = value.substring(0, comma).trim();
        if (value.startsWith(".")) {
            String extension = value.substring(1);
            String mapped = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            return StringUtils.isBlank(mapped) ? "*/*" : mapped;
        }
        if (value.contains("/")) return value;
        return "*/*";
    }

    /**
     * @param delayShow true defers loading the page until the fragment resumes
     */
    public static HybridWebFragment newInstance(String url, boolean delayShow) {
        // The arguments always mark the page as typeWeb. loadPage later reads "type" into
        // pageType, and onCreateView reads "delay".
        HybridWebFragment fragment = new HybridWebFragment();
        Bundle args = new Bundle();
        args.putInt("type", PageTypes.typeWeb);
        args.putString("url", url);
        args.putBoolean("delay", delayShow);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Persists access only when the result intent granted read permission, and passes the flags
     * masked to that single bit. Any exception is swallowed, so the URI is still handed to the
     * page.
     */
    private void takeUriPermission(Uri uri, Intent data) {
        if (uri == null || data == null || getContext() == null) return;
        int flags = data.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION;
        if (flags == 0) return;
        try {
            requireContext().getContentResolver().takePersistableUriPermission(uri, flags);
        } catch (Exception ignored) {
        }
    }

    /**
     * Matches the WebView and the progress overlay background to the current night mode, then asks
     * the WebView to darken content. API 33 and up use algorithmic darkening, API 29 to 32 use
     * force-dark, and older releases get only the background change.
     */
    private void applyDarkMode(WebSettings settings) {
        if (getContext() == null) return;
        boolean nightMode = ThemeHelper.isNightModeActive(requireContext());
        int backgroundColor = nightMode
                ? ColorUtil.getColor(requireContext(), R.color.bg_color_1)
                : requireContext().getResources().getColor(R.color.white);
        webView.setBackgroundColor(backgroundColor);
        progressView.setBackgroundColor(backgroundColor);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13+.
            settings.setAlgorithmicDarkeningAllowed(nightMode);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            settings.setForceDark(nightMode ? WebSettings.FORCE_DARK_ON : WebSettings.FORCE_DARK_OFF);
        }
        webView.invalidate();
    }

    /**
     * Writes "dark" or "light" into the page's color-scheme meta tag, creating the tag if the head
     * exists, and sets the colorScheme style on the root and on the body when present.
     */
    private void injectColorScheme(boolean isNightMode) {
        if (webView == null) return;
        String scheme = isNightMode ? "dark" : "light";
        String script = "(function(){"
                + "var s='" + scheme + "';"
                + "var m=document.querySelector('meta[name=\"color-scheme\"]');"
                + "if(!m){m=document.createElement('meta');m.name='color-scheme';document.head&&document.head.appendChild(m);}"
                + "m.content=s;"
                + "document.documentElement.style.colorScheme=s;"
                + "if(document.body){document.body.style.colorScheme=s;}"
                + "})();";
        webView.evaluateJavascript(script, null);
    }

    /**
     * Fallback picker through the storage access framework. It asks for persistable read grants so
     * that takeUriPermission can keep access after the result returns.
     */
    private Intent createDocumentIntent(boolean allowMultiple, String acceptType) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(toMimeType(acceptType));
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        return intent;
    }

    private String firstAcceptTypeOf(WebChromeClient.FileChooserParams fileChooserParams) {
        if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null) {
            for (String accept : fileChooserParams.getAcceptTypes()) {
                if (!StringUtils.isBlank(accept)) {
                    return accept;
                }
            }
        }
        return "*/*";
    }

    /**
     * Answers the pending request with null so the page's file input is released. filePathCallback
     * takes priority, and only one callback is cleared per call.
     */
    private void cancelCallbacks() {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
            filePathCallback = null;
        } else if (uploadMessage != null) {
            uploadMessage.onReceiveValue(null);
            uploadMessage = null;
        }
    }

    private boolean isImageType(String acceptType) {
        return toMimeType(acceptType).startsWith("image/");
    }

    /**
     * Launches a picker for the callback the chrome client already stored. If that launch throws,
     * it retries with the plain document intent. If both fail, or the fragment is detached, the
     * stored callback is answered with null so the page is not left waiting.
     */
    public final void openFileChooser(boolean multiple, String acceptType) {
        if (!isAdded() || getActivity() == null) {
            LogUtils.logErrorTagged("HybridFileChooser", "Fragment is not attached");
            cancelCallbacks();
            return;
        }
        try {
            startActivityForResult(createPickerIntent(multiple, acceptType), REQUEST_FILE_CHOOSER);
        } catch (Exception e) {
            LogUtils.logErrorTagged("HybridFileChooser", "Failed to open picker: "
                    + e.getClass().getSimpleName() + ": " + e.getMessage());
            try {
                startActivityForResult(createDocumentIntent(multiple, acceptType), REQUEST_FILE_CHOOSER);
            } catch (Exception documentError) {
                LogUtils.logErrorTagged("HybridFileChooser", "Failed to open document picker: "
                        + documentError.getClass().getSimpleName() + ": " + documentError.getMessage());
                cancelCallbacks();
            }
        }
    }

    public void reloadPage() {
        loadPage();
    }

    public final void setProgressShown(boolean shown) {
        progressView.setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /**
     * On API 33 and up, image requests use the system photo picker, with EXTRA_PICK_IMAGES_MAX set
     * to the platform limit when several files are allowed; every other case uses the document
     * intent. For example, accept "image/png" on API 34 goes to ACTION_PICK_IMAGES, while ".pdf"
     * goes to ACTION_OPEN_DOCUMENT.
     */
    public final Intent createPickerIntent(boolean multiple, String acceptType) {
        if (isImageType(acceptType) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Intent intent = new Intent(MediaStore.ACTION_PICK_IMAGES);
            intent.setType("image/*");
            if (multiple) {
                intent.putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, MediaStore.getPickImagesMaxLimit());
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return intent;
        }
        return createDocumentIntent(multiple, acceptType);
    }

    /**
     * Collects URIs from ClipData when it is present (multi-select) and otherwise from getData,
     * skipping null entries; a null intent yields an empty list. Each kept URI first gets an
     * attempt at a persistable read grant.
     */
    public final List<Uri> parseResultUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) return uris;
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                Uri uri = data.getClipData().getItemAt(i).getUri();
                if (uri != null) {
                    takeUriPermission(uri, data);
                    uris.add(uri);
                }
            }
        } else if (data.getData() != null) {
            Uri uri = data.getData();
            takeUriPermission(uri, data);
            uris.add(uri);
        }
        return uris;
    }

    /**
     * Returns true when the back press was used, either by going back in web history or by
     * finishing a host that is not MainActivity. Returns false when detached or hosted in
     * MainActivity, leaving the press to the caller.
     */
    public final boolean handleBack() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            FragmentActivity activity = getActivity();
            if (activity == null || activity instanceof MainActivity) {
                return false;
            }
            getActivity().finish();
        }
        return true;
    }

    /**
     * Handles only REQUEST_FILE_CHOOSER results. A cancelled or empty pick answers the stored
     * callback with null. Otherwise the multi-file callback receives every URI and the single-URI
     * callback receives only the first.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_FILE_CHOOSER) return;
        if (resultCode != Activity.RESULT_OK) {
            cancelCallbacks();
            return;
        }
        List<Uri> uris = parseResultUris(data);
        if (uris.size() <= 0) {
            cancelCallbacks();
            return;
        }
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(uris.toArray(new Uri[0]));
            filePathCallback = null;
        } else if (uploadMessage != null) {
            uploadMessage.onReceiveValue(uris.get(0));
            uploadMessage = null;
        }
    }

    /**
     * Back goes through handleBack so that web history is walked first, while close finishes the
     * host activity directly.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            handleBack();
        } else if (id == R.id.tv_close) {
            getActivity().finish();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.hybrid_fragment, container, false);
        initViews(v);
        // Read after initViews, so the WebView is configured before any load; a true flag defers
        // loadPage to onResume.
        pendingLoad = getArguments().getBoolean("delay");
        if (!pendingLoad) loadPage();
        return v;
    }

    /**
     * Drops the refresh-event subscription, then posts destroyWebView to the WebView's queue so it
     * runs after messages already queued there.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        subscriptions.unsubscribe();
        if (webView != null) {
            webView.post(this::destroyWebView);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dark mode is reapplied on every resume, so a theme change made while the fragment was
        // paused reaches the WebView.
        if (webSettings != null) applyDarkMode(webSettings);
        if (pendingLoad) {
            pendingLoad = false;
            loadPage();
        }
    }

    /**
     * Re-reads pageType from the arguments before each load, so the clients' typeWeb checks use
     * the value stored by newInstance. reloadPage also comes through here.
     */
    public void loadPage() {
        pageType = getArguments().getInt("type", 0);
        configureAndLoad();
    }

    public final void configureAndLoad() {
        // The marker is appended only if it is absent, so repeated loads do not stack it on the
        // user agent.
        if (!webSettings.getUserAgentString().contains(" smmapp/4.0.04")) webSettings.setUserAgentString(webSettings.getUserAgentString() + " smmapp/4.0.04");

        String url = getArguments().getString("url");
        // A blank URL skips the load, but the controls below are still shown.
        if (StringUtils.isNotBlank(url)) {
            if (firstLoad) {
                firstLoad = false;
            }
            webView.loadUrl(url);
        }

        shareView.setVisibility(View.VISIBLE);
        webProgress.setVisibility(View.VISIBLE);
        Activity activity = getActivity();
        // In MainActivity the back control starts hidden and the view client toggles it later; in
        // other hosts, typeWeb pages also show the close control.
        if (activity instanceof MainActivity) {
            backView.setVisibility(View.GONE);
        } else {
            if (pageType == PageTypes.typeWeb) {
                closeView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void initViews(View v) {
        // Each refresh event runs onRefresh, which resets the cookie and reloads; errors are only
        // printed.
        subscriptions.add(ApiFactory.instance.refreshEvents().subscribe(
                unit -> onRefresh(unit),
                throwable -> throwable.printStackTrace()));
        titleView = (TextView) v.findViewById(R.id.tv_title);
        webView = (WebView) v.findViewById(R.id.web);
        progressView = v.findViewById(R.id.progressbar);
        shareView = v.findViewById(R.id.iv_hybrid_share);
        webProgress = (ProgressBar) v.findViewById(R.id.pb_web);

        shareView.setOnClickListener(this);
        backView = v.findViewById(R.id.iv_back);
        backView.setOnClickListener(this);
        closeView = v.findViewById(R.id.tv_close);
        closeView.setOnClickListener(this);

        webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setAllowFileAccess(true);
        webSettings.setSaveFormData(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        applyDarkMode(webSettings);
        // Registered before any load so scripts on the first page can reach the bridge.
        webView.addJavascriptInterface(new WebTokenBridge(webView), "smmappjs");
        // Syncs the WebView cookie with the session: a logged-in user gets the auth token cookie
        // for the portal domain, otherwise the helper clears cookies. onRefresh repeats this step.
        if (UserSession.isLoggedIn()) {
            CookieHelper.setCookie(requireContext(), true, "https://tradeportal.example", "SMM_auth_token", UserSession.token, 0, ".tradeportal.example", "/", false, false);
        } else {
            CookieHelper.clearCookies(requireContext());
        }
        WebView.setWebContentsDebuggingEnabled(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        webSettings.setSavePassword(false);
        webView.setWebChromeClient(new WebChromeClient() {
            // Single-URI chooser entry: it cancels any earlier request before storing its callback
            // in uploadMessage.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                cancelCallbacks();
                uploadMessage = valueCallback;
                HybridWebFragment.this.openFileChooser(false, acceptType);
            }

            @Override
            public boolean onJsAlert(WebView view, final String url, String message, final JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(message)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });

                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        result.cancel();
                    }
                });
                builder.show();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (pageType == PageTypes.typeWeb) {
                    // 进度为100需置为0
                    webProgress.setProgress(newProgress == 100 ? 0 : newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                LogUtils.logInfo("testweb", "onReceivedTitle:" + title);
                if (getArguments().getString("pinTitle") != null &&
                        !getArguments().getString("pinTitle").equals("")) {
                    titleView.setText(getArguments().getString("pinTitle"));
                } else {
                    if (pageType != 0) {
                        titleView.setText(title);
                    }
                }
            }

            @RequiresApi(api = 21)
            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> valueCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                // MODE_OPEN asks for one file, so any other mode turns on multi-select. Returning
                // true means this fragment now owns filePathCallback and must answer it.
                cancelCallbacks();
                filePathCallback = valueCallback;
                HybridWebFragment.this.openFileChooser(fileChooserParams.getMode() != WebChromeClient.FileChooserParams.MODE_OPEN,
                        firstAcceptTypeOf(fileChooserParams));
                return true;
            }
        });

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                LogUtils.logInfo("testweb==onPageFinished", "url:" + url);
                setProgressShown(false);
                if (webSettings != null && getContext() != null) {
                    applyDarkMode(webSettings);
                }
                if (getArguments().getString("pinTitle") != null &&
                        !getArguments().getString("pinTitle").equals("")) {
                    titleView.setText(getArguments().getString("pinTitle"));
                } else {
                    if (pageType == PageTypes.typeWeb && url.startsWith("https")) {
                        titleView.setText(webView.getTitle());
                        if (getActivity() instanceof MainActivity) {
                            boolean isLicai=isLicaiUrlCheck(url);
                            backView.setVisibility(isLicai?View.GONE:(webView.canGoBack()?View.VISIBLE:View.GONE));
                            LogUtils.logInfo("app_tabStatus", "shouldOverrideUrlLoading===" + url);
                        }
                    }
                }
                super.onPageFinished(view, url);
            }


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LogUtils.logInfo("testweb==onPageStarted", "url:" + url);
                // Sets the flag that shouldOverrideUrlLoading uses to send links outside.
                if (url.contains(AI_HOST)) {
                    aiHostVisited = true;
                }
            }

            @Override
            public void onReceivedError(WebView webView,
                                        int errorCode,
                                        String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                LogUtils.logInfo("testweb", "onReceivedError2===");

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.logInfo("testweb==shouldOverrideUrlLoading", "url:" + url);
                boolean openOutside = url.startsWith("http") && aiHostVisited && !url.contains(AI_HOST);
                if (openOutside) {
                    if (isPdfUrlCheck(url)) {
                        ExternalLinkOpener.INSTANCE.openLink(getActivity(), url);
                    } else {
                        WebSmmActivity.launch(requireContext(), url);
                    }
                    return true;
                } else if (url.startsWith("metal://")) {
                    LinkUtils.openUrl(getActivity(), url);
                    return true;
                } else if (url.startsWith("tel:")) {
                    // For example, "tel:123" yields "123" for the confirmation dialog.
                    String mobile = url.substring("tel:".length());
                    PhoneUtils.confirmCall(getActivity(), mobile);
                    return true;
                } else {
                    // Shows back before the new page loads; onPageFinished may hide it again in
                    // MainActivity.
                    if (pageType == PageTypes.typeWeb && url.startsWith("https")) {
                        backView.setVisibility(View.VISIBLE);
                        if (getActivity() instanceof MainActivity) {
                            LogUtils.logInfo("app_tabStatus", "shouldOverrideUrlLoading===" + url);
                        }
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // Back keys pressed while the WebView has focus are routed through onKeyBack.
        webView.setOnKeyListener((view, keyCode, event) -> onKeyBack(view, keyCode, event));
    }

    public boolean canGoBackInWeb() {
        return webView.canGoBack();
    }

    /**
     * True only for the exact path /licai on the environment's market-data host; a query string
     * does not matter because getPath excludes it, and a malformed URL yields false.
     */
    public final boolean isLicaiUrlCheck(String url) {
        try {
            URL lo = new URL(url);
            return (ApiConfig.isProduction?"m.marketdata.example":"testm.marketdata.example").equals(lo.getHost()) && "/licai".equals(lo.getPath());
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Case-insensitive substring test, so ".pdf" anywhere in the URL counts, including in the
     * query.
     */
    public final boolean isPdfUrlCheck(String url) {
        return url.toLowerCase().contains(".pdf");
    }

    /**
     * Runs for each refresh event: it resets the auth cookie the same way initViews does, then
     * reloads the current page.
     */
    public final void onRefresh(Unit unit) {
        if (UserSession.isLoggedIn()) {
            CookieHelper.setCookie(requireContext(), true, "https://tradeportal.example", "SMM_auth_token", UserSession.token, 0, ".tradeportal.example", "/", false, false);
        } else {
            CookieHelper.clearCookies(requireContext());
        }
        webView.reload();
    }

    /**
     * Acts only on the key-down of back. For pageType 0 the key is swallowed and nothing happens;
     * otherwise handleBack decides. Key-up and every other key return false.
     */
    public final boolean onKeyBack(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (pageType == 0) {
                return true;
            }
            return handleBack();
        }
        return false;
    }

    public final void destroyWebView() {
        if (webView != null) {
            webView.destroy();
        }
    }
}
