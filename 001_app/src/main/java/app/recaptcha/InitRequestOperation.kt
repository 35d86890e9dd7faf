/*
 * Sends the stored init request to the reCAPTCHA service. accept casts its raw arguments to the
 * service client and result source, then wraps the source in an InitResultCallback. It then calls
 * initialize on the client's service, so the reply later completes that source.
 */
package app.recaptcha

import android.os.RemoteException
import com.google.android.gms.recaptchabase.InitRequest
import com.google.android.gms.recaptchabase.InitResult
import gmsapi.RemoteOperation
import gmstasks.ResultSource

internal class InitRequestOperation(val initRequest: InitRequest): RemoteOperation {

    @Throws(RemoteException::class)
    override fun accept(rawClient: Any?, rawSource: Any?) {
        val client = rawClient as RecaptchaServiceClient

        val source = rawSource as ResultSource<InitResult>

        val s = RecaptchaConstants.FLAGS
        val request = initRequest
        val callback = InitResultCallback(source)

        (client.getService() as RecaptchaService).initialize(callback, request)
    }

}
