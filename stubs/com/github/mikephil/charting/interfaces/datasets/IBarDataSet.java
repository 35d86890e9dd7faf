// Stands in for MPAndroidChart 3.x (the fork the app's charts call; not served here): interfaces.datasets.IBarDataSet, written from the app's callers.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
}
