/*
 * Snaps a RecyclerView so a page of rows times columns items lines up with the start edge.
 * findSnapView and findTargetSnapPosition choose where to stop, calculateDistanceToFinalSnap turns
 * the chosen view into x and y pixel offsets, and createSnapScroller builds a fast scroller that
 * reuses those offsets when its target appears. The OrientationHelper fields are cached per layout
 * manager and rebuilt when it changes. attachToRecyclerView must run first, because the scroller
 * reads the context and layout manager from mRecyclerView.
 */
package app.news.support;

import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GridSnapHelper extends SnapHelper {

    public RecyclerView mRecyclerView;


    /**
     * Their product is the page size used to turn adapter positions into page starts.
     */
    public int rows, columns;

    @Nullable
    public OrientationHelper verticalHelper;

    @Nullable
    public OrientationHelper horizontalHelper;

   

    public GridSnapHelper(int rows, int columns){
        this.rows = rows;
        this.columns = columns;
    }


    @NonNull
    private OrientationHelper getHorizontalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        // Recreated when the layout manager differs from the one the cached helper was built for.
        if (horizontalHelper == null || horizontalHelper.getLayoutManager() != layoutManager) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    @NonNull
    private OrientationHelper getVerticalHelper(@NonNull RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null || verticalHelper.getLayoutManager() != layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }



    @Override
    public void attachToRecyclerView(@Nullable RecyclerView recyclerView)
            throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
        // Stored after super.attachToRecyclerView; createSnapScroller and onTargetFound read this
        // field.
        mRecyclerView = recyclerView;
    }



    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(
            @NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {

        int[] out = new int[2];
        // Only the axis the layout scrolls along gets a distance; the other stays 0 so the snap
        // moves one way.
        if (layoutManager.canScrollHorizontally()) {
            out[0] = calculateDistanceToAlignment(layoutManager, targetView, getHorizontalHelper(
                    layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = calculateDistanceToAlignment(layoutManager, targetView,
                    getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }

        return out;
    }

    /**
     * Calculates the distance needed to align the start of the passed {@link View}
     * with the start of the visible area.
     *
     * @return the pixels needed to scroll such that we are aligned
     */
    public final int calculateDistanceToAlignment(
            @NonNull RecyclerView.LayoutManager layoutManager,
            @NonNull View targetView,
            OrientationHelper helper) {
        // Despite the name, this is the decorated start edge of the view, not its center, so the
        // view is start-aligned.
        final int targetViewCenter = helper.getDecoratedStart(targetView);

        // The amount to scroll can be calculated as the distance between these two values.
        final int distanceToMoveToAlignment;
        // Example: a view starting at 40 px with 16 px of start padding and clipping on moves 24
        // px; with clipping off it moves 40 px.
        if (layoutManager.getClipToPadding()) {
            // In this case, the padding is part of the visible area for the recyclerview, so we need
            // to align the start to this padded area.
            distanceToMoveToAlignment = targetViewCenter - helper.getStartAfterPadding();
        } else {
            // In this case, the padding is not part of the visible area for this recyclerview. Thus,
            // we want to align the start to the whole recyclerview area.
            distanceToMoveToAlignment = targetViewCenter;
        }

        return distanceToMoveToAlignment;
    }

    @Override
    public androidx.recyclerview.widget.LinearSmoothScroller createSnapScroller(RecyclerView.LayoutManager layoutManager) {
        // Returning null when the layout manager cannot give scroll vectors tells SnapHelper that
        // no smooth snap is possible.
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return null;
        }
        return new androidx.recyclerview.widget.LinearSmoothScroller(mRecyclerView.getContext()) {
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {

                // Example: at 480 dpi each pixel takes about 0.21 ms, a faster pace than the
                // default LinearSmoothScroller.
                return 100f / displayMetrics.densityDpi;
            }

            @Override
            public int calculateTimeForScrolling(int dx) {

                // Caps every scroll segment at 100 ms, however far it has to travel.
                return Math.min(100, super.calculateTimeForScrolling(dx));
            }

            @Override
            public void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {

                // Re-measures with the snap distance once the target is laid out, so the scroll
                // ends exactly aligned instead of where the generic scroller would stop.
                int[] snapDistances = calculateDistanceToFinalSnap(mRecyclerView.getLayoutManager(), targetView);
                final int dx = snapDistances[0];
                final int dy = snapDistances[1];
                // The longer axis sets the deceleration time; a time of 0 leaves the action
                // unchanged.
                final int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
                if (time > 0) {
                    action.update(dx, dy, time, mDecelerateInterpolator);
                }
            }
        };
    }



    @Nullable
    public final View findNearestStartView(
            RecyclerView.LayoutManager layoutManager,
            OrientationHelper helper) {
        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }

        View closestChild = null;
        // The reference is helper.getStartAfterPadding() when clipping to padding, else 0.
        final int startest;
        // The reference edge matches calculateDistanceToAlignment, so the chosen view is the one
        // needing the smallest snap.
        if (layoutManager.getClipToPadding()) {
            startest = helper.getStartAfterPadding();
        } else {
            startest = 0;
        }
        int absClosest = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);
            int childStart = helper.getDecoratedStart(child);
            // The absolute value lets a view partly scrolled past the start still win if it is
            // closest.
            final int absDistance =  Math.abs(childStart - startest);

            /** if child start is closer than previous closest, set it as closest  **/
            if (absDistance < absClosest) {
                absClosest = absDistance;
                closestChild = child;
            }
        }
        return closestChild;
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // When both axes scroll, the vertical helper is used.
        if (layoutManager.canScrollVertically()) {
            return findNearestStartView(layoutManager, getVerticalHelper(layoutManager));
        } else if (layoutManager.canScrollHorizontally()) {
            return findNearestStartView(layoutManager, getHorizontalHelper(layoutManager));
        }
        return null;
    }


    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {

        final int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION;
        }
        View currentView = null;
        if (layoutManager.canScrollVertically()) {
            currentView = findNearestStartChild(layoutManager, getVerticalHelper(layoutManager));
        } else if (layoutManager.canScrollHorizontally()) {
            currentView = findNearestStartChild(layoutManager, getHorizontalHelper(layoutManager));
        }
        if (currentView == null) {
            return RecyclerView.NO_POSITION;
        }
        int currentPosition = layoutManager.getPosition(currentView);

        // The nearest view can have no adapter position, for example while it is being removed,
        // and then no target is chosen.
        if (currentPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }

        // Example: with 2 rows and 3 columns a page holds 6 items; position 14 is on page 2.
        final int snapPage = currentPosition / (rows * columns);

        final boolean forwardDirection = layoutManager.canScrollHorizontally()
                ? velocityX > 0 : velocityY > 0;

        boolean reverseLayout = false;
        // A scroll vector to the last item pointing left or up means the layout is reversed, so
        // forward flings move to lower positions.
        if (layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider) {
            RecyclerView.SmoothScroller.ScrollVectorProvider vectorProvider =
                    (RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager;
            PointF vectorForEnd = vectorProvider.computeScrollVectorForPosition(itemCount - 1);
            if (vectorForEnd != null) {
                reverseLayout = vectorForEnd.x < 0 || vectorForEnd.y < 0;
            }
        }
        // Continuing the example, page 2 targets 18 going forward and 12 going back; reversed, it
        // targets 6 going forward (never below 0) and 12 going back.
        return reverseLayout
                ? (forwardDirection ? Math.max(snapPage - 1, 0) : snapPage)
                * (rows * columns)
                : (forwardDirection ? snapPage + 1 : snapPage)
                * (rows * columns);
    }


    @Nullable
    public final View findNearestStartChild(
            RecyclerView.LayoutManager layoutManager,
            OrientationHelper helper) {

        int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }

        View closestChild = null;
        int absClosest = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);
            int childStart = helper.getDecoratedStart(child);
            // Unlike findNearestStartView, the raw start is compared, so the view with the
            // smallest start wins even when it lies above or left of the edge.
            final int absDistance = childStart;
            /** if child start is smaller than previous closest, set it as closest  **/
            if (absDistance < absClosest) {
                absClosest = absDistance;
                closestChild = child;
            }
        }
        return closestChild;
    }



}
