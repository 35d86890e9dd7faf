/*
 * Collects a verification code (at least six characters) sent to an email address or phone number,
 * then either trades it with UserCenterApi for a token used by PasswordActivity or signs in with
 * it directly. Launcher builds the Intent. initData reads its extras into the mutable fields type,
 * verifyType, accountType and startMainFlag, which then choose the request purpose, the screen
 * texts and which submit path runs. onCreate has to call initData before setupListeners and
 * startCountdown, because progressDialog is lateinit and the listeners read those fields. Each
 * request shows progressDialog and is added to disposables. Cancelling the dialog or destroying
 * the Activity drops the pending requests.
 */
package cn.lanlenix.en.me.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.api.UserCenterApi
import app.binding.EmailCodeBinding
import cn.lanlenix.en.R
import cn.lanlenix.en.base.BaseActivity
import cn.lanlenix.en.base.WebSmmActivity
import app.util.ColorUtil
import app.date.StringUtils
import app.dialog.LoadingDialog
import hybrid.AppUrls
import rx.subscriptions.CompositeSubscription
import app.util.EventTracker
import app.util.RecaptchaHelper
import app.util.RxHelper
import app.util.ToastUtils
import app.util.UserSession

/**
 * 邮箱验证码页面
 */
class EmailCodeActivity : BaseActivity() {

    /**
     * Inflated on first access; onCreate reaches it through setContentView before any view is
     * read.
     */
    private val binding: EmailCodeBinding by lazy {
        EmailCodeBinding.inflate(layoutInflater)
    }
    /**
     * Page mode from the "type" extra: "forgot", TYPE_SIGN, or any other value, which every when
     * block here treats as registration.
     */
    private var type = "register"
    /**
     * Only read for phone accounts, where "verifyWhatsApp" picks the whatsapp channel and any
     * other value picks sms.
     */
    private var verifyType = "verifySms" // 验证码类型: verifySms or verifyWhatsApp
    private var accountType = "email"    // 登录类型: email or phone
    /**
     * Read from UserSession in initData, not from the Intent; for phone accounts it holds the
     * phone number and is sent as the phone argument.
     */
    private var email = ""
    private var startMainFlag = false    // 登录成功后是否跳转主界面
    /**
     * Holds the request subscriptions so that cancelling the dialog and onDestroy can unsubscribe
     * them before their callbacks touch views.
     */
    private val disposables = CompositeSubscription()
    /**
     * Assigned in initData, so any show or dismiss before initData runs would throw.
     */
    private lateinit var progressDialog: LoadingDialog

    /**
     * 启动器，用于打开EmailCodeActivity
     */
    companion object Launcher {
        // 页面类型
        const val TYPE_SIGN = "sign"

        // Intent Extra Keys
        const val EXTRA_START_MAIN = "startMain"
        const val EXTRA_ACCOUNT_TYPE = "accountType"

        // 账号类型常量
        const val ACCOUNT_EMAIL = "email"
        const val ACCOUNT_PHONE = "phone"

        /**
         * 通用启动方法
         */
        fun start(context: Context, type: String, verifyType: String, accountType: String = ACCOUNT_EMAIL, startMain: Boolean = false) {
            context.startActivity(createIntent(context, type, verifyType, accountType, startMain))
        }

        /**
         * 创建启动Intent
         */
        fun createIntent(context: Context, type: String, verifyType: String, accountType: String = ACCOUNT_EMAIL, startMain: Boolean = false): Intent {
            // The "type" and "verifyType" keys are plain literals that initData must match
            // exactly; accountType defaults to ACCOUNT_EMAIL and startMain to false when callers
            // omit them.
            return Intent(context, EmailCodeActivity::class.java).apply {
                putExtra("type", type)
                putExtra("verifyType", verifyType)
                putExtra(EXTRA_ACCOUNT_TYPE, accountType)
                putExtra(EXTRA_START_MAIN, startMain)
            }
        }
    }

