package app.event;

/**
 * Posted on RxBus when the user registered for a live event.
 */
public class RegisterEvent {
}
