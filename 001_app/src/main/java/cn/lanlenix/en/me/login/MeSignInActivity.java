/*
 * Runs the sign-in screen and offers three routes: account or phone number with a password, a
 * one-time code sent by email, and Google or Facebook sign-in. Each request route shows the shared
 * loadingDialog, starts an Rx request through UserCenterApi and keeps the Subscription in
 * subscriptions, so cancelling the dialog or destroying the activity drops pending callbacks.
 * Token results go to LoginFlow, which always receives loginType == 1 as a flag. onCreate must
 * inflate the binding and run initViews before any click arrives. It then registers
 * signInLauncher, which the email-code route launches and whose result comes back into
 * onTokenLoginResult.
 */
package cn.lanlenix.en.me.login;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.result.ActivityResult;

import androidx.activity.result.ActivityResultLauncher;
import app.api.UserCenterApi;
import com.google.android.gms.auth.api.Auth;
import app.util.CountryCodePresenter;
import app.util.EventTracker;
import app.util.GoogleSignInHelper;
import app.util.PhoneCodePicker;
import app.util.ToastUtils;
import app.util.UserSession;
import hybrid.AppUrls;
import androidx.activity.result.contract.ActivityResultContracts;
import app.binding.SignInBinding;
import app.dialog.LoadingDialog;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import rx.Subscription;
import app.date.LogUtils;
import app.util2.CryptoUtils;
import app.date.StringUtils;

import cn.lanlenix.en.R;
import cn.lanlenix.en.base.BaseActivity;
import cn.lanlenix.en.base.WebSmmActivity;
import cn.lanlenix.en.model.BaseModel;
import cn.lanlenix.en.model.user.ThirdLoginInfo;
import cn.lanlenix.en.model.user.ThirdLoginResult;
import cn.lanlenix.en.model.user.TokenResult;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.GoogleApiClient;
import com.umeng.facebook.CallbackManager;
import com.umeng.facebook.FacebookCallback;
import com.umeng.facebook.FacebookException;
import com.umeng.facebook.login.LoginManager;
import com.umeng.facebook.login.LoginResult;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Arrays;
import java.util.Objects;

import rx.functions.Action1;

/**
 * 登录
 */
public class MeSignInActivity extends BaseActivity implements View.OnClickListener {

    /**
     * SIGN_IN_FACEBOOK and SIGN_IN_GOOGLE pick the backend endpoint in signInWithThirdParty and
     * are also compared with request codes in onActivityResult. RC_GOOGLE_SIGN_IN (100) is kept
     * apart from both so the Google intent's result is not mistaken for them.
     */
    public static final int SIGN_IN_FACEBOOK = 1;
    public static final int SIGN_IN_GOOGLE = 2;
    public static final int RC_GOOGLE_SIGN_IN = 100;

    /**
     * loginMode holds one of these two strings. MODE_ACCOUNT shows the password field and needs a
     * password. MODE_EMAIL hides the field and sends a one-time code instead.
     */
    public static final String MODE_EMAIL = "email";
    public static final String MODE_ACCOUNT = "account";

    /**
     * Only the value 1 matters; it is turned into the boolean that every LoginFlow call receives.
     */
    public int loginType;
    public String loginMode = MODE_ACCOUNT;

    public GoogleApiClient googleClient;
    /**
     * True only when the Play services check returns 0. googleClient is built only in that case
     * and stays null otherwise, so signInWithGoogle tests this flag before touching the client.
     */
    public boolean googleAvailable;
    public CallbackManager callbackManager;

    public LoadingDialog loadingDialog;
    public SignInBinding binding;
    public CountryCodePresenter presenter;
    public PhoneCodePicker phoneHelper;
    /**
     * Set through the presenter's listener. It decides whether submitLogin prefixes the country
     * code and reports the account type "phone".
     */
    public boolean phoneMode;

    public ActivityResultLauncher<Intent> signInLauncher;
    /**
     * Holds every in-flight request. clear() in onLoadingCancel drops them and leaves the set
     * usable; unsubscribe() in onDestroy also makes any later add unsubscribe at once.
     */
    public rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();


    private void initViews() {

        // Defaults to 0 when the activity is started without the extra, as startForResult does.
        loginType = getIntent().getIntExtra("type", 0);


        findViewById(R.id.ll_sign_facebook).setOnClickListener(this);
        findViewById(R.id.ll_sign_google).setOnClickListener(this);
        binding.tvSign.setOnClickListener(this);
        binding.tvSignUp.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_sign_pwdforgot).setOnClickListener(this);
        findViewById(R.id.tv_policy).setOnClickListener(this);
        findViewById(R.id.tv_terms).setOnClickListener(this);



