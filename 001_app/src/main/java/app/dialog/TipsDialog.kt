/*
 * Wraps one view-binding layout in a centered dialog that serves many kinds of prompt.
 * Construction wires cancel and close to dismiss and then creates the dialog. Each setter switches
 * parts of the layout on or off, fills in text or images, and returns this so calls can be chained
 * before show. Several setters can be combined, and a later click setter replaces the listener set
 * by an earlier one on the same view, including the default dismiss listeners.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import app.binding.DialogAllTipsBinding
import app.util.ColorUtil
import cn.lanlenix.en.R
import cn.lanlenix.en.base.WebSmmActivity

/**
 * 提示框，所有提示弹窗框都可以用
 */
class TipsDialog(private val context: Context) {
    /**
     * Inflated without a parent; its root becomes the dialog content in setupDialog.
     */
    private val binding: DialogAllTipsBinding = DialogAllTipsBinding.inflate(LayoutInflater.from(context))

    private val rootView: View? = binding.root
    /**
     * Assigned in setupDialog during init; show, dismiss and isShowing dereference it with !! on
     * that basis.
     */
    private var dialog: Dialog? = null

    init {
        // The default listeners read dialog only when clicked, and by then setupDialog has
        // assigned it.
        bindListeners()
        setupDialog()
    }

    //设置弹窗内容
    fun setName(name: String): TipsDialog {
        // Changes only the content text; the visibility of the other parts is left as the layout
        // or earlier setters made it.
        binding.contentText.text = name
        return this
    }

    //设置标题+内容
    fun setTitleContent(title: String, content: CharSequence): TipsDialog {
        binding.headlineText.visibility = View.VISIBLE
        binding.headlineText.text = title
        binding.contentText.text = content
        return this
    }

    //设置提示图片+取消+标题内容
    fun setNotice(content: String, headline: String): TipsDialog {
        // Turns on the state image, the headline and the close icon together; the content and
        // headline texts are then filled in.
        binding.stateImage.setImageResource(R.mipmap.ic_order_notifi)
        binding.stateImage.visibility = View.VISIBLE
        binding.headlineText.visibility = View.VISIBLE
        binding.closeImage.visibility = View.VISIBLE
        binding.contentText.text = content
        binding.headlineText.text = headline
        return this
    }

    //设置成功图片+关闭+标题内容
    fun setSuccess(content: String, headline: SpannableString): TipsDialog {
        binding.stateImage.setImageResource(R.mipmap.icon_success)
        binding.stateImage.visibility = View.VISIBLE
        binding.headlineText.visibility = View.VISIBLE
        binding.closeImage.visibility = View.VISIBLE
        binding.contentText.text = content
        binding.headlineText.text = headline
        return this
    }

    //设置提示图片+标题内容
    fun setSuccessInfo(content: String, headline: String): TipsDialog {
        binding.stateImage.setImageResource(R.mipmap.icon_success)
        binding.stateImage.visibility = View.VISIBLE
        binding.closeImage.visibility = View.VISIBLE
        // An empty headline is hidden with GONE so no blank row takes up space; any other text is
        // shown.
        if ("" == headline) {
            binding.headlineText.visibility = View.GONE
        } else {
            binding.headlineText.visibility = View.VISIBLE
            binding.headlineText.text = headline
        }
        binding.contentText.text = content
        return this
    }

    //设置失败提示图片+取消+标题内容
    fun setFailure(content: String, headline: String): TipsDialog {
        binding.stateImage.setImageResource(R.mipmap.icon_pay_fail)
        binding.stateImage.visibility = View.VISIBLE
        binding.headlineText.visibility = View.VISIBLE
        binding.closeImage.visibility = View.VISIBLE
        binding.contentText.text = content
        binding.headlineText.text = headline
        return this
    }

