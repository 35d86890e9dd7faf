/*
 * Opens an exchange-rate detail screen. start and startWithPremium pack the product id, name,
 * premium id and "isp" flag into an Intent, launch this activity and record a screen view.
 * onCreate inflates the container layout, reads the extras back under the same keys and shows the
 * fragment straight away with authStates false. loadAuthState can fetch the VIP auth state for
 * productId. Either outcome hides the progress bar and rebuilds the fragment, with the server's
 * auth_states on success and false on error.
 */
package cn.lanlenix.en.price.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import androidx.annotation.Nullable;
import app.api.SpotCenterApi;
import app.detail.ExchangeRateDetailFragment;
import androidx.annotation.Keep;
import app.response.ApiResponse;
import app.util.ScreenTracker;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.BaseActivity;
import cn.lanlenix.en.model.price.ProductVipData;

/**
 * Hosts ExchangeRateDetailFragment in R.id.fragment_container and passes the launch extras through to
 * it as fragment arguments.
 */
@Keep
public class ExchangeRateDetailActivity extends BaseActivity {
    /**
     * The "" defaults are overwritten in readIntentExtras, and getStringExtra returns null for an
     * absent extra, so these can end up null.
     */
    public String productId = "";
    public String productName = "";
    public String premiumId = "";

    public boolean isProduct = false;
    public ProgressBar progressBar;

    /**
     * Runs from onCreate and always shows the fragment once with authStates false, without waiting
     * for any network call.
     */
    private void readIntentExtras() {
        productId = getIntent().getStringExtra("productid");
        productName = getIntent().getStringExtra("productName");
        premiumId = getIntent().getStringExtra("premium");
        isProduct = getIntent().getBooleanExtra("isp", false);
        showFragment(false);
    }

    /**
     * Defaults to a product launch (isp true) with an empty premium id.
     */
    public static void start(Context context, String productId, String productName) {
        startWithPremium(context, productId, true, "", productName);
    }

    public static void startWithPremium(Context context, String productId, boolean isProduct, String premiumId, String productName) {
        Intent intent = new Intent(context, ExchangeRateDetailActivity.class);
        intent.putExtra("productid", productId);
        intent.putExtra("isp", isProduct);
        intent.putExtra("premium", premiumId);
        intent.putExtra("productName", productName);
        context.startActivity(intent);
        // The context must be an Activity, or this cast throws after the activity has already been
        // started. Example screen name: id "usd" and name "Dollar" give "Price-Price
        // detail-usd/Dollar".
        ScreenTracker.trackScreen((Activity) context, "Price-Price detail-" + productId + "/" + productName);
    }

    public final void loadAuthState() {
        addSubscription(SpotCenterApi.getVipAuthState(productId,false).subscribe(
                rs -> {
                    this.onAuthSuccess(rs);
                },
                e -> {
                    this.onAuthError(e);
                }
        ));
    }

    /**
     * The cast assumes the auth response body is ProductVipData; its nested auth_states decides
     * the fragment's authStates argument.
     */
    public final void onAuthSuccess(ApiResponse response) {
        progressBar.setVisibility(View.GONE);
        showFragment(((ProductVipData) response.data).data.auth_states);
    }

    public final void onAuthError(Throwable e) {
        progressBar.setVisibility(View.GONE);
        showFragment(false);
    }

    public final void showFragment(boolean authStates) {
        // Each call builds a fresh fragment. replace removes whatever sits in the container, so
        // repeated calls still leave only one.
        Fragment fragment = new ExchangeRateDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("productId", productId);
        bundle.putString("premiumId", premiumId);
        bundle.putString("productName", productName);
        bundle.putBoolean("isProduct", this.isProduct);
        bundle.putBoolean("authStates", authStates);
        fragment.setArguments(bundle);
        // commit schedules the transaction rather than running it at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        progressBar = findViewById(R.id.loading);
        // Must follow setContentView, because showFragment targets R.id.fragment_container from
        // that layout.
        readIntentExtras();
    }
}
