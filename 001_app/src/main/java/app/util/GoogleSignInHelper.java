/*
 * Builds a GoogleApiClient for Google Sign-In that is tied to one FragmentActivity. The options
 * ask for a server auth code and the user's email, and enableAutoManage lets the client connect
 * and disconnect with the activity's lifecycle.
 */
package app.util;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import app.date.LogUtils;
import com.google.android.gms.auth.api.Auth;

public class GoogleSignInHelper {

    public static GoogleApiClient buildGoogleClient(final FragmentActivity activity) {

        // The server auth code is requested for the web client ID passed here, and requestEmail
        // adds the account's email to the sign-in result.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestServerAuthCode("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();
        return new GoogleApiClient.Builder(activity)
                .enableAutoManage(activity, new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(@androidx.annotation.NonNull ConnectionResult connectionResult) {
                        // Connection failures are only logged, and no retry or error dialog
                        // follows here.
                        LogUtils.logErrorTagged("onConnectionFailed", connectionResult.toString());
                    }
                }).addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                .build();
    }
}
