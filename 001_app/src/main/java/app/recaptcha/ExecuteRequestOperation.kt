/*
 * Sends the stored execute request to the reCAPTCHA service. accept casts its raw arguments to the
 * service client and result source, then wraps the source in an ExecuteResultCallback. It then
 * calls execute on the client's service, so the service's reply later completes that source.
 */
package app.recaptcha

import android.os.RemoteException
import com.google.android.gms.recaptchabase.ExecuteRequest
import com.google.android.gms.recaptchabase.ExecuteResult
import gmsapi.RemoteOperation
import gmstasks.ResultSource

internal class ExecuteRequestOperation(val executeRequest: ExecuteRequest): RemoteOperation {

    @Throws(RemoteException::class)
    override fun accept(rawClient: Any?, rawSource: Any?) {
        val client = rawClient as RecaptchaServiceClient

        val source = rawSource as ResultSource<ExecuteResult>

        val s = RecaptchaConstants.FLAGS
        val request = executeRequest
        val callback = ExecuteResultCallback(source)

        (client.getService() as RecaptchaService).execute(callback, request)
    }
}
