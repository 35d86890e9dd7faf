// Stands in for MPAndroidChart 3.x (the fork the app's charts call; not served here): components.Legend, written from the app's callers.
package com.github.mikephil.charting.components;

/** The chart's legend; the app only turns it off, so none is drawn. */
public class Legend extends ComponentBase {
}
