/*
 * Holds a third-party login's bind type, access token and uid, and the two constants name the
 * supported bind types.
 */
package cn.lanlenix.en.model.user;

import java.io.Serializable;

public class ThirdLoginInfo implements Serializable {
    public static final String BIND_TYPE_GOOGLE = "google";
    public static final String BIND_TYPE_FACEBOOK = "facebook";

    public String bindType;
    public String accessToken;
    public String uid;
}