    /**
     * Unlike setFailure, this does not make the close icon visible.
     */
    fun setRejected(content: String, headline: String): TipsDialog {
        binding.stateImage.setImageResource(R.mipmap.icon_msg_reject)
        binding.stateImage.visibility = View.VISIBLE
        binding.headlineText.visibility = View.VISIBLE
        binding.contentText.text = content
        binding.headlineText.text = headline
        return this
    }

    //设置同意协议+是否同意 勾选框
    fun setAgreement(content: String, headline: SpannableString): TipsDialog {
        binding.headlineText.visibility = View.VISIBLE
        binding.contentText.text = content
        binding.headlineText.text = headline
        binding.agreeLayout.visibility = View.VISIBLE
        // The OK button starts disabled and dimmed to 0.6 alpha. The checkbox listener keeps
        // enabled state and alpha in step: checking gives enabled and 1.0, unchecking gives
        // disabled and 0.6 again.
        binding.okText.isEnabled = false

        binding.okText.alpha = 0.6f
        binding.agreeCheckBox.setOnCheckedChangeListener { _, isChecked: Boolean ->
            binding.okText.isEnabled = isChecked
            if (isChecked) {
                binding.okText.alpha = 1.0f
            } else {
                binding.okText.alpha = 0.6f
            }
        }
        return this
    }

    //提示只有标题
    fun setHeadline(headline: CharSequence): TipsDialog {
        // Restyles the headline as body text: 14sp, a 1.3 line-spacing multiplier, gray and
        // left-aligned.
        binding.headlineText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        binding.headlineText.setLineSpacing(0f, 1.3f)
        binding.headlineText.setTextColor(ColorUtil.getColor(context, R.color.txt_gray))
        binding.headlineText.gravity = Gravity.LEFT
        binding.headlineText.text = headline
        // LinkMovementMethod lets any ClickableSpan in the given CharSequence respond to taps.
        binding.headlineText.setMovementMethod(LinkMovementMethod.getInstance())
        binding.headlineText.visibility = View.VISIBLE
        return this
    }

