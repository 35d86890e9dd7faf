/*
 * Snaps a RecyclerView page by page. findSnapView picks the child whose start edge lies closest to
 * the list start, and calculateDistanceToFinalSnap gives the x and y scroll that aligns it. On a
 * fling, findTargetSnapPosition returns the first adapter position of the current or next page of
 * rowCount * columnCount items, and the scroller from createSnapScroller recomputes the snap
 * distance once that target is laid out. OrientationHelpers are cached per layout manager, and the
 * RecyclerView saved by attachToRecyclerView supplies the context and layout manager for
 * scrolling.
 */
package app.util;

import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public class GridSnapHelper extends SnapHelper {
    /**
     * rowCount and columnCount only matter as their product, the page size used in
     * findTargetSnapPosition; a zero product makes its division throw.
     */
    public int rowCount = 1;
    public int columnCount = 1;
    /**
     * Set by attachToRecyclerView; createSnapScroller and its scroller read it, so they need the
     * helper attached first.
     */
    public RecyclerView recyclerView;

    public GridSnapHelper(int rowCount, int columnCount) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }

    @androidx.annotation.Nullable
    public OrientationHelper verticalHelper;

    @androidx.annotation.Nullable
    public OrientationHelper horizontalHelper;

    /**
     * Static accessor the anonymous scroller uses to reach the attached RecyclerView.
     */
    public static RecyclerView getRecyclerView(GridSnapHelper helper) {
        return helper.recyclerView;
    }

    /**
     * 计算到起始边的距离
     */
    private int distanceToStart(@androidx.annotation.NonNull RecyclerView.LayoutManager layoutManager,
                                @androidx.annotation.NonNull View targetView,
                                OrientationHelper helper) {
        // Subtracts helper.getStartAfterPadding() only when clipping to padding, matching the reference start used in
        // findSnapViewAtStart.
        return helper.getDecoratedStart(targetView)
                - (layoutManager.getClipToPadding() ? helper.getStartAfterPadding() : 0);
    }

    @androidx.annotation.Nullable
    private View findSnapViewAtStart(RecyclerView.LayoutManager layoutManager,
                                     OrientationHelper helper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }

        View closestChild = null;
        int startest = Integer.MAX_VALUE;

        final int start = layoutManager.getClipToPadding()
                ? helper.getStartAfterPadding()
                : 0;

        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);
            final int childStart = helper.getDecoratedStart(child);
            // Absolute distance lets a child partly scrolled past the start win: with start 0,
            // children at -10 and 50 give 10 and 50, so the first is chosen; on a tie the earlier
            // child stays.
            final int absDistanceToStart = Math.abs(childStart - start);

            /** if child is more to the start than previous closest, set it as closest  **/
            if (absDistanceToStart < startest) {
                startest = absDistanceToStart;
                closestChild = child;
            }
        }
        return closestChild;
    }

    @androidx.annotation.Nullable
    private View findTopmostChild(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }

        View closestChild = null;
        int startest = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);
            final int childStart = helper.getDecoratedStart(child);
            // Unlike findSnapViewAtStart this compares raw starts, so the child reaching farthest
            // before the start wins, e.g. -90 beats 5.
            if (childStart < startest) {
                startest = childStart;
                closestChild = child;
            }
        }
        return closestChild;
    }

    /**
     * 初始化Horizontal  Helper
     */
    @androidx.annotation.NonNull
    private OrientationHelper getHorizontalHelper(
            @androidx.annotation.NonNull RecyclerView.LayoutManager layoutManager) {
        // The helper is rebuilt when the layout manager changes, since it reads sizes and padding
        // from that manager.
        if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    /**
     * 初始化Vertical  Helper
     */
    @androidx.annotation.NonNull
    private OrientationHelper getVerticalHelper(
            @androidx.annotation.NonNull RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null || verticalHelper.getLayoutManager() != layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }

    @Override
    public void attachToRecyclerView(@androidx.annotation.Nullable RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @androidx.annotation.Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@androidx.annotation.NonNull RecyclerView.LayoutManager layoutManager, @androidx.annotation.NonNull View targetView) {
        int[] out = new int[2];
        // An axis the layout manager cannot scroll gets 0, so the snap moves along the scrolling
        // axis only.
        if (layoutManager.canScrollHorizontally()) {
            // E.g. with clipToPadding and 16 px start padding, a view whose decorated start is 40
            // gives 24 to scroll.
            out[0] = distanceToStart(layoutManager, targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToStart(layoutManager, targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    @Override
    public LinearSmoothScroller createSnapScroller(RecyclerView.LayoutManager layoutManager) {
        // Without ScrollVectorProvider no scroller is made, leaving SnapHelper nothing to run a
        // fling snap with.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        }
        return new LinearSmoothScroller(recyclerView.getContext()) {

            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel: at 480 dpi this is about 0.21, so 1000 px would take
                // about 208 ms before the cap below.
                return 100f / displayMetrics.densityDpi;
            }

            @Override
            public int calculateTimeForScrolling(int dx) {
                int MAX_SCROLL_ON_FLING_DURATION = 100;  // ms
                // Caps every scroll segment at 100 ms, whatever its length.
                return Math.min(MAX_SCROLL_ON_FLING_DURATION, super.calculateTimeForScrolling(dx));
            }

            @Override
            public void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
                // Distances are recomputed from the target's real position once it is laid out,
                // via the attached RecyclerView's layout manager.
                int[] snapDistances = calculateDistanceToFinalSnap(GridSnapHelper.getRecyclerView(GridSnapHelper.this).getLayoutManager(), targetView);
                final int dx = snapDistances[0];
                final int dy = snapDistances[1];
                // Time comes from the longer axis distance and is shared by both axes; a zero
                // distance gives zero time and skips the update.
                final int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator);
                }
            }
        };
    }

    @androidx.annotation.Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Vertical wins when both axes scroll; with neither, no view is snapped.
        if (layoutManager.canScrollVertically()) {
            return findSnapViewAtStart(layoutManager, getVerticalHelper(layoutManager));
        } else if (layoutManager.canScrollHorizontally()) {
            return findSnapViewAtStart(layoutManager, getHorizontalHelper(layoutManager));
        }
        return null;
    }


    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        final int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION;
        }

        // The child with the smallest start on the scrolling axis anchors the page calculation;
        // with no attached children this yields NO_POSITION.
        final View currentView = (layoutManager.canScrollVertically() ? findTopmostChild(layoutManager, getVerticalHelper(layoutManager))
                : (layoutManager.canScrollHorizontally() ? findTopmostChild(layoutManager, getHorizontalHelper(layoutManager)) : null));
        if (currentView == null) {
            return RecyclerView.NO_POSITION;
        }

        final int currentPosition = layoutManager.getPosition(currentView);
        if (currentPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }

        boolean forwardDirection;
        // currentRow is a page index: with rowCount 2 and columnCount 3 (6 per page), position 14
        // gives page 2.
        int currentRow = currentPosition / (rowCount * columnCount);
        if (layoutManager.canScrollHorizontally()) {
            // Direction follows velocity on the scrolling axis, horizontal first; only a positive
            // velocity counts as forward.
            forwardDirection = velocityX > 0;

        } else {
            forwardDirection = velocityY > 0;
        }

        boolean reverseLayout = false;
        if (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) {
            PointF vectorForEnd = ((RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager)
                    .computeScrollVectorForPosition(itemCount - 1);
            if (vectorForEnd != null) {
                // A negative vector toward the last item means items run toward the start, so the
                // layout is treated as reversed.
                reverseLayout = vectorForEnd.x < 0 || vectorForEnd.y < 0;
            }
        }

        if (reverseLayout) {
            // Reversed: forward goes to the previous page start, clamped at 0 (page 2 gives 6),
            // and backward stays at the current page start (12).
            return forwardDirection
                    ? Math.max(0, (currentRow - 1) * rowCount * columnCount)
                    : currentRow * rowCount * columnCount;
        } else {
            // Normal: forward goes to the next page start (page 2 gives 18), and backward returns
            // to the current page start (12).
            return forwardDirection
                    ? (currentRow + 1) * rowCount * columnCount
                    : currentRow * rowCount * columnCount;
        }
    }

}
