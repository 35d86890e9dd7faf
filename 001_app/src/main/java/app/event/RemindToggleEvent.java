package app.event;

/**
 * Posted on RxBus when the reminder of a live event was switched on or off.
 */
public class RemindToggleEvent {
    public final boolean remindOn;

    public RemindToggleEvent(boolean remindOn) {
        this.remindOn = remindOn;
    }

    public boolean isRemindOn() {
        return remindOn;
    }
}
