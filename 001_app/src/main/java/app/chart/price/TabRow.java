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
 * A row of equal-width text tabs built into the given container, one per item. A tap reports the tapped
 * index to the listener; the caller selects it with selectTab. TimeTabHelper and PeriodTabHelper build on it.
 */
public abstract class TabRow<T extends NamedItem> {

    public interface OnTabSelectedListener {
        void onTabSelected(int index);
    }

    protected final ViewGroup container;
    protected final List<T> items = new ArrayList<>();
    private final List<TextView> tabs = new ArrayList<>();
    private int selectedIndex;
    private OnTabSelectedListener listener;

    protected TabRow(ViewGroup container, List<T> items) {
        this.container = container;
        this.items.addAll(items);
        for (int i = 0; i < this.items.size(); i++) {
            TextView tab = new TextView(container.getContext());
            tab.setText(this.items.get(i).name);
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
        updateTabs();
    }

    /** Redraws the selection. */
    public void updateTabs() {
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setTextColor(ColorUtil.getColor(container.getContext(),
                    i == selectedIndex ? R.color.s_0A73D2 : R.color.txt_gray));
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    protected T selectedItem() {
        return items.get(selectedIndex);
    }
}