        // One dialog is shared by all request paths. Error handlers dismiss it; on success it is
        // handed to LoginFlow together with the result.
        loadingDialog = new LoadingDialog(this, "Please wait");//初始化登录加载dialog

        // Cancelling the dialog, for example with the back key, clears pending requests so their
        // handlers do not run after the user gave up.
        loadingDialog.setOnCancelListener(dialog -> onLoadingCancel(dialog));

        // 0 means Google Play services are available
        googleAvailable = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(MeSignInActivity.this) == 0;
        //初始化gms
        if (googleAvailable) {
            googleClient = GoogleSignInHelper.buildGoogleClient(MeSignInActivity.this);
        }

        //facebook登录初始化
        callbackManager = CallbackManager.Factory.create();
        // Facebook delivers these callbacks only through callbackManager, which onActivityResult
        // feeds with every result.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                LogUtils.logInfoMessage(loginResult.toString());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
            }
        });

        // The tag records the visibility state that togglePasswordVisibility reads. It must be set
        // before the first toggle, or getTag() would return null and the equals call would throw.
        binding.signPwdInput.setTag("close");
        binding.passIcon.setOnClickListener(view -> togglePasswordVisibility(view));
        // The presenter shows the country code in idText and reports through its listener whether
        // the typed identifier is treated as a phone number.
        presenter = new CountryCodePresenter(this, binding.countryCodeLayout, binding.idText);
        presenter.updateCountryCodeText();
        presenter.setListener(flag -> setPhoneMode(flag));

        phoneHelper = new PhoneCodePicker(this, binding.idText);

        // Each change to the name field goes to the presenter so it can re-check phone versus
        // email, then the button is re-checked.
        TextWatcher inputWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 不需要
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                presenter.onInputChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSignInButtonState();
            }
        };
        // Password edits only affect the length rule in updateSignInButtonState.
        TextWatcher pwdWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSignInButtonState();
            }
        };
        binding.signNameInput.addTextChangedListener(inputWatcher);
        binding.signPwdInput.addTextChangedListener(pwdWatcher);
        // Run once at start so the button begins disabled while both fields are empty.
        updateSignInButtonState();
        phoneHelper.load();
        // Tapping the country code area opens the code picker bound to idText.
        binding.countryCodeLayout.setOnClickListener(v -> onSendCodeClick(v));
        binding.signTypeLayout.setOnClickListener(v -> switchLoginMode(v));

    }

    /**
     * Account mode needs a non-empty name and a password of at least 6 characters: name "abc" with
     * "12345" stays disabled, with "123456" it enables. Email mode only needs the name. A disabled
     * button is also dimmed to 60% alpha.
     */
    private void updateSignInButtonState() {
        boolean en = false;
        if (Objects.equals(loginMode, MODE_ACCOUNT)) {
            en = !binding.signNameInput.getText().toString().equals("")
                    && !binding.signPwdInput.getText().toString().equals("")
                    && binding.signPwdInput.getText().length() >= 6;
        } else {
            en = !binding.signNameInput.getText().toString().equals("");
        }
        binding.tvSign.setEnabled(en);
        binding.tvSign.setAlpha(en ? 1.0f : 0.6f);
    }

    private void onSendCodeClick(View view) {

        phoneHelper.showPicker();
    }

    /**
     * Swaps the hint, labels, icon and the presenter's email-only restriction between the two
     * modes. On the way back to account mode the current text is fed to the presenter again, so
     * phone detection covers what was typed in email mode. It ends with a button re-check because
     * the two modes use different rules.
     */
    private void switchLoginMode(View view) {
        if (Objects.equals(loginMode, MODE_EMAIL)) {
            loginMode = MODE_ACCOUNT;
            binding.passwordLayout.setVisibility(View.VISIBLE);
            binding.signNameInput.setHint("Email address or phone number");
            binding.tvSign.setText("Sign In");
            binding.signTypeText.setText("Sign in with Email Code");
            binding.signTypeIcon.setImageResource(R.mipmap.sign_email);
            presenter.setEmailOnly(false);
            presenter.onInputChanged(binding.signNameInput.getText());

        } else {
            loginMode = MODE_EMAIL;
            binding.passwordLayout.setVisibility(View.GONE);
            binding.signNameInput.setHint("Email address");
            binding.tvSign.setText("Continue");
            binding.signTypeText.setText("Sign in with password");
            binding.signTypeIcon.setImageResource(R.mipmap.sign_password);
            presenter.setEmailOnly(true);
        }
        updateSignInButtonState();
    }

    /**
     * Flips the input type between masked and visible password, keeping the tag and eye icon in
     * step. The tag is the only record of the current state.
     */
    public final void togglePasswordVisibility() {
        if (binding.signPwdInput.getTag().equals("open")) {
            binding.signPwdInput.setTag("close");
            binding.passIcon.setImageResource(R.mipmap.icon_input_close);
            binding.signPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        } else {
            binding.signPwdInput.setTag("open");
            binding.passIcon.setImageResource(R.mipmap.icon_input_open);
            binding.signPwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        }

    }

    /**
     * Adapts the View click lambda to the no-argument toggle.
     */
    private void togglePasswordVisibility(View view) {
        togglePasswordVisibility();
    }

    /**
     * Reached from onActivityResult when the request code is SIGN_IN_FACEBOOK or SIGN_IN_GOOGLE
     * and the result is RESULT_OK.
     */
    private void onLoginSuccess() {
        LoginFlow.loadLanding(this, loginType == 1);
    }

    public static void start(Context context) {
        start(context, 0);
    }

    /**
     * The type extra is read back into loginType; start(Context) passes 0.
     */
    public static void start(Context context, int type) {
        Intent loginIntent = new Intent(context, MeSignInActivity.class);
        loginIntent.putExtra("type", type);
        context.startActivity(loginIntent);
    }

    /**
     * No type extra is added here, so loginType stays 0. The caller gets RESULT_OK when the
     * email-code screen returns OK without loginData.
     */
    public static void startForResult(Activity context, int requestCode) {
        Intent loginIntent = new Intent(context, MeSignInActivity.class);
        context.startActivityForResult(loginIntent, requestCode);
    }


    /**
     * facebook登录
     */
    public final void signInWithFacebook() {
        // Asks only for the email read permission; the outcome returns through onActivityResult
        // into callbackManager.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email"));
    }

    public final void signInWithGoogle() {
        if (googleAvailable) {
            LogUtils.logInfo("testgoogle", "googleLogin");
            // Clears the previously signed-in Google account on a connected client before a new
            // sign-in intent is requested.
            if (googleClient.isConnected()) {
                Auth.GoogleSignInApi.signOut(googleClient);
            }
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleClient);
            // The result arrives in onActivityResult under RC_GOOGLE_SIGN_IN.
            startActivityForResult(signInIntent, RC_GOOGLE_SIGN_IN);
        } else {
            ToastUtils.showShortToast("Please install Google Services");
        }

    }

    /**
     * 账号登录验证
     */
    public final void loginWithToken(String loginToken) {
        // Used by the third-party path, which has no typed account, so it passes an empty account
        // and the type "email".
        loginWithToken(loginToken, "", "email");
    }

    public final void loginWithToken(String loginToken, String loginAccount, String loginAccountType) {
        LoginFlow.checkUserInfo(this, loginToken, loginAccount, loginAccountType, loginType == 1, loadingDialog, false);
    }

    /**
     * The Activity Result API requires registration before the activity is started, which is why
     * onCreate calls this.
     */
    public final void registerActivityResult() {
        signInLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    onSignInActivityResult(result);
                }
        );
    }

    /**
     * Continues only when both the account id and the server auth code are non-empty; the backend
     * exchange uses the auth code. If either is missing the user sees "sign in with Google fail".
     * An unsuccessful result shows "get Google info fail" instead.
     */
    public final void handleGoogleSignInResult(GoogleSignInResult completedTask) {
        LogUtils.logInfo("login", "handleSignInResult:" + completedTask.isSuccess());
        if (completedTask.isSuccess()) {
            GoogleSignInAccount account = completedTask.getSignInAccount();
            String id = account.getId();
            String authCode = account.getServerAuthCode();

            LogUtils.logInfo("login", "Google登录成功");
            LogUtils.logInfo("login", "getId===" + id);
            // Logs only whether an auth code came back, never its value.
            LogUtils.logInfo("login", "getServerAuthCode received: " + StringUtils.isNotEmpty(authCode));
            LogUtils.logInfo("login", "getEmail===" + account.getEmail());
            if (StringUtils.isNotEmpty(id)) {
                if (StringUtils.isNotEmpty(authCode)) {
                    signInWithThirdParty(SIGN_IN_GOOGLE, id, authCode, account.getEmail());
                    return;
                }
            }
            ToastUtils.showShortToast("sign in with Google fail");
        } else {
            ToastUtils.showShortToast("get Google info fail");
        }
    }

    /**
     * Passes the token straight to LoginFlow.saveTokenAndFetchUser without the loading dialog,
     * unlike loginWithToken.
     */
    public final void onThirdPartyToken(String loginToken) {
        LoginFlow.saveTokenAndFetchUser(this, loginToken, loginType == 1);
    }

    /**
     * A result other than RESULT_OK is ignored and the screen stays. OK with a "loginData"
     * TokenResult is processed with "loginEmail" as the account. OK without it passes RESULT_OK to
     * this screen's own caller and closes.
     */
    public final void onSignInActivityResult(ActivityResult result) {
        if (result.getResultCode() != RESULT_OK) {
            return;
        }
        Intent data = result.getData();
        if (data != null && data.getSerializableExtra("loginData") != null) {
            onTokenLoginResult((TokenResult) data.getSerializableExtra("loginData"), data.getStringExtra("loginEmail"), "email");
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Clears rather than unsubscribes, so a later sign-in attempt can still add requests.
     */
    public final void onLoadingCancel(DialogInterface dialog) {
        subscriptions.clear();
    }

    public final void setPhoneMode(boolean flag) {
        phoneMode = flag;
    }

    /**
     * The account here may already carry the country-code prefix built in submitLogin.
     */
    public final void onPasswordLoginResult(String account, String accountType, TokenResult result) {
        onTokenLoginResult(result, account, accountType);
    }

    public final void onLoginError(Throwable e) {
        LogUtils.logInfo("testrequest", "error");
        loadingDialog.dismiss();
        ToastUtils.showShortToast("Login error");
    }

    /**
     * Code 0 means the code was sent. The email is stored in UserSession and the code screen is
     * opened through signInLauncher, so its result returns to onSignInActivityResult. Any other
     * code shows the server's msg.
     */
    public final void onEmailCodeResult(String email, BaseModel res) {
        loadingDialog.dismiss();
        if (res.code == 0) {
            UserSession.getInstance().putString("email", email);
            signInLauncher.launch(EmailCodeActivity.Launcher.createIntent(this, EmailCodeActivity.TYPE_SIGN, "", "", loginType == 1));
        } else {
            ToastUtils.showShortToast(res.msg);
        }
    }

    public final void onEmailCodeError(Throwable e) {
        loadingDialog.dismiss();
        ToastUtils.showShortToast("Send phone code fail");
    }

    /**
     * Every result is forwarded to callbackManager first, so the Facebook flow gets its callback
     * whatever the request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //facebook
        callbackManager.onActivityResult(requestCode, resultCode, data);

        if (requestCode == SIGN_IN_FACEBOOK && resultCode == RESULT_OK) {
            onLoginSuccess();
        }

        if (requestCode == SIGN_IN_GOOGLE) {
            if (resultCode == RESULT_OK) {
                onLoginSuccess();
            } else {
                UMShareAPI.get(MeSignInActivity.this).deleteOauth(MeSignInActivity.this, SHARE_MEDIA.FACEBOOK, null);
            }
        }

        if (requestCode == RC_GOOGLE_SIGN_IN) {
            // The Google result is parsed from the returned intent whatever its resultCode;
            // handleGoogleSignInResult decides success.
            handleGoogleSignInResult(Auth.GoogleSignInApi.getSignInResultFromIntent(data));
        }

    }

    @Override
    public void onClick(View v) {
        // Click dispatch by view id; ids not listed fall through with no action.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvSign:
                submitLogin();
                break;
            case R.id.tvSignUp:
                RegisterActivity.Companion.start(this, "register");
                break;
            case R.id.ll_sign_facebook:
                signInWithFacebook();
                break;
            case R.id.ll_sign_google:
                signInWithGoogle();
                break;
            case R.id.tv_sign_pwdforgot:
                EventTracker.of("找回密码").putParam("点击", "forgotten password").send();
                RegisterActivity.Companion.start(this, "forgot");
                break;
            case R.id.tv_policy:
                EventTracker.of("隐私声明").putParam("来源", "sign up").send();
                WebSmmActivity.launch(this, AppUrls.privacyPolicyUrl);
                break;
            case R.id.tv_terms:
                EventTracker.of("条款说明").putParam("来源", "sign up").send();
                WebSmmActivity.launch(this, AppUrls.termsUrl);
                break;
            default:
        }
    }

    /**
     * Email mode sends a code with the purpose "vcode_login". Account mode builds the account
     * string and sends an MD5 hex of the password rather than the plain text. An empty account or
     * password returns silently, a state the button rule normally prevents.
     */
    public final void submitLogin() {
        if (Objects.equals(loginMode, MODE_EMAIL)) {
            loadingDialog.show();
            EventTracker.of("email_code发送").putParam("邮箱登录", "sign in").send();
            String mail = binding.signNameInput.getText().toString();
            Subscription subscription = UserCenterApi.sendEmailCode(mail, "vcode_login")
                    .subscribe(it -> onEmailCodeResult(mail, it),
                            e -> onEmailCodeError(e)
                    );
            subscriptions.add(subscription);
        } else {
            String account = binding.signNameInput.getText().toString();
            String tag = binding.idText.getText().toString();
            if (!StringUtils.isEmpty(account)) {
                if (phoneMode && !tag.isEmpty()) {
                    // For example, idText "+44" and account "7700900123" become "44-7700900123".
                    tag = tag.replace("+", "");
                    account = tag + "-" + account;
                }
                // The account type sent on follows phoneMode alone.
                String accountType = phoneMode ? "phone" : "email";

                String pwd = binding.signPwdInput.getText().toString();
                if (!StringUtils.isEmpty(pwd)) {
                    loadingDialog.show();
                    EventTracker.of("登录").putParam("点击", "sign in").send();
                    // A copy is needed because account may be reassigned above, so the lambda
                    // cannot capture it directly.
                    String finalAccount = account;
                    Subscription subscription = UserCenterApi.loginByPassword(account, CryptoUtils.md5Hex(pwd))
                            .doOnUnsubscribe(() -> LogUtils.logInfo("testrequest", "doOnUnsubscribe"))
                            .subscribe(res -> onPasswordLoginResult(finalAccount, accountType, res),
                                    e -> onLoginError(e));
                    // Registered through the base class's addSubscription and also added to the
                    // local set that the dialog cancel clears.
                    addSubscription(subscription);
                    subscriptions.add(subscription);
                }
            }
        }
    }


    /**
     * 第三方登录
     */
    public final void signInWithThirdParty(int signInMethod, String accountId, String token, String email) {

        // Picks the endpoint by method. An unknown method returns before the dialog is shown, so
        // nothing is left spinning.
        ThirdLoginInfo loginInfo = new ThirdLoginInfo();
        rx.Observable api;
        if (signInMethod == SIGN_IN_FACEBOOK) {
            api = UserCenterApi.getFacebookUserInfo(accountId, token);
            loginInfo.bindType = "facebook";
        } else if (signInMethod == SIGN_IN_GOOGLE) {
            api = UserCenterApi.getGoogleUserInfo(accountId, token, email);
            loginInfo.bindType = "google";
        } else {
            return;
        }
        loadingDialog.show();
        Subscription subscription = api
                .subscribe((Action1<ThirdLoginResult>) it -> onThirdLoginResult(it),
                        (Action1<Throwable>) e -> onThirdLoginError(e));
        addSubscription(subscription);
        subscriptions.add(subscription);
    }

    /**
     * Shared end point for password results and email-code results; LoginFlow receives the dialog
     * so it can close it.
     */
    public final void onTokenLoginResult(TokenResult data, String account, String accountType) {
        LoginFlow.onTokenResult(this, data, account, accountType, loginType == 1, loadingDialog, false);
    }

    public final void onThirdLoginError(Throwable e) {
        loadingDialog.dismiss();
        ToastUtils.showShortToast("sign in fail");
    }

    /**
     * Code 0 with data passes the backend token to loginWithToken and keeps the dialog up for
     * LoginFlow. Any other outcome dismisses it and shows the server's msg.
     */
    public final void onThirdLoginResult(ThirdLoginResult res) {
        if (res.code == 0 && res.data != null) {
            String loginToken = res.data.token;
            loginWithToken(loginToken);
        } else {
            loadingDialog.dismiss();
            ToastUtils.showShortToast(res.msg);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews, which reads its views.
        binding = SignInBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initViews();
        registerActivityResult();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops callbacks from touching views after destruction. Dismissing the
        // dialog avoids leaving its window attached to a finished activity.
        subscriptions.unsubscribe();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
