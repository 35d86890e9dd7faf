/*
 * Lets the signed-in user link or change an email address or phone number by requesting a
 * verification code and submitting it. Launch extras set the mode, title, current account and
 * verify token, and initViews shapes labels, input type and the country-code row from them. The
 * send button calls sendBindCode, which in phone mode runs only after a reCAPTCHA response; a
 * successful send starts a countdown that sets the shared resendInProgress flag, and
 * updateResendButton checks that flag. The save button is enabled by a combined stream of the
 * account and code fields. A successful bind logs the session out, resets ApiFactory and opens
 * sign-in.
 */
package cn.lanlenix.en.me.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import app.api.UserCenterApi
import app.binding.ActBindEmailBinding
import app.date.EmailValidator
import app.date.StringUtils
import app.dialog.LoadingDialog
import app.util.CountryCodePresenter
import app.util.EventTracker
import app.util.PhoneCodePicker
import app.util.RecaptchaHelper
import app.util.RxHelper
import app.util.SystemBarUtils
import app.util.ToastUtils
import app.util.UserSession
import cn.lanlenix.en.base.BaseActivity
import cn.lanlenix.en.me.login.MeSignInActivity
import cn.lanlenix.en.model.BaseModel
import app.network.ApiFactory
import rx.Observable
import com.jakewharton.rxbinding.widget.RxTextView

class BindEmailActivity : BaseActivity() {

    companion object {
        // 以空账号进入绑定页。
        fun start(context: Context) {
            // Uses the default email mode with no title, so initViews falls through to the "Link
            // Your Email" title and the "Email Address" label.
            launch(context, "")
        }

        /**
         * Every argument becomes an extra that initViews reads back. A non-empty account switches
         * the wording to "Change…"/"New…", a non-empty title replaces the computed one, and
         * verifyToken is passed unchanged to both send-code requests.
         */
        fun launch(
            context: Context,
            account: String,
            bindType: Int = TYPE_EMAIL,
            title: String = "",
            verifyToken: String = ""
        ) {
            val intent = Intent(context, BindEmailActivity::class.java)
            intent.putExtra(EXTRA_ACCOUNT, account)
            intent.putExtra(EXTRA_BIND_TYPE, bindType)
            intent.putExtra(EXTRA_TITLE, title)
            intent.putExtra(EXTRA_VERIFY_TOKEN, verifyToken)
            context.startActivity(intent)
        }

        const val TYPE_EMAIL = 0
        const val TYPE_PHONE = 1
        const val EXTRA_ACCOUNT = "account"
        const val EXTRA_BIND_TYPE = "bind_type"
        const val EXTRA_TITLE = "title"
        const val EXTRA_VERIFY_TOKEN = "verifyToken"
        const val EXTRA_EMAIL_CODE = "emailCode"
        /**
         * Values sent as the channel argument of sendSmsCodeWithVerify; the WhatsApp link toggles
         * between them.
         */
        const val VALUE_SMS = "sms"
        const val VALUE_WHATSAPP = "whatsapp"
    }

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy { ActBindEmailBinding.inflate(layoutInflater) }
    /**
     * Assigned in initViews, so onDestroy checks isInitialized before touching it.
     */
    private lateinit var pd: LoadingDialog
    /**
     * Created only in phone mode; in email mode it stays null and the country-code click does
     * nothing.
     */
    private var countryCodePicker: PhoneCodePicker? = null

