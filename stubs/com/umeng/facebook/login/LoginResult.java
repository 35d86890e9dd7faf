// Stand-in for the Umeng-wrapped Facebook SDK's LoginResult (com.umeng.facebook.login): a signed-in account.
package com.umeng.facebook.login;

public class LoginResult {
    private final String userId;
    private final String accessToken;

    public LoginResult(String userId, String accessToken) {
        this.userId = userId;
        this.accessToken = accessToken;
    }

    @Override
    public String toString() {
        return "LoginResult{userId='" + userId + "', accessToken=" + (accessToken == null ? "null" : "(set)") + '}';
    }
}
