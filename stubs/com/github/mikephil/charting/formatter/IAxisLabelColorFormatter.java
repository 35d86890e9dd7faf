// Stands in for MPAndroidChart 3.x (the fork the app's charts call; not served here): the fork's axis label colour formatter, written from the app's callers.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** The colour of an axis label at this value. */
public interface IAxisLabelColorFormatter {
    int getColor(float value, AxisBase axis);
}
