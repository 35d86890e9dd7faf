/*
 * Lays out RecyclerView items left to right in rows and wraps to a new row when the next item
 * would cross the right padding edge; scrolling is vertical only. fillLayout does both the first
 * layout and the fill during scrolling. For positive dy it recycles children leaving the top and
 * appends the items after the last child. For negative dy it recycles children leaving the bottom
 * and re-adds earlier items at the frames saved in childRects. The frames are stored in content
 * coordinates, meaning the layout position plus scrollOffset. Every adapter change, and every full
 * layout pass, resets scrollOffset to 0.
 */
package cn.lanlenix.en.view.other;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * @desc 自定义流布局Manager
 **/
public final class FlowLayoutManager extends RecyclerView.LayoutManager {

    public static final String TAG = "FlowLayoutManager";

    /**
     * Total distance scrolled down from the top, in pixels. It is added to positions when frames
     * are saved and subtracted when they are restored.
     */
    public int scrollOffset = 0;

    /**
     * Frame of each item that has been laid out, keyed by adapter position. The upward path can
     * rebuild only items recorded here.
     */
    public final SparseArray<Rect> childRects = new SparseArray<>();

    public FlowLayoutManager() {
    }

    // 在 XML 中声明 LayoutManager 时使用
    public FlowLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Auto-measure lets RecyclerView size itself from the laid-out children when it uses
     * wrap_content.
     */
    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            return;
        } else if (getChildCount() == 0 && state.isPreLayout()) {
            return;
        }

        // A full layout always restarts from the top: every view is scrapped and scrollOffset
        // returns to 0.
        detachAndScrapAttachedViews(recycler);
        scrollOffset = 0;
        fillLayout(recycler,state,0);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if(dy==0||getChildCount()==0)return 0;
        int realOffset=dy;

        // Clamps at the top. With scrollOffset 30 and dy -50, realOffset becomes -30.
        if (scrollOffset + dy < 0) {
            realOffset = -scrollOffset;
        } else if (dy > 0) {
            // The bottom is clamped only when the last adapter item is attached; otherwise
            // fillLayout can still add items below. The loop takes the lowest bottom among the
            // children sharing the last child's row top.
            View lastChild = getChildAt(getChildCount() - 1);
            if (getPosition(lastChild) == getItemCount() - 1) {
                int childBottom = getDecoratedBottom(lastChild);
                int lastLineTop = getDecoratedTop(lastChild);
                for(int i=getChildCount()-2;i>=0;i--){
                    View child = getChildAt(i);
                    if (getDecoratedTop(child) != lastLineTop) {
                        break;
                    }
                    childBottom = Math.max(childBottom, getDecoratedBottom(getChildAt(i)));
                }
                // For example, height 1000, no padding, bottom 950 → gap 50 → offset 0, no
                // scroll; bottom 1100 → offset min(dy, 100).
                int gap = getHeight() - getPaddingBottom() - childBottom;
                if (gap > 0) {
                    realOffset = 0;
                } else if (gap == 0) {
                    realOffset = 0;
                } else {
                    realOffset = Math.min(dy, -gap);
                }
            }
        }
        // fillLayout returns the dy it was given, but it recycles and adds views first, using
        // positions before the shift.
        realOffset = fillLayout(recycler, state, realOffset);

        scrollOffset += realOffset;
        // Moving the children by -realOffset makes a positive dy move the content up.
        offsetChildrenVertical(-realOffset);
        return realOffset;

    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        // Saved frames are in old coordinates, so any adapter change discards them along with the
        // scroll position; the same reset follows in each items callback below.
        this.scrollOffset = 0;
        this.childRects.clear();
    }

    @Override
    public void onItemsUpdated(RecyclerView recyclerView, int positionStart, int itemCount) {
        this.scrollOffset = 0;
        this.childRects.clear();
    }

    @Override
    public void onItemsUpdated(RecyclerView recyclerView, int positionStart, int itemCount, Object payload) {
        this.scrollOffset = 0;
        this.childRects.clear();
    }

    @Override
    public void onItemsAdded(RecyclerView recyclerView, int positionStart, int itemCount) {
        this.scrollOffset = 0;
        this.childRects.clear();
    }

    @Override
    public void onItemsChanged(RecyclerView recyclerView) {
        this.scrollOffset = 0;
        this.childRects.clear();
    }

    @Override
    public void onItemsMoved(RecyclerView recyclerView, int from, int to, int itemCount) {
        this.scrollOffset = 0;
        this.childRects.clear();
    }

    @Override
    public void onItemsRemoved(RecyclerView recyclerView, int positionStart, int itemCount) {
        this.scrollOffset = 0;
        this.childRects.clear();
    }

    /**
     * These sizes include decorations and margins, matching the box that
     * layoutDecoratedWithMargins fills.
     */
    public final int getDecoratedWidthWithMargins(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin;
    }

    public final int getDecoratedHeightWithMargins(View view) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        return getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin;
    }

    public final int getAvailableWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    /**
     * dy is the scroll about to be applied. Children have not moved yet, so each test subtracts dy
     * to predict the position after offsetChildrenVertical.
     */
    public final int fillLayout(RecyclerView.Recycler recycler, RecyclerView.State state,int dy){
        //start fill layout
        int layoutTop = getPaddingTop();
        int layoutLeft = getPaddingLeft();
        int childCount = getChildCount();
        if (childCount > 0) {
            if (dy > 0) {
                //move upward
                for (int i = 0; i < childCount;) {
                    // Always reads index 0, because removing a child shifts the next one to the
                    // front. Example: top padding 0, child bottom 40, dy 50, so 40 - 50 = -10 and
                    // the child is recycled.
                    View child=getChildAt(0);
                    int childTop = getDecoratedBottom(child) - dy;
                    if (childTop < layoutTop) {
                        removeAndRecycleView(child, recycler);
                        childCount--;
                    } else {
                        break;
                    }
                }
            } else if (dy < 0) {
                //move down
                for (int i = childCount - 1; i >= 0; i--) {
                    // Walks from the last child and recycles those whose top, moved down by -dy,
                    // would fall below the bottom padding edge.
                    View child = getChildAt(i);
                    int childBottom = getDecoratedTop(child) - dy;
                    if (childBottom > getHeight() - getPaddingBottom()) {
                        removeAndRecycleView(child, recycler);
                    } else {
                        break;
                    }
                }
            }
        }

        if (dy >= 0) {
            int horizontalOffset = layoutLeft;
            int verticalOffset = layoutTop;
            int lastLineHeight = 0;
            int firstItemPosition = 0;
            // Resumes the last row: the next item goes right of the last child, and the row height
            // is the tallest child that shares its top.
            if (getChildCount() > 0) {
                View lastChild = getChildAt(getChildCount() - 1);
                verticalOffset = getDecoratedTop(lastChild);
                horizontalOffset = getDecoratedRight(lastChild);
                lastLineHeight = Math.max(lastLineHeight, getDecoratedHeightWithMargins(lastChild));
                firstItemPosition = getPosition(lastChild)+1;
                for (int i = getChildCount() - 2; i >= 0; i--) {
                    View child = getChildAt(i);
                    if (getDecoratedTop(child) != verticalOffset) {
                        break;
                    }
                    lastLineHeight = Math.max(lastLineHeight, getDecoratedHeightWithMargins(child));
                }
            }

            for (int i = firstItemPosition; i < getItemCount(); i++) {
                View child = recycler.getViewForPosition(i);
                addView(child);
                measureChildWithMargins(child, 0, 0);
                int width = getDecoratedWidthWithMargins(child);
                int height = getDecoratedHeightWithMargins(child);
                // The item fits in the current row. Its frame is saved with scrollOffset added, so
                // it stays valid after later scrolling.
                if (horizontalOffset + width <= getWidth() - getPaddingRight()) {
                    layoutDecoratedWithMargins(child, horizontalOffset, verticalOffset, horizontalOffset + width, verticalOffset + height);
                    Rect frame = new Rect(horizontalOffset, verticalOffset + scrollOffset, horizontalOffset + width, verticalOffset + height + scrollOffset);
                    childRects.put(i, frame);
                    horizontalOffset += width;
                    lastLineHeight = Math.max(lastLineHeight, height);
                } else {
                    // Wraps: the new row top is the previous row top plus its tallest height.
                    // Example: height 1000, no bottom padding, row top 900, row height 120, dy 0,
                    // so 1020 > 1000; the item just added is recycled and the fill stops.
                    int tmp = verticalOffset;
                    tmp += lastLineHeight;
                    if (tmp - dy > getHeight() - getPaddingBottom()) {
                        removeAndRecycleView(child, recycler);
                        break;
                    }
                    horizontalOffset = getPaddingLeft();
                    verticalOffset = tmp;
                    layoutDecoratedWithMargins(child, horizontalOffset, verticalOffset, horizontalOffset + width, verticalOffset + height);
                    Rect frame = new Rect(horizontalOffset, verticalOffset + scrollOffset, horizontalOffset + width, verticalOffset + height + scrollOffset);
                    childRects.put(i, frame);
                    horizontalOffset += width;
                    // The new row's height starts from this item alone.
                    lastLineHeight = Math.max(0, height);
                }
            }

        } else {
            // Works backward from the item just before the first attached child, or from the last
            // item when nothing is attached.
            int firstItemPosition = 0;
            int lastItemPosition = getItemCount() - 1;
            if (getChildCount() > 0) {
                View firstChild = getChildAt(0);
                firstItemPosition = getPosition(firstChild) - 1;
            } else {
                firstItemPosition = lastItemPosition;
            }

            for (int i = firstItemPosition; i >= 0; i--) {
                Rect frame = childRects.get(i);
                // Example: frame bottom 500, scrollOffset 520, dy -30, so 500 - 520 + 30 = 10.
                // That is not above the top padding 0, so the item is re-added. Items still above
                // the top are skipped with continue, and the loop keeps checking down to position
                // 0.
                int topOffset = frame.bottom - scrollOffset - dy;
                if (topOffset < getPaddingTop()) {
                    continue;
                } else {
                    View child = recycler.getViewForPosition(i);
                    // Inserting at index 0 keeps child order the same as adapter order, which the
                    // top-recycling loop and the last-row lookups depend on.
                    addView(child, 0);
                    measureChildWithMargins(child, 0, 0);
                    layoutDecoratedWithMargins(child, frame.left, frame.top - scrollOffset, frame.right, frame.bottom - scrollOffset);
                }
            }
        }
        return dy;
    }

}
