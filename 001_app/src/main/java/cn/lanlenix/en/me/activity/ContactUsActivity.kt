/*
 * Runs a contact form with a topic and fields for first name, last name, company, email and
 * message. The form is prefilled from the session user's info and sent through AppApi.contactUs.
 * Every text watcher and the topic picker call updateSubmitButton, which dims and disables submit
 * until all six inputs are non-empty. On submit the fields are checked again one by one, the email
 * also through EmailValidator. A successful reply opens ContactUsResultActivity and closes this
 * screen, while a failed one shows the server message in a toast.
 */
package cn.lanlenix.en.me.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import app.api.AppApi
import app.binding.ContactUsBinding
import app.chart.price.WheelChooseDialog
import app.date.EmailValidator
import app.date.StringUtils
import app.util.ColorUtil
import app.util.RxHelper
import app.util.SoftKeyboardWatcher
import app.util.ThemeHelper
import app.util.ToastUtils

import cn.lanlenix.en.R
import cn.lanlenix.en.base.BaseActivity
import cn.lanlenix.en.model.BaseModel
import cn.lanlenix.en.model.user.ChoiceBean
import cn.lanlenix.en.model.user.UserInfoResult
import cn.lanlenix.en.view.other.TitleView

import session.SessionManager

class ContactUsActivity : BaseActivity() {

    private lateinit var binding : ContactUsBinding

    /**
     * Picker labels in display order; initViews turns each label's index into its ChoiceBean id,
     * so reordering this list changes those ids.
     */
    private val topics = arrayListOf(
        "Price",
        "Database",
        "News",
        "Reports",
        "Events & Field Trip",
        "Webinar",
        "Other"
    )

    /**
     * Filled once from topics in initViews; running initViews again would append a second copy of
     * every topic.
     */
    private val topicChoices: ArrayList<ChoiceBean> = arrayListOf()
    /**
     * Label of the last picked topic, handed to the dialog as its current choice; it stays empty
     * until the user picks one.
     */
    private var selectedTopic: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        // initKeWindowInsets force-unwraps the root window insets, which are null until the decor
        // view is attached, so it is posted to run 200 ms later instead of inline.
        Handler().postDelayed({
            initKeWindowInsets()
        }, 200)


        binding = ContactUsBinding.inflate(layoutInflater)
        setContentView(binding.root)


