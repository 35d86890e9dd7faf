/*
 * Wraps news calls and reports their results. sendAction sends an action for a news id through
 * setFavorite. It reports the result through toasts or the given callbacks. loadNewsList fills an
 * adapter with the news list for a metal, and any failure leaves the list as it was.
 * containsHtmlTag is a plain substring check.
 */
package app.news.support

import app.api.NewsApi
import app.util.ToastUtils
import cn.lanlenix.en.model.BaseModel
import cn.lanlenix.en.news.adapter.NewsListAdapter
import cn.lanlenix.en.news.model.NewsListBean
import rx.Subscription

object NewsRequests {
    /**
     * Only the news centre's success code counts as done; any other code shows the reply's message
     * as a failure. Without a callback, the toast says "success".
     */
    private fun onActionResult(callback: (() -> Unit)?, baseModel: BaseModel) {
        if (baseModel.code != 100000) {
            ToastUtils.showShortToast("fail: ${baseModel.msg}")
        } else if (callback != null) {
            callback()
        } else {
            ToastUtils.showShortToast("success")
        }
    }

    /**
     * onError only replaces the toast for a failed request. A reply such as code 100001 with msg
     * "busy" still shows "fail: busy", and neither callback runs.
     */
    fun sendAction(newsId: String, action: String, onSuccess: (() -> Unit)? = null, onError: ((Throwable) -> Unit)? = null): Subscription? {
        return NewsApi.setFavorite(action, newsId).subscribe({ baseModel ->
            onActionResult(onSuccess, baseModel)
        }, { error ->
            if (onError != null) {
                onError(error)
            } else {
                ToastUtils.showShortToast("fail: ${error.message}")
            }
        })
    }

    private fun applyNewsList(adapter: NewsListAdapter, bean: NewsListBean) {
        // On any other code the adapter keeps its current data.
        if (bean.code == 100000) {
            adapter.setNewData(bean.data.getNews())
        }
    }

    private fun ignoreError(throwable: Throwable) {
    }

    fun containsHtmlTag(s: String?): Boolean {
        // Null or empty text counts as having no tags.
        if (s.isNullOrEmpty()) return false
        // "<h" matches any tag starting with h, such as "<h2>" or "<hr>". A tag with attributes,
        // such as "<div class=\"a\">", only matches through its closing "</div>".
        return s.contains("<p>") ||
                s.contains("<div>") ||
                s.contains("<ol>") ||
                s.contains("<ul>") ||
                s.contains("<li>") ||
                s.contains("<h") ||
                s.contains("</p>") ||
                s.contains("</div>")
    }

    fun loadNewsList(newsMetal: String, adapter: NewsListAdapter): Subscription {
        // Errors go to ignoreError, so a failed load changes nothing on screen.
        return NewsApi.getNewsListByMetal(newsMetal, 1, 5)
            .subscribe({ bean -> applyNewsList(adapter, bean) }, { throwable -> ignoreError(throwable) })
    }
}
