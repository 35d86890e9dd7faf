package app.chart.price;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.util.ColorUtil;
import app.util2.DateUtils;
import cn.lanlenix.en.R;

/**
 * The chart's time-range tabs (1M, 3M, 6M, 1Y, 3Y) built into the given container. A tap reports the
 * tapped index to the listener; the caller selects it with selectTab. Each range ends today.
 */
public class TimeTabHelper {

    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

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

    private final ViewGroup container;
    private final List<TimeRange> ranges = new ArrayList<>();
    private final List<TextView> tabs = new ArrayList<>();
    private int selectedIndex;
    private OnTabSelectedListener listener;

    public TimeTabHelper(ViewGroup container) {
        this.container = container;
        ranges.add(new TimeRange("1M", 0, 1));
        ranges.add(new TimeRange("3M", 0, 3));
        ranges.add(new TimeRange("6M", 0, 6));
        ranges.add(new TimeRange("1Y", 1, 0));
        ranges.add(new TimeRange("3Y", 3, 0));
        for (int i = 0; i < ranges.size(); i++) {
            TextView tab = new TextView(container.getContext());
            tab.setText(ranges.get(i).name);
            tab.setGravity(Gravity.CENTER);
            final int index = i;
            tab.setOnClickListener(v -> {
                if (listener != null) listener.onTabSelected(index);
            });
            container.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            tabs.add(tab);
        }
        selectTab(0);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    /** Selects a tab; an index outside the tabs is ignored. */
    public void selectTab(int index) {
        if (index < 0 || index >= ranges.size()) return;
        selectedIndex = index;
        updateTabs();
    }

    /** Moves every range to end today and redraws the selection. */
    public void updateTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            ranges.get(i).update();
            tabs.get(i).setTextColor(ColorUtil.getColor(container.getContext(),
                    i == selectedIndex ? R.color.s_0A73D2 : R.color.txt_gray));
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public TimeRange getCurrentRange() {
        return ranges.get(selectedIndex);
    }
}
