// Stands in for MPAndroidChart 3.x (the fork the app's charts call; not served here): components.LimitLine, written from the app's callers.
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** A horizontal line across the chart at a y value, with a label. */
public class LimitLine extends ComponentBase {

    private float limit;
    private String label;
    private int lineColor = Color.rgb(237, 91, 91);

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public float getLimit() {
        return limit;
    }

    /** Fork: moves the line. */
    public void setLimit(float limit) {
        this.limit = limit;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getLineColor() {
        return lineColor;
    }
}
