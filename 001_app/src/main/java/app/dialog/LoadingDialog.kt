/*
 * Progress dialog with a custom layout and optional tip text. It can be cancelled by the back key
 * or by a touch outside it.
 */
package app.dialog

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import cn.lanlenix.en.R

class LoadingDialog : ProgressDialog {

    private lateinit var tvTips: TextView
    private var tips: String

    constructor(context: Context) : super(context, R.style.CustomDialog) {
        this.tips = ""
    }

    constructor(context: Context, tips: String) : super(context, R.style.CustomDialog) {
        this.tips = tips
    }


    /**
     * The layout and tip are applied here, so tvTips exists only after the dialog has been
     * created, which normally happens on the first show.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView(context)
    }

    fun initView(context: Context) {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        setContentView(R.layout.dialog_loading)

        window!!.run {
            val params = attributes
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            attributes = params
        }

        tvTips = findViewById<TextView>(R.id.tv_load_dialog)!!
        // An empty tip leaves the layout's own text in place.
        if (this.tips != "") {
            tvTips.text = this.tips
        }
    }
}
