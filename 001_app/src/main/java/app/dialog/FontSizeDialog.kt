/*
 * Shows a slider dialog pinned to the bottom of the screen for picking a text size, and passes
 * each size the slider reports to a FontSizeListener. The constructor inflates the layout, wires
 * the slider, builds the dialog window and then applies the starting size. No listener exists yet
 * at that point, so a listener set afterwards only hears later changes.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import cn.lanlenix.en.R
import cn.lanlenix.en.view.SeekTextSizeView

class FontSizeDialog(private val context: Context, defaultTextSize: Int) {

    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.dialog_font_size, null)
    private var dialog: Dialog? = null

    private lateinit var seekTextSize: SeekTextSizeView
    private lateinit var clBase: ConstraintLayout

    private var listener: FontSizeListener? = null

    init {
        initViews()
        createDialog()
        setDefaultSize(defaultTextSize)

    }

    /**
     * Called for every slider change. A listener must be set through setListener before the slider
     * is moved, because the call below asserts that it is non-null.
     */
    private fun onSizeChanged(size: Int) {
        println("size$size")
        listener!!.onFontSizeChanged(size)
    }

    /**
     * Moves the slider to size and notifies any current listener. During construction the listener
     * is still null, so only the slider moves.
     */
    fun setDefaultSize(size: Int) {
        seekTextSize.setDefaultProgress(size)
        listener?.onFontSizeChanged(size)
    }

    fun getListener(): FontSizeListener? {
        return listener
    }

    fun setListener(listener: FontSizeListener?) {
        this.listener = listener
    }

    fun initViews() {
        clBase = rootView.requireViewById(R.id.clBase)
        seekTextSize = rootView.requireViewById(R.id.seekTextSize)

        seekTextSize.setListener { onSizeChanged(it) }

    }

    fun createDialog() {
        dialog = Dialog(context, R.style.FontSizeAlertDialog)
        dialog!!.setCancelable(true)
        dialog!!.setContentView(rootView)

        val window = dialog!!.window!!
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        // The dialog spans the full width and is 500 pixels tall. It sits at the bottom and does
        // not dim the screen behind it.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 500)
        window.setGravity(Gravity.BOTTOM)
        window.setDimAmount(0f)
    }

    fun show() {
        dialog!!.show()

    }
}