    //显示带有Html标签的布局
    fun setHtmlHeadline(headline: String, gravity: Int = Gravity.LEFT): TipsDialog {
        binding.headlineText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        binding.headlineText.setLineSpacing(0f, 1.3f)
        binding.headlineText.setTextColor(ColorUtil.getColor(context, R.color.txt_gray))

        // trim drops the whitespace that block tags can leave at the ends. The result is then
        // copied into a SpannableString so its spans can be replaced.
        val spanned = Html.fromHtml(headline, Html.FROM_HTML_MODE_LEGACY)
        val spannableString = SpannableString(spanned.trim())
        val webUrlSpans = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)
        // Each URLSpan is removed and a ClickableSpan is put on the same range with the same
        // flags. A tap then opens span.url in WebSmmActivity, and only one handler exists per
        // link.
        for (span in webUrlSpans) {
            val start = spannableString.getSpanStart(span)
            val end = spannableString.getSpanEnd(span)
            val flags = spannableString.getSpanFlags(span)
            spannableString.removeSpan(span)
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    WebSmmActivity.launch(context, span.url)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // super keeps the default link drawing, such as the underline, and only the
                    // color is overridden to red.
                    super.updateDrawState(ds)
                    ds.color = ColorUtil.getColorRes(R.color.s_D7000F)
                }
            }, start, end, flags)
        }

        // Defaults to Gravity.LEFT when the caller passes no gravity.
        binding.headlineText.gravity = gravity
        binding.headlineText.text = spannableString
        binding.headlineText.setMovementMethod(LinkMovementMethod.getInstance())
        binding.headlineText.visibility = View.VISIBLE

        return this
    }

    /**
     * Replaces the default dismiss listener on the close icon, so the dialog stays open unless
     * this listener closes it.
     */
    fun setCloseListener(listener: View.OnClickListener): TipsDialog {
        binding.closeImage.setOnClickListener(listener)
        return this
    }

    //设置确认点击事件
    fun setOkListener(listener: View.OnClickListener): TipsDialog {
        // Replaces any earlier OK listener and does not dismiss the dialog by itself.
        binding.okText.setOnClickListener(listener)
        return this
    }

    //设置取消点击事件
    fun setCancelButton(cancelHint: String, listener: View.OnClickListener): TipsDialog {
        binding.cancelText.text = cancelHint
        // Replaces the default dismiss listener on the cancel button; the dialog closes only if
        // the given listener closes it.
        binding.cancelText.setOnClickListener { v: View -> listener.onClick(v) }
        return this
    }

    //设置取消按钮不可点击
    fun setCancelDisabled(text: String): TipsDialog {
        // An empty text hides the cancel button. Any other text leaves it shown but disabled, with
        // a gray background.
        if ("" == text) {
            binding.cancelText.visibility = View.GONE
        }
        binding.cancelText.background = context.resources.getDrawable(R.drawable.shape_f5f6f9_25)
        binding.cancelText.text = text
        binding.cancelText.isEnabled = false
        return this
    }

    //设置只有包含确认按钮
    fun setOkButton(okHint: String, listener: View.OnClickListener): TipsDialog {
        binding.okText.text = okHint
        binding.okText.setOnClickListener { v: View ->
            dismiss()
            listener.onClick(v)
        }
        return this
    }

    //设置只有包含确认按钮
    fun setOkButtonWithDismiss(okHint: String, dismiss: Boolean = true, listener: View.OnClickListener): TipsDialog {
        binding.okText.text = okHint
        binding.okText.setOnClickListener { v: View ->
            if (dismiss) dismiss()
            listener.onClick(v)
        }
        return this
    }

    //设置取消按钮文字内容
    fun setCancelText(text: String): TipsDialog {
        // An empty text hides the cancel button; otherwise only its label changes.
        if ("" == text) {
            binding.cancelText.visibility = View.GONE
        }
        binding.cancelText.text = text
        return this
    }

    //确认按钮铺满宽度
    fun setFullWidth(): TipsDialog {
        // The cast requires okText's parent to be a LinearLayout, or it throws; assigning the
        // params back makes the view lay out again.
        val layoutParams = binding.okText.layoutParams as LinearLayout.LayoutParams
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        binding.okText.layoutParams = layoutParams
        return this
    }


    //设置品种和周期
    fun setProduct(productName: String, cycle: String): TipsDialog {
        binding.payLayout.visibility = View.VISIBLE
        binding.productNameText.text = productName
        binding.cycleText.text = cycle
        return this
    }


    fun show() {
        // Returns without showing when the Activity is finishing or destroyed, because adding a
        // dialog window to a dead activity fails. A context that is not an Activity goes straight
        // on to show.
        if (context is Activity) {
            if ((context as Activity).isFinishing || (context as Activity).isDestroyed) {
                return
            }
        }
        // Keeps the soft keyboard hidden when the dialog appears.
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        dialog!!.show()
    }

    fun dismiss() {
        dialog!!.dismiss()
    }

    val isShowing: Boolean
        get() = dialog!!.isShowing

    private fun bindListeners() {
        // Default listeners that close the dialog; setCancelButton and setCloseListener replace
        // them.
        binding.cancelText.setOnClickListener { v: View? -> dialog!!.dismiss() }
        binding.closeImage.setOnClickListener { v: View? -> dialog!!.dismiss() }
    }

    //创建对话框
    private fun setupDialog() {
        dialog = Dialog(context, R.style.AlertDialog)
        // Cancelable means the back key also closes the dialog.
        dialog!!.setCancelable(true)
        dialog!!.setContentView(rootView!!)

        val window = dialog!!.window
        window!!.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
        // Full screen width (-1) and content height (-2), centered on screen.
        window.setLayout(-1, -2)
        window.setGravity(Gravity.CENTER)
    }


}
