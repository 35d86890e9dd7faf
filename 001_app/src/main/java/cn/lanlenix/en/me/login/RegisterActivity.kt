/*
 * Serves both sign-up and password recovery, depending on the "type" extra: "register", the
 * default, or "forgot". One input field takes an email or a phone number. CountryCodePresenter
 * decides phone mode through its listener, and that switches the button text and shows or hides
 * the WhatsApp option. Continue sends an email code directly, or an SMS code after a reCAPTCHA
 * token; WhatsApp sends a phone code the same way. On success the account is stored in UserSession
 * under "email" and EmailCodeActivity opens with the flow type, the verification type and the
 * channel.
 */
package cn.lanlenix.en.me.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.api.UserCenterApi
import app.binding.ActRegisterBinding
import app.date.EmailValidator
import app.dialog.LoadingDialog
import hybrid.AppUrls
import app.util.CountryCodePresenter
import app.util.EventTracker
import app.util.PhoneCodePicker
import app.util.RecaptchaHelper
import app.util.ToastUtils
import app.util.UserSession
import cn.lanlenix.en.base.BaseActivity
import cn.lanlenix.en.base.WebSmmActivity
import rx.subscriptions.CompositeSubscription

class RegisterActivity : BaseActivity() {
    companion object {
        const val EXTRA_TYPE = "type"
        const val EXTRA_VERIFY_TYPE = "verifyType"

        private const val REGISTER = "register"
        /**
         * LoginFlow opens this screen with the literal "forgot", which has to stay equal to this
         * value for the recovery layout to apply.
         */
        private const val FORGOT = "forgot"

        /**
         * The verification type is forwarded to EmailCodeActivity; the email path sends an empty
         * string instead of either value.
         */
        private const val VERIFY_SMS = "verifySms"
        private const val VERIFY_WHATSAPP = "verifyWhatsApp"

        fun start(
            context: Context,
            type: String,
        ) {
            val intent = Intent(context, RegisterActivity::class.java)
            intent.putExtra(EXTRA_TYPE, type)
            context.startActivity(intent)
        }
    }

