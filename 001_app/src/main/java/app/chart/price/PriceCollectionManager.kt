/*
 * Toggles whether a price point is a favourite through SpotCenterApi. A call first requires a
 * logged-in user. It then shows a loading dialog, logs a tracking event, and sends the remove or
 * the add request depending on the state the caller reports. Each response handler dismisses the
 * dialog. On success it posts "collection" on RxBus, shows a toast and tells the listener the new
 * state; a failed response or an error only shows a toast.
 */
package app.chart.price

import android.content.Context
import android.content.Intent
import app.api.SpotCenterApi
import cn.lanlenix.en.me.login.MeSignInActivity
import cn.lanlenix.en.model.BaseModel
import app.dialog.LoadingDialog
import rx.functions.Action1
import app.util.EventTracker
import app.util.RxBus
import app.util.ToastUtils
import app.util.UserSession

/**
 * 管理价格点收藏逻辑
 */
object PriceCollectionManager {
    /**
     * 执行收藏操作
     * @param productId 产品ID
     * @param category 分类ID
     * @param isCurrentlyCollected 当前收藏状态
     * @param collectionListener 收藏成功回调
     */
    fun toggleCollection(
        context: Context,
        isCurrentlyCollected: Boolean,
        productId: String,
        category: String,
        collectionListener: SelectCallback
    ) {
        // Check if user is logged in
        if (!UserSession.isLoggedIn()) {
            // A signed-out user gets a toast and the sign-in screen; no dialog, request or
            // listener call follows.
            ToastUtils.showShortToast("Please login first")
            context.startActivity(Intent(context, MeSignInActivity::class.java))
            return
        }
        
        // Each call gets its own dialog, shown before the request and dismissed by whichever of
        // the four handlers runs.
        val loadingDialog = LoadingDialog(context)
        loadingDialog.show()
        
        if (isCurrentlyCollected) {
            // 取消收藏
            EventTracker.of("行情-价格点取消收藏")
                .putParam("价格点", productId)
                .send()
            
            // The caller's flag is not checked against the server; true always sends the remove
            // request with both ids.
            SpotCenterApi.removeFavorite(productId, category)
                .subscribe({ value: BaseModel ->
                    onRemoveResponse(loadingDialog, productId, collectionListener, value)
                }, 
                    Action1<Throwable> { throwable: Throwable ->
                        handleRemoveError(loadingDialog, throwable)
                    })
        } else {
            // 添加收藏
            EventTracker.of("行情-价格点添加收藏")
                .putParam("价格点", productId)
                .send()
            
            SpotCenterApi.addFavorite(productId, category)
                .subscribe({ value: BaseModel ->
                    onAddResponse(loadingDialog, productId, collectionListener, value)
                }, 
                    Action1<Throwable> { throwable: Throwable ->
                        handleAddError(loadingDialog, throwable)
                    })
        }
    }
    
    /**
     * 处理取消收藏响应
     */
    private fun onRemoveResponse(
        loadingDialog: LoadingDialog,
        productId: String,
        collectionListener: SelectCallback,
        value: BaseModel
    ) {
        loadingDialog.dismiss()
        if (value.success()) {
            // Posted before the listener runs, so other subscribers learn of the change; the
            // listener then gets false for the removed item.
            RxBus.getInstance().post("collection")
            ToastUtils.showShortToast("success")
            collectionListener.onSelected(productId, false)
        } else {
            // An unsuccessful response shows only the server's message; there is no bus post and
            // no listener call.
            ToastUtils.showShortToast(value.msg)
        }
    }
    
    private fun handleRemoveError(loadingDialog: LoadingDialog, throwable: Throwable) {
        loadingDialog.dismiss()
        throwable.printStackTrace()
        // A throwable without a message shows error:null.
        ToastUtils.showShortToast("error:" + throwable.message)
    }
    
    /**
     * 处理添加收藏响应
     */
    private fun onAddResponse(
        loadingDialog: LoadingDialog,
        productId: String,
        collectionListener: SelectCallback,
        value: BaseModel
    ) {
        loadingDialog.dismiss()
        if (value.success()) {
            RxBus.getInstance().post("collection")
            ToastUtils.showShortToast("success")
            // The same steps as for removal, but the listener receives true.
            collectionListener.onSelected(productId, true)
        } else {
            ToastUtils.showShortToast(value.msg)
        }
    }
    
    private fun handleAddError(loadingDialog: LoadingDialog, throwable: Throwable) {
        loadingDialog.dismiss()
        throwable.printStackTrace()
        ToastUtils.showShortToast("error:" + throwable.message)
    }
}