    private fun initData() {
        // The caller must already have stored the address or phone number in the session under
        // "email", since this page takes it only from there.
        email = UserSession.getInstance().getString("email")
        verifyType = intent.getStringExtra("verifyType") ?: "verifySms"
        accountType = intent.getStringExtra(EXTRA_ACCOUNT_TYPE) ?: ACCOUNT_EMAIL
        startMainFlag = intent.getBooleanExtra(EXTRA_START_MAIN, false)
        
        // The SMS or WhatsApp heading is set only for phone accounts; email accounts keep the
        // layout's own text.
        if (accountType == ACCOUNT_PHONE) {
            if (verifyType=="verifySms"){
                binding.topTipsText.text = "Verify via SMS"
            }else{
                binding.topTipsText.text = "Verify via WhatsApp"
            }

        }
        binding.emailText.text = "Enter the verification code sent to ${email}"
        // Cancelling the loading dialog clears disposables, which unsubscribes in-flight requests
        // so that their success and error callbacks do not run.
        progressDialog = LoadingDialog(this).apply {
            setMessage("Please wait")
            setOnCancelListener { disposables.clear() }
        }
        type = intent.getStringExtra("type") ?: "register"
        // forgot hides the agreement, register rewrites its text and sign relabels the continue
        // button; any other type leaves the layout as inflated.
        if (type == "forgot") {
            binding.agreementText.visibility=View.GONE
            binding.agreementLayout.visibility=View.GONE
        }
        if (type == "register") {
            binding.agreementText.text= "By creating an account, you agree to SMM’s"
        }
        if (type == TYPE_SIGN) {
            binding.continueText.text= "Sign In"
        }

        // 验证码框样式
        binding.passwordPinView.setTextColor(ColorUtil.getColor(this, R.color.txt_black))
        binding.passwordPinView.setItemBackgroundColor(ColorUtil.getColor(this, R.color.bg_color_2))
        binding.passwordPinView.setLineColor(ColorUtil.getColor(this, R.color.bg_color_2))
    }

    /**
     * Checks the code without logging in. On response code 0 the returned token goes to
     * PasswordActivity with the same type and accountType; for example, type "forgot" is checked
     * with the purpose "reset_account".
     */
    private fun submitRegister() {
        progressDialog.show()
        // This purpose mapping also appears in sendEmailCode and sendPhoneCode, so the check uses
        // the same purpose the code was sent with.
        val codeType = when (type) {
            "forgot" -> "reset_account"
            TYPE_SIGN -> "vcode_login"
            else -> "register_account"
        }

        val isPhone = accountType == ACCOUNT_PHONE
        val subscription = UserCenterApi.checkCode(
            email,
            codeType,
            binding.passwordPinView.text.toString(),
            isPhone
        ).subscribe(
            { response ->
                progressDialog.dismiss()
                if (response.code == 0) {
                    val token = response.data.token
                    // The account is written back to the session before moving on to
                    // PasswordActivity.
                    UserSession.getInstance().putString("email", email)

                    PasswordActivity.start(this, token, type, accountType)
                } else {
                    ToastUtils.showShortToast(response.msg)
                }
            },
            {
                progressDialog.dismiss()
                // Every transport or parse error is shown as an incorrect code, worded by account
                // type.
                ToastUtils.showShortToast(if (isPhone) "Phone code is incorrect" else "Email code is incorrect")
            }
        )
        disposables.add(subscription)
    }

    /**
     * Runs only when type is TYPE_SIGN. On success LoginFlow receives the still-showing
     * progressDialog, so this method dismisses it only on failure.
     */
    private fun submitSignIn() {
        progressDialog.show()
        val subscription = UserCenterApi.loginByEmailCode(email, binding.passwordPinView.text.toString())
            .subscribe(
                { response ->
                    if (response.code == 0) {
                        LoginFlow.onTokenResult(
                            this,
                            response,
                            account = email,
                            accountType = if (accountType == ACCOUNT_PHONE) "phone" else "email",
                            isOneTap = startMainFlag,
                            loadingDialog = progressDialog,
                            fromLogin = true
                        )
                    } else {
                        progressDialog.dismiss()
                        // If the server message is empty, the generic "Login error" text is shown
                        // instead.
                        if (StringUtils.isNotEmpty(response.msg)) {
                            ToastUtils.showShortToast(response.msg)
                        } else {
                            ToastUtils.showShortToast("Login error")
                        }
                    }
                },
                {
                    progressDialog.dismiss()
                    ToastUtils.showShortToast("Login error")
                }
            )
        disposables.add(subscription)
    }


