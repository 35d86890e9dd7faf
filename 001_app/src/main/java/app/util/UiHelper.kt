package app.util

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import cn.lanlenix.en.R
import skin.support.content.res.SkinCompatResources

/**
 * Gathers small UI helpers: picking a skin color from a value's sign, returning a fixed text
 * color, removing literal paragraph tags, and showing a toast built from a custom layout.
 */
object UiHelper {
    /**
     * 根据值返回对应的颜色值
     * @param context 用于获取颜色的上下文
     * @param d 要判断的值
     * @return 对应的颜色值（绿色/红色/灰色）
     */
    fun getStatusColor(context: Context, d :Double): Int {
        // Example: 2.5 gives the green color, 0.0 or -0.0 gives the grey one, and -1 gives the red
        // one. NaN fails both comparisons, so it also gets red.
        return if (d > 0) {
            // 正数返回绿色
            SkinCompatResources.getColor(context, R.color.c_02830F)
        } else if (d == 0.0) {
            // 0返回灰色
            SkinCompatResources.getColor(context, R.color.txt_4d_f2)
        } else {
            // 负数返回红色
            SkinCompatResources.getColor(context, R.color.s_EC0F29)
        }
    }



    fun getBlackTextColor(context: Context): Int {
        return SkinCompatResources.getColor(context, R.color.txt_black)
    }


    fun stripParagraphTags(text: String): String {
        // Removes only exact lowercase tags that have no attributes.
        return text.replace("<p>", "").replace("</p>", "")
    }



    fun showCustomToast(context: Context, message: String) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.layout_custom_toast, null)
        val textView = view.findViewById<TextView>(R.id.toast_text)!!
        textView.text = message

        Toast(context).apply {
            // Shown at the top of the screen, offset 200 downward.
            setGravity(Gravity.TOP, 0, 200)
            duration = Toast.LENGTH_SHORT
            this.view = view
            show()
        }
    }


}
