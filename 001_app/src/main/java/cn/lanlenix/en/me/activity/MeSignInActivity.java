/*
 * Runs the sign-in and sign-up screen. It gets a server token from an email and password, from an
 * email-code registration, or from a Google account, then stores the token and loads the user
 * profile. Each login path shows the progress dialog, subscribes to a UserCenterApi request and
 * passes the result to a matching on…Result or on…Error method. A successful password or
 * third-party login goes through verifyToken, which either opens SupplementUserInfoActivity or
 * calls saveTokenAndLoad; a loaded profile ends in onLoginSuccess. Request subscriptions are kept
 * in one set, so cancelling the dialog drops them all, and the "type" extra picks the first form
 * shown and whether MainActivity is opened after login.
 */
package cn.lanlenix.en.me.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.BaseActivity;
import cn.lanlenix.en.base.MainActivity;
import cn.lanlenix.en.model.BaseModel;
import cn.lanlenix.en.model.user.CheckUserInfoResult;
import cn.lanlenix.en.model.user.ThirdLoginInfo;
import cn.lanlenix.en.model.user.ThirdLoginResult;
import cn.lanlenix.en.model.user.TokenResult;
import cn.lanlenix.en.model.user.UserInfoResult;
import app.util.UserSession;
import app.util.EventTracker;
import app.util.GoogleSignInHelper;
import app.util.RxHelper;
import app.util.SystemBarUtils;
import app.util.ToastUtils;
import cn.lanlenix.en.utils.collection.ActivityCollector;
import session.SessionManager;
import app.date.EmailValidator;
import app.util2.CryptoUtils;
import app.date.LogUtils;
import app.date.StringUtils;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.material.textfield.TextInputEditText;
import com.umeng.facebook.CallbackManager;
import com.umeng.facebook.FacebookCallback;
import com.umeng.facebook.FacebookException;
import com.umeng.facebook.login.LoginManager;
import com.umeng.facebook.login.LoginResult;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.api.UserCenterApi;

