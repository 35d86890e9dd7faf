/*
 * Draws dividers between RecyclerView items and reserves space for them. getItemOffsets adds the
 * divider thickness after every item except the last, plus an optional gap before position 0.
 * onDraw then paints the divider drawable into that space: horizontal lines below children when
 * the orientation is VERTICAL, vertical lines to their right otherwise. The drawable comes from
 * the theme's listDivider, from an explicit drawable or colour, or from a colour resource that is
 * re-resolved on every draw.
 */
package cn.lanlenix.en.view.other;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;

import app.util.ColorUtil;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

	public static final int HORIZONTAL = LinearLayout.HORIZONTAL;
	public static final int VERTICAL = LinearLayout.VERTICAL;

	public static final int[] ATTRS = new int[]{
			android.R.attr.listDivider
	};

	public Drawable mDivider;
	public int firstItemSpace;
	public Context context;
	public int colorResId;

	public int mOrientation;
	public int[] insets = new int[4];

	public int dividerSize;

	public DividerItemDecoration(Context context) {
		this(context, VERTICAL, 0);
	}

	public DividerItemDecoration(Context context, int orientation) {
		this(context, orientation, 0);
	}

	public DividerItemDecoration(Context context, int orientation, int dividerSize) {
		// Reads the theme's listDivider drawable as the default. The TypedArray must be recycled
		// once it has been read.
		final TypedArray a = context.obtainStyledAttributes(ATTRS);
		mDivider = a.getDrawable(0);
		a.recycle();
		setOrientation(orientation);

		this.dividerSize = dividerSize;
	}

	public void setOrientation(int orientation) {
		if (orientation != HORIZONTAL && orientation != VERTICAL) {
			throw new IllegalArgumentException("invalid orientation");
		}
		mOrientation = orientation;
	}

	/**
	 * Hook for subclasses. Returning false skips the divider under that adapter position, but only
	 * drawHorizontal consults it.
	 */
	public boolean shouldDrawItem(int position) {
		return true;
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent) {
		// Re-resolves the colour resource before each draw so a changed resource value is picked
		// up. This only happens while setColorResource's context and id are still set.
		updateColorDrawable();
		if (mOrientation == VERTICAL) {
			drawHorizontal(c, parent);
		} else {
			drawVertical(c, parent);
		}
	}

	public void drawVertical(Canvas c, RecyclerView parent) {
		final int top = parent.getPaddingTop();
		final int bottom = parent.getHeight() - parent.getPaddingBottom();

		final int childCount = parent.getChildCount();

		final RecyclerView.Adapter adapter = parent.getAdapter();
		final int count = adapter != null ? adapter.getItemCount() : 0;

		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			// The last adapter item gets no divider to its right, matching getItemOffsets, which
			// reserves no space after it.
			if (parent.getChildAdapterPosition(child) == count - 1) {
				continue;
			}
			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			final int left = child.getRight() + params.rightMargin;
			final int right = left + getDividerSize();
			mDivider.setBounds(left, top, right, bottom);
			mDivider.draw(c);
		}
	}

	public void drawHorizontal(Canvas c, RecyclerView parent) {
		// The left and right insets shrink the line horizontally. They are used only in this
		// method.
		final int left = parent.getPaddingLeft() + insets[0];
		final int right = parent.getWidth() - parent.getPaddingRight() - insets[2];

		final int childCount = parent.getChildCount();

		for (int i = 0; i < childCount; i++) {
			final View child = parent.getChildAt(i);
			if (!shouldDrawItem(parent.getChildAdapterPosition(child)))
				continue;
			final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			// The top inset shifts the line down, and the bottom inset shortens it. For example,
			// child bottom 200, size 10, top inset 2 and bottom inset 3 give a line from 202 to
			// 209.
			final int top = child.getBottom() + params.bottomMargin + insets[1];
			final int bottom = top + getDividerSize() - insets[3];
			mDivider.setBounds(left, top, right, bottom);
			mDivider.draw(c);
		}
	}

	/**
	 * A dividerSize of 0 means the drawable's intrinsic height (VERTICAL) or width is used. A
	 * ColorDrawable reports -1 here, so after setColor or setColorResource a nonzero dividerSize
	 * gives the divider its thickness.
	 */
	public int getDividerSize() {
		if (mOrientation == VERTICAL) {
			return dividerSize == 0 ? mDivider.getIntrinsicHeight() : dividerSize;
		}
		return dividerSize == 0 ? mDivider.getIntrinsicWidth() : dividerSize;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view,
	                           RecyclerView parent, RecyclerView.State state) {
		// firstItemSpace is added as leading space only for adapter position 0. For example, with
		// firstItemSpace 16 and size 2 in VERTICAL orientation, item 0 gets top 16 and bottom 2.
		int firstItemTop = (firstItemSpace != 0 && parent.getChildAdapterPosition(view) == 0) ? firstItemSpace : 0;
		// Compares against the state's item count, so the last item gets no trailing space.
		boolean lastItem = parent.getChildAdapterPosition(view) == state.getItemCount() - 1;

		if (mOrientation == VERTICAL) {
			outRect.set(0, firstItemTop, 0, lastItem ? 0 : getDividerSize());
		} else {
			outRect.set(firstItemTop, 0, lastItem ? 0 : getDividerSize(), 0);
		}
	}

	/**
	 * Clearing context and colorResId stops updateColorDrawable from replacing this drawable on
	 * the next onDraw.
	 */
	public DividerItemDecoration setDrawable(Drawable drawable) {
		context = null;
		colorResId = 0;
		mDivider = drawable;
		return this;
	}

	public DividerItemDecoration setColor(@ColorInt int dividerColor) {
		context = null;
		colorResId = 0;
		mDivider = new ColorDrawable(dividerColor);
		return this;
	}

	/**
	 * The colour is applied immediately, and onDraw applies it again on each frame.
	 */
	public DividerItemDecoration setColorResource(Context context, @ColorRes int colorResId) {
		this.context = context;
		this.colorResId = colorResId;
		updateColorDrawable();
		return this;
	}

	public DividerItemDecoration setDividerSize(int dividerSize) {
		this.dividerSize = dividerSize;
		return this;
	}

	public DividerItemDecoration setFirstItemSpace(int firstItemSpace) {
		this.firstItemSpace = firstItemSpace;
		return this;
	}

	public DividerItemDecoration setInsets(int left, int top, int right, int bottom) {
		insets[0] = left;
		insets[1] = top;
		insets[2] = right;
		insets[3] = bottom;
		return this;
	}

	/**
	 * Does nothing unless both a context and a nonzero colour resource id are set.
	 */
	public final void updateColorDrawable() {
		if (context != null && colorResId != 0) {
			mDivider = new ColorDrawable(ColorUtil.getColor(context, colorResId));
		}
	}
}
