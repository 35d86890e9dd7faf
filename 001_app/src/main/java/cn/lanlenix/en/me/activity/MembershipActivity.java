/*
 * Shows a membership screen where the user switches between two plans, 0 for professional and 1
 * for enterprise, by tapping the left or right tab. setPlan updates the plan image, the price and
 * the background together, so the three always show the same plan. The title bar's right button
 * opens a customer-service dialog, and the upgrade button opens CheckOutActivity.
 */
package cn.lanlenix.en.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.BaseActivity;
import cn.lanlenix.en.view.dialog.CustomerServiceDialog;
import cn.lanlenix.en.view.other.TitleView;

import java.util.Calendar;

public class MembershipActivity extends BaseActivity {

    private TitleView titleView;
    private ImageView membershipImage;
    private TextView priceText;
    private TextView upgradeText;
    private TextView copyrightText;
    private TextView leftTabText;
    private TextView rightTabText;
    private View planBackgroundView;

    /**
     * Starts at 0 by field default, so tapping the professional tab before any other does nothing.
     * The first image, price and background come from the layout, not from setPlan.
     */
    private int currentPlan;

    /**
     * Returns early when the plan is already current. Any value other than 0 counts as enterprise;
     * for example, setPlan(1) shows the enterprise image, "$ 2,959" and the right-hand background.
     */
    private void setPlan(int plan) {
        if (currentPlan == plan) return;

        currentPlan = plan;

        membershipImage.setImageResource(plan == 0 ? R.mipmap.membership_professional : R.mipmap.membership_enterprise);
        priceText.setText(currentPlan == 0 ? "$ 1,199" : "$ 2,959");
        planBackgroundView.setBackgroundResource(currentPlan == 0 ? R.mipmap.mebership_left_bg : R.mipmap.mebership_right_bg);
    }

    private void initViews() {
        titleView = (TitleView) findViewById(R.id.v_title);
        membershipImage = (ImageView) findViewById(R.id.iv_membership);
        leftTabText = (TextView) findViewById(R.id.tv_left);
        rightTabText = (TextView) findViewById(R.id.tv_right);
        priceText = (TextView) findViewById(R.id.tv_price);
        upgradeText = (TextView) findViewById(R.id.tv_upgrade);
        copyrightText = (TextView) findViewById(R.id.tv_copyright);

        planBackgroundView = findViewById(R.id.v_vip);

        titleView.setTitle("Membership")
                .setRightImageResource(R.mipmap.kefu)
                .setRightVisible(true)
                .setListener(new TitleView.OnTitleButtonClickListener() {
                    @Override
                    public void onLeftClick(View view) {
                        finish();
                    }

                    @Override
                    public void onRightClick(View view) {
                        new CustomerServiceDialog(MembershipActivity.this).show();
                    }
                });

        // The year is read from the device calendar each time the views are built.
        copyrightText.setText("Copyright \u00a9 " + Calendar.getInstance().get(Calendar.YEAR) + " Example Corp. All rights reserved.");

        // The tabs call setPlan with 0 and 1; the upgrade button ignores the selected plan.
        leftTabText.setOnClickListener(this::onProfessionalClick);
        rightTabText.setOnClickListener(this::onEnterpriseClick);
        upgradeText.setOnClickListener(this::onUpgradeClick);
    }

    private void onProfessionalClick(View v) {
        setPlan(0);
    }

    private void onEnterpriseClick(View v) {
        setPlan(1);
    }

    /**
     * Starts CheckOutActivity with no extras, whichever plan is selected.
     */
    private void onUpgradeClick(View v) {
        Intent intent = new Intent(this, CheckOutActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_membership);

        initViews();
    }

}
