package app.network2;

import com.android.volley.AuthFailureError;

public interface TokenProvider {
    /**
     * A failure to obtain a token is reported by throwing AuthFailureError.
     */
    String getToken() throws AuthFailureError;

    /**
     * Invalidates the provided {@code token}.
     *
     * @param invalidToken Token to be invalidated
     */
    void invalidateToken(String invalidToken);
}
