/*
 * Replaces the test SwipeRefreshLayout uses to decide whether a downward pull scrolls the content
 * or starts a refresh.
 */
package cn.lanlenix.en.view

import androidx.core.view.ViewCompat

class NewSwipeRefreshLayout @JvmOverloads constructor(context: android.content.Context, attrs: android.util.AttributeSet? = null) : androidx.swiperefreshlayout.widget.SwipeRefreshLayout(context, attrs) {
    override fun canChildScrollUp(): Boolean
    {
        // The content is read at index 1, after the spinner view that SwipeRefreshLayout adds
        // first.
        val childViewPager = getChildAt(1)
        return when (childViewPager) {
            is android.widget.AbsListView -> {
                // An empty list returns false, so a pull on it starts a refresh.
                childViewPager.childCount > 0
                                && (childViewPager.firstVisiblePosition > 0 || childViewPager.getChildAt(0)
                            .top < childViewPager.paddingTop)
            }
            else -> {
                ViewCompat.canScrollVertically(childViewPager, -1)
            }
        }
    }
}
