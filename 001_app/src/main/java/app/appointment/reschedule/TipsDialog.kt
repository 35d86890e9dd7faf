/*
 * Builds a centered, cancelable message dialog with a title, body text and one finish button.
 * Callers chain setTitle, setContent or setWarningContent and setFinishListener, then call show.
 * The finish button dismisses the dialog before invoking the listener, while the close icon only
 * dismisses. Until setFinishListener is called, the finish button has no handler at all.
 */
package app.appointment.reschedule

import android.app.Dialog
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import cn.lanlenix.en.R

class TipsDialog(val context: Context) {
    val rootView = LayoutInflater.from(context).inflate(R.layout.dialog_tips, null)

    init {
        bindViews()
        setupDialog()
    }

    private fun bindViews() {
        rootView.findViewById<ImageView>(R.id.ivClose).setOnClickListener(this::onCloseClicked)
        titleText = rootView.findViewById<TextView>(R.id.tvTitle)
        contentText = rootView.findViewById<TextView>(R.id.tvContent)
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

    fun setFinishListener(click: View.OnClickListener): TipsDialog {
        finishButton.setOnClickListener {
            onFinishClicked(click, it)
        }
        return this
    }

    fun setContent(content: String): TipsDialog {
        contentText.text = content
        return this
    }

    /**
     * Warning variant. The icon is VISIBLE, while the title is GONE and
     * takes no space. The bold typeface stays on this instance.
     */
    fun setWarningContent(content: String): TipsDialog {
        // The warning icon is looked up on each call rather than kept in a field. After this call,
        // setTitle still changes the title text, but the title stays hidden.
        rootView.findViewById<ImageView>(R.id.ivWarning).visibility = View.VISIBLE
        titleText.visibility = View.GONE
        contentText.text = content
        contentText.typeface = Typeface.DEFAULT_BOLD
        return this
    }

    /**
     * Dismissing first means the listener runs with the dialog already closed, so it can open
     * another dialog in its place.
     */
    private fun onFinishClicked(click: View.OnClickListener, it: View) {
        tipsDialog.dismiss()
        click.onClick(it)
    }

    fun setTitle(title: String): TipsDialog {
        titleText.text = title
        return this
    }

    fun show() {
        tipsDialog.show()
    }

    lateinit var tipsDialog: Dialog
    lateinit var titleText: TextView
    lateinit var contentText: TextView
    lateinit var finishButton: TextView
}
