// Stands in for MPAndroidChart 3.x (the fork the app's charts call; not served here): interfaces.datasets.ICandleDataSet, written from the app's callers.
package com.github.mikephil.charting.interfaces.datasets;

import android.graphics.Paint;

import com.github.mikephil.charting.data.CandleEntry;

public interface ICandleDataSet extends IDataSet<CandleEntry> {
    int getIncreasingColor();

    int getDecreasingColor();

    int getNeutralColor();

    Paint.Style getIncreasingPaintStyle();

    Paint.Style getDecreasingPaintStyle();

    float getShadowWidth();

    boolean getShadowColorSameAsCandle();

    /** The mark level bit whose CandleHighLowEntry marks are labelled (fork). */
    int getHighLowLevel();
}
