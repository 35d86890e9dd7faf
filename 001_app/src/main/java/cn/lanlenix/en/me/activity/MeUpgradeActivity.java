/*
 * Shows an upgrade screen. When the user is logged in, its go button opens a browser URL made from
 * ApiConfig.baseUrl with the session token appended; otherwise it sends the user to
 * MeSignInActivity. Two other rows start an email or a phone dial through LinkUtils. When the
 * screen is destroyed, a logged-in user's session is refreshed through SessionManager.
 */
package cn.lanlenix.en.me.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.lanlenix.en.R;
import app.network.ApiConfig;
import cn.lanlenix.en.base.BaseActivity;
import app.util.UserSession;
import app.util.LinkUtils;
import app.util.EventTracker;
import session.SessionManager;
import cn.lanlenix.en.view.other.TitleView;

public class MeUpgradeActivity extends BaseActivity implements View.OnClickListener {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MeUpgradeActivity.class));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_upgrade_go:
                if (UserSession.isLoggedIn()) {
                    //事件 - 升级_go点击量
                    EventTracker.of("升级_go点击量").putValue(1).send();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The URL is baseUrl directly followed by the raw token; no separator or
                    // parameter name is added here.
                    intent.setData(Uri.parse(ApiConfig.baseUrl + UserSession.token));
                    startActivity(intent);
                } else {
                    //事件 - 登录页面来源
                    EventTracker.of("登录页面来源").putParam("来源", "会员升级").send();
                    // A plain start uses type 0, so the sign-in form is shown and no MainActivity
                    // is started after login.
                    MeSignInActivity.start(this);
                }
                break;
            case R.id.tv_email:

                LinkUtils.sendEmail(this, "service@company.example");
                break;
            case R.id.tv_tel:

                LinkUtils.dialNumber(this, "00-00-0000 0000");
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade);

        findViewById(R.id.tv_upgrade_go).setOnClickListener(this);
        findViewById(R.id.tv_email).setOnClickListener(this);
        findViewById(R.id.tv_tel).setOnClickListener(this);
        ((TextView) findViewById(R.id.tv_reminder)).setText(Html.fromHtml("<font color='#000'>Reminder</font>: please reboot your app after payments are made so that you could immediately enjoy services entitled exclusively to new member level. "));
        ((TitleView) findViewById(R.id.title)).setTitle("Upgrade")
                .setListener(new TitleView.OnTitleButtonClickListener() {
                    @Override
                    public void onLeftClick(View view) {
                        finish();
                    }

                    @Override
                    public void onRightClick(View view) {

                    }
                });
        // Sends one screen-view tracking event each time the activity is created.
        EventTracker.of("Me-Payment").send();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The refresh runs only while a user is logged in, including one who logged in from this
        // screen.
        if (UserSession.isLoggedIn()) {
            SessionManager.getInstance().refresh();
        }
    }
}
