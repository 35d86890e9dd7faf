/*
 * Centered dialog that asks for an email address, checks it and passes it to a
 * RegisterEditCallBack. The constructor finds and wires the views, requests focus and the soft
 * keyboard on the email field, then builds the dialog. show also asks the window to display the
 * keyboard. Cancel hides the keyboard and closes the dialog, while a valid register tap hides the
 * keyboard but leaves closing to the caller through dismiss.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import app.date.EmailValidator
import app.util.KeyboardUtils
import app.util.ToastUtils
import cn.lanlenix.en.R

class RegisterEmailDialog(private val context: Context) {

    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.dialog_register_live, null)
    private lateinit var dialog: Dialog

    private lateinit var etEmail: EditText
    private lateinit var tvCancel: TextView
    private lateinit var tvRegister: TextView
    /**
     * Must be assigned with setCallback before a valid register tap, because reading an unset
     * lateinit property throws.
     */
    private lateinit var mRegisterEditCallBack: RegisterEditCallBack

    init {
        initViews()
        createDialog()
    }

    private fun onCancelClick(view: View) {
        KeyboardUtils.hideKeyboard(etEmail, context)
        dialog.dismiss()
    }

    /**
     * Rejects empty input first, then malformed input, each with a toast and without closing the
     * dialog. Both checks see the raw text. Only the value handed to the callback is trimmed of
     * surrounding spaces.
     */
    private fun onRegisterClick(view: View) {
        if (etEmail.text.isEmpty()) {
            ToastUtils.showShortToast("Email not null")
            return
        }
        if (!EmailValidator.isValidEmail(etEmail.text)) {
            ToastUtils.showShortToast("Please enter a valid email address")
            return
        }
        KeyboardUtils.hideKeyboard(etEmail, context)
        mRegisterEditCallBack.onEmailEntered(etEmail.text.toString().trim())
    }

    fun setEmail(name: String) {
        etEmail.setText(name)
        // Puts the cursor after the inserted text, for example at index 9 for a nine-character
        // address.
        etEmail.setSelection(etEmail.text.length)
    }

    fun setCallback(mRegisterEditCallBack: RegisterEditCallBack) {
        this.mRegisterEditCallBack = mRegisterEditCallBack
    }


    fun show() {
        val window = dialog.window!!
        // Asks for the keyboard to be visible when the window gains focus, which complements the
        // focus request made in initViews.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        dialog.show()
    }

    fun dismiss() {
        dialog.dismiss()
    }

    fun showKeyboard(text: EditText) {
        text.setFocusable(true)
        text.setFocusableInTouchMode(true)
        text.requestFocus()
        val imm = text.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(text, 0)
    }

    fun initViews() {
        etEmail = rootView.findViewById(R.id.etEmail)
        tvCancel = rootView.findViewById(R.id.tvCancel)
        tvRegister = rootView.findViewById(R.id.tvRegister)

        tvCancel.setOnClickListener { onCancelClick(it) }
        tvRegister.setOnClickListener { onRegisterClick(it) }

        showKeyboard(etEmail)
    }

    fun createDialog() {
        dialog = Dialog(context, R.style.AlertDialog)
        dialog.setCancelable(true)
        dialog.setContentView(rootView)

        val window = dialog.window!!
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
    }

    interface RegisterEditCallBack {
        fun onEmailEntered(email: String)
    }
}
