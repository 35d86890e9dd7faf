/*
 * Wraps an inflated labeled text field with an error line; styled attributes are read in init
 * before setupViews builds the views. Callers read the value through validateAndGetText, which
 * shows a required-field error when the field is empty. Typing non-empty text hides that error,
 * and every edit is forwarded to the listener given to setTextChangeListener. Mode 1 makes the
 * field multi-line with a fixed height and inner scrolling, and a title containing "Topic"
 * replaces the editor with a clickable text view.
 */
package cn.lanlenix.en.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout

import cn.lanlenix.en.R

import app.binding.ViewErrorEditBinding

import app.ui.OnResultListener


class ErrorEditText @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {
    private var inputType = 0
    private var title = ""
    private var hint = ""
    private var showRequiredMark = false
    private var background: Drawable? = null
    private var mode = 0
    private var textHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    private var changeListener: OnResultListener? = null
    private lateinit var binding: ViewErrorEditBinding
    private lateinit var iconDrawable: Drawable
    init {
        binding = ViewErrorEditBinding.inflate(LayoutInflater.from(getContext()))
        // The numeric indices are positions in R.styleable.ErrorEditText; reordering
        // that array changes what each read returns.
        val a = context?.obtainStyledAttributes(attrs, R.styleable.ErrorEditText)
        title = a?.getString(4) ?: ""
        hint = a?.getString(3) ?: ""
        showRequiredMark = a?.getBoolean(6, false) ?: false
        // If the background attribute is missing, it falls back to et_profile_bg.
        background = a?.getDrawable(0) ?: resources.getDrawable(R.drawable.et_profile_bg)
        textHeight = a!!.getDimensionPixelSize(1, ViewGroup.LayoutParams.WRAP_CONTENT)
        mode = a.getInt(2, 0)
        inputType = a.getInt(5, InputType.TYPE_CLASS_TEXT)
        a.recycle()
        iconDrawable = resources.getDrawable(R.mipmap.icon_to_bottom_white)
        // setCompoundDrawables draws with the bounds already set on the drawable, so they are set
        // here from its minimum size.
        iconDrawable.setBounds(0,0,iconDrawable.minimumWidth,iconDrawable.minimumHeight)
        setupViews()
    }
    private fun canScroll(text: EditText): Boolean {
        val scrollY = binding.etText.scrollY
        // i is how far the text layout exceeds the visible height inside the padding. Example: a
        // layout of 600, a view of 400 and paddings of 20 and 20 give i = 240, so the field counts
        // as scrollable while scrollY is above 0 or below 239. When i is 0 the result is false;
        // when i is negative, a scrollY of 0 also gives false.
        val i: Int = binding.etText.layout.height - (binding.etText.height - binding.etText.compoundPaddingTop - binding.etText.compoundPaddingBottom)
        return if (i == 0) {
            false
        } else scrollY > 0 || scrollY < i - 1
    }
    fun validateAndGetText(required: Boolean = true): String {
        // Returns "" when the field is required and empty. When it is not required, the text is
        // returned even if empty. The default message is written only if no error text has been
        // set yet, so a message from setError takes precedence.
        return if (binding.etText.text.toString() == "" && required) {
            if(binding.tvErrorTips.text == "") binding.tvErrorTips.text = "This is a required field."
            binding.tvErrorTips.visibility = View.VISIBLE
            ""
        } else binding.etText.text.toString()
    }
    fun setupViews() {
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.root.layoutParams = params
        addView(binding.root)
        if(title.contains("Topic")){
            binding.text.visibility = View.VISIBLE
            binding.text.setCompoundDrawables(null,null,iconDrawable,null)
            binding.etText.visibility = View.GONE
        }
        if (mode == 1) {
            val layoutParams = binding.etText.layoutParams
            layoutParams.height = textHeight
            binding.etText.layoutParams = layoutParams
            binding.etText.gravity = Gravity.TOP
            binding.etText.setPadding(20, 10, 0, 0)
        }
        binding.hint.text = title
        binding.etText.hint = hint
        binding.etText.inputType = inputType
        background?.let { binding.etText.background = it }
        if (showRequiredMark) binding.divider.visibility = View.VISIBLE
        if (binding.hint.text == "") binding.hint.visibility = View.GONE else binding.hint.visibility = View.VISIBLE
        binding.etText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // The error hides only once the text is non-empty; clearing the field does not
                // show it again until validateAndGetText runs.
                if(binding.tvErrorTips.visibility == View.VISIBLE && s.toString().isNotEmpty())binding.tvErrorTips.visibility = View.GONE
                changeListener?.onResult(s.toString())
            }
        })
        // In mode 1, this overrides the inputType read from the attributes with multi-line text.
        if(mode ==1){
            binding.etText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
            binding.etText.gravity = Gravity.TOP
            binding.etText.setSingleLine(false)
            binding.etText.setHorizontallyScrolling(false)
            // Let the multi-line field scroll its own content instead of the parent
            binding.etText.setOnTouchListener(View.OnTouchListener { v, event ->
                if (v.id == binding.etText.id) {
                    val text = binding.etText
                    if (canScroll(text)) {
                        v.parent.requestDisallowInterceptTouchEvent(true)
                        if (event.action == MotionEvent.ACTION_UP) v.parent.requestDisallowInterceptTouchEvent(
                            false
                        )
                    }
                }
                // Returning false leaves the event to the EditText's own handling; above, only the
                // parent's interception is blocked, and that block is lifted on ACTION_UP.
                false
            })
        }
    }
    fun setError(error: String) {
        binding.tvErrorTips.text = error
    }
    fun setMaxTextSize(maxSize: Int) {
        // Replaces any existing input filters with a single length limit.
        binding.etText.filters = arrayOf(InputFilter.LengthFilter(maxSize))
    }
    fun setOnClick(clickListener: View.OnClickListener) {
        binding.text.setOnClickListener {
            // The listener always receives binding.text as the clicked view.
            clickListener.onClick(binding.text)
        }
    }
    fun setText(text: String) {
        // Both the editor and the click-only text view get the text, whichever of them is visible.
        binding.etText.setText(text)
        binding.text.text = text
    }
    fun setTextChangeListener(textChangeListener: OnResultListener) {
        changeListener = textChangeListener
    }
}
