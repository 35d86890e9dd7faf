// Stands in for MPAndroidChart 3.x (the fork the app's charts call; not served here): components.Description, written from the app's callers.
package com.github.mikephil.charting.components;

/** The chart's description text; the app only turns it off, so none is drawn. */
public class Description extends ComponentBase {
}
