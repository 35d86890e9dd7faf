// Stands in for MPAndroidChart 3.x (the fork the app's charts call; not served here): components.AxisBase, written from the app's callers.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.IAxisLabelColorFormatter;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/** An axis: its range (from the data or set by the caller), its labels, grid lines and limit lines. */
public abstract class AxisBase extends ComponentBase {

    private IAxisValueFormatter valueFormatter;
    private IAxisLabelColorFormatter labelColorFormatter;
    private int labelCount = 6;
    private boolean forceLabels;
    private float[] specificLabelPositions;
    private boolean drawLabels = true;
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private float granularity;
    private int gridColor = Color.GRAY;
    private float gridLineWidth = 1f;
    private DashPathEffect gridDashPathEffect;
    private float spaceMin;
    private float spaceMax;
    private boolean customAxisMin;
    private boolean customAxisMax;
    private final List<LimitLine> limitLines = new ArrayList<>();

    public float mAxisMinimum;
    public float mAxisMaximum;

    // ---- labels ----

    public void setValueFormatter(IAxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public IAxisValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    /** Fork: gives each label its own colour. */
    public void setAxisLabelColorFormatter(IAxisLabelColorFormatter formatter) {
        labelColorFormatter = formatter;
    }

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    /** force: exactly count labels, evenly from the axis minimum to its maximum. */
    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    /** Fork: labels and grid lines go exactly at these values instead of being spaced out. */
    public void setSpecificLabelPositions(float[] positions) {
        specificLabelPositions = positions;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    /** The least step between two labels (none until set). */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    /** The values where labels (and grid lines) go. */
    public float[] getLabelPositions() {
        if (specificLabelPositions != null) return specificLabelPositions;
        float range = mAxisMaximum - mAxisMinimum;
        if (!(range > 0)) return new float[]{mAxisMinimum};
        if (forceLabels) {
            float[] positions = new float[labelCount];
            float step = range / (labelCount - 1);
            for (int i = 0; i < labelCount; i++) positions[i] = mAxisMinimum + step * i;
            return positions;
        }
        double raw = range / (labelCount - 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double step = Math.max(granularity, Math.ceil(raw / magnitude) * magnitude);
        List<Float> values = new ArrayList<>();
        for (double v = Math.ceil(mAxisMinimum / step) * step; v <= mAxisMaximum + step * 1e-6; v += step) {
            values.add((float) v);
        }
        float[] positions = new float[values.size()];
        for (int i = 0; i < positions.length; i++) positions[i] = values.get(i);
        return positions;
    }

    public String getFormattedLabel(float value) {
        if (valueFormatter != null) return valueFormatter.getFormattedValue(value, this);
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    public int getLabelColor(float value) {
        return labelColorFormatter != null ? labelColorFormatter.getColor(value, this) : mTextColor;
    }

    // ---- lines ----

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridLineWidth(float width) {
        gridLineWidth = width;
    }

    public float getGridLineWidth() {
        return gridLineWidth;
    }

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public DashPathEffect getGridDashPathEffect() {
        return gridDashPathEffect;
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public void removeAllLimitLines() {
        limitLines.clear();
    }

    // ---- range ----

    /** Extra room, in axis values, below the lowest data value. */
    public void setSpaceMin(float space) {
        spaceMin = space;
    }

    public void setSpaceMax(float space) {
        spaceMax = space;
    }

    public void setAxisMinimum(float min) {
        customAxisMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        customAxisMax = true;
        mAxisMaximum = max;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /** Sets the range from the data's, unless the caller fixed an end; padding is added outside the data. */
    public void calculate(float dataMin, float dataMax, float padding) {
        if (dataMin > dataMax) {
            dataMin = 0f;
            dataMax = 1f;
        }
        float min = dataMin - spaceMin - padding;
        float max = dataMax + spaceMax + padding;
        if (!customAxisMin) mAxisMinimum = min;
        if (!customAxisMax) mAxisMaximum = max;
        if (mAxisMaximum - mAxisMinimum == 0f) {
            mAxisMaximum += 1f;
            mAxisMinimum -= 1f;
        }
    }
}
