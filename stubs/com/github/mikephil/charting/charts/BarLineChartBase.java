// Stands in for MPAndroidChart 3.x (the fork the app's charts call; not served here): charts.BarLineChartBase, written from the app's callers.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.CandleHighLowEntry;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture;
import com.github.mikephil.charting.utils.MPPointD;

import java.util.List;

/**
 * A chart with an x axis and a left and right y axis that draws bars, candles and lines scaled into its
 * content area. The user can pan and zoom it along x (when enabled) and select the value under a tap; a
 * selection and each gesture go to the listeners.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /**
     * The grid background is drawn by default in this stub. In MPAndroidChart it is off until
     * setDrawGridBackground(true) is called.
     */
    private boolean mDrawGridBackground = true;
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mAutoScaleMinMaxEnabled;
    private float mMinOffset = 15f;
    private float mVisibleXRangeMinimum;
    private float mVisibleXRangeMaximum;
    private Float mPendingMoveX;

    private final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    private final int mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private final GestureDetector mGestureDetector = new GestureDetector(getContext(), new Gestures());
    private ChartGesture mLastGesture = ChartGesture.NONE;
    private float mDownX, mLastTouchX, mScaleStartDist, mScaleFocusX;
    private boolean mDragging, mScaling;
    private final Matrix mSavedMatrix = new Matrix();

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    // ---- settings ----

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    /** The chart only pans along x. */
    public void setDragYEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
        // In this stub this turns x zooming on or off and leaves y alone. MPAndroidChart sets both
        // x and y scaling from this one flag.
        mScaleXEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    /** The chart only zooms along x. */
    public void setScaleYEnabled(boolean enabled) {
    }

    /** The chart only zooms along x, so a pinch zooms x either way. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    /** Whether the y axes fit the values in view (instead of all values). */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        mAutoScaleMinMaxEnabled = enabled;
    }

    /** The least room (dp) between the view's edges and the content. */
    public void setMinOffset(float minOffset) {
        mMinOffset = minOffset;
    }

    // ---- data and ranges ----

    @Override
    public void notifyDataSetChanged() {
        calcMinMax();
        applyScaleLimits();
        invalidate();
    }

    private float barWidth() {
        BarData bars = mData instanceof BarData ? (BarData) mData
                : mData instanceof CombinedData ? ((CombinedData) mData).getBarData() : null;
        return bars == null ? 0f : bars.getBarWidth();
    }

    protected void calcMinMax() {
        if (mData == null) return;
        mXAxis.calculate(mData.getXMin(), mData.getXMax(), barWidth() / 2f);
        calcYRanges();
    }

    private void calcYRanges() {
        calcYRange(mAxisLeft, mAxisRight.getAxisDependency());
        calcYRange(mAxisRight, mAxisLeft.getAxisDependency());
    }

    private void calcYRange(YAxis axis, YAxis.AxisDependency other) {
        float[] range = yRange(axis.getAxisDependency());
        if (range[0] > range[1]) range = yRange(other);
        float padding = (range[1] - range[0]) * 0.1f;
        axis.calculate(range[0], range[1], Math.abs(padding));
    }

    /** The y range of the sets on this side: of the values in view when auto scaling, else of all values. */
    private float[] yRange(YAxis.AxisDependency dependency) {
        if (!mAutoScaleMinMaxEnabled || mViewPortHandler.getContentRect().width() <= 0) {
            return new float[]{mData.getYMin(dependency), mData.getYMax(dependency)};
        }
        float low = getLowestVisibleX();
        float high = getHighestVisibleX();
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getAxisDependency() != dependency) continue;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getX() < low - 0.5f || e.getX() > high + 0.5f) continue;
                min = Math.min(min, entryLow(e));
                max = Math.max(max, entryHigh(e));
            }
        }
        return new float[]{min, max};
    }

    private static float entryLow(Entry e) {
        if (e instanceof CandleEntry) return ((CandleEntry) e).getLow();
        if (e instanceof BarEntry) return Math.min(0f, e.getY());
        return e.getY();
    }

    private static float entryHigh(Entry e) {
        if (e instanceof CandleEntry) return ((CandleEntry) e).getHigh();
        if (e instanceof BarEntry) return Math.max(0f, e.getY());
        return e.getY();
    }

    private float xRange() {
        return mXAxis.mAxisMaximum - mXAxis.mAxisMinimum;
    }

    private void applyScaleLimits() {
        if (mData == null) return;
        float range = xRange();
        float minScale = mVisibleXRangeMaximum > 0 ? range / mVisibleXRangeMaximum : 1f;
        float maxScale = mVisibleXRangeMinimum > 0 ? range / mVisibleXRangeMinimum : Float.MAX_VALUE;
        mViewPortHandler.setMinMaxScaleX(minScale, maxScale);
    }

    /** Zooms so that between minXRange and maxXRange x values are in view. */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        mVisibleXRangeMinimum = minXRange;
        mVisibleXRangeMaximum = maxXRange;
        calcMinMax();
        applyScaleLimits();
        invalidate();
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        calcMinMax();
        applyScaleLimits();
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        mVisibleXRangeMinimum = minXRange;
        calcMinMax();
        applyScaleLimits();
    }

    /** Pans so that the left edge of the content shows this x (as far as the data reaches). */
    public void moveViewToX(float xValue) {
        RectF content = mViewPortHandler.getContentRect();
        if (content.width() <= 0) {
            mPendingMoveX = xValue;
            return;
        }
        mPendingMoveX = null;
        Matrix matrix = new Matrix(mViewPortHandler.getMatrixTouch());
        float scaleX = mViewPortHandler.getScaleX();
        float transX = -(xValue - mXAxis.mAxisMinimum) / xRange() * content.width() * scaleX;
        matrix.setValues(new float[]{scaleX, 0, transX, 0, 1, 0, 0, 0, 1});
        mViewPortHandler.refresh(matrix, this, true);
    }

    // ---- values and pixels ----

    protected float pixelX(float x) {
        RectF c = mViewPortHandler.getContentRect();
        return c.left + (x - mXAxis.mAxisMinimum) / xRange() * c.width() * mViewPortHandler.getScaleX()
                + mViewPortHandler.getTransX();
    }

    protected float pixelY(float y, YAxis axis) {
        RectF c = mViewPortHandler.getContentRect();
        return c.bottom - (y - axis.mAxisMinimum) / (axis.mAxisMaximum - axis.mAxisMinimum) * c.height();
    }

    protected float valueX(float pixelX) {
        RectF c = mViewPortHandler.getContentRect();
        return mXAxis.mAxisMinimum + (pixelX - c.left - mViewPortHandler.getTransX())
                / (c.width() * mViewPortHandler.getScaleX()) * xRange();
    }

    /** The pixel position of this value on the given axis side. */
    public MPPointD getPixelForValues(float x, float y, YAxis.AxisDependency axis) {
        return new MPPointD(pixelX(x), pixelY(y, getAxis(axis)));
    }

    public float getLowestVisibleX() {
        RectF c = mViewPortHandler.getContentRect();
        if (c.width() <= 0) return mXAxis.mAxisMinimum;
        return Math.max(mXAxis.mAxisMinimum, valueX(c.left));
    }

    public float getHighestVisibleX() {
        RectF c = mViewPortHandler.getContentRect();
        if (c.width() <= 0) return mXAxis.mAxisMaximum;
        return Math.min(mXAxis.mAxisMaximum, valueX(c.right));
    }

    /** The lowest y value of the content area (over both axes). */
    public float getYChartMin() {
        return Math.min(mAxisLeft.mAxisMinimum, mAxisRight.mAxisMinimum);
    }

    // ---- drawing ----

    private void prepareContent() {
        calcMinMax();
        float textHeight = mTextPaint.getTextSize();
        float offLeft = outsideLabelWidth(mAxisLeft);
        float offRight = outsideLabelWidth(mAxisRight);
        float offTop = 0f;
        float offBottom = 0f;
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            float h = textHeight + dp(mXAxis.getYOffset());
            XAxis.XAxisPosition pos = mXAxis.getPosition();
            if (pos == XAxis.XAxisPosition.BOTTOM || pos == XAxis.XAxisPosition.BOTH_SIDED) offBottom += h;
            if (pos == XAxis.XAxisPosition.TOP || pos == XAxis.XAxisPosition.BOTH_SIDED) offTop += h;
        }
        float min = dp(mMinOffset);
        mViewPortHandler.setContentRect(
                mExtraLeftOffset + Math.max(min, offLeft),
                mExtraTopOffset + Math.max(min, offTop),
                getWidth() - mExtraRightOffset - Math.max(min, offRight),
                getHeight() - mExtraBottomOffset - Math.max(min, offBottom));
        if (mPendingMoveX != null) moveViewToX(mPendingMoveX);
        calcYRanges();
    }

    private float outsideLabelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()
                || axis.getLabelPosition() != YAxis.YAxisLabelPosition.OUTSIDE_CHART) return 0f;
        float width = 0f;
        for (float value : axis.getLabelPositions()) {
            width = Math.max(width, mTextPaint.measureText(axis.getFormattedLabel(value)));
        }
        return width + dp(axis.getXOffset()) * 2f;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        prepareContent();
        RectF c = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) {
            mGridPaint.setStyle(Paint.Style.FILL);
            mGridPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(c, mGridPaint);
        }
        float[] xPositions = xLabelPositions();
        drawXGrid(canvas, xPositions);
        drawYGrid(canvas, mAxisLeft);
        drawYGrid(canvas, mAxisRight);

        canvas.save();
        canvas.clipRect(c);
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        for (IDataSet<? extends Entry> set : sets) {
            YAxis axis = getAxis(set.getAxisDependency());
            if (set instanceof IBarDataSet) drawBars(canvas, (IBarDataSet) set, axis);
            else if (set instanceof ICandleDataSet) drawCandles(canvas, (ICandleDataSet) set, axis);
            else if (set instanceof ILineDataSet) drawLine(canvas, (ILineDataSet) set, axis);
        }
        drawLimitLines(canvas, mAxisLeft);
        drawLimitLines(canvas, mAxisRight);
        drawHighlights(canvas);
        canvas.restore();

        drawXLabels(canvas, xPositions);
        drawYLabels(canvas, mAxisLeft);
        drawYLabels(canvas, mAxisRight);
    }

    /** The x axis labels go over the values in view. */
    private float[] xLabelPositions() {
        float low = getLowestVisibleX();
        float high = getHighestVisibleX();
        float savedMin = mXAxis.mAxisMinimum;
        float savedMax = mXAxis.mAxisMaximum;
        mXAxis.mAxisMinimum = low;
        mXAxis.mAxisMaximum = high;
        float[] positions = mXAxis.getLabelPositions();
        mXAxis.mAxisMinimum = savedMin;
        mXAxis.mAxisMaximum = savedMax;
        return positions;
    }

    private void setGridPaint(AxisBase axis) {
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setColor(axis.getGridColor());
        mGridPaint.setStrokeWidth(dp(axis.getGridLineWidth()));
        mGridPaint.setPathEffect(axis.getGridDashPathEffect());
    }

    private void drawXGrid(Canvas canvas, float[] positions) {
        if (!mXAxis.isEnabled()) return;
        RectF c = mViewPortHandler.getContentRect();
        setGridPaint(mXAxis);
        if (mXAxis.isDrawGridLinesEnabled()) {
            for (float value : positions) {
                float x = pixelX(value);
                if (x < c.left - 1 || x > c.right + 1) continue;
                canvas.drawLine(x, c.top, x, c.bottom, mGridPaint);
            }
        }
        mGridPaint.setPathEffect(null);
        if (mXAxis.isDrawAxisLineEnabled()) {
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP ? c.top : c.bottom;
            canvas.drawLine(c.left, y, c.right, y, mGridPaint);
        }
    }

    private void drawYGrid(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) return;
        RectF c = mViewPortHandler.getContentRect();
        setGridPaint(axis);
        if (axis.isDrawGridLinesEnabled()) {
            for (float value : axis.getLabelPositions()) {
                float y = pixelY(value, axis);
                canvas.drawLine(c.left, y, c.right, y, mGridPaint);
            }
        }
        mGridPaint.setPathEffect(null);
        if (axis.isDrawAxisLineEnabled()) {
            float x = axis == mAxisLeft ? c.left : c.right;
            canvas.drawLine(x, c.top, x, c.bottom, mGridPaint);
        }
    }

    private void drawXLabels(Canvas canvas, float[] positions) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;
        RectF c = mViewPortHandler.getContentRect();
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float offset = dp(mXAxis.getYOffset());
        float y = mXAxis.getPosition() == XAxis.XAxisPosition.TOP
                ? c.top - offset : c.bottom + offset + mTextPaint.getTextSize();
        for (float value : positions) {
            float x = pixelX(value);
            if (x < c.left - 1 || x > c.right + 1) continue;
            String label = mXAxis.getFormattedLabel(value);
            if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                float half = mTextPaint.measureText(label) / 2f;
                x = Math.max(half, Math.min(getWidth() - half, x));
            }
            canvas.drawText(label, x, y, mTextPaint);
        }
    }

    private void drawYLabels(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return;
        RectF c = mViewPortHandler.getContentRect();
        boolean inside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.INSIDE_CHART;
        boolean left = axis == mAxisLeft;
        float offset = dp(axis.getXOffset());
        float x;
        if (left) {
            x = inside ? c.left + offset : c.left - offset;
            mTextPaint.setTextAlign(inside ? Paint.Align.LEFT : Paint.Align.RIGHT);
        } else {
            x = inside ? c.right - offset : c.right + offset;
            mTextPaint.setTextAlign(inside ? Paint.Align.RIGHT : Paint.Align.LEFT);
        }
        float[] positions = axis.getLabelPositions();
        int count = axis.isDrawTopYLabelEntryEnabled() ? positions.length : positions.length - 1;
        float textHeight = mTextPaint.getTextSize();
        for (int i = 0; i < count; i++) {
            float value = positions[i];
            float y = pixelY(value, axis) + textHeight / 3f;
            y = Math.max(c.top + textHeight, Math.min(c.bottom - 2f, y));
            mTextPaint.setColor(axis.getLabelColor(value));
            canvas.drawText(axis.getFormattedLabel(value), x, y, mTextPaint);
        }
    }

    private void drawLimitLines(Canvas canvas, YAxis axis) {
        RectF c = mViewPortHandler.getContentRect();
        for (LimitLine line : axis.getLimitLines()) {
            if (!line.isEnabled()) continue;
            float y = pixelY(line.getLimit(), axis);
            mRenderPaint.setStyle(Paint.Style.STROKE);
            // The stroke is a fixed 1 dp here. MPAndroidChart uses the limit line's own line
            // width, which is 2 dp by default.
            mRenderPaint.setStrokeWidth(dp(1f));
            mRenderPaint.setColor(line.getLineColor());
            canvas.drawLine(c.left, y, c.right, y, mRenderPaint);
            if (line.getLabel() != null) {
                mTextPaint.setColor(line.getTextColor());
                mTextPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(line.getLabel(), c.right - dp(line.getXOffset()), y - dp(line.getYOffset()), mTextPaint);
            }
        }
    }

    private boolean inView(float x, float halfWidth) {
        RectF c = mViewPortHandler.getContentRect();
        return x + halfWidth >= c.left && x - halfWidth <= c.right;
    }

    private void drawBars(Canvas canvas, IBarDataSet set, YAxis axis) {
        float half = barWidth() / 2f;
        mRenderPaint.setStyle(Paint.Style.FILL);
        float zero = pixelY(Math.max(axis.mAxisMinimum, Math.min(0f, axis.mAxisMaximum)), axis);
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry e = set.getEntryForIndex(i);
            float left = pixelX(e.getX() - half);
            float right = pixelX(e.getX() + half);
            if (right < mViewPortHandler.getContentRect().left || left > mViewPortHandler.getContentRect().right) continue;
            // An Integer attached to the entry is its colour.
            mRenderPaint.setColor(e.getData() instanceof Integer ? (Integer) e.getData() : set.getColor());
            float y = pixelY(e.getY(), axis);
            canvas.drawRect(left, Math.min(y, zero), right, Math.max(y, zero), mRenderPaint);
        }
    }

    private void drawCandles(Canvas canvas, ICandleDataSet set, YAxis axis) {
        float half = pixelX(0.4f) - pixelX(0f);
        float textHeight = mTextPaint.getTextSize();
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(axis.getTextColor());
        CandleEntry highest = null;
        CandleEntry lowest = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            CandleEntry e = set.getEntryForIndex(i);
            float x = pixelX(e.getX());
            if (!inView(x, half)) continue;
            if (highest == null || e.getHigh() > highest.getHigh()) highest = e;
            if (lowest == null || e.getLow() < lowest.getLow()) lowest = e;
            int color;
            Paint.Style style;
            if (e.getClose() > e.getOpen()) {
                color = set.getIncreasingColor();
                style = set.getIncreasingPaintStyle();
            } else if (e.getClose() < e.getOpen()) {
                color = set.getDecreasingColor();
                style = set.getDecreasingPaintStyle();
            } else {
                color = set.getNeutralColor();
                style = Paint.Style.STROKE;
            }
            float high = pixelY(e.getHigh(), axis);
            float low = pixelY(e.getLow(), axis);
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(dp(set.getShadowWidth()));
            mRenderPaint.setColor(set.getShadowColorSameAsCandle() ? color : set.getColor());
            canvas.drawLine(x, high, x, low, mRenderPaint);
            float open = pixelY(e.getOpen(), axis);
            float close = pixelY(e.getClose(), axis);
            mRenderPaint.setColor(color);
            mRenderPaint.setStyle(style);
            if (open == close) canvas.drawLine(x - half, open, x + half, open, mRenderPaint);
            else canvas.drawRect(x - half, Math.min(open, close), x + half, Math.max(open, close), mRenderPaint);
            if (e instanceof CandleHighLowEntry) {
                CandleHighLowEntry marked = (CandleHighLowEntry) e;
                if (marked.isHighMarked(set.getHighLowLevel())) {
                    canvas.drawText(axis.getFormattedLabel(e.getHigh()), x, high - textHeight / 3f, mTextPaint);
                }
                if (marked.isLowMarked(set.getHighLowLevel())) {
                    canvas.drawText(axis.getFormattedLabel(e.getLow()), x, low + textHeight, mTextPaint);
                }
            }
        }
        if (set instanceof CandleDataSet && ((CandleDataSet) set).isDrawVisibleHighLow() && highest != null) {
            canvas.drawText(axis.getFormattedLabel(highest.getHigh()), pixelX(highest.getX()),
                    pixelY(highest.getHigh(), axis) - textHeight / 3f, mTextPaint);
            canvas.drawText(axis.getFormattedLabel(lowest.getLow()), pixelX(lowest.getX()),
                    pixelY(lowest.getLow(), axis) + textHeight, mTextPaint);
        }
    }

    private void drawLine(Canvas canvas, ILineDataSet set, YAxis axis) {
        int count = set.getEntryCount();
        if (count == 0) return;
        mPath.reset();
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = pixelX(e.getX());
            float y = pixelY(e.getY(), axis);
            if (i == 0) mPath.moveTo(x, y);
            else mPath.lineTo(x, y);
        }
        if (set.isDrawFilledEnabled()) {
            float fillY = set.getFillFormatter() != null && this instanceof LineDataProvider
                    ? set.getFillFormatter().getFillLinePosition(set, (LineDataProvider) this)
                    : axis.mAxisMinimum;
            Path fill = new Path(mPath);
            float bottom = pixelY(fillY, axis);
            fill.lineTo(pixelX(set.getEntryForIndex(count - 1).getX()), bottom);
            fill.lineTo(pixelX(set.getEntryForIndex(0).getX()), bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                RectF c = mViewPortHandler.getContentRect();
                drawable.setBounds((int) c.left, (int) c.top, (int) c.right, (int) c.bottom);
                drawable.setAlpha(set.getFillAlpha());
                drawable.draw(canvas);
                canvas.restore();
            } else {
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getColor());
                mRenderPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, mRenderPaint);
            }
        }
        mRenderPaint.setStyle(Paint.Style.STROKE);
        mRenderPaint.setStrokeWidth(dp(set.getLineWidth()));
        mRenderPaint.setColor(set.getColor());
        canvas.drawPath(mPath, mRenderPaint);
        if (set.isDrawCirclesEnabled()) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                // In this stub every circle is a fixed 3 dp dot with no hole. MPAndroidChart draws
                // each circle with the set's circle radius, 8 dp by default, and a hole inside it.
                canvas.drawCircle(pixelX(e.getX()), pixelY(e.getY(), axis), dp(3f), mRenderPaint);
            }
        }
    }

    private void drawHighlights(Canvas canvas) {
        if (mIndicesToHighlight == null) return;
        RectF c = mViewPortHandler.getContentRect();
        for (Highlight h : mIndicesToHighlight) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
            Entry e = getEntryForHighlight(h);
            if (set == null || e == null || !set.isHighlightEnabled()) continue;
            float x = pixelX(e.getX());
            float y = pixelY(e.getY(), getAxis(set.getAxisDependency()));
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(dp(1f));
            mRenderPaint.setColor(set.getHighLightColor());
            // Bar sets get the same crosshair lines as other sets here. MPAndroidChart instead
            // shades the highlighted bar.
            if (set.isVerticalHighlightIndicatorEnabled()) canvas.drawLine(x, c.top, x, c.bottom, mRenderPaint);
            if (set.isHorizontalHighlightIndicatorEnabled()) canvas.drawLine(c.left, y, c.right, y, mRenderPaint);
        }
    }

    // ---- touch ----

    /** The value nearest this touch point: nearest in x, then in y among the sets. */
    public Highlight getHighlightByTouchPoint(float touchX, float touchY) {
        if (mData == null) return null;
        float xValue = valueX(touchX);
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            IDataSet<? extends Entry> set = sets.get(i);
            if (!set.isHighlightEnabled()) continue;
            int index = set.getEntryIndex(xValue);
            if (index < 0) continue;
            Entry e = set.getEntryForIndex(index);
            float dx = Math.abs(pixelX(e.getX()) - touchX);
            float dy = Math.abs(pixelY(e.getY(), getAxis(set.getAxisDependency())) - touchY);
            if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                bestDx = dx;
                bestDy = dy;
                best = new Highlight(e.getX(), e.getY(), i);
            }
        }
        return best;
    }

    private void selectAt(MotionEvent event) {
        if (!mData.isHighlightEnabled()) return;
        Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
        if (h == null) return;
        Highlight[] current = mIndicesToHighlight;
        if (current != null && current[0].getX() == h.getX() && current[0].getDataSetIndex() == h.getDataSetIndex()) return;
        highlightValue(h, true);
    }

    /** Tells the line data sets' range listeners which entries are in view. */
    private void onVisibleRangeChanged() {
        LineData lines = mData instanceof LineData ? (LineData) mData
                : mData instanceof CombinedData ? ((CombinedData) mData).getLineData() : null;
        if (lines == null) return;
        for (ILineDataSet set : lines.getDataSets()) {
            if (!(set instanceof LineDataSet)) continue;
            LineDataSet.OnVisibleRangeChangeListener listener = ((LineDataSet) set).getOnVisibleRangeChangeListener();
            int start = set.getEntryIndex(getLowestVisibleX());
            int end = set.getEntryIndex(getHighestVisibleX());
            if (listener != null && start >= 0) listener.onVisibleRangeChanged(start, end);
        }
    }

    /** Keeps a scrolling parent from taking over a pan, zoom or selection that has started. */
    private void holdTouches() {
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
    }

    private void zoomX(float scale, float focusX, Matrix from) {
        Matrix matrix = new Matrix(from);
        matrix.postScale(scale, 1f, focusX - mViewPortHandler.getContentRect().left, 0f);
        mViewPortHandler.refresh(matrix, this, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) return false;
        mGestureDetector.onTouchEvent(event);
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastTouchX = x;
                mDragging = mScaling = false;
                mTouchMode = 0;
                mLastGesture = ChartGesture.NONE;
                if (mGestureListener != null) mGestureListener.onChartGestureStart(event, mLastGesture);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A pinch in this stub only zooms x. MPAndroidChart can also zoom y when y scaling
                // is on, depending on the pinch direction or on pinch zoom.
                if (mScaleXEnabled && event.getPointerCount() >= 2) {
                    mScaling = true;
                    holdTouches();
                    mScaleStartDist = Math.abs(event.getX(0) - event.getX(1));
                    mScaleFocusX = (event.getX(0) + event.getX(1)) / 2f;
                    mSavedMatrix.set(mViewPortHandler.getMatrixTouch());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mScaling && event.getPointerCount() >= 2) {
                    float dist = Math.abs(event.getX(0) - event.getX(1));
                    if (mScaleStartDist > mTouchSlop) {
                        float scale = dist / mScaleStartDist;
                        zoomX(scale, mScaleFocusX, mSavedMatrix);
                        mLastGesture = ChartGesture.X_ZOOM;
                        if (mGestureListener != null) mGestureListener.onChartScale(event, scale, 1f);
                        onVisibleRangeChanged();
                    }
                } else if (mTouchMode == 2) {
                    selectAt(event);
                } else if (mDragging) {
                    float dx = x - mLastTouchX;
                    Matrix matrix = new Matrix(mViewPortHandler.getMatrixTouch());
                    matrix.postTranslate(dx, 0f);
                    mViewPortHandler.refresh(matrix, this, true);
                    mLastGesture = ChartGesture.DRAG;
                    if (mGestureListener != null) mGestureListener.onChartTranslate(event, dx, 0f);
                    onVisibleRangeChanged();
                } else if (Math.abs(x - mDownX) > mTouchSlop) {
                    // A chart that does not pan selects the value under the moving finger instead.
                    if (mDragEnabled) mDragging = true;
                    else mTouchMode = 2;
                    holdTouches();
                }
                mLastTouchX = x;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = mScaling = false;
                mTouchMode = 0;
                if (mGestureListener != null) mGestureListener.onChartGestureEnd(event, mLastGesture);
                break;
            default:
                break;
        }
        return true;
    }

    private final class Gestures extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (mDragging || mScaling) return false;
            mLastGesture = ChartGesture.SINGLE_TAP;
            if (mGestureListener != null) mGestureListener.onChartSingleTapped(e);
            selectAt(e);
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (mDragging || mScaling) return;
            mLastGesture = ChartGesture.LONG_PRESS;
            if (mGestureListener != null) mGestureListener.onChartLongPressed(e);
            if (mHighLightMode == 2) {
                mTouchMode = 2;
                holdTouches();
                selectAt(e);
            }
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            mLastGesture = ChartGesture.DOUBLE_TAP;
            if (mGestureListener != null) mGestureListener.onChartDoubleTapped(e);
            if (mDoubleTapToZoomEnabled && mScaleXEnabled) {
                // Only x is zoomed here. MPAndroidChart also zooms y by 1.4 when y scaling is on.
                zoomX(1.4f, e.getX(), mViewPortHandler.getMatrixTouch());
                onVisibleRangeChanged();
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A fling is only reported in this stub. MPAndroidChart keeps a flung chart moving and
            // slows it down, because drag deceleration is on by default.
            mLastGesture = ChartGesture.FLING;
            if (mGestureListener != null) mGestureListener.onChartFling(e1, e2, velocityX, velocityY);
            return true;
        }
    }
}
