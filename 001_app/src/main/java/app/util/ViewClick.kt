/*
 * Replaces a view's click listener with one that ignores taps arriving within the interval after
 * the last accepted tap. Each listener keeps its own record of that time.
 */
package app.util

import android.view.View

/**
 * View 扩展：设置防抖点击
 * @param interval 点击间隔，默认500毫秒
 * @param action 点击后的处理逻辑
 */
fun View.setOnDebouncedClickListener(
    interval: Long = 500,
    action: (View) -> Unit
) {
    setOnClickListener(object : View.OnClickListener {
        // Because this starts at zero, the first tap always passes.
        private var lastClickTime: Long = 0
        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > interval) {
                lastClickTime = currentTime
                action.invoke(v)
            }
        }
    })
}
