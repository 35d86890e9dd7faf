// Stands in for MPAndroidChart 3.x (the fork the app's charts call; not served here): data.ScatterData, written from the app's callers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/** Scatter data; the app only ever sets an empty one, so no scatter renderer is kept. */
public class ScatterData extends ChartData<IDataSet<? extends Entry>> {

    public ScatterData() {
        super();
    }
}
