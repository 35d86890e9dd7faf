/*
 * Asks the user for a rejection reason in a centered, cancelable dialog and hands control back
 * through one listener from the caller. The finish button refuses empty input with a toast.
 * Otherwise it calls the listener and only then dismisses, so the listener can read the typed text
 * through getReason. The close icon dismisses without calling the listener.
 */
package app.appointment.reschedule

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.util.ToastUtils
import cn.lanlenix.en.R

class RejectReasonDialog(val context: Context) {
    val rootView = LayoutInflater.from(context).inflate(R.layout.dialog_reject, null)

    init {
        bindViews()
        setupDialog()
    }

    private fun bindViews() {
        rootView.findViewById<ImageView>(R.id.ivClose).setOnClickListener(this::onCloseClicked)
        reasonInput = rootView.findViewById<EditText>(R.id.etReason)
        finishButton = rootView.findViewById<TextView>(R.id.tvFinish)
    }

    private fun setupDialog() {
        tipsDialog = Dialog(context, R.style.InfoDetailBuyDialog)
        tipsDialog.setCancelable(true)
        tipsDialog.setContentView(rootView)
        val dialogWindow = tipsDialog.window!!
        dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialogWindow.setGravity(Gravity.CENTER)
    }

    private fun onCloseClicked(view: View) {
        tipsDialog.dismiss()
    }

    fun setFinishListener(click: View.OnClickListener): RejectReasonDialog {
        finishButton.setOnClickListener {
            onFinishClicked(click, it)
        }
        return this
    }

    private fun onFinishClicked(click: View.OnClickListener, it: View) {
        // Only an exactly empty string is refused; input made of spaces alone passes as a reason.
        if (reasonInput.text.toString() == "") {
            ToastUtils.showShortToast("Enter the reason")
        } else {
            click.onClick(it)
            tipsDialog.dismiss()
        }
    }

    fun show() {
        tipsDialog.show()
    }

    /**
     * Returns whatever is typed at the moment of the call, without trimming. It is meant to be
     * read from inside the finish listener.
     */
    fun getReason(): String {
        return reasonInput.text.toString()
    }

    lateinit var tipsDialog: Dialog
    lateinit var reasonInput: EditText
    lateinit var finishButton: TextView
}
