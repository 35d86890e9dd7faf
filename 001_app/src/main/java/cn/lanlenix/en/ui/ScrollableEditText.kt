/*
 * An EditText that follows skin-support theming and, while its text can scroll vertically, stops
 * its parent from taking over the touch gesture. Two helpers read the background and text
 * attributes when the view is built. They reapply those attributes in applySkin and are told when
 * code sets a new background resource or text appearance, so later skin changes use the new
 * resources.
 */
package cn.lanlenix.en.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import skin.support.widget.SkinCompatBackgroundHelper
import skin.support.widget.SkinCompatSupportable
import skin.support.widget.SkinCompatTextHelper

/**
 * A custom EditText that supports scrolling.
 */
class ScrollableEditText @JvmOverloads constructor(context: Context, 
   attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.editTextStyle) 
   : AppCompatEditText(context, attrs, defStyleAttr), SkinCompatSupportable
{

 
    private val styleHelper = SkinCompatBackgroundHelper(this)
 
    private val textStyleHelper = SkinCompatTextHelper.create(this)
    
    init
    {
        styleHelper.loadFromAttributes(attrs, defStyleAttr)
        textStyleHelper.loadFromAttributes(attrs, defStyleAttr)
    }
    
    override fun applySkin()
    {
        styleHelper.applySkin()
        textStyleHelper.applySkin()
    }


    // Keeps the parent from intercepting touches while the text can scroll
    override fun onTouchEvent(event: MotionEvent): Boolean
    {
        // canScrollVertically(1) means there is text below and -1 means there is text above; when
        // neither holds, the parent intercepts as usual.
        if (canScrollVertically(1) || canScrollVertically(-1))
        {
            parent.requestDisallowInterceptTouchEvent(true)
            if (event.action == MotionEvent.ACTION_UP)
            {
                // Releasing the hold on ACTION_UP lets the parent intercept again on the next
                // gesture.
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // The EditText still gets every event for cursor, selection and scrolling.
        return super.onTouchEvent(event)
    }
    
    override fun setBackgroundResource(resId: Int)
    {
        super.setBackgroundResource(resId)
        // The helper records the id after super so a later skin switch reapplies this background.
        styleHelper.onSetBackgroundResource(resId)
    }
    
    override fun setTextAppearance(context: Context, resId: Int)
    {
        super.setTextAppearance(context, resId)
        textStyleHelper.onSetTextAppearance(context, resId)
    }
}
