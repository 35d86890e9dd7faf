package app.chart.price;

import android.view.ViewGroup;

import java.util.Arrays;

/**
 * The futures chart's period tabs built into the given container: the time-share line (TIMELINE)
 * and the K-line periods. A tap reports the tapped index; the caller selects it with selectTab.
 */
public class PeriodTabHelper extends TabRow<PeriodTabHelper.LineTab> {

    public static final String TIMELINE = "timeline";

    /** A tab: its label and the line type sent with the history request. */
    public static class LineTab extends NamedItem {
        public final String lineType;

        public LineTab(String name, String lineType) {
            this.name = name;
            this.lineType = lineType;
        }
    }

    public PeriodTabHelper(ViewGroup container) {
        super(container, Arrays.asList(new LineTab("Time", TIMELINE), new LineTab("5m", "5min"),
                new LineTab("15m", "15min"), new LineTab("30m", "30min"), new LineTab("1H", "1hour"),
                new LineTab("1D", "1day")));
    }

    public LineTab getCurrentTab() {
        return selectedItem();
    }
}
