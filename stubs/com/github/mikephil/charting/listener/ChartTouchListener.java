// Stands in for MPAndroidChart 3.x (the fork the app's charts call; not served here): listener.ChartTouchListener, written from the app's callers.
package com.github.mikephil.charting.listener;

/** Touch handling of charts; callers only use its gesture names (the charts handle touches themselves). */
public abstract class ChartTouchListener {

    public enum ChartGesture {
        NONE, DRAG, X_ZOOM, Y_ZOOM, PINCH_ZOOM, ROTATE, SINGLE_TAP, DOUBLE_TAP, LONG_PRESS, FLING
    }
}
