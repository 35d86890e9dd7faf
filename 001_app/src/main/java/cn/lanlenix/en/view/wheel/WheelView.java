/*
 * Shows a WheelTextAdapter's items in an inner RecyclerView whose top and bottom padding lets the
 * first and last items reach the middle row. A LinearSnapHelper settles each scroll on a row, and
 * when scrolling goes idle the row nearest the centre becomes the current item. select is the path
 * through which both scrolls and setCurrentItem change currentItem and notify listeners. The text
 * adapter's notifyDataChangedEvent reaches the list through dataObserver.
 */
package cn.lanlenix.en.view.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: visibleItems rows of 40dp, the middle row holding the current item.
 * Scrolling snaps to a row; when it settles on another item, or setCurrentItem picks one, the
 * changing listeners hear (old, new).
 */
public class WheelView extends FrameLayout {

    private final RecyclerView list;
    private final LinearLayoutManager layoutManager;
    private final int itemHeight;
    private final List<WheelChangeListener> changingListeners = new ArrayList<>();
    /**
     * Kept in one field so the very Runnable that was registered can be unregistered; a fresh
     * method reference would be a different object.
     */
    private final Runnable dataObserver = this::onDataChanged;
    private WheelTextAdapter viewAdapter;
    private int visibleItems = 5;
    private int currentItem = 0;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 40dp row height is converted to px once; measuring, padding and row layout all use
        // this value.
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                getResources().getDisplayMetrics());
        list = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context);
        list.setLayoutManager(layoutManager);
        // Rows may draw inside the padding, so items above and below the middle row stay visible.
        list.setClipToPadding(false);
        list.setOverScrollMode(OVER_SCROLL_NEVER);
        // Snaps a row's centre to the middle of the padded area, which is the list's centre
        // because the top and bottom padding are equal.
        new LinearSnapHelper().attachToRecyclerView(list);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only a settled scroll picks an item, so listeners don't hear about each row
                // passed during a fling.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int centre = centreItem();
                    if (centre != RecyclerView.NO_POSITION) {
                        select(centre);
                    }
                }
            }
        });
        addView(list, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        applyPadding();
    }

    public void setVisibleItems(int count) {
        visibleItems = Math.max(1, count);
        applyPadding();
        requestLayout();
    }

    public void setViewAdapter(WheelTextAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (adapter != null) {
            adapter.registerObserver(dataObserver);
        }
        // Reset without telling the listeners and without scrolling.
        currentItem = 0;
        // Wrapped in RowAdapter, which asks viewAdapter for each row's content.
        list.setAdapter(adapter == null ? null : new RowAdapter());
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /** Moves the wheel to index (kept inside the items); animated scrolls smoothly there. */
    public void setCurrentItem(int index, boolean animated) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (count == 0) {
            return;
        }
        // Clamped into range: with 5 items, index 9 gives 4 and -3 gives 0.
        index = Math.max(0, Math.min(index, count - 1));
        if (animated) {
            list.smoothScrollToPosition(index);
        } else {
            layoutManager.scrollToPositionWithOffset(index, 0);
        }
        // Listeners hear at once, even before an animated scroll ends; the idle callback then
        // finds the same item, which select ignores.
        select(index);
    }

    public void addChangingListener(WheelChangeListener listener) {
        changingListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is ignored: 5 visible rows of 40dp give exactly 200dp.
        super.onMeasure(widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(visibleItems * itemHeight, MeasureSpec.EXACTLY));
    }

    private void select(int index) {
        if (index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        // Iterates over a copy so a listener may add listeners while it is being told.
        for (WheelChangeListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    private void onDataChanged() {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        // Pulls currentItem back inside a shrunken list, to 2 when 3 items remain or to 0 when
        // none remain; listeners are not told.
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
    }

    private void applyPadding() {
        // Integer division: 5 visible rows give 2 rows of padding on each side, so item 0 can sit
        // at 80–120dp of a 200dp wheel, centred on 100dp.
        int pad = visibleItems / 2 * itemHeight;
        list.setPadding(0, pad, 0, pad);
    }

    // The adapter position whose row centre is nearest the wheel's centre.
    private int centreItem() {
        int centre = list.getHeight() / 2;
        int best = RecyclerView.NO_POSITION;
        int bestDistance = Integer.MAX_VALUE;
        // Only laid-out children are checked; with no children the result is NO_POSITION, and the
        // scroll listener then selects nothing.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            int distance = Math.abs((child.getTop() + child.getBottom()) / 2 - centre);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = list.getChildAdapterPosition(child);
            }
        }
        return best;
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout row = new FrameLayout(parent.getContext());
            // A fixed row height keeps the padding arithmetic and the centre lookup in step.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FrameLayout row = (FrameLayout) holder.itemView;
            View cached = row.getChildCount() > 0 ? row.getChildAt(0) : null;
            View item = viewAdapter.getItemView(position, cached, row);
            // A reused cached view stays in place; a new view or null replaces the row's contents,
            // so an out-of-range index leaves the row empty.
            if (item != cached) {
                row.removeAllViews();
                if (item != null) {
                    row.addView(item, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                }
            }
        }

        @Override
        public int getItemCount() {
            return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        }
    }
}
