/*
 * Shows the account security screen: one row each for password, email and phone, each with a
 * warning tag, a colour and a tap target. Every onResume requests the user profile and a
 * password-strength check, and their callbacks write into the activity's Compose state and plain
 * fields. SecurityContent reads that state, so each setter call redraws the rows. The tap handlers
 * then choose a bind or verify screen from the linked email, the linked phone and the
 * phone-verification flag.
 */
package cn.lanlenix.en.me.activity

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import app.api.UserCenterApi
import app.compose.FunctionRow
import app.compose.LineCompose
import app.compose.skinColorResource
import app.compose.Title
import app.util.RxHelper
import cn.lanlenix.en.R
import cn.lanlenix.en.base.BaseActivity
import cn.lanlenix.en.model.user.CheckPasswordSafeBean
import cn.lanlenix.en.model.user.UserInfoResult
import session.SessionManager
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.util.Locale

class SecurityActivity : BaseActivity() {
    /**
     * Compose state read by SecurityContent, so writing any of these redraws the rows.
     */
    private val passwordWarning = mutableStateOf("")
    private val emailWarning = mutableStateOf("")
    private val phoneWarning = mutableStateOf("")
    // true while a linked phone still has to be verified
    private val phoneVerified = mutableStateOf(true)

    /**
     * Plain fields, not state: the UI only sees new values when a state setter triggers
     * recomposition.
     */
    var hasPassword: Boolean = false
    var linkedEmail: String = ""
    var linkedPhone: String = ""

    val phoneNumberUtil: PhoneNumberUtil by lazy {
        PhoneNumberUtil.createInstance(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            SecurityContent(activity = this)
        }
    }

    /**
     * Runs on every return to the screen, so changes made on the bind or verify screens are
     * fetched again.
     */
    override fun onResume() {
        super.onResume()
        loadUserInfo()
        loadPasswordSafety()
    }

    fun loadPasswordSafety() {
        // A successful result sets or clears the password tag through handlePasswordCheck, and
        // errors are only printed.
        UserCenterApi.checkSimplePassword().subscribe(
            { handlePasswordCheck(this, it) },
            ::printError
        )
    }

    fun loadUserInfo() {
        val subscription = SessionManager.getInstance().getUserInfo()
            .compose(RxHelper.applyIoSchedulers<UserInfoResult>())
            .subscribe(RxHelper.observerOf<UserInfoResult> { applyUserInfo(this, it) })

        addSubscription(subscription)
    }

    /**
     * Returns false for blank input; otherwise strips everything but digits and '+', and gets a
     * region from the numeric calling code, falling back to the device locale. For example "+1
     * 5551234567" with "1" becomes "+15551234567", parsed against the region for code 1. If the
     * text cannot be parsed, only the digit count decides.
     */
    fun isValidPhone(phone: String, countryCode: String): Boolean {
        if (phone.isNotBlank()) {
            val trimmedPhone = phone.trim()
            val rawInput = trimmedPhone.replace("[^0-9+]".toRegex(), "")
            val countryCallingCode = countryCode.toIntOrNull()

            val countryKey = when {
                countryCallingCode != null -> {
                    phoneNumberUtil.getRegionCodeForCountryCode(countryCallingCode) ?: Locale.getDefault().country
                }

                else -> Locale.getDefault().country
            }

            return try {
                val phoneNumber = phoneNumberUtil.parse(rawInput, countryKey)
                phoneNumberUtil.isValidNumber(phoneNumber)
            } catch (e: NumberParseException) {
                isPossibleLength(rawInput)
            }
        }
        return false
    }

    fun isPossibleLength(phone: String): Boolean {
        // Counts digits only, so "+1 555-0100" has 8 digits and passes the 7 to 15 range.
        val length = phone.replace("[^0-9]".toRegex(), "").length
        return length in 7..15
    }

    fun setEmailWarning(value: String) {
        emailWarning.value = value
    }

    fun setPasswordWarning(value: String) {
        passwordWarning.value = value
    }

    fun setPhoneWarning(value: String) {
        phoneWarning.value = value
    }

    fun getPasswordWarning() = passwordWarning.value
    fun getEmailWarning() = emailWarning.value
    fun getPhoneWarning() = phoneWarning.value

    fun setPhoneVerified(value: Boolean) {
        phoneVerified.value = value
    }

    fun isPhoneVerified() = phoneVerified.value