import java.util.Arrays;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class MeSignInActivity extends BaseActivity implements View.OnClickListener {
    private static final int REQUEST_LOGIN = 1;  //登录请求码
    private static final int REQUEST_FACEBOOK_AUTH = 2;  //FACEBOOK授权请求码
    private static final int REQUEST_GOOGLE_SIGN_IN = 100;  //Google登录请求码
    private GoogleApiClient googleSignInClient;
    private RadioGroup signTypeGroup;
    private TextInputEditText signInNameInput;
    private TextView signUpTab;
    private TextView signInTab;
    private TextInputEditText signUpNameInput;
    private TextInputEditText signUpCodeInput;
    private TextInputEditText signUpPasswordInput;
    private TextView sendCodeView;
    private TextInputEditText signInPasswordInput;
    private View signInView;
    private View signUpView;
    private ProgressDialog progressDialog;
    /**
     * Read from the "type" extra in initViews. A value of 1 shows the sign-up form first and makes
     * onLoginSuccess also start MainActivity; any other value, including the default 0, shows the
     * sign-in form.
     */
    private int loginType;
    /**
     * Holds the in-flight request subscriptions so that the progress dialog's cancel listener can
     * clear them in one call. The resend countdown and the profile load in saveTokenAndLoad are
     * not added to this set.
     */
    private CompositeSubscription subscriptions = new CompositeSubscription();

    private RadioButton signInRadio;
    private RadioButton signUpRadio;
    private int colorSelected;
    private int colorUnselected;
    /**
     * True only when Google Play services reports success (status 0) in initViews;
     * googleSignInClient is built only then, and loginWithGoogle shows a toast instead of signing
     * in when this is false.
     */
    private boolean googleServicesAvailable;
    /**
     * Facebook SDK callback dispatcher; onActivityResult forwards every result to it before
     * checking its own request codes.
     */
    private CallbackManager callbackManager;

    /**
     * Uses type 0, so the sign-in form is shown and no MainActivity is launched after a successful
     * login.
     */
    public static void start(Context context) {
        startWithType(context, 0);
    }

    public static void startWithType(Context context, int type) {
        Intent intent = new Intent(context, MeSignInActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * No "type" extra is put, so loginType falls back to 0, and the caller gets RESULT_OK back
     * from onLoginSuccess.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MeSignInActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    private void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        this.startActivity(intent);
    }

    /**
     * Builds the same intent as startWithType, with the type under the "type" extra.
     */
    public static void launchWithType(Context context, int type) {
        Intent intent = new Intent(context, MeSignInActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Type 1 selects the Facebook endpoint and type 2 the Google endpoint, which also takes the
     * account email; any other type returns before the dialog is shown. A successful result goes
     * on to onThirdLoginResult and then to verifyToken.
     */
    private void signInThirdParty(int type, final String social_id, final String token, String third_account) {
        Observable<ThirdLoginResult> thirdObservable = null;
        ThirdLoginInfo tokenInfo = new ThirdLoginInfo();
        if (type == 1) {
            thirdObservable = UserCenterApi.getFacebookUserInfo(social_id, token);
            tokenInfo.bindType = ThirdLoginInfo.BIND_TYPE_FACEBOOK;
        } else if (type == 2) {
            thirdObservable = UserCenterApi.getGoogleUserInfo(social_id, token, third_account);
            tokenInfo.bindType = ThirdLoginInfo.BIND_TYPE_GOOGLE;
        } else {
            return;
        }

        progressDialog.show();

        Subscription subscription = thirdObservable
                .subscribe(result -> onThirdLoginResult(result),
                        e -> onThirdLoginError(e));
        // Registered with the base class through addSubscription and also in subscriptions, so
        // that a dialog cancel can drop it.
        addSubscription(subscription);
        subscriptions.add(subscription);
    }

    private void loginWithFacebook() {
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email"));
    }

    /**
     * A connected client is signed out first, which clears the previously chosen account before
     * the sign-in intent starts. The outcome comes back in onActivityResult under
     * REQUEST_GOOGLE_SIGN_IN.
     */
    private void loginWithGoogle() {
        if (googleServicesAvailable) {
            LogUtils.logWithTag("testgoogle", "googleLogin");
            if (googleSignInClient.isConnected()) {
                com.google.android.gms.auth.api.Auth.GoogleSignInApi.signOut(googleSignInClient);
            }
            Intent signInIntent = com.google.android.gms.auth.api.Auth.GoogleSignInApi.getSignInIntent(googleSignInClient);
            startActivityForResult(signInIntent, REQUEST_GOOGLE_SIGN_IN);
        } else {
            ToastUtils.showShortToast("Please install Google Services");
        }

    }

    /**
     * Asks the server whether the account behind the token still needs profile details. Both the
     * success and the error handler receive the token, so a failed check still logs the user in
     * through saveTokenAndLoad.
     */
    private void verifyToken(final String token) {
        Subscription subscription = UserCenterApi.checkUserInfoComplete(token)
                .compose(RxHelper.applyIoSchedulers())
                .subscribe(result -> onCheckUserInfo(token, result), e -> onCheckUserInfoError(token, e));
        addSubscription(subscription);
        subscriptions.add(subscription);
    }

    /**
     * An empty address returns with no feedback, and an address that fails EmailValidator puts an
     * error on the field. The tracking label tells a first send from a resend by comparing the
     * button text with the exact "  Resend  " string that updateResendCountdown sets, spaces
     * included.
     */
    private void sendEmailCode() {
        String email = signUpNameInput.getText().toString();
        if (StringUtils.isEmpty(email)) {
            return;
        }

        if (!EmailValidator.isValidEmail(email)) {
            signUpNameInput.requestFocus();
            signUpNameInput.setError("Please enter a valid email address");
            return;
        }
        progressDialog.show();
        String label;
        if (sendCodeView.getText().equals("  Resend  ")) {
            label = "sign up resend";
        } else {
            label = "sign up send";
        }
        EventTracker.of("email_code发送").putParam("邮箱注册", label).send();

        Subscription subscription = UserCenterApi.sendEmailCode(email, "register_account")
                .subscribe(
                        model -> onSendCodeResult(model),
                        e -> onSendCodeError(e)
                );
        addSubscription(subscription);
        subscriptions.add(subscription);
    }

    /**
     * Both fields must be non-empty, and nothing is shown if either is missing. The password is
     * passed to the server only as its MD5 hex digest.
     */
    private void signInWithPassword() {
        String email = signInNameInput.getText().toString();
        if (StringUtils.isEmpty(email)) {
            return;
        }

        String pwd = signInPasswordInput.getText().toString();
        if (StringUtils.isEmpty(pwd)) {
            return;
        }

        progressDialog.show();
        EventTracker.of("登录").putParam("点击", "sign in").send();
        // doOnUnsubscribe logs whenever this request's subscription is unsubscribed, which
        // includes subscriptions.clear() from a dialog cancel.
        Subscription subscription = UserCenterApi.loginByPassword(email, CryptoUtils.md5Hex(pwd))
                .doOnUnsubscribe(() -> {
                    LogUtils.logWithTag("testrequest", "doOnUnsubscribe");
                })
                .subscribe(
                        result -> onSignInTokenResult(result),
                        e -> onSignInError(e)
                );
        addSubscription(subscription);
        subscriptions.add(subscription);
    }

    /**
     * An empty email or code returns silently. A password shorter than 6 characters, for example
     * "abc12" with 5, gets an error on the password field. As in sign-in, only the MD5 hex digest
     * of the password is sent.
     */
    private void signUpWithPassword() {
        String email = signUpNameInput.getText().toString();
        if (StringUtils.isEmpty(email)) {
            return;
        }

        String code = signUpCodeInput.getText().toString();
        if (StringUtils.isEmpty(code)) {
            return;
        }

        String pwd = signUpPasswordInput.getText().toString();
        if (StringUtils.isEmpty(pwd) || pwd.length() < 6) {
            signUpPasswordInput.requestFocus();
            signUpPasswordInput.setError("Please enter a valid password");

            return;
        }
        progressDialog.show();
        EventTracker.of("注册").putParam("点击", "sign up").send();
        Subscription subscription = UserCenterApi.register(email, code, CryptoUtils.md5Hex(pwd))
                .subscribe(
                        result -> onSignUpTokenResult(result),
                        e -> onSignUpError(e)
                );

        addSubscription(subscription);
        subscriptions.add(subscription);
    }

    /**
     * Needs both the account id and a server auth code; the auth code is passed as the token,
     * together with the account email. The log shows only whether the auth code is present, masked
     * as "***".
     */
    private void handleGoogleSignInResult(com.google.android.gms.auth.api.signin.GoogleSignInResult task) {
        LogUtils.logWithTag("login", "handleSignInResult:" + task.isSuccess());
        if (task.isSuccess()) {
            // Signed in successfully, show authenticated UI.
            GoogleSignInAccount account = task.getSignInAccount();
            String getId = account.getId();
            String getServerAuthCode = account.getServerAuthCode();
            LogUtils.logWithTag("login", "Google登录成功");
            LogUtils.logWithTag("login", "getId===" + getId);
            LogUtils.logWithTag("login", "getServerAuthCode===" + (StringUtils.isNotEmpty(getServerAuthCode) ? "***" : ""));
            LogUtils.logWithTag("login", "getEmail===" + account.getEmail());
            if (StringUtils.isNotEmpty(getId) && StringUtils.isNotEmpty(getServerAuthCode)) {
                signInThirdParty(2, getId, getServerAuthCode, account.getEmail());
            } else {
                ToastUtils.showShortToast("sign in with Google fail");
            }
        } else {
            ToastUtils.showShortToast("get Google info fail");
        }
    }

    /**
     * The token is stored under "smm_token" before getUserInfo is called. On a request error, and
     * on a bad result in onUserInfoResult, it is reset to an empty string, so no token from a
     * failed attempt stays stored.
     */
    private void saveTokenAndLoad(final String token) {
        UserSession.getInstance()
                .put("smm_token", token);
        addSubscription(
                SessionManager.getInstance().getUserInfo()
                        .compose(RxHelper.applyIoSchedulers())
                        .subscribe(
                                result -> onUserInfoResult(result),
                                e -> {
                                    ToastUtils.showShortToast("Login error");
                                    UserSession.getInstance().put("smm_token", "");
                                })
        );
    }

    /**
     * Must run after setContentView, because every field here comes from findViewById on the
     * inflated layout. It wires click listeners, the progress dialog, the Google client and the
     * Facebook callback, and picks the first form from loginType.
     */
    private void initViews() {
        signTypeGroup = (RadioGroup) findViewById(R.id.rg_sign);
        signInNameInput = (TextInputEditText) findViewById(R.id.et_sign_name);
        signUpCodeInput = (TextInputEditText) findViewById(R.id.et_sign_code);
        sendCodeView = (TextView) findViewById(R.id.tv_sign_sendmsg);
        signInPasswordInput = (TextInputEditText) findViewById(R.id.et_sign_pwd);
        signUpNameInput = (TextInputEditText) findViewById(R.id.et_sign_up_name);
        signUpPasswordInput = (TextInputEditText) findViewById(R.id.et_sign_up_pwd);
        signInView = findViewById(R.id.view_sign_in);
        signUpView = findViewById(R.id.view_sign_up);
        signInRadio = (RadioButton) findViewById(R.id.rb_sign_signin);
        signUpRadio = (RadioButton) findViewById(R.id.rb_sign_signup);

        findViewById(R.id.ll_sign_facebook).setOnClickListener(this);
        findViewById(R.id.ll_sign_google).setOnClickListener(this);

        findViewById(R.id.iv_back).setOnClickListener(this);
        signInTab = (TextView) findViewById(R.id.tv_sign_signin);
        signInTab.setOnClickListener(this);
        signUpTab = (TextView) findViewById(R.id.tv_sign_signup);
        signUpTab.setOnClickListener(this);

        findViewById(R.id.tv_sign_pwdforgot).setOnClickListener(this);
        sendCodeView.setOnClickListener(this);
        findViewById(R.id.tv_policy).setOnClickListener(this);
        findViewById(R.id.tv_terms).setOnClickListener(this);


        // Swaps the forms when the checked radio changes: the chosen radio gets text size 32 and
        // the other 20, and only its form is visible.
        signTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                if (i == R.id.rb_sign_signin) {
                    signInRadio.setTextSize(32);
                    signUpRadio.setTextSize(20);
                    signInView.setVisibility(View.VISIBLE);
                    signUpView.setVisibility(View.GONE);
                } else {
                    signInRadio.setTextSize(20);
                    signUpRadio.setTextSize(32);
                    signInView.setVisibility(View.GONE);
                    signUpView.setVisibility(View.VISIBLE);
                }
            }
        });

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait");
        // Requests from sendEmailCode, signInWithPassword, signUpWithPassword, signInThirdParty and
        // verifyToken are also added to subscriptions, and cancelling the dialog acts on that set.
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                subscriptions.clear();
            }
        });

        colorSelected = getResources().getColor(R.color.s_323232);
        colorUnselected = getResources().getColor(R.color.s_909090);
        loginType = getIntent().getIntExtra("type", 0);
        if (loginType == 1) {
            signInView.setVisibility(View.GONE);
            signUpView.setVisibility(View.VISIBLE);
        } else {
            signInView.setVisibility(View.VISIBLE);
            signUpView.setVisibility(View.GONE);
        }

        // 谷歌客户端
        googleServicesAvailable = com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this) == 0;
        if (googleServicesAvailable)
            googleSignInClient = GoogleSignInHelper.buildGoogleClient(this);

        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        LogUtils.log(loginResult.toString());
                    }

                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onError(FacebookException exception) {
                    }
                });

        // Checking the sign-up radio fires the listener above, which sets the radio text sizes and
        // repeats the visibility switch already done for loginType 1.
        if (getIntent().getIntExtra("type", 0) == 1) {
            signTypeGroup.check(R.id.rb_sign_signup);
        }
    }

    /**
     * 根据token验证是否是旧用户，还是新用户，如果是新用户，需要补充信息
     */
    private void onCheckUserInfo(String token, CheckUserInfoResult result) {
        // When is_necessary is true, starting SupplementUserInfoActivity is posted through a new
        // Handler, so it runs as a later message on this thread's looper rather than inside the
        // callback.
        progressDialog.dismiss();
        if (result.getData().is_necessary()) {
            new Handler().post(new SupplementTokenRunnable(MeSignInActivity.this, token));
        } else {
            saveTokenAndLoad(token);
        }
    }

    /**
     * A failed check is treated like "no supplement needed", and the token is saved.
     */
    private void onCheckUserInfoError(String token, Throwable e) {
        progressDialog.dismiss();
        saveTokenAndLoad(token);
    }

    /**
     * Called with each countdown value: 42 shows "   42s  ", while 0 or below restores the "
     * Resend  " text that sendEmailCode compares against and makes the button clickable again.
     */
    private void updateResendCountdown(Integer i) {
        if (i > 0) {
            sendCodeView.setText("   " + i + "s  ");
        } else {
            sendCodeView.setText("  Resend  ");
            sendCodeView.setClickable(true);
        }
    }

    /**
     * Code 0 means the code was sent: the button stops taking clicks and RxHelper.countdown(60)
     * drives updateResendCountdown. The countdown goes only through addSubscription, so cancelling
     * the dialog does not stop it.
     */
    private void onSendCodeResult(BaseModel model) {
        progressDialog.dismiss();
        if (model.code == 0) {
            sendCodeView.setClickable(false);
            addSubscription(
                    RxHelper.countdown(60)
                            .compose(RxHelper.applyIoSchedulers())
                            .subscribe(
                                    RxHelper.observerOf(i -> updateResendCountdown(i))
                            )
            );
        } else {
            ToastUtils.showShortToast(model.msg);
        }
    }

    private void onSendCodeError(Throwable e) {
        progressDialog.dismiss();
        ToastUtils.showShortToast("Send email fail");
    }

    /**
     * Success needs code 0 and non-null data; any other result blanks the stored token, as the
     * error path in saveTokenAndLoad does.
     */
    private void onUserInfoResult(UserInfoResult result) {
        if (result.code == 0 && result.data != null) {
            ToastUtils.showShortToast("Login success");
            onLoginSuccess();
        } else {
            ToastUtils.showShortToast("Login error");
            UserSession.getInstance().put("smm_token", "");
        }
    }

    /**
     * On success the dialog stays open because verifyToken continues the same flow;
     * onCheckUserInfo or its error handler dismisses it. On failure, the tracking event and toast
     * appear only when the server sent a non-empty message.
     */
    private void onSignInTokenResult(TokenResult result) {
        if (result.code == 0
                && result.data != null
                && StringUtils.isNotEmpty(result.data.token)) {
            verifyToken(result.data.token);
        } else {
            progressDialog.dismiss();
            if (StringUtils.isNotEmpty(result.msg)) {
                EventTracker.of("登录").putParam("登录失败", result.msg).send();
                ToastUtils.showShortToast(result.msg);
            }
        }
    }

    private void onSignInError(Throwable e) {
        LogUtils.logWithTag("testrequest", "error");
        progressDialog.dismiss();
        ToastUtils.showShortToast("Login error");
    }

    /**
     * Sign-up skips verifyToken: a valid token opens SupplementUserInfoActivity at once, and the
     * token is not saved here.
     */
    private void onSignUpTokenResult(TokenResult result) {
        progressDialog.dismiss();
        if (result.code == 0 && result.data != null && StringUtils.isNotEmpty(result.data.token)) {
            SupplementUserInfoActivity.Companion.start(MeSignInActivity.this, result.data.token);
        } else {
            if (StringUtils.isNotEmpty(result.msg)) {
                EventTracker.of("注册").putParam("注册失败", result.msg).send();
                ToastUtils.showShortToast(result.msg);
            }
        }
    }

    private void onSignUpError(Throwable e) {
        progressDialog.dismiss();
        ToastUtils.showShortToast("Login error");
    }

    /**
     * Code 0 with non-null data passes the returned token to verifyToken. Any other result
     * dismisses the dialog and toasts the server message.
     */
    private void onThirdLoginResult(ThirdLoginResult result) {
        if (result.code == 0
                && result.data != null) {
            verifyToken(result.data.token);
        } else {
            progressDialog.dismiss();
            ToastUtils.showShortToast(result.msg);
        }
    }

    private void onThirdLoginError(Throwable e) {
        progressDialog.dismiss();
        ToastUtils.showShortToast("sign in fail");
    }

    /**
     * Clears the activities tracked by ActivityCollector and opens MainActivity only for loginType
     * 1. It then returns RESULT_OK, which a startForResult caller receives.
     */
    private void onLoginSuccess() {
        ActivityCollector.getInstance().clear();
        if (loginType == 1) {
            goToMain();
        }

        setResult(RESULT_OK);
        finish();
    }

    /**
     * Each request code is checked on its own after the Facebook forward. A non-OK
     * REQUEST_FACEBOOK_AUTH result deletes the stored Facebook authorization through UMShareAPI.
     * The Google result is parsed whatever resultCode is, and handleGoogleSignInResult toasts when
     * it is not a success.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOGIN) {
            if (resultCode == RESULT_OK) {
                onLoginSuccess();
            }
        }
        if (requestCode == REQUEST_FACEBOOK_AUTH) {
            if (resultCode == RESULT_OK) {
                onLoginSuccess();
            } else {
                UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.FACEBOOK, null);
            }
        }

        if (requestCode == REQUEST_GOOGLE_SIGN_IN) {
            com.google.android.gms.auth.api.signin.GoogleSignInResult task = com.google.android.gms.auth.api.Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleGoogleSignInResult(task);
        }

    }

    /**
     * The sign-in and sign-up text views submit their forms; moving between the forms is handled
     * by the radio group listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_sign_guest:
                goToMain();
                this.finish();
                break;

            case R.id.ll_sign_facebook:
                loginWithFacebook();
                break;

            case R.id.ll_sign_google:
                loginWithGoogle();

                break;

            case R.id.tv_sign_signin:
                signInWithPassword();
                break;

            case R.id.tv_sign_signup:
                signUpWithPassword();
                break;

            case R.id.tv_sign_sendmsg:
                sendEmailCode();
                break;

            case R.id.tv_sign_pwdforgot:
                EventTracker.of("找回密码").putParam("点击", "forgotten password").send();
                MeForgetPwdActivity.start(this, 1);
                break;

            case R.id.tv_policy:
                EventTracker.of("隐私声明").putParam("来源", "sign up").send();
                MeRuleActivity.start(this, MeRuleActivity.RULE_POLICY);
                break;
            case R.id.tv_terms:
                EventTracker.of("条款说明").putParam("来源", "sign up").send();
                MeRuleActivity.start(this, MeRuleActivity.RULE_TERMS);
                break;
        }
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SystemBarUtils.setStatusBarDark(getWindow(), true);
        setContentView(R.layout.activity_signin);
        com.jaeger.library.StatusBarUtil.setTransparent(this);

        initViews();

    }

    /**
     * Dismisses the dialog so it is not left showing on a destroyed window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
