package app.chart.price;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.util.ColorUtil;
import cn.lanlenix.en.R;

/**
 * The futures chart's period tabs built into the given container: the time-share line (TIMELINE)
 * and the K-line periods. A tap reports the tapped index; the caller selects it with selectTab.
 */
public class TimeTabHelper2 {

    public static final String TIMELINE = "timeline";

    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

    /** A tab: its label and the line type sent with the history request. */
    public static class LineTab extends NamedItem {
        public final String lineType;

        public LineTab(String name, String lineType) {
            this.name = name;
            this.lineType = lineType;
        }
    }

    private final ViewGroup container;
    private final List<LineTab> items = new ArrayList<>();
    private final List<TextView> tabs = new ArrayList<>();
    private int selectedIndex;
    private OnTabSelectedListener listener;

    public TimeTabHelper2(ViewGroup container) {
        this.container = container;
        items.add(new LineTab("Time", TIMELINE));
        items.add(new LineTab("5m", "5min"));
        items.add(new LineTab("15m", "15min"));
        items.add(new LineTab("30m", "30min"));
        items.add(new LineTab("1H", "1hour"));
        items.add(new LineTab("1D", "1day"));
        for (int i = 0; i < items.size(); i++) {
            TextView tab = new TextView(container.getContext());
            tab.setText(items.get(i).name);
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
        if (index < 0 || index >= items.size()) return;
        selectedIndex = index;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(ColorUtil.getColor(container.getContext(),
                    i == selectedIndex ? R.color.s_0A73D2 : R.color.txt_gray));
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public LineTab getCurrentTab() {
        return items.get(selectedIndex);
    }
}
