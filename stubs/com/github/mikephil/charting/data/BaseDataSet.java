// Stands in for MPAndroidChart 3.x (the fork the app's charts call; not served here): data.BaseDataSet, written from the app's callers.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/** The label, colour, axis side and drawing flags of a data set. */
public abstract class BaseDataSet<T extends Entry> implements IDataSet<T> {

    private static final int DEFAULT_COLOR = Color.rgb(140, 234, 255);

    private final String label;
    private int color = DEFAULT_COLOR;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private boolean drawValues = true;
    private boolean highlightEnabled = true;
    private boolean nightMode;

    public BaseDataSet(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** Back to the default colour; bars then take their colour from their entries. */
    public void resetColors() {
        this.color = DEFAULT_COLOR;
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setAxisDependency(YAxis.AxisDependency dependency) {
        this.axisDependency = dependency;
    }

    @Override
    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setHighlightEnabled(boolean enabled) {
        this.highlightEnabled = enabled;
    }

    @Override
    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    /** Fork: the night-theme flag; the caller picks the colours, so the drawing does not change with it. */
    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }

    public boolean isNightMode() {
        return nightMode;
    }
}
