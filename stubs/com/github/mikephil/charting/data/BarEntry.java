// Stands in for MPAndroidChart 3.x (the fork the app's charts call; not served here): data.BarEntry, written from the app's callers.
package com.github.mikephil.charting.data;

/** One bar; an Integer attached as data is taken as the bar's colour. */
public class BarEntry extends Entry {

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
    }
}
