// Stands in for MPAndroidChart 3.x (the fork the app's charts call; not served here): data.Entry, written from the app's callers.
package com.github.mikephil.charting.data;

/** One point of a data set: x, y and an optional object the caller attaches. */
public class Entry {

    private float x;
    private float y;
    private Object data;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }
}
