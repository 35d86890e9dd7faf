// Stands in for MPAndroidChart 3.x (the fork the app's charts call; not served here): utils.MPPointD, written from the app's callers.
package com.github.mikephil.charting.utils;

/** A point in pixels (or values). */
public class MPPointD {

    public double x;
    public double y;

    public MPPointD(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
