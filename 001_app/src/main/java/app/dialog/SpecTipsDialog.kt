/*
 * Builds a centered tip dialog with a title, a description and a close icon. Construction inflates
 * the layout, wires the close icon and creates the dialog. Callers then chain setTitleAndTips and
 * call show.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import cn.lanlenix.en.R

/**
 * 产品规格弹窗
 */
class SpecTipsDialog(private val context: Context) {

    private val rootView: View =
        LayoutInflater.from(context).inflate(R.layout.dialog_spec_tips, null)
    /**
     * Assigned in setupDialog during init, so it is set before any public method can run.
     */
    private lateinit var specTipsDialog: Dialog

    init {
        initViews()
        setupDialog()
    }

    private fun dismissOnClose(view: View) {
        specTipsDialog.dismiss()
    }

    //初始化控件
    private fun initViews() {
        val closeImage: ImageView = rootView.findViewById(R.id.ivClose)

        closeImage.setOnClickListener { view ->
            dismissOnClose(view)
        }
    }

    //创建对话框
    private fun setupDialog() {
        specTipsDialog = Dialog(context, R.style.AlertDialog)
        specTipsDialog.setCancelable(true)
        specTipsDialog.setContentView(rootView)
        val window = specTipsDialog.window
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        // -1 width is MATCH_PARENT and -2 height is WRAP_CONTENT, so the window spans the screen
        // width and is only as tall as its content.
        window.setLayout(-1, -2)
        window.setGravity(Gravity.CENTER)
    }

    /**
     * Looks the two text views up on every call and returns this, so show can follow in the same
     * chain.
     */
    fun setTitleAndTips(title: String, tips: String): SpecTipsDialog {
        rootView.findViewById<TextView>(R.id.tvTitle).text = title
        rootView.findViewById<TextView>(R.id.tvDesc).text = tips
        return this
    }

    fun show() {
        specTipsDialog.show()
    }

}
