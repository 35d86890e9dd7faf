package cn.lanlenix.en.new_live.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.transition.Transition

/**
 * 图片加载回调类
 * 处理图片加载成功和失败的情况
 */
class BitmapTarget(
    private val callback: (Bitmap?) -> Unit // 回调函数，用于返回加载的图片或 null
) : com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
    /**
     * 图片加载成功时触发
     * @param resource 加载的图片
     * @param transition 动画过渡
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        callback.invoke(resource) // 调用回调函数，返回图片
    }

    /**
     * 不调用回调：回调只在成功时收到图片、失败时收到 null，此处调用方收不到任何通知。
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        // 无操作
    }

    /**
     * 图片加载失败时触发
     * @param errorDrawable 错误占位图
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        callback.invoke(null) // 返回 null 表示加载失败
    }
}
