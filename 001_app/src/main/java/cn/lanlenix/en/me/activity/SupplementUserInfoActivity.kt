/*
 * Collects a user's name, company, job title, country and phone number for the account identified
 * by an intent token, posts them through UserCenterApi, and opens SupplementMetalActivity on
 * success. onCreate inflates the views, wires the listeners, then reads the extras; a phone
 * account gets its code and number prefilled and locked. Country and phone-code choices come from
 * one request and land in two parallel lists that share item ids, which both wheel pickers read.
 * Save is enabled only while first name, last name and company are all non-empty.
 */
package cn.lanlenix.en.me.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.collection.ArrayMap
import app.api.UserCenterApi
import cn.lanlenix.en.R
import cn.lanlenix.en.base.BaseActivity
import cn.lanlenix.en.base.WebSmmActivity
import cn.lanlenix.en.model.BaseModel
import cn.lanlenix.en.model.user.ChoiceBean
import cn.lanlenix.en.model.user.PhoneIdBean
import hybrid.AppUrls
import app.binding.SupplementUserInfoBinding
import app.dialog.LoadingDialog
import app.chart.price.WheelChooseDialog
import app.util.ColorUtil
import app.util.EventTracker
import app.util.SystemBarUtils
import app.util.ToastUtils
import app.util.setOnDebouncedClickListener

class SupplementUserInfoActivity : BaseActivity() {

    private lateinit var binding: SupplementUserInfoBinding

    /**
     * Set only by lockPhoneFields; when true the phone-code picker will not open and a country
     * pick no longer overwrites tvId.
     */
    private var fieldsLocked = false
    // 电话区号列表（用于 tvId）
    private val phoneChoices = ArrayList<ChoiceBean>()
    // 国家列表（用于 tvCountry）
    private val countryChoices = ArrayList<ChoiceBean>()
    /**
     * Created in setupListeners, so it must run before submitUserInfo or either submit callback
     * touches the dialog.
     */
    private lateinit var loadingDialog: LoadingDialog

    private var token: String = ""

    /**
     * Assigned only when the user picks from the country wheel; otherwise an empty string is sent
     * as country_id.
     */
    private var countryId: String = ""

    private var account:String=""

    private var accountType:String=TYPE_EMAIL

    /**
     * Runs after setupListeners, because fillPhoneFields writes to the bound views; the silent
     * prefetch (needPick false) readies the lists before the first tap.
     */
    private fun readIntentExtras() {
        token = intent.getStringExtra(EXTRA_TOKEN) ?: ""
        account=intent.getStringExtra(EXTRA_ACCOUNT)?:""
        accountType=intent.getStringExtra(EXTRA_ACCOUNT_TYPE)?: TYPE_EMAIL
        fillPhoneFields()
        fetchPhoneIds(needPick = false, pickType = 0)
    }

    /**
     * needPick decides whether a picker opens once data arrives; pickType 0 opens the phone-code
     * wheel and any other value opens the country wheel.
     */
    private fun fetchPhoneIds(needPick: Boolean, pickType: Int) {
        addSubscription(
            UserCenterApi.getPhoneCountryCodes()
                .map { bean: PhoneIdBean -> bean }
                .subscribe(
                    { bean -> applyPhoneIds(needPick, pickType, bean) },
                    { error -> onFetchError(error) }
                )
        )
    }

    /**
     * Lists are filled only while phoneChoices is empty, so a later response just opens the
     * requested picker. Each entry adds one item to both lists with the same id, which
     * showCountryPicker relies on to find the matching phone code.
     */
    private fun applyPhoneIds(needPick: Boolean, pickType: Int, bean: PhoneIdBean) {
        if (phoneChoices.isNotEmpty()) { // 已加载过，不重复添加
            if (needPick) {
                if (pickType == 0) showPhoneCodePicker() else showCountryPicker()
            }
            return
        }
        val data = bean.data
        if (data != null && data.isNotEmpty()) {
            data.forEach { info ->
                // 电话区号
                phoneChoices.add(ChoiceBean(info.id, info.phone_code))
                // 国家（英文名）
                countryChoices.add(ChoiceBean(info.id, info.english_name, info.country_id))
            }
            if (needPick) {
                if (pickType == 0) showPhoneCodePicker() else showCountryPicker()
            }
        } else {
            // Null or empty data leaves both lists empty, so the next tap on tvId or tvCountry
            // triggers a fresh request.
            ToastUtils.showShortToast("request data error")
        }
    }

    private fun onFetchError(error: Throwable) {
        error.printStackTrace()
        ToastUtils.showShortToast("request data fail")
    }

