// Stands in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager): chips in wrapping rows, laid out by Flexbox.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

/** Hands the layout to Flexbox's FlexboxLayoutManager: items fill a row, then wrap to the next. */
public class ChipsLayoutManager extends FlexboxLayoutManager {
    /** Chips run in rows (the default); the other orientation runs them in columns. */
    public static final int HORIZONTAL = 1;

    private ChipsLayoutManager(Context context, int orientation) {
        super(context, orientation == HORIZONTAL ? FlexDirection.ROW : FlexDirection.COLUMN, FlexWrap.WRAP);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private int orientation = HORIZONTAL;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public ChipsLayoutManager build() {
            return new ChipsLayoutManager(context, orientation);
        }
    }
}
