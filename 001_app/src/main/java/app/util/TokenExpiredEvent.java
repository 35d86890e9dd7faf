package app.util;

/**
 * Posted on RxBus when the server answers that the token has expired; msg is the server's text.
 */
public class TokenExpiredEvent {
    public final String msg;

    public TokenExpiredEvent(String msg) {
        this.msg = msg;
    }
}