    private fun printError(error: Throwable) {
        error.printStackTrace()
    }
}

@Composable
private fun SecurityContent(activity: SecurityActivity) {
    // Red marks a missing email; phone is red when missing, yellow while the verification flag is
    // true, black otherwise.
    val emailStatus =
        if (activity.linkedEmail.isEmpty()) R.color.s_D7000F else R.color.txt_black
    val phoneStatus =
        if (activity.linkedPhone.isEmpty()) R.color.s_D7000F
        else if (activity.isPhoneVerified()) R.color.yellow_ma10
        else R.color.txt_black

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(skinColorResource(colorId = R.color.bg_color_1))
    ) {
        Title(titleStr = "Security") { finishScreen(activity) }
        LineCompose()
        FunctionRow(
            icon = R.mipmap.ic_my_password,
            name = "Password",
            tag = activity.getPasswordWarning()
        ) { openChangePassword(activity) }
        FunctionRow(
            icon = R.mipmap.icon_security_email,
            name = "Email",
            tag = activity.getEmailWarning(),
            labelColor = emailStatus
        ) { openEmailBinding(activity) }
        FunctionRow(
            icon = R.mipmap.ic_security_phone,
            name = "Phone",
            tag = activity.getPhoneWarning(),
            labelColor = phoneStatus,
            unverified = activity.isPhoneVerified()
        ) { openPhoneBinding(activity) }
    }
}

private fun handlePasswordCheck(activity: SecurityActivity, result: CheckPasswordSafeBean) {
    // The tag is shown only when the call succeeds and the returned flag is true; any other result
    // clears it.
    if (result.success() && result.data) {
        activity.setPasswordWarning("Password unsafe, please update.")
    } else {
        activity.setPasswordWarning("")
    }
}

private fun applyUserInfo(activity: SecurityActivity, result: UserInfoResult) {
    // linkedEmail and linkedPhone must be written before the state setters below, because those
    // setters trigger the recomposition that reads them.
    activity.linkedEmail = result.data.email
    // Prefers cellphone with country code, shown as "+CC  number", then bare cellphone, then
    // telephone. For example, code "44" and cellphone "7700900123" give "+44  7700900123".
    val phoneText = when {
        result.data.cellphone != "" && result.data.country_code.isNotEmpty() -> {
            "+" + result.data.country_code + "  " + result.data.cellphone
        }

        result.data.cellphone != "" -> result.data.cellphone
        result.data.telephone != "" -> result.data.telephone
        else -> ""
    }
    // A number that fails isValidPhone counts as unlinked, which shows the warning and red colour.
    activity.linkedPhone = if (
        activity.isValidPhone(phoneText, result.data.country_code)
    ) {
        phoneText
    } else {
        ""
    }
    activity.setEmailWarning(activity.linkedEmail.ifEmpty { "Haven't link your email address." })
    activity.setPhoneWarning(activity.linkedPhone.ifEmpty { "Haven't link your phone number" })
    // The flag is true only when a valid phone is linked and the server reports it unverified.
    activity.setPhoneVerified(activity.linkedPhone != "" && result.data.cellphone_verified.not())
}

private fun finishScreen(activity: SecurityActivity) {
    activity.finish()
}

private fun openChangePassword(activity: SecurityActivity) {
    MeChangePwdActivity.launch(activity, activity.hasPassword)
}

private fun openEmailBinding(activity: SecurityActivity) {
    // With no email the bind screen opens; otherwise verification opens, and it gets the phone
    // only when the flag is false.
    if (activity.linkedEmail == "") {
        BindEmailActivity.start(activity)
    } else {
        val phone = if (!activity.isPhoneVerified()) activity.linkedPhone else ""
        VerifyInfoActivity.start(activity, activity.linkedEmail, phone, 0)
    }
}

private fun openPhoneBinding(activity: SecurityActivity) {
    // The bind screen handles both a missing phone and one still needing verification; its title
    // text depends on which case applies.
    if (activity.isPhoneVerified() || activity.linkedPhone == "") {
        BindEmailActivity.launch(
            activity,
            activity.linkedPhone,
            1,
            if (activity.linkedPhone == "") "Link Your Phone" else "Verify Your Phone"
        )
    } else {
        VerifyInfoActivity.start(activity, activity.linkedEmail, activity.linkedPhone, 1)
    }
}
