/*
 * Shows a centred dialog where the user enters a free-text reason and sends it. The constructor
 * wires the listeners, then builds the dialog. showDialog uses the given tips text as both the
 * title and the input hint. Send passes the typed text to the ReasonListener, if one is set, and
 * then dismisses; close and cancel only dismiss. A TextWatcher enables Send only for non-empty
 * text and updates the character counter.
 */
package app.appointment.reschedule

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import app.binding.ReasonDialogBinding
import cn.lanlenix.en.R

class ReasonDialog(private val context: Context) {

    private val binding = ReasonDialogBinding.inflate(LayoutInflater.from(context))

    private lateinit var dialog: Dialog
    private var reasonListener: ReasonListener? = null

    /**
     * Holds the last text passed to showDialog.
     */
    private var tips: String = ""

    init {
        setupListeners()
        setupDialog()
    }

    fun setupListeners() {
        binding.ivClose.setOnClickListener {
            dialog.dismiss()
        }

        binding.tvCancel.setOnClickListener {
            dialog.dismiss()
        }

        binding.tvSend.setOnClickListener {
            // With no listener set, the typed text is dropped, but the dialog still closes.
            reasonListener?.onReasonSubmitted(binding.etReason.text.toString())
            dialog.dismiss()
        }


        binding.etReason.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {

            }

            override fun onTextChanged(
                p0: CharSequence?,
                p1: Int,
                p2: Int,
                p3: Int
            ) {

            }

            // For example, "hello" enables Send at full opacity and shows "5/200"; empty text
            // disables Send at half opacity and shows "0/200".
            override fun afterTextChanged(p0: Editable?) {
                if (p0?.toString() != "") {
                    binding.tvSend.isEnabled = true
                    binding.tvSend.alpha = 1f
                    binding.tvNum.text = p0!!.toString().length.toString() + "/200"
                } else {
                    binding.tvSend.isEnabled = false
                    binding.tvSend.alpha = 0.5f
                    binding.tvNum.text = "0/200"
                }
            }

        })

    }

    fun setupDialog() {
        // Built the same way as the other dialogs here: cancelable, full width, wrapped height and
        // centred.
        dialog = Dialog(context, R.style.InfoDetailBuyDialog).apply {
            setCancelable(true)
            setContentView(binding.root)
            window!!.apply {
                clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                setGravity(Gravity.CENTER)
            }
        }
    }

    /**
     * Returns this so it can be chained with showDialog.
     */
    fun setReasonListener(reasonListener: ReasonListener): ReasonDialog {
        this.reasonListener = reasonListener
        return this
    }

    /**
     * Any text already typed stays in the field between showings, because only the title and hint
     * are reset here.
     */
    fun showDialog(tips: String) {
        this.tips = tips
        binding.tvTitle.text = tips
        binding.etReason.hint = tips
        dialog.show()
    }
}
