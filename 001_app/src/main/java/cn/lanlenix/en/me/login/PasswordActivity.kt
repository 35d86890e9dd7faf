/*
 * Collects a new password and, for the "forgot" flow, a confirmation of it. It then either resets
 * or registers an account through UserCenterApi, using the email code passed in by start. start
 * puts the code, flow type and account type into the Intent, and onCreate reads them in initData,
 * which also reshapes the form for the reset flow. bindListeners wires up field validation, the
 * visibility toggles and the Continue button, which checks length and the letter-and-digit rule
 * before calling resetPassword or register. Both show progressDialog and keep their subscription
 * in subscriptions, which dialog cancellation and onDestroy clear so pending results are not
 * delivered.
 */
package cn.lanlenix.en.me.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import app.api.UserCenterApi
import app.binding.ActPasswordBinding
import app.util2.CryptoUtils
import app.date.StringUtils
import app.dialog.LoadingDialog
import app.util.EventTracker
import app.util.ToastUtils
import app.util.UserSession
import cn.lanlenix.en.R
import cn.lanlenix.en.base.BaseActivity
import cn.lanlenix.en.base.WebSmmActivity
import cn.lanlenix.en.me.activity.SupplementUserInfoActivity
import hybrid.AppUrls
import rx.subscriptions.CompositeSubscription

class PasswordActivity : BaseActivity() {
    companion object {
        const val EXTRA_EMAIL_CODE = "emailCode"
        const val EXTRA_ACCOUNT_TYPE = "accountType"
        /**
         * Lower bound of the allowed length; the upper bound of 20 is written as a literal in both
         * the focus check and the click check.
         */
        private const val MIN_PASSWORD_LENGTH = 8

        fun start(
            context: Context,
            emailCode: String,
            type: String,
            accountType: String = "email"
        ) {
            val intent = Intent(context, PasswordActivity::class.java)
            intent.putExtra(EXTRA_EMAIL_CODE, emailCode)
            // The "type" key is a literal that initData reads back with the same string; the value
            // "forgot" selects the reset flow, and any other value registers.
            intent.putExtra("type", type)
            intent.putExtra(EXTRA_ACCOUNT_TYPE, accountType)
            context.startActivity(intent)
        }
    }

    private val binding by lazy { ActPasswordBinding.inflate(layoutInflater) }

    /**
     * Assigned in initData, so the lateinit guard in onDestroy is needed if the activity is torn
     * down before that runs.
     */
    private lateinit var progressDialog: LoadingDialog

