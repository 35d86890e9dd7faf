/*
 * Collects a billing name, billing address and email for one order's invoice, prefills them from
 * the server, and posts them back. onCreate builds the views and wires listeners before it reads
 * the order number and starts the prefill request. Text watchers enable the submit button only
 * while all three fields hold text. The click handler then checks the trimmed values and the email
 * format before submitting. A successful submit opens OrderActivity and closes this screen.
 */
package cn.lanlenix.en.me.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.api.OrderCenterApi
import app.binding.ActInvoiceBinding
import app.date.EmailValidator
import app.dialog.LoadingDialog
import app.util.SoftKeyboardWatcher
import app.util.ToastUtils
import app.util.UserSession
import cn.lanlenix.en.base.BaseActivity
import cn.lanlenix.en.model.user.UserInfoResult
import cn.lanlenix.en.view.other.TitleView

class InvoiceActivity : BaseActivity() {
    private lateinit var binding: ActInvoiceBinding
    private lateinit var loadingDialog: LoadingDialog
    private var orderNumber: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 延迟注册软键盘监听
        Handler().postDelayed(Runnable { setupKeyboardListener() }, 200)
        binding = ActInvoiceBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        setupViews()
        initOrderNumber()
    }

    private fun setupKeyboardListener() {
        val rootInsets = ViewCompat.getRootWindowInsets(window.decorView)!!
        // Despite its name, this value is the status bar's top inset, and it is passed to
        // setStatusBarHeight.
        val keyboardHeight = rootInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        SoftKeyboardWatcher.attach(this)
            .setStatusBarHeight(keyboardHeight)
            .setListener(object : SoftKeyboardWatcher.SoftKeyboardListener {
                override fun onKeyboardOpened(keyboardHeight: Int) {}
                override fun onKeyboardClosed(keyboardHeight: Int) {}
            })
    }

    private fun initOrderNumber() {
        // If the extra is missing, the order number falls back to an empty string, which
        // submitInvoice still sends as order_number. The key must match the one written by
        // start().
        orderNumber = intent.getStringExtra("orderNum") ?: ""
        // 加载发票表单数据
        loadInvoiceData()
    }

    private fun setupViews() {
        loadingDialog = LoadingDialog(this)

        binding.vTitle.setTitle("Invoice")
            .setLeftVisible(false)
            .setRightVisible(false)
            .setListener(object : TitleView.OnTitleButtonClickListener {
                override fun onLeftClick(vi: View) {
                    finish()
                }

                override fun onRightClick(vi: View) {
                }
            })

        binding.etBillName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
            }
        })

        binding.etBillAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
            }
        })

        binding.etEmailAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
            }
        })

        // 邮箱输入监听，控制错误提示显示
        binding.etEmailAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitState()
                if (s!!.length > 0) {
                    binding.tvEmailError.visibility = View.GONE
                } else {
                    binding.tvEmailError.visibility = View.VISIBLE
                }
            }
        })

        // Checks run in order: name, address, empty email, then email format, and the first
        // failure stops submission. Name and address problems show a toast, while email problems
        // only reveal tvEmailError. Values are trimmed here but not in updateSubmitState. For
        // example, a name of two spaces has length 2 and enables the button, but it trims to ""
        // and triggers the name toast.
        binding.tvSubmit.setOnClickListener(View.OnClickListener {
            val tvbillName = binding.etBillName.getText().toString().trim()
            val tvBillAddress = binding.etBillAddress.getText().toString().trim()
            val tvBEmail = binding.etEmailAddress.getText().toString().trim()

            if (tvbillName == "") {
               ToastUtils.showShortToast("invoice will be sent to your name")
                return@OnClickListener
            }
            if (tvBillAddress == "") {
                ToastUtils.showShortToast("invoice will be sent to your address")
                return@OnClickListener
            }
            if (tvBEmail == "") {
                binding.tvEmailError.visibility = View.VISIBLE
                return@OnClickListener
            }
            // 邮箱格式验证
            if (!EmailValidator.isValid(tvBEmail)) {
                binding.tvEmailError.visibility = View.VISIBLE
                return@OnClickListener
            }
            submitInvoice(tvbillName, tvBillAddress, tvBEmail)
        })
    }

    /**
     * Called by every field watcher, so the button tracks the latest text in any field. The
     * lengths are untrimmed, so whitespace-only input counts as content.
     */
    private fun updateSubmitState() {
        val billName =  binding.etBillName.getText()
        val emailAddress =  binding.etEmailAddress.getText()
        val billAddress =  binding.etBillAddress.getText()
        // 名字、邮箱和地址都有内容时按钮可点击
        if (billName.length > 0 && emailAddress.length > 0 && billAddress.length > 0) {
             binding.tvSubmit.setAlpha(1.0f)
             binding.tvSubmit.isEnabled = true
        } else {
             // Alpha 0.6 dims the button so the disabled state is visible.
             binding.tvSubmit.setAlpha(0.6f)
             binding.tvSubmit.isEnabled = false
        }
    }

    /**
     * Setting the three fields fires their text watchers, so prefilled data also updates the
     * submit button and the email error. A failed response shows the server message, while a
     * thrown error is only printed.
     */
    fun loadInvoiceData() {
        OrderCenterApi.getInvoiceFormInfo()
            .subscribe({ invoiceData ->
                if (invoiceData.success()) {
                    binding.etEmailAddress.setText(invoiceData.data.invoice_email)
                    binding.etBillAddress.setText(invoiceData.data.invoice_addr)
                    binding.etBillName.setText(invoiceData.data.invoice_title)
                } else {
                    ToastUtils.showShortToast(invoiceData.msg)
                }
            }, { throwable ->
                throwable.printStackTrace()

            })
    }

    private fun fillUserEmail(userInfo: UserInfoResult.UserInfo) {
        binding.etEmailAddress.setText(userInfo.email)
    }

    /**
     * The loading dialog is shown before the request. Both the success and the error callbacks
     * dismiss it first, so it never outlives the call.
     */
    fun submitInvoice(billName: String, billAddress: String, email: String) {
        loadingDialog.show()

        // These keys match the fields read in loadInvoiceData, plus the order number from the
        // intent and the current session token.
        val map: HashMap<String, String> = HashMap()
        map.put("invoice_email", email)
        map.put("invoice_addr", billAddress)
        map.put("invoice_title", billName)
        map.put("order_number", orderNumber)
        map.put("auth_token", UserSession.token)

        OrderCenterApi.createInvoice(map)
            .subscribe({ createOrderBean ->
                loadingDialog.dismiss()
                if (createOrderBean.success()) {
                    ToastUtils.showShortToast("Submission successful")


                    // 跳转到订单页面
                    val intent = Intent(this@InvoiceActivity, OrderActivity::class.java)
                    startActivity(intent)
                    // The activity is finished after OrderActivity starts, so Back does not return
                    // to the submitted form.
                    finish()
                } else {
                   ToastUtils.showShortToast(createOrderBean.msg)
                }
            }, { throwable ->
                loadingDialog.dismiss()
                throwable.printStackTrace()
                ToastUtils.showShortToast("Submission failed, please try again")

            })
    }

    companion object {
        const val EXTRA_BILL_NAME: String = "billName"
        const val EXTRA_BILL_ADDRESS: String = "billAddress"
        const val EXTRA_BILL_EMAIL: String = "billEmail"

        /**
         * Stores the order number under "orderNum", the key that initOrderNumber reads.
         */
        fun start(context: Context, orderNum: String) {
            val intent = Intent(context, InvoiceActivity::class.java)
            intent.putExtra("orderNum", orderNum)
            context.startActivity(intent)
        }
    }
}
