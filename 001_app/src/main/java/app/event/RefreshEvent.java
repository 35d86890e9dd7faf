package app.event;

/**
 * Posted on RxBus when the price categories changed; position is the tab to show (-1: keep).
 */
public class RefreshEvent {
    public final int position;
    public final boolean refresh;

    public RefreshEvent(int position, boolean refresh) {
        this.position = position;
        this.refresh = refresh;
    }

    public boolean shouldRefresh() {
        return refresh;
    }
}
