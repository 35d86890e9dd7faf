/*
 * Shows a futures product's details inside a ProductDetailFragment and keeps a collect toggle in
 * the title bar in step with the server's watchlist. onCreate reads the product id and name, binds
 * the title-bar views, sets up the fragment and only then attaches click handlers. The fragment
 * reports back through a FutureDetailsListener. Loaded details reveal the share button, and title
 * changes drive the title text, its alpha, and the main-period and delayed-quote icons.
 * isCollected is set both from the loaded watchlist and from PriceCollectionManager's toggle
 * callback. lastTitle holds the last session token seen, so onResume can reload the watchlist when
 * it changes.
 */
package cn.lanlenix.en.price.activity;

import androidx.annotation.Nullable;
import app.api.SpotCenterApi;
import app.chart.price.PriceCollectionManager;
import app.detail.FutureDetailsListener;
import app.detail.ProductDetailFragment;
import app.date.LogUtils;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import rx.Subscription;
import app.util.ScreenTracker;
import app.util.ShareHelper;
import app.util.UserSession;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.BaseActivity;
import cn.lanlenix.en.model.product.ProductDetailsInfo;
import cn.lanlenix.en.model.product.SpotCollectionProductBean;

@Keep
public class FutureDetailsActivity extends BaseActivity{
    public String productId = "";
    public String productName = "";
    /**
     * Either a new instance or the one the fragment manager restored under tag "1".
     */
    public ProductDetailFragment detailsFragment;
    public ImageView backButton;
    public ImageView collectionButton, mainButton, delayButton, shareButton;
    public TextView titleView;
    /**
     * Passed to PriceCollectionManager so it knows which way to toggle.
     */
    public boolean isCollected = false;
    public ProductDetailsInfo productDetails;
    public int titleAlphaSteps = 1;
    public int stepCount = 1;
    /**
     * Holds a UserSession.token value, not a title. onResume compares against it.
     */
    public String lastTitle = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pricedetails_future);
        productId = getIntent().getStringExtra("productid");
        productName = getIntent().getStringExtra("productName");
        // Views are bound before the fragment setup, because the listener and the watchlist
        // callback write to them.
        bindViews();
        setupDetailsFragment();
        bindClickListeners();
    }

    private void bindViews() {
        titleView = findViewById(R.id.tv_price_details_title);
        backButton = findViewById(R.id.iv_title_left);
        backButton = findViewById(R.id.iv_title_left);
        collectionButton = findViewById(R.id.ivCollection);
        mainButton = findViewById(R.id.ivMain);
        delayButton = findViewById(R.id.ivDelay);
        shareButton = findViewById(R.id.ivShare);
    }

    private void setupDetailsFragment() {
        // Reset here, so the first onResume compares the current token against this value and may
        // load the watchlist a second time.
        lastTitle = "";
        loadCollectionStatus();
        // After recreation the fragment manager has already restored the fragment under tag "1".
        // Reusing it avoids adding a duplicate.
        ProductDetailFragment restoredFragment = (ProductDetailFragment) getSupportFragmentManager().findFragmentByTag("1");
        detailsFragment = restoredFragment != null ? restoredFragment : new ProductDetailFragment();
        // The listener is set on restored fragments too, so they report to this activity's fresh
        // views.
        detailsFragment.setListener(new FutureDetailsListener() {
            @Override
            public void onDetailsLoaded(@NonNull ProductDetailsInfo productDetailsInfo) {
                // The share button stays hidden until details arrive, because onShareClicked reads
                // productDetails.
                shareButton.setVisibility(View.VISIBLE);
                productDetails = productDetailsInfo;
            }

            @Override
            public void onTitleChanged(@NonNull String title, float alpha, boolean isShowMainPeriod, boolean isShowDelayQuotation) {
                titleView.setText(title);
                titleView.setAlpha(alpha);
                // The icons are only ever made visible here, never hidden again. Their alpha
                // follows the title's alpha only while the matching flag is true.
                if (isShowMainPeriod) {
                    mainButton.setVisibility(View.VISIBLE);
                    mainButton.setAlpha(alpha);
                }
                if (isShowDelayQuotation) {
                    delayButton.setVisibility(View.VISIBLE);
                    delayButton.setAlpha(alpha);
                }
            }
        });

        Bundle bundle = new Bundle();
        bundle.putString("instrumentId", productId);
        bundle.putString("productName", productName);
        // Only a new fragment gets arguments and is added. A restored one keeps its saved
        // arguments and is already attached.
        if (restoredFragment == null) {
            detailsFragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.fl_details_future, detailsFragment, "1").commit();
        }
    }

    private void bindClickListeners() {
        shareButton.setOnClickListener(this::onShareClicked);
        backButton.setOnClickListener(this::onBackClicked);
        collectionButton.setOnClickListener(this::onCollectionClicked);
    }

    public static void start(Context context, String productId, String productName) {
        Intent intent = new Intent(context, FutureDetailsActivity.class);
        LogUtils.logInfoMessage("productid : " + productId);
        intent.putExtra("productid", productId);
        intent.putExtra("productName", productName);
        context.startActivity(intent);
        // The context must be an Activity for this cast. The screen name ends in the product id
        // only, for example "Price-Price detail-cu2409".
        ScreenTracker.trackScreen((Activity) context, "Price-Price detail-" + productId);
    }

    private String getExchangeName() {
        if (productId.contains("al")) {
            return "Aluminum";
        } else if (productId.contains("cu")) {
            return "Copper";
        } else if (productId.contains("zn")) {
            return "Zinc";
        } else if (productId.contains("ni")) {
            return "Nickel";
        } else if (productId.contains("pb")) {
            return "Lead";
        } else {
            return "SHFE";
        }
    }

    public final void loadCollectionStatus() {
        Subscription subscription = SpotCenterApi.getCollectionProduct("", "").subscribe(
                (data) -> {
                    this.onCollectionLoaded(data);
                },
                (error) -> { }
        );
        addSubscription(subscription);
    }

    /**
     * Case-sensitive substring test. A null productId gives false rather than throwing.
     */
    public final boolean isArbitrage() {
        String productId = this.productId;
        return (productId != null && productId.contains("Arbi"));
    }

    public final void onCollectionLoaded(SpotCollectionProductBean collectionProductBean) {
        // getMy_watchlist and getFutures must be non-null here. An empty futures list shows the
        // product as not collected.
        // Reset before the scan so a product no longer in the list shows as not collected.
        isCollected = false;
        collectionButton.setImageResource(R.mipmap.ic_title_collection);
        // Stops at the first entry whose product id equals productId.
        if (collectionProductBean.getMy_watchlist().getFutures().size() > 0) {
            LogUtils.logInfoMessage("获取我收场的价格列表哦  ： " + collectionProductBean.getMy_watchlist().getFutures());
            for (int i = 0; i < collectionProductBean.getMy_watchlist().getFutures().size(); i++) {
                if (collectionProductBean.getMy_watchlist().getFutures().get(i).getProductId().equals(productId)) {
                    isCollected = true;
                    collectionButton.setImageResource(R.mipmap.ic_title_collection_y);
                    break;
                }
            }
        }
    }

    public final void onShareClicked(View v) {
        String name = productDetails.getSecondName();
        ShareHelper.share(this, name, "Spot Metal Price by Acme", " ", productId, 0, R.mipmap.smm_launcher, ShareHelper.createShareCallback(this));
    }

    public final void onBackClicked(View v) {
        finish();
    }

    /**
     * Ignores callbacks for any other product id and updates both the flag and the icon for this
     * one.
     */
    public final void onCollectionChanged(String productId, boolean isCollected) {
        if (this.productId.equals(productId)) {
            this.isCollected = isCollected;
            if (isCollected) {
                collectionButton.setImageResource(R.mipmap.ic_title_collection_y);
            } else {
                collectionButton.setImageResource(R.mipmap.ic_title_collection);
            }
        }
    }

    public final void onCollectionClicked(View v) {
        // Sends the current state and the "futures" category. The callback reports the resulting
        // state back through onCollectionChanged.
        PriceCollectionManager.INSTANCE.toggleCollection(this, isCollected, productId, "futures", (productId, isCollected) -> {
            this.onCollectionChanged(productId, isCollected);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // reload the watchlist state when the session value has changed
        if (!lastTitle.equals(UserSession.token)) {
            // The token is stored before reloading, so later resumes with the same token skip the
            // request.
            lastTitle = UserSession.token;
            loadCollectionStatus();
        }
    }
}