    /**
     * The save state is computed once here and again after every edit to the three required
     * fields; mobile and job title are optional and are not watched.
     */
    private fun setupListeners() {
        loadingDialog= LoadingDialog(this)
        binding.ivBack.setOnClickListener { onBackClick(it) }
        updateSaveButton()
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSaveButton()
            }
        }
        binding.etFirstName.addTextChangedListener(watcher)
        binding.etLastName.addTextChangedListener(watcher)
        binding.etCompany.addTextChangedListener(watcher)

        binding.tvSave.setOnDebouncedClickListener { onSaveClick(it) }
        binding.tvId.setOnDebouncedClickListener { onPhoneCodeClick(it) }
        binding.tvCountry.setOnDebouncedClickListener { onCountryClick(it) }
        binding.tvTerms.setOnDebouncedClickListener { onTermsClick(it) }
        binding.tvPolicy.setOnDebouncedClickListener { onPolicyClick(it) }
    }

    private fun onBackClick(v: View?) {
        finish()
    }

    /**
     * Checks the required fields in order and stops at the first empty one; a value of only spaces
     * passes, since isEmpty tests for zero length.
     */
    private fun onSaveClick(v: View?) {
        if(binding.etFirstName.text.toString().isEmpty()){
            binding.etFirstName.error="Enter your first name"
            return
        }

        if(binding.etLastName.text.toString().isEmpty()){
            binding.etLastName.error="Enter your last name"
            return
        }

        if(binding.etCompany.text.toString().isEmpty()){
            binding.etCompany.error="Enter your company"
            return
        }

        submitUserInfo()
    }

    private fun onPhoneCodeClick(v: View?) {
        // Locked phone accounts keep the code parsed from the account, so the picker is blocked
        // even though tvId is also made unclickable.
        if (fieldsLocked) return
        if (phoneChoices.isEmpty()) {
            fetchPhoneIds(needPick = true, pickType = 0)
        } else {
            showPhoneCodePicker()
        }
    }

    /**
     * Unlike the phone code, the country stays selectable for locked phone accounts.
     */
    private fun onCountryClick(v: View?) {
        if (countryChoices.isEmpty()) {
            fetchPhoneIds(needPick = true, pickType = 1)
        } else {
            showCountryPicker()
        }
    }

    private fun onTermsClick(v: View?) {
        EventTracker.of("条款说明").putParam("来源", "sign up").send()
        WebSmmActivity.launch(this,AppUrls.termsUrl)
    }

    private fun onPolicyClick(v: View?) {
        EventTracker.of("隐私声明").putParam("来源", "sign up").send()
        WebSmmActivity.launch(this,AppUrls.privacyPolicyUrl)
    }

    /**
     * Reads the raw text of every field, including the optional mobile and job title; the loading
     * dialog is closed by whichever submit callback runs.
     */
    private fun submitUserInfo(){
        loadingDialog.show()
        val params=ArrayMap<String,String>()
        val first=binding.etFirstName.text.toString()
        val last=binding.etLastName.text.toString()
        val mobile=binding.etMobile.text.toString()
        val phoneCode=binding.tvId.text.toString()
        val country=binding.tvCountry.text.toString()
        val company=binding.etCompany.text.toString()
        val job=binding.etJob.text.toString()
        params["first_name"]=first
        params["last_name"]=last
        params["country"]=country
        params["country_id"]=countryId
        // With code "+44" and mobile "7700" this gives "(+44)7700"; if either part is empty, only
        // the mobile text is used, so a code without a number is dropped.
        var telphone=if(phoneCode!="" && mobile!="") "($phoneCode)$mobile" else mobile
        // Strips ASCII letters only; digits, "+", brackets and spaces stay.
        params["telephone"]=telphone.replace(Regex("[a-zA-Z]"), "")
        params["company_name"]=company
        params["job_title"]=job
        addSubscription(UserCenterApi.editUserInfoWithToken(params,token)
            .subscribe({onSubmitSuccess(it)},{onSubmitError(it)})
        )
    }

    /**
     * A null model or any non-zero code counts as failure; the server's msg is shown when present.
     */
    private fun onSubmitSuccess(model: BaseModel?){
        loadingDialog.dismiss()
        if(model==null || model.code!=0){
            val msg=model?.msg?:"modify fail"
            ToastUtils.showShortToast(msg)
            return
        }
        // This screen is not finished here, so going back from the next screen returns to it.
        SupplementMetalActivity.start(this,token)
    }

    private fun onSubmitError(e:Throwable){
        loadingDialog.dismiss()
        ToastUtils.showShortToast("modify fail")
    }

    /**
     * Preselects the current tvId text's counterpart; on pick, sets the country name and countryId
     * and, unless locked, sets tvId to the phone code whose id matches the chosen country.
     */
    private fun showCountryPicker() {
        val preSelected = binding.tvCountry.text.toString()
        WheelChooseDialog(this, countryChoices, preSelected, "Select Country")
            .setOnItemSelectListener(object : WheelChooseDialog.OnItemSelectListener<ChoiceBean> {
                override fun onItemSelected(item: ChoiceBean) {
                    binding.tvCountry.setText(item.name)
                    countryId=item.countryId.toString()
                    if (!fieldsLocked) {
                        phoneChoices.forEach { choice->
                            if(choice.id == item.id){
                                binding.tvId.setText("+"+choice.name)
                            }
                        }
                    }
                }
                override fun onCancel() {}
            }).show()
    }

    private fun showPhoneCodePicker() {
        val preSelected = binding.tvId.text.toString()
        WheelChooseDialog(this, phoneChoices, preSelected)
            .setOnItemSelectListener(object : WheelChooseDialog.OnItemSelectListener<ChoiceBean> {
                override fun onItemSelected(item: ChoiceBean) {
                    // Choice names are shown with a "+" prefix added, matching the format the
                    // country picker writes.
                    binding.tvId.setText("+"+item.name)
                }
                override fun onCancel() {}
            }).show()
    }

    /**
     * A disabled button is also dimmed to 60% opacity.
     */
    private fun updateSaveButton() {
        val enable = binding.etFirstName.text.toString().length>0
                && binding.etLastName.text.toString().length>0
                && binding.etCompany.text.toString().length>0
        binding.tvSave.isEnabled = enable
        binding.tvSave.alpha = if (enable) 1f else 0.6f
    }

    fun fillPhoneFields() {
        // Only phone accounts with a non-blank account are prefilled and locked; email accounts
        // leave the phone fields editable.
        if (accountType != TYPE_PHONE || account.isBlank()) return
        val (phoneCode, phone) = splitPhone(account)
        binding.tvId.text = phoneCode
        binding.etMobile.setText(phone)
        lockPhoneFields()
    }

    fun lockPhoneFields() {
        fieldsLocked = true

        // Clears tvId's compound drawables, leaving it visibly plain and unclickable.
        binding.tvId.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        binding.tvId.isClickable = false

        // Turns off focus, cursor and both click types, so etMobile can no longer be edited or
        // selected.
        binding.etMobile.isFocusable = false
        binding.etMobile.isFocusableInTouchMode = false
        binding.etMobile.isCursorVisible = false
        binding.etMobile.isClickable = false
        binding.etMobile.isLongClickable = false

        binding.etMobile.setTextColor(ColorUtil.getColor(this, R.color.txt_gray))
        binding.tvId.setTextColor(ColorUtil.getColor(this, R.color.txt_gray))
    }

    /**
     * Examples: "86-7700" and "+86 - 7700" give ("+86", "7700"); "(+86)7700" gives ("+86", "7700")
     * but "(86)7700" keeps "86" as is; a plain "7700" keeps tvId's current text as the code. A
     * dash at index 0 skips the dash branch.
     */
    fun splitPhone(account: String): Pair<String, String> {
        val trimmed = account.trim()
        val dashIdx = trimmed.indexOf("-")
        if (dashIdx > 0) {
            val cc = trimmed.substring(0, dashIdx).trim()
            val num = trimmed.substring(dashIdx + 1).trim()
            val ccFormatted = "+${cc.removePrefix("+")}"
            return Pair(ccFormatted, num)
        }

        val l = trimmed.indexOf("(")
        val r = trimmed.indexOf(")")
        if (l >= 0 && r > l) {
            val ccFormatted = trimmed.substring(l + 1, r).trim()
            val num = trimmed.substring(r + 1).trim()
            return Pair(ccFormatted, num)
        }

        // 兜底：沿用当前区号
        return Pair(binding.tvId.text.toString(), trimmed)
    }

    companion object Companion {
        const val EXTRA_TOKEN = "token"
        const val EXTRA_ACCOUNT = "account"
        const val EXTRA_ACCOUNT_TYPE = "accountType"

        const val TYPE_EMAIL = "email"
        const val TYPE_PHONE = "phone"

        @JvmOverloads
        fun start(context: Context, token: String,account:String="",accountType:String=TYPE_EMAIL) {
            val intent = Intent(context, SupplementUserInfoActivity::class.java)
            intent.putExtra(EXTRA_TOKEN, token)
            intent.putExtra(EXTRA_ACCOUNT, account)
            intent.putExtra(EXTRA_ACCOUNT_TYPE, accountType)
            context.startActivity(intent)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Binding is inflated before setupListeners uses it, and readIntentExtras runs last so the
     * prefill and lock act on views that already exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SystemBarUtils.setStatusBarDark(window, true)
        binding = SupplementUserInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupListeners()
        readIntentExtras()
    }
}
