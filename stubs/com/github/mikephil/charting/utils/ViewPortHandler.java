// Stands in for MPAndroidChart 3.x (the fork the app's charts call; not served here): utils.ViewPortHandler, written from the app's callers.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

/**
 * The chart's content area in pixels and its touch matrix: the x zoom and x pan the user applied. A scale
 * of 1 and no translation show the whole x range.
 */
public class ViewPortHandler {

    private final RectF contentRect = new RectF();
    private final Matrix matrixTouch = new Matrix();
    private final float[] values = new float[9];
    private float minScaleX = 1f;
    private float maxScaleX = Float.MAX_VALUE;

    public RectF getContentRect() {
        return contentRect;
    }

    public void setContentRect(float left, float top, float right, float bottom) {
        contentRect.set(left, top, right, bottom);
        limit(matrixTouch);
    }

    public Matrix getMatrixTouch() {
        return matrixTouch;
    }

    public float getScaleX() {
        matrixTouch.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public float getTransX() {
        matrixTouch.getValues(values);
        return values[Matrix.MTRANS_X];
    }

    /** Takes over this touch matrix (e.g. another chart's), kept inside the data, and redraws the chart. */
    public Matrix refresh(Matrix newMatrix, View chart, boolean invalidate) {
        matrixTouch.set(newMatrix);
        limit(matrixTouch);
        if (invalidate) chart.invalidate();
        return matrixTouch;
    }

    public void setMinMaxScaleX(float minScaleX, float maxScaleX) {
        this.minScaleX = Math.max(1f, minScaleX);
        this.maxScaleX = Math.max(this.minScaleX, maxScaleX);
        limit(matrixTouch);
    }

    /** Only x zoom and pan: the zoom stays in its bounds and the content fills the area. */
    public void limit(Matrix matrix) {
        matrix.getValues(values);
        float scaleX = Math.min(Math.max(values[Matrix.MSCALE_X], minScaleX), maxScaleX);
        float width = contentRect.width();
        float maxTrans = -width * (scaleX - 1f);
        float transX = Math.min(Math.max(values[Matrix.MTRANS_X], maxTrans), 0f);
        matrix.setValues(new float[]{scaleX, 0, transX, 0, 1, 0, 0, 0, 1});
    }
}
