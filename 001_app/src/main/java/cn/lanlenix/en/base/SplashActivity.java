/*
 * Shows a splash screen, then sends the user either to the main screen or straight into a meeting.
 * After a two-second delay, a first-time user sees a consent dialog that cannot be dismissed.
 * Accepting stores the choice, starts the SDKs and calls checkLanding; declining closes the
 * screen. Returning users wait another two seconds before checkLanding. checkLanding opens
 * MainActivity directly when there is no token; otherwise it queries the landing API, and
 * onLandingResult picks a meeting or the main screen, with any error falling back to the main
 * screen.
 */
package cn.lanlenix.en.base;

import app.api.AppointmentApi;
import app.util.LinkSpan;
import app.util.LinkUtils;
import app.util.SpanBuilder;
import app.util.UserSession;
import app.dialog.CommonAlertDialog;
import hybrid.AppUrls;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;

import cn.lanlenix.en.R;
import cn.lanlenix.en.model.appointment.LandingResult;

import androidx.annotation.Nullable;

public class SplashActivity extends BaseActivity {
    public static final long SPLASH_DELAY_MS = 2000; // 2秒的闪屏显示时间

    /**
     * Holds every delayed step; onDestroy removes its callbacks so none of them run after the
     * screen is gone.
     */
    private final Handler handler = new Handler();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_splash);

        // 延迟2秒后跳转到主界面，显示闪屏
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 检查是否已经同意隐私政策
                boolean hasAgreedPrivacy = UserSession.getInstance().getBoolean(UserSession.KEY_PRIVACY_AGREED, false);
                if (!hasAgreedPrivacy) {
                    // 如果未同意过隐私政策，创建SpannableString并显示弹框
                    SpannableString spannableString = SpanBuilder
                            .from("Welcome to use Northwind! We will use the 《Terms and Conditions》 and 《Privacy Policy》 to help you better understand your rights, and how we collect, use, storage and share of personal information. In order to help you save the downloaded applications and identify the device and security risks, we need to apply for device permissions and device information. If you agree, please click the button below to accept our service.\n\n" +
                                    "To enable sharing functionality, our products have integrated with the Umeng+ SDK,  which will collect  stores your installed application and your device ID and the social accounts you need to share.This data may also be shared with our trusted analytics partners to improve service quality.")
                            .clickableOf(new LinkSpan().setUnderLine(false).setClickListener(view -> {
                                // 跳转到服务协议界面
                                WebSmmActivity.launch(SplashActivity.this, AppUrls.termsUrl);
                            }), "《Terms and Conditions》")
                            .clickableOf(new LinkSpan().setUnderLine(false).setClickListener(view -> {
                                // 跳转到隐私保护界面
                                WebSmmActivity.launch(SplashActivity.this, AppUrls.privacyPolicyUrl);
                            }), "《Privacy Policy》")
                            .foregroundColorOf(Color.BLACK, "To enable sharing functionality, our products have integrated with the Umeng+ SDK,  which will collect  stores your installed application and your device ID and the social accounts you need to share.This data may also be shared with our trusted analytics partners to improve service quality.")
                            .getSpannable();

                    // 弹出欢迎框
                    CommonAlertDialog dialog = new CommonAlertDialog(SplashActivity.this)
                            .setDialogTitle("《Terms and Conditions》 and 《Privacy Policy》")
                            .setMessage(spannableString)
                            .withCancelable(false) // 对话框不可以取消
                            .setSureText("Confirm")
                            .setCancelText("Cancel")
                            .setSureListener(view -> {
                                UserSession.getInstance().putBoolean(UserSession.KEY_PRIVACY_AGREED, true); // 保存同意隐私政策的选择
                                // The SDKs start only after consent is saved, and checkLanding
                                // then runs at once with no second delay.
                                SmmEnApp.getInstance().initSdk();
                                checkLanding();
                            })
                            .setCancelListener(view -> {
                                // 如果不同意，程序将结束
                                finish();
                            });

                    // 显示对话框
                    dialog.show();
                } else {
                    // 如果已经同意过隐私政策，延迟后继续流程
                    handler.postDelayed(() -> checkLanding(), SPLASH_DELAY_MS);
                }
            }
        }, SPLASH_DELAY_MS);
    }

    public final void checkLanding() {
        // A null or empty token skips the landing lookup and goes straight to the main screen.
        if (UserSession.token == null || UserSession.token.isEmpty()) {
            openMainActivity();
            return;
        }

        // The subscription is handed to addSubscription from the base class; both the success path
        // and the error path end in navigation.
        addSubscription(AppointmentApi.INSTANCE.getLandingInfo()
                .subscribe(this::onLandingResult, this::onLandingError));
    }

    public final void onLandingResult(LandingResult result) {
        if (result != null && result.success() && result.data != null) {
            // A meeting opens only when the result succeeded, data is present, target_tab is meet
            // and the meeting id is positive. Every other case, including a null result, falls
            // through to openMainActivity.
            if ("meet".equals(result.data.target_tab) && result.data.meeting != null && result.data.meeting.meeting_id > 0) {
                // If a meeting is present, open the meeting main page
                LinkUtils.handleLink(this, "smminter://meetingmainpage?meeting_id=" + result.data.meeting.meeting_id);
                // The meeting page opens through a deep link built from the meeting id, and the
                // splash closes without starting MainActivity.
                finish(); // Close the splash activity
                return;
            }
        }
        openMainActivity();
    }

    public final void onLandingError(Throwable error) {
        // Any landing failure still lets the user into the app through the main screen.
        openMainActivity();
    }

    public final void openMainActivity() {
        // 跳转到主界面
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the splash from the back stack, and the fade transition replaces the
        // default animation.
        finish(); // 结束当前的闪屏Activity

        // 设置过渡动画
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public boolean isBaseSetupEnabled() {
        return false;
    }

}
