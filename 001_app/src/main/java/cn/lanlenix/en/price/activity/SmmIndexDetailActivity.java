/*
 * Opens the SMM index detail screen using the same launch and argument pattern as the other detail
 * activities. start and startWithPremium write the product id, name, premium id and "isp" flag
 * into an Intent and record a screen view. onCreate reads them back and immediately hosts a
 * SmmIndexDetailsFragment in R.id.fragment_container with authStates false. The fragment receives
 * every value through its arguments Bundle.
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
import app.detail.SmmIndexDetailsFragment;
import androidx.annotation.Keep;
import app.response.ApiResponse;
import app.util.ScreenTracker;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.BaseActivity;
import cn.lanlenix.en.model.price.ProductVipData;

@Keep
public class SmmIndexDetailActivity extends BaseActivity {
    /**
     * Replaced from the intent in onCreate, and may become null when an extra is missing.
     */
    public String productId = "";
    public String productName = "";
    public String premiumId = "";

    public boolean isProduct = false;
    public ProgressBar progressBar;

    private void loadAuthState() {
        addSubscription(SpotCenterApi.getVipAuthState(productId,false).subscribe(
                rs -> {
                    this.onAuthSuccess(rs);
                },
                e -> {
                    this.onAuthError(e);
                }
        ));
    }

    private void readIntentExtras() {
        productId = getIntent().getStringExtra("productid");
        productName = getIntent().getStringExtra("productName");
        premiumId = getIntent().getStringExtra("premium");
        isProduct = getIntent().getBooleanExtra("isp", false);
        // Shows the fragment right away with authStates false.
        showFragment(false);
    }

    private void onAuthSuccess(ApiResponse response) {
        progressBar.setVisibility(View.GONE);
        showFragment(((ProductVipData) response.data).data.auth_states);
    }

    private void onAuthError(Throwable e) {
        progressBar.setVisibility(View.GONE);
        showFragment(false);
    }

    /**
     * A new fragment each time, and replace leaves only this one in the container.
     */
    private void showFragment(boolean authStates) {
        Fragment fragment = new SmmIndexDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("productId", productId);
        bundle.putString("premiumId", premiumId);
        bundle.putString("productName", productName);
        bundle.putBoolean("isProduct", this.isProduct);
        bundle.putBoolean("authStates", authStates);
        fragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }

    public static void start(Context context, String productId, String productName) {
        // A product launch (isp true) with an empty premium id.
        startWithPremium(context, productId, true, "", productName);
    }

    public static void startWithPremium(Context context, String productId, boolean isProduct, String premiumId, String productName) {
        Intent intent = new Intent(context, SmmIndexDetailActivity.class);
        intent.putExtra("productid", productId);
        intent.putExtra("isp", isProduct);
        intent.putExtra("premium", premiumId);
        intent.putExtra("productName", productName);
        context.startActivity(intent);
        // The context must be an Activity. Id "idx" and name "Index" would log "Price-Price
        // detail-idx/Index".
        ScreenTracker.trackScreen((Activity) context, "Price-Price detail-" + productId + "/" + productName);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        progressBar = findViewById(R.id.loading);
        // Must follow setContentView so the fragment container exists.
        readIntentExtras();
    }
}