    // 绑定类型决定当前页面是邮箱还是手机号模式。
    private var bindType = TYPE_EMAIL
    // 换绑校验 token；首绑时为空字符串。
    private var verifyToken: String = ""
    // 手机号绑定时允许用户在短信 / WhatsApp 间切换验证码通道。
    private var verifyChannel: String = VALUE_SMS
    /**
     * True from a successful send until the countdown reaches zero; while it is set,
     * updateResendButton keeps the send button disabled whatever the input holds.
     */
    private var resendInProgress = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBarUtils.setStatusBarDark(window, true)
        // Must come before initViews and initListeners, which read and configure the inflated
        // views.
        setContentView(binding.root)
        initViews()
        initListeners()
    }

    override fun onDestroy() {
        if (::pd.isInitialized && pd.isShowing) {
            pd.dismiss()
        }
        super.onDestroy()
    }

    private fun initViews() {
        pd = LoadingDialog(this, "Please wait")

        // Missing extras fall back to email mode and empty strings.
        bindType = intent.getIntExtra(EXTRA_BIND_TYPE, TYPE_EMAIL)
        verifyToken = intent.getStringExtra(EXTRA_VERIFY_TOKEN).orEmpty()
        var title = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        val account = intent.getStringExtra(EXTRA_ACCOUNT).orEmpty()
        val isPhone = bindType == TYPE_PHONE
        // The computed title depends on mode and on whether an account was passed; for example,
        // TYPE_PHONE with account "abc" gives "Change Your Phone".
        if (title.isEmpty()) {
            title = when {
                isPhone && account.isNotEmpty() -> "Change Your Phone"
                isPhone -> "Link Your Phone"
                account.isNotEmpty() -> "Change Your Email"
                else -> "Link Your Email"
            }
        }

        binding.topTitleText.text = title
        val accountLabel = when {
            isPhone && account.isNotEmpty() -> "New Phone Number"
            isPhone -> "Phone Number"
            account.isNotEmpty() -> "New Email Address"
            else -> "Email Address"
        }
        binding.accountLabel.text = accountLabel
        binding.etEmail.hint = accountLabel
        binding.tvEmailError.text = if (isPhone) {
            "Please enter a valid phone number."
        } else {
            "Please enter a valid email address."
        }
        // 只有手机号绑定需要国家区号和短信 / WhatsApp 两种验证码通道。
        binding.countryCodeLayout.visibility = if (isPhone) View.VISIBLE else View.GONE
        binding.changeWhatsAppText.visibility = if (isPhone) View.VISIBLE else View.GONE
        // Runs with verifyChannel at its SMS default, so phone mode opens showing "Verify via
        // SMS".
        updateVerifyLabels()
        binding.etEmail.inputType = if (isPhone) {
            InputType.TYPE_CLASS_PHONE
        } else {
            InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }

        if (isPhone) {
            CountryCodePresenter(this, binding.countryCodeLayout, binding.idText).updateCountryCodeText()
            countryCodePicker = PhoneCodePicker(this, binding.idText).also { it.load() }
        }

        // None of the computed titles equals "Verify Your Phone", so prefilling only happens when
        // a caller passes that exact title along with an account.
        if (isPhone && title == "Verify Your Phone" && account.isNotEmpty()) {
            prefillAccount(account)
        }
    }

    private fun initListeners() {
        binding.backButton.setOnClickListener { finish() }
        binding.clearButton.setOnClickListener { binding.etEmail.setText("") }
        binding.countryCodeLayout.setOnClickListener { countryCodePicker?.showPicker() }
        binding.changeWhatsAppText.setOnClickListener {
            verifyChannel = if (verifyChannel == VALUE_SMS) {
                VALUE_WHATSAPP
            } else {
                VALUE_SMS
            }
            updateVerifyLabels()
        }

        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Typing hides the error, but it only shows again after focus loss or a failed
                // click.
                if (!s.isNullOrEmpty() && binding.tvEmailError.isVisible) {
                    binding.tvEmailError.visibility = View.GONE
                }
                updateResendButton()
                binding.clearButton.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Validation runs when focus leaves the field; the error is hidden again when focus
        // returns.
        binding.etEmail.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus && binding.tvEmailError.isVisible) {
                binding.tvEmailError.visibility = View.GONE
            }
            if (!hasFocus && !isAccountValid()) {
                binding.tvEmailError.visibility = View.VISIBLE
            }
        }

        binding.sendButton.setOnClickListener {
            if (!isAccountValid()) {
                binding.tvEmailError.visibility = View.VISIBLE
                return@setOnClickListener
            }
            pd.show()
            if (bindType == TYPE_PHONE) {
                // In phone mode the account is read inside the reCAPTCHA callback, so it reflects
                // the field at the moment the token arrives.
                RecaptchaHelper.executeAndNotify { response ->
                    val account = getFullAccount()
                    sendBindCode(account, response!!)
                }
            } else {
                val account = getFullAccount()
                sendBindCode(account)
            }
        }

        // combineLatest emits only after both fields have emitted; RxTextView.textChanges emits
        // the current text on subscription, so the save button state is set at once. Stream errors
        // are ignored.
        addSubscription(
            Observable.combineLatest(
                RxTextView.textChanges(binding.etEmail),
                RxTextView.textChanges(binding.verCodeInput)
            ) { account, code ->
                StringUtils.hasText(account) && StringUtils.hasText(code)
            }.subscribe({ enabled ->
                binding.saveButton.isEnabled = enabled
                binding.saveButton.alpha = if (enabled) 1.0f else 0.6f
            }, {
            })
        )

        binding.saveButton.setOnClickListener {
            // The code is not validated here; the button is only enabled when both fields pass
            // StringUtils.hasText.
            val code = binding.verCodeInput.text.toString().trim()
            if (!isAccountValid()) {
                binding.tvEmailError.visibility = View.VISIBLE
                return@setOnClickListener
            }

            val account = getFullAccount()
            submitBind(account, code)
        }
    }

    private fun updateVerifyLabels() {
        // Email mode always shows the same fixed label and hint.
        if (bindType != TYPE_PHONE) {
            binding.changeTipsText.text = "Verification code"
            binding.verCodeInput.hint = "Verification code"
            return
        }
        if (verifyChannel == VALUE_WHATSAPP) {
            binding.changeTipsText.text = "Verify via WhatsApp"
            binding.verCodeInput.hint = "Verify via WhatsApp"
            binding.changeWhatsAppText.text = "Verify via SMS"
        } else {
            // 默认短信验证。
            binding.changeTipsText.text = "Verify via SMS"
            binding.verCodeInput.hint = "Verify via SMS"
            binding.changeWhatsAppText.text = "Verify via WhatsApp"
        }
    }

    private fun updateResendButton() {
        if (resendInProgress) {
            binding.sendButton.isEnabled = false
            binding.sendButton.alpha = 0.5f
            return
        }
        // Only a non-empty trimmed field is required, not a valid one; validity is checked on
        // click.
        val enabled = binding.etEmail.text.toString().trim().isNotEmpty()
        binding.sendButton.isEnabled = enabled
        binding.sendButton.alpha = if (enabled) 1.0f else 0.6f
    }

    private fun submitBind(account: String, code: String) {
        pd.show()
        // The mode chooses the endpoint; both results are handled the same way below.
        val observable = if (bindType == TYPE_PHONE) {
            UserCenterApi.bindPhone(account, code)
        } else {
            UserCenterApi.bindEmail(account, code)
        }
        addSubscription(observable.subscribe({ result ->
            pd.dismiss()
            // A result code of 0 means success; any other code shows the server's message and
            // keeps the screen open.
            if (result.code == 0) {
                val successMessage = if (bindType == TYPE_PHONE) {
                    "Phone linked. You can sign in with your phone next time."
                } else {
                    "Email linked. You can sign in with your email next time."
                }
                ToastUtils.showShortToast(successMessage)
                // The session is logged out and ApiFactory is reset before sign-in opens, so the
                // next requests do not use the old credentials.
                UserSession.getInstance().logout()
                // 换绑成功后认证上下文会失效，需要重新登录。
                ApiFactory.reset()
                MeSignInActivity.start(this, 1)
                finish()
            } else {
                ToastUtils.showShortToast(result.msg)
            }
        }, {
            pd.dismiss()
            val failMessage = if (bindType == TYPE_PHONE) {
                "Phone linking failed. Please try again later."
            } else {
                "Email linking failed. Please try again later."
            }
            ToastUtils.showShortToast(failMessage)
        }))
    }

    private fun getFullAccount(): String {
        val account = binding.etEmail.text.toString().trim()
        return if (bindType == TYPE_PHONE) {
            // The "+" is removed from the country code, which is joined to the number with a
            // hyphen; for example, "+44" and "7700900123" give "44-7700900123".
            val countryCode = binding.idText.text.toString().replace("+", "")
            "$countryCode-$account"
        } else {
            account
        }
    }

    private fun prefillAccount(account: String) {
        // The bracketed form "(code)" is checked first; for example, "(44)7700900123" with an
        // extracted "44" sets the country text to "44" and the field to "7700900123".
        val countryCode = CountryCodePresenter.extractCountryCode(this, account)
        val codeWithBrackets = "($countryCode)"
        if (!countryCode.isNullOrEmpty() && account.contains(codeWithBrackets)) {
            binding.idText.text = countryCode
            binding.etEmail.setText(account.removePrefix(codeWithBrackets))
        } else if (!countryCode.isNullOrEmpty() && account.contains(countryCode)) {
            binding.idText.text = countryCode
            binding.etEmail.setText(account.removePrefix(countryCode))
        } else {
            binding.etEmail.setText(account)
        }
        // Moves the cursor to the end of the prefilled text and shows the clear button, because
        // setText alone does not update the send button state here.
        binding.etEmail.setSelection(binding.etEmail.text.length)
        binding.clearButton.visibility = View.VISIBLE
        updateResendButton()
    }

    private fun isAccountValid(): Boolean {
        val account = binding.etEmail.text.toString().trim()
        return if (bindType == TYPE_PHONE) {
            // 手机号仅校验长度不少于 6 位。
            account.length >= 6
        } else {
            EmailValidator.isValid(account)
        }
    }

    /**
     * The response defaults to an empty string for the email path, which never runs reCAPTCHA.
     */
    private fun sendBindCode(account: String, response: String = "") {
        // The event is sent before the request, so it is recorded whether or not the send
        // succeeds.
        EventTracker.of("email_code发送")
            .putParam(if (bindType == TYPE_PHONE) "绑定手机" else "绑定邮箱", "bind")
            .send()
        if (bindType == TYPE_PHONE) {
            // Both callbacks dismiss the dialog shown by the click handler; the countdown starts
            // only on result code 0.
            addSubscription(
                UserCenterApi.sendSmsCodeWithVerify(account, "bind_account", verifyChannel, verifyToken, response)
                    .subscribe({ result ->
                        pd.dismiss()
                        if (result.code == 0) {
                            startCountdown()
                        } else {
                            ToastUtils.showShortToast(result.msg)
                        }
                    }, {
                        pd.dismiss()
                        ToastUtils.showShortToast("Send phone code fail")
                    })
            )
            // Keeps the phone request from falling through to the email request below.
            return
        }
        // 邮箱和手机号发送验证码分流，保持两个独立接口。
        addSubscription(
            UserCenterApi.sendEmailCodeWithVerify(account, "bind_account", verifyToken)
                .subscribe({ result ->
                    pd.dismiss()
                    if (result.code == 0) {
                        startCountdown()
                    } else {
                        ToastUtils.showShortToast(result.msg)
                    }
                }, {
                    pd.dismiss()
                    ToastUtils.showShortToast("Send email fail")
                })
        )
    }

    private fun startCountdown() {
        // 60 秒计时结束后按钮状态要按当前输入框内容恢复，而不是直接置灰。
        resendInProgress = true
        // The countdown is registered through addSubscription like the network calls; each tick
        // updates the send button.
        addSubscription(
            RxHelper.countdown(60)
                .compose(RxHelper.applyIoSchedulers())
                .subscribe(RxHelper.observerOf { time ->
                    if (time <= 0 && binding.etEmail.text.isNotEmpty()) {
                        resendInProgress = false
                        binding.sendButton.text = "Resend"
                        binding.sendButton.isEnabled = true
                        binding.sendButton.alpha = 1.0f
                        return@observerOf
                    }
                    // With an empty field, clearing the flag first lets updateResendButton disable
                    // the button.
                    if (time <= 0) {
                        resendInProgress = false
                        binding.sendButton.text = "Resend"
                        updateResendButton()
                        return@observerOf
                    }
                    // While counting, the button stays dimmed and shows the seconds left, for
                    // example "Resend(42s)".
                    binding.sendButton.isEnabled = false
                    binding.sendButton.alpha = 0.5f
                    binding.sendButton.text = "Resend(${time}s)"
                })
        )
    }
}
