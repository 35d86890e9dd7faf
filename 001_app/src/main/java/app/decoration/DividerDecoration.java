/*
 * Item decoration built only through its nested Builder, which fixes size at construction and
 * defaults to no top edge and a last divider; getItemOffsets reads these per item and sets only
 * top and bottom offsets.
 */
package app.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves a gap of size pixels below each item of a vertical list. The last item gets one only with
 * showLastDivider(true) (the default); includeEdge(true) adds one above the first item too.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    private final int size;
    private final boolean includeEdge;
    private final boolean showLastDivider;

    private DividerDecoration(Builder builder) {
        this.size = builder.size;
        this.includeEdge = builder.includeEdge;
        this.showLastDivider = builder.showLastDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view with no adapter position gets -1 here, so it gets no top gap and, while items
        // exist, a full bottom gap.
        int position = parent.getChildAdapterPosition(view);
        boolean last = position == state.getItemCount() - 1;
        int top = includeEdge && position == 0 ? size : 0;
        // With size 8 and five items, positions 0 to 3 get bottom 8, and position 4 gets 0 only
        // when showLastDivider was set false.
        int bottom = last && !showLastDivider ? 0 : size;
        // Left and right stay 0, so the gap never changes item width.
        outRect.set(0, top, 0, bottom);
    }

    public static class Builder {
        private final int size;
        private boolean includeEdge = false;
        private boolean showLastDivider = true;

        public Builder(int size) {
            this.size = size;
        }

        public Builder setIncludeEdge(boolean includeEdge) {
            this.includeEdge = includeEdge;
            return this;
        }

        public Builder showLastDivider(boolean show) {
            this.showLastDivider = show;
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration(this);
        }
    }
}
