/*
 * Runs the registration form for a live webinar: it collects the user's details, checks them,
 * sends them through LiveApi2.registerForLive, and then either shows a success dialog or, when
 * serviceId is above zero, fetches a service and opens checkout for a result. Fields that the
 * session's user info already fills in are locked, and the ones it leaves blank stay editable.
 * Phone codes and countries come from one request and fill two parallel lists, while industries
 * load the first time their picker is tapped. The success dialog depends on liveStatus and on
 * whether a reminder already exists, and closing it posts LoginStateEvent before the screen
 * finishes.
 */
package cn.lanlenix.en.new_live.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.Keep
import app.api.LiveApi2
import app.api.OrderCenterApi
import app.api.UserCenterApi
import cn.lanlenix.en.R
import cn.lanlenix.en.base.BaseActivity
import cn.lanlenix.en.me.activity.CheckOutActivity
import cn.lanlenix.en.me.activity.ContactUsActivity
import cn.lanlenix.en.model.new_live.LiveDetailsResultKt.LIVE_STATUS_MANY_SESSIONS_WAIT
import cn.lanlenix.en.model.new_live.LiveDetailsResultKt.LIVE_STATUS_ON_AIR
import cn.lanlenix.en.model.new_live.LiveDetailsResultKt.LIVE_STATUS_WAIT
import cn.lanlenix.en.model.user.ChoiceBean
import app.binding.ActRegisterUserInfoBinding
import app.util2.DateUtils
import app.dialog.LoadingDialog
import app.dialog.TipsDialog
import app.event.LoginStateEvent
import app.event.RegisterEvent
import app.chart.price.WheelChooseDialog
import reminder.ReminderManager
import app.util.ColorUtil
import session.SessionManager
import app.util.RxBus
import app.util.SpanBuilder
import app.util.ToastUtils

@Keep
class RegisterUserInfoActivity : BaseActivity() {
    /**
     * The extra keys written here must match the ones readIntentExtras reads back; if liveStatus
     * is missing there, it defaults to -1, which falls into the plain success branch.
     */
    companion object Launcher {
        fun start(
            context: Context, liveId: Int, liveName: String, liveDate: Long, serviceId: Int,
            liveStatus: Int
        ) {
            val intent = Intent(context, RegisterUserInfoActivity::class.java)
            intent.putExtra("liveId", liveId)
            intent.putExtra("liveDate", liveDate)
            intent.putExtra("liveName", liveName)
            intent.putExtra("serviceId", serviceId)
            intent.putExtra("liveStatus", liveStatus)
            context.startActivity(intent)
        }
    }

    /**
     * Set in onCreate before initViews, so every view access below depends on onCreate having run
     * first.
     */
    private lateinit var binding: ActRegisterUserInfoBinding

    private var liveId = 0
    private var serviceId = 0
    private var liveStatus = 0
    private var liveDate: Long = 0
    private var retryCount = 0
    private lateinit var loadingDialog: LoadingDialog

    /**
     * phoneCodes and countries are filled in the same loop from one response, so their entries
     * line up by index and source id.
     */
    private val phoneCodes = ArrayList<ChoiceBean>()
    private val countries = ArrayList<ChoiceBean>()
    private var liveName: String = ""
    private val industries = ArrayList<ChoiceBean>()
    /**
     * Comes from the prefilled company_type or from the industry picker, and stays empty if
     * neither sets it; it is sent as is.
     */
    private var companyType: String = ""
    /**
     * Holds the string form of the selected country's country_id, taken from the prefill or the
     * country picker, not the label shown in tvCountry.
     */
    private var countryId: String = ""
    /**
     * Used both as the request code passed to startActivityForResult in fetchServiceInfo and as
     * the filter in onActivityResult, so the two stay in step.
     */
    private val requestCode = 1001


    /**
     * initViews runs before readIntentExtras, so listeners and prefill are in place before the
     * background phone-code request starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActRegisterUserInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        readIntentExtras()
    }

    /**
     * Only the checkout launch uses this code. Any result other than RESULT_OK, including backing
     * out, is treated as a cancelled payment, even though the registration call has already
     * succeeded by this point.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            if (resultCode == RESULT_OK) {
                showRegistrationSuccess()
            } else {
                ToastUtils.showShortToast("Payment cancelled.")
                RxBus.getInstance().post(LoginStateEvent())
                finish()
            }
        }
    }

    /**
     * These three fields gate the save button through updateSubmitButton. Email and country are
     * not in this list, so only the save click checks them. The list is lazy because binding
     * exists only after onCreate.
     */
    private val editTexts by lazy {
        listOf(
            binding.etFirstName,
            binding.etLastName,
            binding.etCompany,
        )
    }


