// Stands in for MPAndroidChart 3.x (the fork the app's charts call; not served here): data.BarDataSet, written from the app's callers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** Bars from zero to each entry's y. */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    @Override
    protected float lowOf(BarEntry e) {
        return Math.min(0f, e.getY());
    }

    @Override
    protected float highOf(BarEntry e) {
        return Math.max(0f, e.getY());
    }
}
