/*
 * Builds a centered dialog sized to its content from an inflated layout, and its OK text dismisses
 * it. The click is bound before the dialog exists. This works because onOkClick reads
 * originPriceDialog only when clicked, after createDialog has assigned it.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import cn.lanlenix.en.R

class OriginPriceDialog(private val context: Context) {

    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.dialog_origin_price, null)
    private lateinit var originPriceDialog: Dialog


    init {
        bindClick()
        createDialog()
    }


    /**
     * Ignores the clicked view; any OK tap just closes the dialog.
     */
    private fun onOkClick(view: View) {
        originPriceDialog.dismiss()
    }


    fun bindClick() {
        rootView.findViewById<TextView>(R.id.tvOk).setOnClickListener(this::onOkClick)
    }


    fun createDialog() {
        originPriceDialog = Dialog(context, R.style.InfoDetailBuyDialog)
        originPriceDialog.setCancelable(true)
        originPriceDialog.setContentView(rootView)

        val window = originPriceDialog.window!!
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        // The dialog is sized by its content and centered on screen.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)
    }

    fun show() {
        originPriceDialog.show()
    }
}
