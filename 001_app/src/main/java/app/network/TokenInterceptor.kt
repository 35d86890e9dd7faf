/*
 * Every response is checked after it comes back from the chain: the body is buffered and peeked so
 * callers can still read it, parsed as BaseModel JSON, and a 10003 code posts one RxBus event. A
 * shared companion flag blocks further events until it is cleared.
 */
package app.network

import android.content.Context
import android.util.Log
import app.util.RxBus
import app.util.TokenExpiredEvent
import cn.lanlenix.en.model.BaseModel
import com.google.gson.Gson
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp拦截器，用于全局处理Token相关的异常。
 * 当响应码为 10003 时，通过RxBus在整个应用中发布一个事件。
 */
internal class TokenInterceptor(
    private val appContext: Context
) : Interceptor {

    private val gson = Gson()

    companion object {
        // 使用 @Volatile 确保多线程环境下的可见性
        @Volatile
        private var expiredEventPosted = false

        // Clears the flag; until this is called, later 10003 responses are still logged but post
        // no event.
        fun resetExpiredFlag() {
            expiredEventPosted = false
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val response = chain.proceed(originalRequest)

        val responseBody = response.body

        // 检查响应体是否为null或为空
        if (responseBody == null || responseBody.contentLength() == 0L) {
            return response
        }

        val source = responseBody.source() // 获取 BufferedSource
        // Pulls the whole body into the buffer so the peek below sees all of it.
        source.request(Long.MAX_VALUE) // Request the entire body.

        val buffer = source.peek() // 预读，不消耗原始响应体

        // 传入需要转换字节的编码
        val content = buffer.readString(Charset.defaultCharset())

        try {
            val baseModel = gson.fromJson(content, BaseModel::class.java)
            if (baseModel.code == 10003) {

                Log.e("TokenInterceptor", "Token expired (code 10003). Posting TokenExpiredEvent.")

                // The check and the set happen under one lock, so only the first of several
                // concurrent 10003 responses posts.
                val shouldPost = synchronized(TokenInterceptor) {
                    if (!expiredEventPosted) {
                        expiredEventPosted = true
                        true
                    } else {
                        false
                    }
                }
                if (shouldPost) {
                    RxBus.getInstance().post(TokenExpiredEvent(baseModel.msg))
                }
            }
        } catch (e: Exception) {
            // Bodies that are not JSON end up here, and the response is still returned unchanged.
            Log.w("TokenInterceptor", "Failed to parse response body.", e)
        }

        return response
    }


}