    private fun initViews() {
        loadingDialog = LoadingDialog(this)

        binding.ivBack.setOnClickListener { finish() }

        // Checks run in a fixed order and stop at the first empty field. Country is a TextView, so
        // a toast is also shown, since its error icon may be easy to miss.
        binding.tvSave.setOnClickListener {
            if (binding.etFirstName.text.isEmpty()) {
                binding.etFirstName.error = "Enter your first name"
                return@setOnClickListener
            }
            if (binding.etLastName.text.isEmpty()) {
                binding.etLastName.error = "Enter your last name"
                return@setOnClickListener
            }
            if (binding.etCompany.text.isEmpty()) {
                binding.etCompany.error = "Enter your company"
                return@setOnClickListener
            }
            if (binding.tvCountry.text.isEmpty()) {
                binding.tvCountry.error = "Select your country"
                ToastUtils.showShortToast("Please select your country")
                return@setOnClickListener
            }

            if (binding.etEmail.text.isEmpty()) {
                binding.etEmail.error = "Enter your email"
                return@setOnClickListener
            }

            submitRegistration()
        }

        // Loads the lists and opens the picker the first time; after that, it opens the picker
        // from the cached list.
        binding.tvId.setOnClickListener {
            if (phoneCodes.isEmpty()) {
                fetchPhoneIds(true, 0)
            } else {
                showPhoneCodePicker()
            }
        }

        binding.tvCountry.setOnClickListener {
            if (countries.isEmpty()) {
                fetchPhoneIds(true, 1)
            } else {
                showCountryPicker()
            }
        }

        // Industries are fetched only on the first tap; loadIndustries opens the picker itself
        // once data arrives.
        binding.tvIndustry.setOnClickListener {
            if (industries.size == 0) {
                loadIndustries()
            } else {
                showIndustryPicker()
            }
        }

        // Watchers are attached before prefillUserInfo locks any field, so the isEnabled check
        // sees the state from before prefill; updateSubmitButton then reflects the prefilled text.
        addTextWatchers()
        prefillUserInfo()
        updateSubmitButton()
    }

    /**
     * Besides reading the extras, this starts a silent fetch of phone codes so the pickers usually
     * open without waiting.
     */
    private fun readIntentExtras() {
        liveName = intent.getStringExtra("liveName") ?: ""
        liveId = intent.getIntExtra("liveId", 0)
        liveDate = intent.getLongExtra("liveDate", 0)
        serviceId = intent.getIntExtra("serviceId", 0)
        liveStatus = intent.getIntExtra("liveStatus", -1)
        fetchPhoneIds(false, 0)
    }

    /**
     * showPicker is false for the warm-up call; when it is true, pickerType 0 opens the phone-code
     * picker and any other value opens the country picker.
     */
    private fun fetchPhoneIds(showPicker: Boolean, pickerType: Int) {
        addSubscription(
            UserCenterApi.getPhoneCountryCodes()
                .map { it }
                .subscribe({ response ->
                    if (phoneCodes.isNotEmpty()) return@subscribe
                    // Each entry adds one phone-code item and one country item that share the same
                    // id; the country item also carries country_id, which showCountryPicker copies
                    // into countryId.
                    if (response.data != null && response.data.isNotEmpty()) {
                        for (i in response.data.indices) {
                            response.data[i].apply {
                                phoneCodes.add(ChoiceBean(id, phone_code))
                                countries.add(ChoiceBean(id, english_name, country_id))
                            }
                        }
                        if (showPicker) {
                            if (pickerType == 0) {
                                showPhoneCodePicker()
                            } else {
                                showCountryPicker()
                            }
                        }
                    } else {
                        ToastUtils.showShortToast("request data error")
                    }
                }, { error ->
                    error.printStackTrace()
                    ToastUtils.showShortToast("request data fail")
                })
        )
    }

    private fun getRequiredEditTexts(): List<EditText> {
        return editTexts
    }

    /**
     * Try Again calls submitRegistration, which reads the form again, so any edits made in between
     * are what gets sent.
     */
    private fun showRegistrationFailed() {
        val dialog = TipsDialog(this)
        dialog.setRejected(
            "Registration failed",
            "Registration failed. Please try again or contact us."
        )
        dialog.setCancelButton("Contact Us") {
            startActivity(Intent(this, ContactUsActivity::class.java))
        }
        dialog.setOkButton("Try Again") {
            submitRegistration()
        }
        dialog.show()
    }