    private var emailCode: String = ""
    private var type: String = ""
    private var accountType: String = "email"
    /**
     * Shared by the cancel listener, onDestroy and both request methods; clear() unsubscribes the
     * current members but leaves the composite usable for a later tap.
     */
    private val subscriptions = CompositeSubscription()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initData()
        bindListeners()
    }

    override fun onDestroy() {
        subscriptions.clear()
        if (this::progressDialog.isInitialized && progressDialog.isShowing) {
            progressDialog.dismiss()
        }
        super.onDestroy()
    }

    private fun initData() {
        progressDialog = LoadingDialog(this, "Please wait").apply {
            // Cancelling the dialog, for example with back, unsubscribes the running request so
            // its success or error callback never runs.
            setOnCancelListener {
                subscriptions.clear()
            }
        }

        emailCode = intent.getStringExtra(EXTRA_EMAIL_CODE) ?: ""
        // Missing extras fall back: no code gives an empty string, no type takes the register
        // path, and no account type means "email".
        type = intent.getStringExtra("type") ?: "register"
        accountType = intent.getStringExtra(EXTRA_ACCOUNT_TYPE) ?: "email"

        // The tag stores the visibility state read by the toggle methods. etSurePassword is only
        // tagged in the forgot flow; elsewhere its tag is null, so its first toggle takes the else
        // branch and opens it.
        binding.etPassword.tag = "close"

        // Only the reset flow shows the confirmation row and hides the agreement rows.
        if (type == "forgot") {
            binding.etPassword.hint = "New password"
            binding.etSurePassword.hint = "Confirm password"
            binding.etSurePassword.tag = "close"
            binding.tvContinue.text = "Reset"
            binding.llSurePassword.visibility = View.VISIBLE
            binding.tvAgreement.visibility = View.GONE
            binding.llAgreement.visibility = View.GONE
        }
    }

    private fun bindListeners() {
        binding.ivBack.setOnClickListener { finish() }

        // Validation on blur uses trimmed text, while the click handler checks the text untrimmed.
        binding.etPassword.setOnFocusChangeListener { _, hasFocus ->
            val password = binding.etPassword.text.toString().trim()
            if (hasFocus) {
                binding.tvPwdError.visibility = View.GONE
                binding.llPass.setBackgroundResource(R.drawable.shape_f5f6f9_25)
            } else if (password.length in MIN_PASSWORD_LENGTH..20) {
                if (!StringUtils.hasLetterAndDigit(password)) {
                    binding.tvPwdError.visibility = View.VISIBLE
                    binding.tvPwdError.text = getString(R.string.pass_error_format_rule)
                    binding.llPass.setBackgroundResource(R.drawable.shape_f5f6f9_25_red)
                }
            } else {
                binding.tvPwdError.visibility = View.VISIBLE
                binding.tvPwdError.text = getString(R.string.pass_error_len_rule)
                binding.llPass.setBackgroundResource(R.drawable.shape_f5f6f9_25_red)
            }
        }

        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            // Typing anything clears a visible error and enables Continue at full opacity;
            // emptying the field disables it and dims it to 0.6.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (s.isNotEmpty()) {
                        if (binding.tvPwdError.visibility == View.VISIBLE) {
                            binding.tvPwdError.visibility = View.GONE
                            binding.llPass.setBackgroundResource(R.drawable.shape_f5f6f9_25)
                        }
                        binding.tvContinue.alpha = 1f
                        binding.tvContinue.isEnabled = true
                    } else {
                        binding.tvContinue.isEnabled = false
                        binding.tvContinue.alpha = 0.6f
                    }
                }
            }
        })

        binding.tvContinue.setOnClickListener {
            // Both error states are reset first, so only errors from this attempt are shown.
            if (binding.tvPwdError.visibility == View.VISIBLE) {
                binding.tvPwdError.visibility = View.GONE
                binding.llPass.setBackgroundResource(R.drawable.shape_f5f6f9_25)
            }
            if (binding.tvSurePwdError.visibility == View.VISIBLE) {
                binding.tvSurePwdError.visibility = View.GONE
                binding.llSurePassword.setBackgroundResource(R.drawable.shape_f5f6f9_25)
            }

            // The email comes from the UserSession "email" entry, not from the Intent.
            val email = UserSession.getInstance().getString("email")
            val password = binding.etPassword.text.toString()
            // Checks run in order: length, then format, then the flow choice. Example: "abcdefgh"
            // has 8 characters and so passes length; it goes to the letter-and-digit check.
            if (password.length !in MIN_PASSWORD_LENGTH..20) {
                binding.tvPwdError.visibility = View.VISIBLE
                binding.tvPwdError.text = getString(R.string.pass_error_len_rule)
                binding.llPass.setBackgroundResource(R.drawable.shape_f5f6f9_25_red)
            } else if (!StringUtils.hasLetterAndDigit(password)) {
                binding.tvPwdError.visibility = View.VISIBLE
                binding.tvPwdError.text = getString(R.string.pass_error_format_rule)
                binding.llPass.setBackgroundResource(R.drawable.shape_f5f6f9_25_red)
            } else if (type == "forgot") {
                val confirmPassword = binding.etSurePassword.text.toString()
                if (confirmPassword != password) {
                    binding.tvSurePwdError.visibility = View.VISIBLE
                    binding.tvSurePwdError.text = "Passwords do not match."
                    binding.llSurePassword.setBackgroundResource(R.drawable.shape_f5f6f9_25_red)
                } else {
                    resetPassword(email!!, password)
                }
            } else {
                register(email!!, password)
            }
        }

        binding.ivPass.setOnClickListener {
            togglePasswordVisibility()
        }

        binding.ivSurePass.setOnClickListener {
            toggleConfirmPasswordVisibility()
        }

        binding.tvTerms.setOnClickListener {
            // A tracking event with its source parameter is sent before the terms page opens; the
            // policy link below does the same.
            EventTracker.of("条款说明")
                .putParam("来源", "sign up")
                .send()
            WebSmmActivity.launch(this, AppUrls.termsUrl)
        }

        binding.tvPolicy.setOnClickListener {
            EventTracker.of("隐私声明")
                .putParam("来源", "sign up")
                .send()
            WebSmmActivity.launch(this, AppUrls.privacyPolicyUrl)
        }
    }

    private fun togglePasswordVisibility() {
        // The tag decides the direction; switching inputType between the password and
        // visible-password variations masks or reveals the text.
        if (binding.etPassword.tag == "open") {
            binding.etPassword.tag = "close"
            binding.ivPass.setImageResource(R.mipmap.icon_input_close)
            binding.etPassword.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        } else {
            binding.etPassword.tag = "open"
            binding.ivPass.setImageResource(R.mipmap.icon_input_open)
            binding.etPassword.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        }
    }

    /**
     * Same toggle as above, for the confirmation field and its ivSurePass icon.
     */
    fun toggleConfirmPasswordVisibility() {
        if (binding.etSurePassword.tag == "open") {
            binding.etSurePassword.tag = "close"
            binding.ivSurePass.setImageResource(R.mipmap.icon_input_close)
            binding.etSurePassword.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        } else {
            binding.etSurePassword.tag = "open"
            binding.ivSurePass.setImageResource(R.mipmap.icon_input_open)
            binding.etSurePassword.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        }
    }

    /**
     * Sends the session email, the code from the Intent and the CryptoUtils.md5Hex form of the
     * password, never the typed text itself.
     */
    fun resetPassword(email: String, password: String) {
        progressDialog.show()
        addSubscription(
            UserCenterApi.resetPasswordByToken(email, emailCode, CryptoUtils.md5Hex(password))
                .subscribe({ result ->
                    progressDialog.dismiss()
                    // Success requires code 0, non-null data and a non-empty token; for example,
                    // code 0 with an empty token is handled as a failure.
                    if (0 == result.code && null != result.data && StringUtils.isNotEmpty(result.data.token)) {
                        ToastUtils.showShortToast("Reset password success")
                        // The token is stored under "smm_token" before the sign-in screen opens
                        // and this activity finishes.
                        UserSession.getInstance().put("smm_token", result.data.token)
                        MeSignInActivity.startForResult(this@PasswordActivity, RESULT_OK)
                        finish()
                    } else {
                        // A failure with an empty msg only dismisses the dialog, with no toast or
                        // tracking event.
                        if (StringUtils.isNotEmpty(result.msg)) {
                            EventTracker.of("找回密码")
                                .putParam("找回密码失败", result.msg)
                                .send()
                            ToastUtils.showShortToast(result.msg)
                        }
                    }
                }, { e ->
                    progressDialog.dismiss()
                    // Thrown errors, such as network or parsing failures, print the stack trace
                    // and show a generic toast.
                    e.printStackTrace()
                    ToastUtils.showShortToast("Reset password error")
                }).also { subscriptions.add(it) }
        )
    }

    fun register(email: String, password: String) {
        progressDialog.show()
        // The tracking event is sent on every submit, before the result is known.
        EventTracker.of("注册")
            .putParam("点击", "sign up")
            .send()
        val subscription = UserCenterApi.registerByToken(email, emailCode, CryptoUtils.md5Hex(password))
            .subscribe({ result ->
                progressDialog.dismiss()
                if (0 == result.code && null != result.data && StringUtils.isNotEmpty(result.data.token)) {
                    ToastUtils.showShortToast("Register success")
                    // On success, the token and email go to SupplementUserInfoActivity and this
                    // activity stays open. Any accountType other than "phone" is passed as
                    // "email".
                    SupplementUserInfoActivity.start(
                        this@PasswordActivity,
                        result.data.token,
                        email,
                        if (accountType == "phone") "phone" else "email"
                    )
                } else {
                    // As in the reset flow, the failure event and toast appear only when msg is
                    // non-empty.
                    if (StringUtils.isNotEmpty(result.msg)) {
                        EventTracker.of("注册")
                            .putParam("注册失败", result.msg)
                            .send()
                        ToastUtils.showShortToast(result.msg)
                    }
                }
            }, { e ->
                progressDialog.dismiss()
                // The error callback shows a generic message without logging the throwable.
                ToastUtils.showShortToast("Register error")
            })
        addSubscription(subscription)
        // also kept here so cancelling the loading dialog stops the request
        subscriptions.add(subscription)
    }
}
