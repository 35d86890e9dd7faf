/*
 * Routes the service's init reply into the result source through TaskResults.setResultOrError,
 * passing the status and the possibly null result. Execute replies are ignored by this callback.
 */
package app.recaptcha

import com.google.android.gms.common.api.Status
import com.google.android.gms.recaptchabase.ExecuteResult
import com.google.android.gms.recaptchabase.InitResult
import gmsapi.TaskResults
import gmstasks.ResultSource

internal class InitResultCallback(
    val resultSource: ResultSource<InitResult>
) : RecaptchaCallback() {

    override fun onInitResult(status: Status, result: InitResult?) {
        TaskResults.setResultOrError(status, result, resultSource)
    }

    override fun onExecuteResult(status: Status?, result: ExecuteResult?) {
    }
}
