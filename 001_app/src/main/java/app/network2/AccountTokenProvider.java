/*
 * Supplies auth tokens for one Android account through AccountManager, for Volley-based requests.
 * getToken waits for AccountManager's answer and turns an exception, a cancelled future or a
 * missing token into an AuthFailureError. When the authenticator needs the user to act, the error
 * carries the returned Intent instead. invalidateToken clears a rejected token from the account
 * type's cache, so the next getToken asks the authenticator again.
 */
package app.network2;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.volley.AuthFailureError;

public class AccountTokenProvider implements TokenProvider {
    public final Account account;
    public final String authType;
    public final boolean notifyAuthFailure;
    public final Context context;

    public AccountTokenProvider(Context context, Account account, String authType) {
        this(context, account, authType, false);
    }

    public AccountTokenProvider(Context context, Account account, String authType,
                                boolean notifyAuthFailure) {
        this.context = context;
        this.account = account;
        this.authType = authType;
        this.notifyAuthFailure = notifyAuthFailure;
    }

    @Override
    public void invalidateToken(String invalidToken) {
        AccountManager.get(context).invalidateAuthToken(account.type, invalidToken);
    }

    /**
     * Blocks on getResult, so call it off the main thread; AccountManager refuses to let a future
     * be read on the main looper.
     */
    @Override
    public String getToken() throws AuthFailureError {
        final AccountManagerFuture<Bundle> future = AccountManager.get(context).getAuthToken(
                account, authType, notifyAuthFailure, null, null);
        final Bundle bundle;
        try {
            bundle = future.getResult();
        } catch (Exception e) {
            throw new AuthFailureError("Error while retrieving auth token", e);
        }
        String authToken = null;
        if (future.isDone() && !future.isCancelled()) {
            // A KEY_INTENT entry means no token was issued and the user must confirm credentials;
            // the Intent rides inside the error for the caller to launch.
            if (bundle.containsKey(AccountManager.KEY_INTENT)) {
                final Intent intent = bundle.getParcelable(AccountManager.KEY_INTENT);
                throw new AuthFailureError(intent);
            }
            authToken = bundle.getString(AccountManager.KEY_AUTHTOKEN);
        }
        if (authToken == null) {
            throw new AuthFailureError("Got null auth token for type: " + authType);
        }
        return authToken;
    }

    public Account getAccount() {
        return account;
    }
}
