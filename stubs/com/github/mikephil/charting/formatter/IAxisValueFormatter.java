// Stands in for MPAndroidChart 3.x (the fork the app's charts call; not served here): formatter.IAxisValueFormatter, written from the app's callers.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** The text of an axis label at this value. */
public interface IAxisValueFormatter {
    String getFormattedValue(float value, AxisBase axis);
}
