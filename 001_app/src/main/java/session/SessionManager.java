package session;

import app.api.UserCenterApi;
import app.network.ApiFactory;
import app.util.UserSession;
import cn.lanlenix.en.model.user.UserInfoResult;
import rx.Observable;

/**
 * Keeps the signed-in user's profile in memory. The profile belongs to the token it was loaded
 * with: once the token changes or the user signs out, it is forgotten.
 */
public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    /** The last loaded profile, null until one is loaded for the current token. */
    public UserInfoResult.UserInfo userInfo;

    private String infoToken = "";

    private SessionManager() {
        // Sign-in and sign-out reach the network layer through ApiFactory.reset().
        ApiFactory.refreshEvents().subscribe(signal -> forgetIfStale());
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    /** The signed-in user's id, -1 while no profile is loaded. */
    public Integer getUserId() {
        forgetIfStale();
        return userInfo == null ? -1 : userInfo.user_id;
    }

    /** Requests the profile; a successful reply is kept and its user id stored. */
    public Observable<UserInfoResult> getUserInfo() {
        final String token = UserSession.token;
        return UserCenterApi.getUserInfo().doOnNext(result -> {
            if (result != null && result.success() && result.data != null && token.equals(UserSession.token)) {
                userInfo = result.data;
                infoToken = token;
                UserSession.getInstance().putString(UserSession.KEY_USER_ID, String.valueOf(result.data.user_id));
            }
        });
    }

    /** Loads the profile again when signed in; forgets it when signed out. */
    public void refresh() {
        forgetIfStale();
        if (UserSession.isLoggedIn()) {
            getUserInfo().subscribe(result -> { }, error -> { });
        }
    }

    private void forgetIfStale() {
        if (!infoToken.equals(UserSession.token)) {
            userInfo = null;
        }
    }
}
