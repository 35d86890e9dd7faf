package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps in a grid of spanCount columns: horizontal pixels between columns, vertical pixels
 * between rows. With includeEdge the outer edges get the same gaps, else they get none.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int horizontal;
    private final int vertical;
    private final boolean includeEdge;

    public SpacingItemDecoration(int spanCount, int horizontal, int vertical, boolean includeEdge) {
        this.spanCount = spanCount;
        this.horizontal = horizontal;
        this.vertical = vertical;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        if (includeEdge) {
            outRect.left = horizontal - column * horizontal / spanCount;
            outRect.right = (column + 1) * horizontal / spanCount;
            outRect.top = position < spanCount ? vertical : 0;
            outRect.bottom = vertical;
        } else {
            outRect.left = column * horizontal / spanCount;
            outRect.right = horizontal - (column + 1) * horizontal / spanCount;
            outRect.top = position >= spanCount ? vertical : 0;
        }
    }
}