    /**
     * Handles three cases. On air shows a highlighted "Live Now" with a single OK button. Waiting
     * statuses show the start time and a calendar option. Every other status shows plain text with
     * OK. Both OK paths post LoginStateEvent and finish.
     */
    fun showRegistrationSuccess() {
        val dialog = TipsDialog(this)
        val statusTime = when (liveStatus) {
            // The quoted 'GMT+8 on' is literal text in the pattern, so only the hour, minute,
            // month, day and year come from liveDate; statusTime stays empty for any other status.
            LIVE_STATUS_WAIT, LIVE_STATUS_MANY_SESSIONS_WAIT -> "at ${"HH:mm 'GMT+8 on' MMM d, yyyy".let { DateUtils.formatEpochSeconds(liveDate, it) }}"
            else -> ""
        }
        val span = when (liveStatus) {
            LIVE_STATUS_ON_AIR -> {
                val liveSpan = SpanBuilder.from("The webinar is Live Now.You can check your email to\nbookmark the link.")
                    .foregroundColorOf(
                        resources.getColor(R.color.s_D7000F),
                        "Live Now"
                    ).spannable
                dialog.setSuccess(
                    "Registration Successful", liveSpan
                ).setCancelText("").setOkButton("OK") {
                    RxBus.getInstance().post(LoginStateEvent())
                    finish()
                }
                dialog.show()
                return
            }

            // statusTime is the exact substring that gets colored, so it must match the text
            // inserted into the sentence; this branch does not return, and it goes on to the
            // reminder handling below.
            LIVE_STATUS_WAIT, LIVE_STATUS_MANY_SESSIONS_WAIT -> {
                SpanBuilder.from("The webinar will begin $statusTime. You can check your email to bookmark the link. We will also send you a reminder email before we go live.")
                    .foregroundColorOf(resources.getColor(R.color.s_D7000F), statusTime).spannable

            }

            else -> {
                dialog.setSuccessInfo(
                    "Registration Successful", "You can check your email to bookmark the link."
                ).setCancelText("").setOkButton("OK") {
                    RxBus.getInstance().post(LoginStateEvent())
                    finish()

                }
                dialog.show()
                return
            }
        }


        // If a reminder for liveId already exists, the calendar button is shown disabled.
        // Otherwise, tapping it only posts RegisterEvent and LoginStateEvent and closes the
        // screen; this screen does not add the reminder itself.
        val hasReminder =
            ReminderManager.hasReminder(this, liveId)
        dialog.setSuccess(
            "Registration Successful", span
        ).setOkButton("OK") {
            RxBus.getInstance().post(LoginStateEvent())
            finish()
        }

        if (hasReminder) {
            dialog.setCancelDisabled("Already Added")
        } else {
            dialog.setCancelButton("Add to Calendar") {
                RxBus.getInstance().post(RegisterEvent())
                RxBus.getInstance().post(LoginStateEvent())
                finish()
            }
        }
        dialog.show()

    }

    /**
     * Dismisses the loading dialog that submitRegistration showed, on both success and error. A
     * successful call with serviceId above zero goes through checkout, and the success dialog then
     * waits for onActivityResult.
     */
    fun registerUser(
        liveId: Int,
        liveName: String,
        firstName: String,
        lastName: String,
        countryId: String,
        countryName: String,
        company: String,
        job: String,
        companyType: String,
        email: String,
        phone: String,
    ) {
        addSubscription(LiveApi2.registerForLive(
            liveId,
            liveName,
            firstName,
            lastName,
            countryId,
            countryName,
            company,
            job,
            companyType,
            email,
            phone
        )
            .subscribe({
                loadingDialog.dismiss()
                if (it.success()) {
                    if (serviceId > 0) {
                        fetchServiceInfo()
                    } else {
                        showRegistrationSuccess()
                    }
                } else {
                    showRegistrationFailed()
                }
            }, {
                loadingDialog.dismiss()
                it.printStackTrace()
                showRegistrationFailed()
            }))
    }


    /**
     * A blank or null value leaves the field editable with normal styling but does not clear its
     * text; a non-blank value fills the field and locks it with muted colors.
     */
    fun bindEditText(text: EditText, value: String?) {
        if (value.isNullOrBlank()) {
            text.isEnabled = true
            text.isFocusable = true
            text.isFocusableInTouchMode = true
            text.setTextColor(ColorUtil.getColor(text.context, R.color.txt_black))
            text.setBackgroundResource(R.drawable.shape_4b_16)
        } else {
            text.setText(value)
            text.isEnabled = false
            text.isFocusable = false
            text.isFocusableInTouchMode = false
            text.setTextColor(ColorUtil.getColor(text.context, R.color.s_4B5468_60))
            text.setBackgroundResource(R.drawable.shape_f5f6f9_2)
        }
    }

