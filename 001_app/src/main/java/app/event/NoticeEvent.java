package app.event;

/**
 * Posted on RxBus when the announcement bar of the price tab should load its notice again.
 */
public class NoticeEvent {
}
