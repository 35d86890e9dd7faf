package app.event;

/**
 * Posted on RxBus when the user signed in or the sign-in state changed.
 */
public class LoginStateEvent {
}