    /**
     * Applies the same styling as bindEditText but never changes the enabled state, so
     * prefillUserInfo disables tvCountry and tvIndustry separately.
     */
    fun bindTextView(text: TextView, value: String?) {
        if (value.isNullOrBlank()) {
            text.setTextColor(ColorUtil.getColor(text.context, R.color.txt_black))
            text.setBackgroundResource(R.drawable.shape_4b_16)
        } else {
            text.text = value
            text.setTextColor(ColorUtil.getColor(text.context, R.color.s_4B5468_60))
            text.setBackgroundResource(R.drawable.shape_f5f6f9_2)
        }
    }


    /**
     * Only enabled fields get the watcher, so a field locked before this call would never update
     * the save button.
     */
    fun addTextWatchers() {
        getRequiredEditTexts().forEach { editText ->
            if (editText.isEnabled) {
                editText.addTextChangedListener(textWatcher)
            }

        }
    }
    /**
     * One watcher is shared by all gated fields, and any change re-checks all of them rather than
     * just the field that changed.
     */
    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // 检查所有输入框是否都填写了
            updateSubmitButton()
        }
    }

    /**
     * With no user info, the name, company, country, industry and job fields get editable styling,
     * while email and phone keep the layout's defaults.
     */
    fun prefillUserInfo() {
        SessionManager.getInstance().userInfo?.apply {
            bindEditText(binding.etFirstName, first_name)
            bindEditText(binding.etLastName, last_name)
            bindEditText(binding.etCompany, company_name)
            bindEditText(binding.etJob, job_title)
            bindEditText(binding.etEmail, email)

            if (!country.isNullOrBlank()) {
                binding.tvCountry.text = country
                countryId = country_id.toString()
                binding.tvCountry.isEnabled = false
            }

            // This sets the text before bindTextView writes the same value again; the order
            // matters only because this block is the one that sets companyType and locks the view.
            if (!company_type.isNullOrBlank()) {
                companyType = company_type
                binding.tvIndustry.text = company_type
                binding.tvIndustry.isEnabled = false
            }


            bindTextView(binding.tvIndustry, company_type)
            bindTextView(binding.tvCountry, country)

            // Expects the "(code)number" form that submitRegistration builds. For example,
            // "(+44)12345" gives the code "+44" and the number "12345", while a value without
            // parentheses gives an empty code and the whole string as the number.
            telephone?.takeIf { it.isNotBlank() }?.apply {
                val countryCode = extractPhoneCode(this)
                val number = extractPhoneNumber(this)

                binding.tvId.text = countryCode
                binding.etMobile.setText(number)

                binding.tvId.isEnabled = false
                binding.etMobile.isEnabled = false
                binding.tvId.setTextColor(ColorUtil.getColor(this@RegisterUserInfoActivity, R.color.s_4B5468_60))
                binding.etMobile.setTextColor(ColorUtil.getColor(this@RegisterUserInfoActivity, R.color.s_4B5468_60))
                binding.llPhone.setBackgroundResource(R.drawable.shape_f5f6f9_2)
            }
        } ?: run {
            bindEditText(binding.etFirstName, null)
            bindEditText(binding.etLastName, null)
            bindEditText(binding.etCompany, null)
            bindTextView(binding.tvCountry, null)
            bindTextView(binding.tvIndustry, null)
            bindEditText(binding.etJob, null)
        }
    }

    /**
     * All three gated fields must be non-blank. Whitespace-only text counts as empty here, but the
     * save handler's isEmpty checks would accept it.
     */
    fun updateSubmitButton() {
        if (getRequiredEditTexts().all { it.text.toString().isNotBlank() }) {
            binding.tvSave.alpha = 1.0f
            binding.tvSave.isEnabled = true
        } else {
            binding.tvSave.alpha = 0.6f
            binding.tvSave.isEnabled = false
        }
    }

    /**
     * Both delimiters fall back to an empty string, so a phone with no "(" or no ")" gives no
     * code.
     */
    fun extractPhoneCode(phone: String): String {
        return phone.substringAfter("(", "").substringBefore(")", "")
    }

    fun extractPhoneNumber(phone: String): String {
        // Without ")", substringAfter returns the whole input, so the full value is used as the
        // number.
        return phone.substringAfter(")")
    }

    /**
     * A result that arrives after the list is already filled is ignored, so repeated taps do not
     * add duplicates. The picker opens only on success with a non-null company_types list;
     * failures only print a stack trace.
     */
    private fun loadIndustries() {
        addSubscription(UserCenterApi.getEnglishDataChoices().subscribe({ response ->
            if (industries.isNotEmpty()) return@subscribe
            if (response.success()) {
                response.data?.company_types?.let { dataList ->
                    dataList.forEach {
                        // Each ChoiceBean id is the string's hashCode, because the response gives
                        // only names.
                        industries.add(ChoiceBean(it.hashCode(), it))
                    }
                    showIndustryPicker()
                }

            }
        }, { error ->
            error.printStackTrace()
        }))
    }

    /**
     * The current label is passed in so the wheel can start on it; a selection updates both the
     * label and countryId.
     */
    private fun showCountryPicker() {
        val selectedCountry = binding.tvCountry.text.toString()
        val countryDialog = WheelChooseDialog(this, countries, selectedCountry)
        countryDialog.setOnItemSelectListener(object : WheelChooseDialog.OnItemSelectListener<ChoiceBean> {
            override fun onItemSelected(item: ChoiceBean) {
                binding.tvCountry.text = item.name
                countryId = item.countryId.toString()
            }

            override fun onCancel() {}
        }).show()
    }

    private fun showIndustryPicker() {
        val selectedIndustry = binding.tvIndustry.text.toString()
        val industryDialog = WheelChooseDialog(this, industries, selectedIndustry, "Select Industry")
        industryDialog.setOnItemSelectListener(object : WheelChooseDialog.OnItemSelectListener<ChoiceBean> {
            override fun onItemSelected(item: ChoiceBean) {
                companyType = item.name
                binding.tvIndustry.text = item.name
            }

            override fun onCancel() {}
        }).show()
    }


    /**
     * The stored phone_code is shown with a leading "+", and submitRegistration later sends this
     * label as is inside the parentheses.
     */
    private fun showPhoneCodePicker() {
        val selected = binding.tvId.text.toString()
        val phoneDialog = WheelChooseDialog(this, phoneCodes, selected)
        phoneDialog.setOnItemSelectListener(object : WheelChooseDialog.OnItemSelectListener<ChoiceBean> {
            override fun onItemSelected(item: ChoiceBean) {
                binding.tvId.text = "+${item.name}"
            }

            override fun onCancel() {}
        }).show()
    }

    /**
     * Reached only after a successful registration with serviceId above zero; a chosen service
     * leads to onActivityResult with the shared requestCode.
     */
    private fun fetchServiceInfo() {
        OrderCenterApi.getServiceList(serviceId.toString())
            .subscribe({
                // Only the first service in the list goes to checkout. If the list is empty or the
                // call fails, no screen follows and a message is shown instead.
                if (it.success() && it.data != null && it.data!!.service_list != null && it.data!!.service_list!!.size > 0) {
                    val intent = Intent(this, CheckOutActivity::class.java)
                    intent.putExtra("serviceInfo", it.data!!.service_list!![0])
                    startActivityForResult(intent, requestCode)
                } else {
                    ToastUtils.showShortToast("Failed to obtain service information")
                }
            }, {
                ToastUtils.showShortToast("Failed to obtain service information")
                it.printStackTrace()
            })
    }

    /**
     * Called both from the save button and from the failure dialog's Try Again, so it repeats its
     * own required-field check. Email is not part of this check.
     */
    private fun submitRegistration() {
        loadingDialog.show()

        val firstName = binding.etFirstName.text.toString()
        val lastName = binding.etLastName.text.toString()
        val telephone = binding.etMobile.text.toString()
        val phoneId = binding.tvId.text.toString()
        val country = binding.tvCountry.text.toString()
        val company = binding.etCompany.text.toString()
        val job = binding.etJob.text.toString()
        val email = binding.etEmail.text.toString()

        // Validate required fields
        if (firstName.isNotBlank() && lastName.isNotBlank() && country.isNotBlank() && company.isNotBlank()) {
            // Construct full phone number
            var fullPhone = if (phoneId.isNotBlank() && telephone.isNotBlank()) {
                "($phoneId)$telephone"
            } else {
                // If either the code or the number is missing, only the typed number is sent,
                // which may be empty.
                telephone
            }
            // Clean phone number by removing invalid characters
            fullPhone = fullPhone.replace(Regex("[^0-9()+-]"), "")

            // Register user
            registerUser(
                liveId,
                liveName,
                firstName,
                lastName,
                countryId,
                country,
                company,
                job,
                this.companyType,
                email,
                fullPhone
            )
        } else {
            ToastUtils.showShortToast("Please fill in all required fields.")
        }
    }
}