    private val binding by lazy { ActRegisterBinding.inflate(layoutInflater) }
    /**
     * Holds the in-flight code requests a second time so that cancelling the loading dialog can
     * drop them without touching the activity's own subscriptions.
     */
    private val subscriptions = CompositeSubscription()
    private var flowType: String = REGISTER
    private var verifyType: String = VERIFY_SMS
    private var validator: CountryCodePresenter? = null
    private var codeSender: PhoneCodePicker? = null
    /**
     * Created in initFromIntent, which runs before any listener is attached, so pd exists by the
     * time a send method shows it.
     */
    private lateinit var pd: LoadingDialog
    /**
     * Set only by the validator listener; it decides the button text, the send channel and the
     * shape of getAccount.
     */
    private var isPhoneMode: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initFromIntent()
        setupListeners()
    }

    private fun initFromIntent() {
        pd = LoadingDialog(this, "Please wait")
        // Cancelling the dialog unsubscribes the pending request, so its callbacks never run and
        // EmailCodeActivity does not open. CompositeSubscription.clear keeps the container usable
        // for later sends.
        pd.setOnCancelListener { subscriptions.clear() }
        // A missing extra means register. Any value other than "forgot" keeps the full sign-up
        // layout.
        flowType = intent.getStringExtra(EXTRA_TYPE) ?: REGISTER
        if (flowType == FORGOT) {
            binding.tvTop.setText("Forgot password?")
            binding.tvHint.setText("Enter your email or phone below to receive a verification code")
            binding.llSignIn.visibility = View.GONE
            binding.tvAgreement.visibility = View.GONE
            binding.llAgreement.visibility = View.GONE
        }
    }

    private fun sendPhoneCode(
        phone: String,
        channel: String,
        token: String,
    ) {
        pd.show()
        val prefix = if (flowType == FORGOT) "forgotten password send" else "sign up send"
        // The source value tells the code endpoint whether the code is for resetting or
        // registering an account.
        val source = if (flowType == FORGOT) "reset_account" else "register_account"
        EventTracker.of("phone_code发送").putParam("手机号注册", prefix).send()
        val subscription =
            UserCenterApi
                .sendSmsCode(phone, source, channel, token)
                .subscribe(
                    { response ->
                        pd.dismiss()
                        if (response.code == 0) {
                            // A phone account is stored under the same "email" key as an email
                            // address.
                            UserSession.getInstance().putString("email", phone)
                            EmailCodeActivity.start(this, flowType, verifyType, "phone")
                            return@subscribe
                        }
                        ToastUtils.showShortToast(response.msg)
                    },
                    {
                        pd.dismiss()
                        ToastUtils.showShortToast("Send code fail")
                    },
                )
        // Registered with both the activity and the local container; only the local one is cleared
        // when the dialog is cancelled.
        addSubscription(subscription)
        subscriptions.add(subscription)
    }

    private fun sendEmailCode(email: String) {
        pd.show()
        val prefix = if (flowType == FORGOT) "forgotten password send" else "sign up send"
        val source = if (flowType == FORGOT) "reset_account" else "register_account"
        EventTracker.of("email_code发送").putParam("邮箱注册", prefix).send()
        val subscription =
            UserCenterApi
                .sendEmailCode(email, source)
                .subscribe(
                    { response ->
                        pd.dismiss()
                        if (response.code == 0) {
                            UserSession.getInstance().putString("email", email)
                            EmailCodeActivity.start(this, flowType, verifyType, "email")
                            return@subscribe
                        }
                        ToastUtils.showShortToast(response.msg)
                    },
                    {
                        pd.dismiss()
                        ToastUtils.showShortToast("Send email fail")
                    },
                )
        addSubscription(subscription)
        subscriptions.add(subscription)
    }

    private fun setupListeners() {
        binding.ivBack.setOnClickListener { finish() }
        validator = CountryCodePresenter(this, binding.llCountryCode, binding.tvId)
        validator!!.updateCountryCodeText()
        // Each change in phone mode updates the button label, shows or hides WhatsApp and
        // re-evaluates whether Continue is enabled.
        validator!!.setListener { isPhone ->
            isPhoneMode = isPhone
            if (isPhone) {
                binding.tvContinue.setText("Verify via SMS")
                binding.tvWhatsApp.visibility = View.VISIBLE
            } else {
                binding.tvContinue.setText("Continue")
                binding.tvWhatsApp.visibility = View.GONE
            }
            updateSubmitButton()
        }
        binding.tvWhatsApp.setOnClickListener {
            verifyType = VERIFY_WHATSAPP
            if (!isPhoneMode) {
                ToastUtils.showShortToast("Please enter a valid phone")
                return@setOnClickListener
            }
            // The account is read inside the reCAPTCHA callback, so it reflects the input at the
            // moment the token arrives rather than at the click.
            RecaptchaHelper.executeAndNotify { token ->
                val account = getAccount()
                sendPhoneCode(account, "whatsapp", token!!)
            }
        }
        // The picker writes the chosen country code into tvId, the same view getAccount uses as
        // the phone prefix.
        codeSender = PhoneCodePicker(this, binding.tvId)
        codeSender?.load()
        binding.llCountryCode.setOnClickListener { codeSender?.showPicker() }
        binding.etEmail.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // The validator sees each edit first and may flip phone mode through its
                    // listener before the button state is recomputed.
                    validator!!.onInputChanged(s)
                    updateSubmitButton()
                }
            },
        )
        binding.tvContinue.setOnClickListener {
            if (isPhoneMode) {
                verifyType = VERIFY_SMS
            } else {
                val email = binding.etEmail.text.toString().trim()
                // Only email mode is checked here; in phone mode the input is sent without a local
                // format check.
                if (!EmailValidator.isValid(email)) {
                    ToastUtils.showShortToast("Please enter a valid email")
                    return@setOnClickListener
                }
                verifyType = ""
            }
            if (isPhoneMode) {
                RecaptchaHelper.executeAndNotify { token ->
                    val account = getAccount()
                    sendPhoneCode(account, "sms", token!!)
                }
            } else {
                sendEmailCode(getAccount())
            }
        }
        // The untrimmed input is passed to the sign-in screen through the shared "email" key, and
        // this screen closes.
        binding.tvSignIn.setOnClickListener {
            val email = binding.etEmail.text.toString()
            UserSession.getInstance().putString("email", email)
            startActivity(Intent(this, MeSignInActivity::class.java))
            finish()
        }
        binding.tvTerms.setOnClickListener {
            EventTracker.of("条款说明").putParam("来源", "sign up").send()
            WebSmmActivity.launch(this, AppUrls.termsUrl)
        }
        binding.tvPolicy.setOnClickListener {
            EventTracker.of("隐私声明").putParam("来源", "sign up").send()
            WebSmmActivity.launch(this, AppUrls.privacyPolicyUrl)
        }
    }

    /**
     * Example in phone mode: tvId "+44" and input "7700900123" become "+44-7700900123", then
     * "44-7700900123". Every '+' is removed, including any typed into the input.
     */
    private fun getAccount(): String {
        val account = binding.etEmail.text.toString().trim()
        if (!isPhoneMode) {
            return account
        }
        val phone = binding.tvId.text.toString() + "-" + account
        return phone.replace("+", "")
    }

    private fun updateSubmitButton() {
        val account = binding.etEmail.text.toString().trim()
        val enabled = isPhoneMode || account.length >= 6
        binding.tvContinue.isEnabled = enabled
        binding.tvContinue.alpha = if (enabled) 1.0f else 0.6f
    }
}
