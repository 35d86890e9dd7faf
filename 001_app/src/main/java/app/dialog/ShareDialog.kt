/*
 * Bottom-anchored dialog offering two ways to share: as a link or as a poster. Each choice reports
 * its ShareType to listener and then closes the dialog, while the close icon only closes it. The
 * dialog is built in the constructor and kept for reuse, so show, isShowing and dismissDialog all
 * act on the same window.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import cn.lanlenix.en.R
import cn.lanlenix.en.view.dialog.ShareType

class ShareDialog(private val context: Context) {

    /**
     * Inflated with no parent, then set as the dialog's content in initDialog.
     */
    private val root: View = LayoutInflater.from(context).inflate(R.layout.dialog_share, null)
    private var dialog: Dialog? = null

    private lateinit var urlView: TextView

    private lateinit var posterView: TextView

    private lateinit var closeView: ImageView

    var listener: OnShareTypeListener? = null

    init {
        bindViews()
        initDialog()
    }

    private fun bindViews() {
        urlView = root.findViewById<TextView>(R.id.tvShareUrl)
        posterView = root.findViewById<TextView>(R.id.tvSharePoster)
        closeView = root.findViewById<ImageView>(R.id.ivClose)

        posterView.setOnClickListener {
            // The listener runs before dismissal, so while it runs isShowing still returns true.
            listener?.onShareTypeSelected(ShareType.POSTER)
            dialog!!.dismiss()
        }

        urlView.setOnClickListener {
            listener?.onShareTypeSelected(ShareType.URL)
            dialog!!.dismiss()
        }
        closeView.setOnClickListener {
            dialog!!.dismiss()
        }
    }

    fun dismissDialog(){
        // The safe call makes this a no-op when no dialog exists.
        dialog?.dismiss()
    }

    private fun initDialog() {
        dialog = Dialog(context, R.style.AlertDialog)
        dialog!!.setCancelable(true)
        dialog!!.setContentView(root)
        val windows: Window = dialog!!.window!!
        windows.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        windows.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        windows.setGravity(Gravity.BOTTOM)
    }

    fun isShowing() : Boolean{
        // Comparing with true makes a null dialog read as not showing.
        return dialog?.isShowing == true
    }

    fun show(){
        dialog!!.show()
    }
}
