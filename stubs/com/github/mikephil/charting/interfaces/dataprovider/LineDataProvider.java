// Stands in for MPAndroidChart 3.x (the fork the app's charts call; not served here): interfaces.dataprovider.LineDataProvider, written from the app's callers.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

/** A chart that draws line data, as a fill formatter sees it. */
public interface LineDataProvider {
    LineData getLineData();

    /** The lowest y value the chart shows. */
    float getYChartMin();
}
