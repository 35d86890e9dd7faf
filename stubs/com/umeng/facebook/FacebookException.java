// Stand-in for the Umeng-wrapped Facebook SDK's FacebookException (com.umeng.facebook).
package com.umeng.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