        initViews()
        // The reply arrives asynchronously, after initViews has attached the watchers, so each
        // prefilled setText also triggers updateSubmitButton.
        loadUserInfo()
    }

    private fun initViews() {

        // Message text colour follows the theme: a fixed light colour in night mode, the s_0C1019
        // resource otherwise.
        if(ThemeHelper.isNightModeThemeEnabled(this)) {
            binding.etMessage.setTextColor(ColorUtil.parseColor("#F2F5FA"))
        }else {
            binding.etMessage.setTextColor(ColorUtil.getColorRes(R.color.s_0C1019))
        }

        for ((index, topic) in topics.withIndex()) {
            topicChoices.add(ChoiceBean(index, topic))
        }

        // 字符计数
        binding.etMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Counter shows current length over 1000, e.g. 12 characters gives "12/1000"; it also
            // rechecks the submit button.
            override fun afterTextChanged(s: Editable?) {
                val length = s?.length ?: 0
                binding.tvCount.text = "$length/1000"
                updateSubmitButton()
            }
        })

        // 返回按钮
        binding.titleView.setTitle("Contact Us").setLeftVisible(false).setRightVisible(false)
            .setListener(object : TitleView.OnTitleButtonClickListener {
                override fun onLeftClick(view: View) {
                    finish()
                }

                override fun onRightClick(view: View) {

                }
            })

        // 话题选择
        binding.tvTopic.setOnClickListener { showTopicDialog(it) }

        // 提交按钮
        binding.btnSubmit.setOnClickListener { submitForm(it) }

        // 监听输入框变化
        binding.etFirstName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }
        })

        binding.etLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }
        })

        binding.etCompany.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }
        })

        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }
        })
    }

    /**
     * Opens a wheel picker over topicChoices with selectedTopic as the current choice; the chosen
     * item goes to TopicSelectListener, which fills tvTopic.
     */
    private fun showTopicDialog(view: View) {
        val dialog = WheelChooseDialog<ChoiceBean>(
            this,
            topicChoices,
            selectedTopic,
            "Select Topic",
            false
        )
        dialog.setOnItemSelectListener(TopicSelectListener())
        dialog.show()
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast for that field,
     * except a missing topic, which returns silently. The name sent is first and last joined by
     * one space, e.g. "Ann" and "Lee" give "Ann Lee".
     */
    private fun submitForm(view: View) {
        // 验证表单
        if (binding.tvTopic.text == "") {
            return // 话题未选择
        }
        if (binding.etFirstName.text.toString() == "") {
            ToastUtils.showShortToast("Please enter first name")
            return
        }
        if (binding.etLastName.text.toString() == "") {
            ToastUtils.showShortToast("Please enter last name")
            return
        }
        if (binding.etCompany.text.toString() == "") {
            ToastUtils.showShortToast("Please enter company")
            return
        }
        if (binding.etEmail.text.toString() == "") {
            ToastUtils.showShortToast("Please enter email address")
            return
        }
        // Runs only after the empty check, so a blank email gets the "enter email" toast rather
        // than the validity one.
        if (!EmailValidator.isValid(binding.etEmail.text.toString())) {
            ToastUtils.showShortToast("Please enter a valid email address")
            return
        }
        if (binding.etMessage.text.toString() == "") {
            ToastUtils.showShortToast("Please enter message")
            return
        }

        // 提交数据
        val subscription = AppApi.contactUs(
            "${binding.etFirstName.text} ${binding.etLastName.text}",
            binding.tvTopic.text.toString(),
            binding.etCompany.text.toString(),
            binding.etEmail.text.toString(),
            binding.etMessage.text.toString()
        ).subscribe(RxHelper.observerOf { onSubmitResult(it) })
        // Registered with the base activity's subscriptions, like the user-info request.
        subscriptions.add(subscription)
    }

    /**
     * On success this screen finishes after starting the result screen, so leaving that screen
     * does not return to the filled form.
     */
    private fun onSubmitResult(result: BaseModel) {
        if (result.success()) {
            startActivity(Intent(this, ContactUsResultActivity::class.java))
            finish()
        } else {
            ToastUtils.showShortToast(result.msg)
        }
    }

    /**
     * Hands the status bar's top inset to SoftKeyboardWatcher; the attached KeyboardListener does
     * nothing on either keyboard event.
     */
    private fun initKeWindowInsets() {
        val rootInsets =
            ViewCompat.getRootWindowInsets(window.decorView)!!
        val insets: Int = rootInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        SoftKeyboardWatcher.attach(this).setStatusBarHeight(insets).setListener(KeyboardListener())
    }

    /**
     * Fetches the session user's info on IO schedulers and routes the result through
     * onUserInfoResult into fillUserInfo.
     */
    private fun loadUserInfo() {
        val subscription = SessionManager.getInstance().getUserInfo()
            .compose(RxHelper.applyIoSchedulers())
            .subscribe(RxHelper.observerOf { onUserInfoResult(it) })
        addSubscription(subscription)
    }

    private fun onUserInfoResult(result: UserInfoResult) {
        fillUserInfo(result.data)
    }

    /**
     * Enables submit only when the topic and all five text fields are non-empty. Whitespace counts
     * as filled and the email format is not checked here, so the button can be enabled while
     * submitForm still rejects the input.
     */
    fun updateSubmitButton() {
        val firstName = binding.etFirstName.text
        val lastName = binding.etLastName.text
        val company = binding.etCompany.text
        val email = binding.etEmail.text
        val message = binding.etMessage.text

        // 检查所有字段
        val isAllFilled = binding.tvTopic.text.isNotEmpty()
                && firstName.isNotEmpty()
                && lastName.isNotEmpty()
                && company.isNotEmpty()
                && email.isNotEmpty()
                && message!!.isNotEmpty()

        if (isAllFilled) {
            binding.btnSubmit.alpha = 1.0f
            binding.btnSubmit.isEnabled = true
        } else {
            binding.btnSubmit.alpha = 0.6f
            binding.btnSubmit.isEnabled = false
        }
    }

    /**
     * Prefills four fields only; topic and message stay blank, so after prefill the button remains
     * disabled until the user fills both.
     */
    fun fillUserInfo(userInfo: UserInfoResult.UserInfo) {
        binding.etFirstName.setText(userInfo.first_name)
        binding.etLastName.setText(userInfo.last_name)

        binding.etEmail.setText(userInfo.email)
        binding.etCompany.setText(userInfo.company_name)

        updateSubmitButton()
    }

    /**
     * Returns "" only when both parts are empty; if just one is empty the space is kept, e.g.
     * "Ann" and "" give "Ann ".
     */
    fun buildFullName(userInfo: UserInfoResult.UserInfo): String {
        if (StringUtils.isEmpty(userInfo.first_name) && StringUtils.isEmpty(userInfo.last_name)) {
            return ""
        }
        return "${userInfo.first_name} ${userInfo.last_name}"
    }

    /**
     * Declared inner so it can write to the activity's binding and selectedTopic.
     */
    inner class TopicSelectListener :
        WheelChooseDialog.OnItemSelectListener<ChoiceBean> {
        override fun onItemSelected(item: ChoiceBean) {
            binding.tvTopic.text = item.name
            selectedTopic = item.name
            updateSubmitButton()
        }

        override fun onCancel() {}
    }

    /**
     * Nested rather than inner, so it holds no reference to the activity.
     */
    class KeyboardListener : SoftKeyboardWatcher.SoftKeyboardListener {
        override fun onKeyboardOpened(keyboardHeightInPx: Int) {

        }

        override fun onKeyboardClosed(finalKeyboardHeightInPx: Int) {

        }

    }

}
