package app.chart.price;

import android.view.ViewGroup;

import java.util.Arrays;

import app.util2.DateUtils;

/**
 * The chart's time-range tabs (1M, 3M, 6M, 1Y, 3Y) built into the given container. A tap reports the
 * tapped index to the listener; the caller selects it with selectTab. Each range ends today.
 */
public class TimeTabHelper extends TabRow<TimeTabHelper.TimeRange> {

    /** A range of the history as yyyy-MM-dd dates. */
    public static class TimeRange extends NamedItem {
        public String beginTime;
        public String endTime;
        public final int years;
        public final int months;

        public TimeRange(String name, int years, int months) {
            this.name = name;
            this.years = years;
            this.months = months;
            update();
        }

        /** Moves the range so it ends today. */
        public void update() {
            endTime = DateUtils.todayDate();
            beginTime = DateUtils.shiftedDate(years, months);
        }
    }

    public TimeTabHelper(ViewGroup container) {
        super(container, Arrays.asList(new TimeRange("1M", 0, 1), new TimeRange("3M", 0, 3),
                new TimeRange("6M", 0, 6), new TimeRange("1Y", 1, 0), new TimeRange("3Y", 3, 0)));
    }

    /** Moves every range to end today and redraws the selection. */
    @Override
    public void updateTabs() {
        for (TimeRange range : items) range.update();
        super.updateTabs();
    }

    public TimeRange getCurrentRange() {
        return selectedItem();
    }
}
