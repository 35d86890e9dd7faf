// Stands in for MPAndroidChart 3.x (the fork the app's charts call; not served here): listener.OnChartValueSelectedListener, written from the app's callers.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** Told when a value is selected by touch or by highlightValue, and when the selection is cleared. */
public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
