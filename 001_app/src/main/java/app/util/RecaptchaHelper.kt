/*
 * Holds one reCAPTCHA tasks client in a process-wide field that initialize fills once, and that
 * executeAction then uses to request tokens. Later initialize calls report success at once without
 * making a new request. executeAndNotify builds on executeAction, attaching the caller's success
 * listener and only printing failures.
 */
package app.util

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import android.app.Application
import android.util.Log
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient

/**
 * RecaptchaClient 初始化与全生命周期调用封装
 */
object RecaptchaHelper {

    private const val TAG = "RecaptchaHelper"
    // 替换成你的 Site Key
    private const val SITE_KEY = "YOUR_RECAPTCHA_SITE_KEY"

    /**
     * Set only in the success listener of getTasksClient, so it stays null after a failed
     * initialization and a later initialize call tries again.
     */
    private var recaptchaClient: RecaptchaTasksClient? = null

    // ============================ 初始化 ============================

    /**
     * 初始化 RecaptchaClient，已初始化时直接回调成功
     */
    @JvmStatic
    fun initialize(context: Application, callback: RecaptchaCallback? = null) {
        if (recaptchaClient != null) {
            callback?.onInitialized()
            return
        }

        // 创建一个提取回调的 lambda
        val onClientReady: (RecaptchaTasksClient) -> Unit = { client ->
            recaptchaClient = client
            Log.d(TAG, "RecaptchaTasksClient 初始化成功")
            callback?.onInitialized()
        }

        // 链式调用并传递 lambda
        Recaptcha.getTasksClient(context, SITE_KEY)
            .addOnSuccessListener { client ->
                // 在这一步调用我们创建的 lambda
                onClientReady.invoke(client)
            }
            .addOnFailureListener { e ->
                Log.e(TAG, "RecaptchaTasksClient 初始化失败", e)
                callback?.onError(e)
            }
    }

    interface RecaptchaCallback {
        fun onInitialized()
        fun onError(e: Exception)
    }

    // ============================ 获取 Token ============================

    /**
     * 触发 reCAPTCHA 验证
     * @param action RecaptchaAction
     */
    @JvmStatic
    fun executeAction(action: RecaptchaAction): Task<String> {
        // With no client, the IllegalStateException is passed to Tasks.forException and the result is returned.
        // It is not thrown.
        val client = recaptchaClient
            ?: return Tasks.forException(IllegalStateException("RecaptchaClient 未初始化，请先调用 initialize()"))
        // Returns the client's task as is; the token or the error arrives through listeners the
        // caller attaches.
        return client.executeTask(action)
    }

    /**
     * 便捷方法：执行验证并直接拿回调函数作为第二个参数
     * @param action 动作类型
     * @param onSuccess 成功回调
     */
    @JvmStatic
    fun executeAndNotify(action: RecaptchaAction = RecaptchaAction.LOGIN, onSuccess: OnSuccessListener<String>) {
        // Defaults to the LOGIN action; a failure never reaches onSuccess and is only printed
        // through printError.
        executeAction(action)
            .addOnSuccessListener(onSuccess)
            .addOnFailureListener { e ->
                printError(e)
            }
    }


    private fun printError(e: Exception) {
        e.printStackTrace()
    }

}
