/*
 * Serves as a single edit screen for one profile field, chosen by the "type" extra, which decides
 * which input group is shown and how the result is built. The current value arrives in the "str"
 * extra and, on save, goes back to the caller with RESULT_OK under the same "type" and "str" keys.
 * Phone values use the form "(code)number": initView splits them, and save joins them again.
 * Country codes are fetched on demand from UserCenterApi into the shared choices list, which feeds
 * the wheel picker. updateSaveBtn dims and disables saving while a required name field is empty.
 */
package cn.lanlenix.en.me.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.api.UserCenterApi
import app.binding.ActInputUserInfoBinding
import app.chart.price.WheelChooseDialog
import app.util.ColorUtil
import app.util.ThemeHelper
import app.util.ToastUtils
import cn.lanlenix.en.R
import cn.lanlenix.en.base.BaseActivity
import cn.lanlenix.en.model.user.ChoiceBean
import skin.support.annotation.Skinable

@Skinable
class InputUserInfoActivity : BaseActivity() {

    private val bindingLazy = lazy { ActInputUserInfoBinding.inflate(layoutInflater) }
    val binding get() = bindingLazy.value
    /**
     * Set from the intent in initView and read later by the save handler and updateSaveBtn, so it
     * must be set before they run.
     */
    private var inputUserInfoType = ""
    val choices: ArrayList<ChoiceBean> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initListener()
        initView()
    }

    private fun initView() {
        inputUserInfoType = intent.getStringExtra("type") ?: ""
        var txtContent = intent.getStringExtra("str") ?: ""   //name、phone、job、company、My introduction

        // The type constants are readable labels, so they double as the screen title and the input
        // hint.
        binding.tvTopTitle.text = inputUserInfoType
        binding.etName.hint = inputUserInfoType

        // An unknown type shows no input group, and saving then returns only the "type" extra.
        when (inputUserInfoType) {
            TYPE_LAST_NAME -> {
                binding.llName.visibility = View.VISIBLE
                binding.etName.setText(txtContent)
            }
            TYPE_FIRST_NAME -> {
                binding.llName.visibility = View.VISIBLE
                binding.etName.setText(txtContent)
            }
            TYPE_COMPANY -> {
                binding.llName.visibility = View.VISIBLE
                binding.etName.setText(txtContent)
            }
            TYPE_JOB_TITLE -> {
                binding.llName.visibility = View.VISIBLE
                binding.etName.setText(txtContent)
            }
            TYPE_PHONE -> {
                binding.llPhone.visibility = View.VISIBLE
                // For example, "(+86)13800000000" gives the code "+86" and the number
                // "13800000000". With empty parentheses such as "()123", neither field is filled.
                if (txtContent.indexOf("(") >= 0) {
                    val endIndex = txtContent.indexOf(")")
                    val phoneCode = txtContent.substring(txtContent.indexOf("(")+1, endIndex)
                    if (phoneCode != "") {
                        binding.tvId.text = phoneCode
                        binding.tvId.visibility = View.VISIBLE
                        binding.etMobile.setText(txtContent.substring(txtContent.indexOf(")")+1))
                    }
                } else {
                    // A value without parentheses gets the default code "+1". The code list is
                    // then prefetched without opening the picker.
                    binding.tvId.text = "+1"
                    binding.tvId.visibility = View.VISIBLE
                    binding.etMobile.setText(txtContent)
                    loadPhoneIds(false, 0)
                }
            }
            TYPE_INTRODUCTION -> {
                binding.clIntroduction.visibility = View.VISIBLE
                binding.tvIntroductionNum.text = txtContent.length.toString()+"/1000"
                binding.etMessage.setText(txtContent)
            }
        }

        // This runs after initListener, so the initial enabled state set here is not overwritten
        // by setting click listeners.
        updateSaveBtn()
    }

    private fun initListener() {
        if (ThemeHelper.isNightModeThemeEnabled(this)) {
            binding.etMessage.setTextColor(ColorUtil.parseColor("#F2F5FA"))
        } else {
            binding.etMessage.setTextColor(ColorUtil.getColorRes(R.color.s_0C1019))
        }

        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.ivClear.setOnClickListener{
            binding.etName.setText("")
        }

        binding.tvId.setOnClickListener{
            // Cached codes open the picker at once. Otherwise the codes are loaded first and the
            // picker opens in the response handler.
            if (choices.size > 0) {
                showPhoneCodePicker()
            } else {
                loadPhoneIds(true, 0)
            }
        }

        binding.etMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only displays the length against 1000. Nothing here stops longer input.
                binding.tvIntroductionNum.text = (s?.length ?: 0).toString() + "/1000"
            }
        })

        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only the name field re-evaluates the save button. The other types stay enabled
                // through updateSaveBtn's else branch.
                updateSaveBtn()
            }
        })

        binding.tvSave.setOnClickListener {
            var txt = ""
            val intent = Intent()
            intent.putExtra("type", inputUserInfoType)
            when (inputUserInfoType) {
                TYPE_COMPANY, TYPE_LAST_NAME, TYPE_FIRST_NAME, TYPE_JOB_TITLE -> {
                    txt = binding.etName.text.toString()
                    // Job Title may be saved empty. The other name-type fields require text, which
                    // repeats the check in updateSaveBtn.
                    if ((txt.length == 0) && (inputUserInfoType != TYPE_JOB_TITLE)) {
                        ToastUtils.showShortToast("Please enter your name")
                        return@setOnClickListener
                    }
                    intent.putExtra("str", txt)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                TYPE_PHONE -> {
                    val id = binding.tvId.text.toString()
                    val mobile = binding.etMobile.text.toString()
                    if (id.length == 0){
                        ToastUtils.showShortToast("Please select your phone id")
                        return@setOnClickListener
                    }
                    if (mobile.length == 0) {
                        ToastUtils.showShortToast("Please enter your phone")
                        return@setOnClickListener
                    }
                    // Rebuilds the same format that initView parses, so "+1" and "5551234" become
                    // "(+1)5551234".
                    txt = "($id)$mobile"
                    intent.putExtra("str", txt)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                TYPE_INTRODUCTION -> {
                    intent.putExtra("str", binding.etMessage.text.toString())
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
                else -> {
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
        }
    }

    private fun showPhoneCodePicker() {
        val dialog = WheelChooseDialog(this, choices, binding.tvId.text.toString())
        dialog.setOnItemSelectListener(object : WheelChooseDialog.OnItemSelectListener<ChoiceBean> {
            override fun onItemSelected(t: ChoiceBean) {
                // The chosen item's name is shown with a leading "+" added here.
                binding.tvId.text = "+"+t.name
            }
            override fun onCancel() {
            }
        })
        dialog.show()
    }

    private fun loadPhoneIds(isShow:Boolean, position:Int) {
           // If choices is already filled, for example by the prefetch in initView, the response
           // is dropped, which keeps entries from being added twice. Only isShow true with
           // position 0 opens the picker, and both callers pass 0.
           addSubscription(UserCenterApi.getPhoneCountryCodes().map{ t -> t }.subscribe({ res ->
               if (choices.isNotEmpty()) {
                   if (isShow && position == 0) {
                       showPhoneCodePicker()
                   }
                   return@subscribe
               }

               if (res.data != null && !res.data.isEmpty()) {
                   for (i in 0 until res.data.size) {
                       choices.add(ChoiceBean(res.data[i].id, res.data[i].phone_code))
                   }
                   if (isShow && position == 0) {
                       showPhoneCodePicker()
                   }

                   // The first code is filled in only when the field is empty, so a parsed code or
                   // the "+1" default is kept.
                   if (binding.tvId.text == "") {
                       binding.tvId.text = "+"+res.data.get(0).phone_code
                   }
               } else {
                   //data error
                   ToastUtils.showShortToast("request data error")
               }
           }, { e ->
               e.printStackTrace()
               ToastUtils.showShortToast("request data fail")
           }))
    }

    /**
     * Company, Last Name and First Name dim the button to 0.6 alpha and disable it while empty.
     * Job Title falls to the else branch and is always enabled.
     */
    private fun updateSaveBtn() {
        when (inputUserInfoType) {
            TYPE_COMPANY, TYPE_LAST_NAME, TYPE_FIRST_NAME -> {
                val name = binding.etName.text.toString()
                if (name.length <= 0) {
                    binding.tvSave.alpha = 0.6F
                    binding.tvSave.isClickable = false
                    return
                }
                binding.tvSave.alpha = 1F
                binding.tvSave.isClickable = true
            }
            else -> {
                binding.tvSave.alpha = 1F
                binding.tvSave.isClickable = true
            }
        }
    }


    companion object {
        const val TYPE_LAST_NAME = "Last Name"
        const val TYPE_FIRST_NAME = "First Name"
        const val TYPE_COMPANY = "Company"
        const val TYPE_JOB_TITLE = "Job Title"
        const val TYPE_PHONE = "Phone"
        const val TYPE_INTRODUCTION = "Introduction"

        /**
         * Launches the screen without expecting a result, so the saved value is not delivered
         * anywhere.
         */
        fun start(context: Context, str: String, type: String) {
            context.startActivity(Intent(context, InputUserInfoActivity::class.java).apply {
                putExtra("str", str)
                putExtra("type", type)
            })
        }

        /**
         * Callers that need the edited value launch this intent for a result and read "type" and
         * "str" from the returned intent.
         */
        fun createIntent(context: Context, str: String, type: String): Intent {
            return Intent(context, InputUserInfoActivity::class.java).apply {
                putExtra("str", str)
                putExtra("type", type)
            }
        }
    }


}
