/*
 * Supplies the client factory for a reCAPTCHA Api that takes no options. buildClient creates a
 * RecaptchaServiceClient from the context, looper, common settings and both connection listeners.
 * The apiOptions argument is not passed on.
 */
package app.recaptcha

import android.content.Context
import android.os.Looper
import com.google.android.gms.common.api.Api
import gmsapi.ConnectedListener
import gmsapi.ConnectionFailedListener
import gmsclient.CommonSettings

internal class RecaptchaClientBuilder : Api.AbstractClientBuilder<RecaptchaServiceClient, Api.ApiOptions.NoOptions>() {
    override fun buildClient(
        context: Context,
        looper: Looper,
        commonSettings: CommonSettings,
        apiOptions: Api.ApiOptions.NoOptions,
        connectedListener: ConnectedListener,
        connectionFailedListener: ConnectionFailedListener
    ): RecaptchaServiceClient {
        return RecaptchaServiceClient(
            context, looper, commonSettings, connectedListener, connectionFailedListener
        )
    }

}
