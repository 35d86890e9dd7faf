/*
 * Routes the service's execute reply into the result source through TaskResults.setResultOrError,
 * which gets both the status and the possibly null result. Init replies are ignored by this
 * callback.
 */
package app.recaptcha

import com.google.android.gms.common.api.Status
import com.google.android.gms.recaptchabase.ExecuteResult
import com.google.android.gms.recaptchabase.InitResult
import gmsapi.TaskResults
import gmstasks.ResultSource

internal class ExecuteResultCallback(
    val resultSource: ResultSource<ExecuteResult>
) : RecaptchaCallback() {

    override fun onInitResult(status: Status?, result: InitResult?) {

    }

    override fun onExecuteResult(status: Status, result: ExecuteResult?) {
        TaskResults.setResultOrError(status, result, resultSource)
    }
}