    /**
     * Resend handler. Phone accounts go through reCAPTCHA first and send from its callback, while
     * email accounts send at once. A reply with code 0 restarts the 60-second countdown.
     */
    private fun sendEmailCode() {
        if (accountType == ACCOUNT_PHONE) {
            // 手机号：需要先验证reCAPTCHA
            RecaptchaHelper.executeAndNotify(com.google.android.recaptcha.RecaptchaAction.LOGIN) { response ->
                val channel = if (verifyType == "verifyWhatsApp") "whatsapp" else "sms"
                // Runs inside the RecaptchaHelper callback, whose response string is passed on as
                // the reCAPTCHA token.
                sendPhoneCode(
                    phone = email,  // 这里email字段实际存储的是phone
                    channel = channel,
                    recaptchaToken = response
                )
            }
        } else {
            progressDialog.show()
            val eventType = when (type) {
                "forgot" -> "forgotten password resend"
                TYPE_SIGN -> "sign in"
                else -> "sign up resend"
            }
            val codeType = when (type) {
                "forgot" -> "reset_account"
                TYPE_SIGN -> "vcode_login"
                else -> "register_account"
            }
            EventTracker.of("email_code发送").putParam("邮箱",eventType).send()

            val subscription = UserCenterApi.sendEmailCode(email, codeType)
                .subscribe(
                    { response ->
                        progressDialog.dismiss()
                        if (response.code == 0) {
                            startCountdown()
                        } else {
                            ToastUtils.showShortToast(response.msg)
                        }
                    },
                    {
                        progressDialog.dismiss()
                        ToastUtils.showShortToast("Send phone code fail")
                    }
                )
            disposables.add(subscription)
        }
    }



    /**
     * The page does not send a code when it opens; it starts the resend countdown right away.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initData()
        setupListeners()
        startCountdown()
    }

    /**
     * Clearing before super unsubscribes pending requests so that no callback reaches the
     * destroyed views.
     */
    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    /**
     * 发送手机验证码
     */
    private fun sendPhoneCode(phone: String, channel: String, recaptchaToken: String) {
        progressDialog.show()
        // The tracking label only tells "forgot" apart from every other type, while codeType below
        // also separates sign.
        val eventType = if (type == "forgot") "forgotten password send" else "sign up send"
        // The purpose matches the email send: "forgot", "sign" and every other type are told apart.
        val codeType = when (type) {
            "forgot" -> "reset_account"
            TYPE_SIGN -> "vcode_login"
            else -> "register_account"
        }
        EventTracker.of("phone_code发送")
            .putParam("手机号注册",eventType)
            .send()
        val subscription = UserCenterApi.sendSmsCode(
            phone,
            codeType,
            channel,
            recaptchaToken
        ).subscribe(
            { response ->
                progressDialog.dismiss()
                if (response.code == 0) {
                    startCountdown()
                } else {
                    ToastUtils.showShortToast(response.msg)
                }
            },
            {
                progressDialog.dismiss()
                ToastUtils.showShortToast("Send code fail")
            }
        )
        addSubscription(subscription)
        disposables.add(subscription)
    }

    /**
     * 启动倒计时（60秒）
     */
    private fun startCountdown() {
            // Each emitted value is read as the seconds left. For example, 60 shows "Resend(60s)"
            // with the link disabled at half alpha, and 0 or below restores "Resend" at full alpha
            // and enables it.
            addSubscription(
               RxHelper.countdown(60)
                    .compose(RxHelper.applyIoSchedulers())
                    .subscribe(RxHelper.observerOf { time ->
                        if (time <= 0) {
                            binding.resendText.text = "Resend"
                            binding.resendText.isEnabled = true
                            binding.resendText.alpha = 1f
                        } else {
                            binding.resendText.isEnabled = false
                            binding.resendText.alpha = 0.5f
                            binding.resendText.text = "Resend(${time}s)"
                        }
                    })
            )
    }

    /**
     * Wires back, resend, the PIN watcher, continue and the two policy links; continue starts each
     * click path only through the type check below.
     */
    private fun setupListeners() {
            binding.backIcon.setOnClickListener { finish() }
            binding.resendText.setOnClickListener { sendEmailCode() }
            binding.passwordPinView.addTextChangedListener(object : android.text.TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: android.text.Editable?) {
                    // With 5 characters continue stays at 0.6 alpha and disabled; with 6 or more
                    // it becomes enabled at full alpha.
                    if (s!!.length >= 6) {
                        binding.continueText.isEnabled = true
                        binding.continueText.alpha= 1f
                    } else {
                        binding.continueText.alpha= 0.6f
                        binding.continueText.isEnabled = false
                    }
                }
            })
            // TYPE_SIGN logs in directly, while forgot, register and every other type verify the
            // code and then continue in PasswordActivity.
            binding.continueText.setOnClickListener {
                if (type == TYPE_SIGN) {
                    submitSignIn()
                } else {
                    submitRegister()
                }
            }

            // Both links log the source "sign up" whatever the page type is, then open the URL
            // from AppUrls in WebSmmActivity.
            binding.termsText.setOnClickListener {
                EventTracker.of("条款说明").putParam("来源","sign up").send()
                WebSmmActivity.launch(this, AppUrls.termsUrl)
            }
            binding.policyText.setOnClickListener {
                EventTracker.of("隐私声明").putParam("来源","sign up").send()
                WebSmmActivity.launch(this, AppUrls.privacyPolicyUrl)
            }

    }
}
