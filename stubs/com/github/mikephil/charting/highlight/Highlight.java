// Stands in for MPAndroidChart 3.x (the fork the app's charts call; not served here): highlight.Highlight, written from the app's callers.
package com.github.mikephil.charting.highlight;

/** A selected value: its x and y and the index of its data set in the chart's data. */
public class Highlight {

    private final float x;
    private final float y;
    private final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
