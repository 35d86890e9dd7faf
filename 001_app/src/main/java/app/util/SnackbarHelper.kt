/*
 * Builds and shows a long-duration Snackbar whose default content is replaced by an inflated
 * custom layout holding a message and an action label. Tapping the label runs the caller's action
 * first and then dismisses the snackbar. In night theme the background switches to a dark skin
 * color.
 */
package app.util

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import cn.lanlenix.en.R
import com.google.android.material.snackbar.Snackbar
import skin.support.content.res.SkinCompatResources

object SnackbarHelper {


    /**
     * Runs the action before dismissing, so the action executes while the snackbar is still on
     * screen.
     */
    fun onSnackbarActionClicked(
        action: () -> Unit,
        snackbar: Snackbar,
        view: View?
    ) {
        action.invoke()
        snackbar.dismiss()
    }

    @SuppressLint("RestrictedApi")
    fun createSnackbar(
        context: Context, view: View, message: String, actionText: String,
        action: () -> Unit
    ): Snackbar {
        // The empty text is never displayed, because the layout's children are removed below.
        val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG)

        // 使用SnackbarLayout
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout

        // 清除默认布局中的所有子View
        snackbarLayout.removeAllViews()

        // 加载自定义布局
        val snackbarView =
            LayoutInflater.from(context).inflate(R.layout.view_snackbar, snackbarLayout, false)

        // 获取文本视图
        val messageTextView: TextView = snackbarView.findViewById<TextView>(R.id.snackbar_text)!!
        // Both ids must exist in view_snackbar, or the !! throws a NullPointerException.
        val actionTextView: TextView = snackbarView.findViewById<TextView>(R.id.snackbar_action)!!

        // 设置文本
        messageTextView.text = message

        // 设置Snackbar的点击监听
        actionTextView.setOnClickListener { v: View? ->
            onSnackbarActionClicked(
                action,
                snackbar,
                v
            )
        }

        // 根据主题设置背景颜色
        if (ThemeHelper.isNightModeThemeEnabled(context)) {
            snackbarLayout.setBackgroundColor(
                SkinCompatResources.getColor(
                    context,
                    R.color.bg_1a1a1a
                )
            )
        }

        // 将自定义布局添加到Snackbar
        snackbarLayout.addView(snackbarView)

        // 显示Snackbar
        snackbar.show()

        // Returned already showing, so callers can dismiss it early.
        return snackbar
    }
}
