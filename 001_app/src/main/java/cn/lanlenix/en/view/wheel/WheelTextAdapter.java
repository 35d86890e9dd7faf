package cn.lanlenix.en.view.wheel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Text items for a WheelView. Each item is inflated from itemResource; its text goes into the
 * TextView itemTextResource (or the root itself when that id is 0). The item at the current index
 * gets maxTextSize (sp), the others minTextSize.
 */
public abstract class WheelTextAdapter {

    private final LayoutInflater inflater;
    private final int itemResource;
    private int itemTextResource;
    private int currentIndex;
    private final int maxTextSize;
    private final int minTextSize;
    private final List<TextView> itemViews = new ArrayList<>();
    private final List<Runnable> observers = new ArrayList<>();

    protected WheelTextAdapter(Context context, int itemResource, int itemTextResource, int currentIndex,
                               int maxTextSize, int minTextSize) {
        this.inflater = LayoutInflater.from(context);
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
        this.currentIndex = currentIndex;
        this.maxTextSize = maxTextSize;
        this.minTextSize = minTextSize;
    }

    public abstract int getItemsCount();

    public abstract CharSequence getItemText(int index);

    public void setItemTextResource(int itemTextResource) {
        this.itemTextResource = itemTextResource;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /** The text views of the items made so far. */
    public List<TextView> getItemViews() {
        return itemViews;
    }

    /** The view for index (reusing cachedView when given); null for an index out of range. */
    public View getItemView(int index, View cachedView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = cachedView != null ? cachedView : inflater.inflate(itemResource, parent, false);
        TextView text = itemTextResource == 0
                ? (view instanceof TextView ? (TextView) view : null)
                : view.findViewById(itemTextResource);
        if (text != null) {
            text.setText(getItemText(index));
            text.setTextSize(index == currentIndex ? maxTextSize : minTextSize);
            if (!itemViews.contains(text)) {
                itemViews.add(text);
            }
        }
        return view;
    }

    /** Makes the wheels showing this adapter redraw all items. */
    public void notifyDataChangedEvent() {
        for (Runnable observer : new ArrayList<>(observers)) {
            observer.run();
        }
    }

    void registerObserver(Runnable observer) {
        observers.add(observer);
    }

    void unregisterObserver(Runnable observer) {
        observers.remove(observer);
    }
}
