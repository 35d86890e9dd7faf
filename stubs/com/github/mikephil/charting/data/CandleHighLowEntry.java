// Stands in for MPAndroidChart 3.x (the fork the app's charts call; not served here): the fork's data.CandleHighLowEntry, written from the app's callers.
package com.github.mikephil.charting.data;

/**
 * A candle that can carry high and low marks. Each mark is a level bit (the app uses 1 month, 2 quarter,
 * 4 year); the candle renderer labels the marked price when a bit matches the data set's high-low level.
 */
public class CandleHighLowEntry extends CandleEntry {

    private int highLevels;
    private int lowLevels;

    public CandleHighLowEntry(float x, float shadowH, float shadowL, float open, float close) {
        super(x, shadowH, shadowL, open, close);
    }

    /** Marks this candle's high (isHigh) or low at a level; show false takes that mark away. */
    public void setHighLowMark(int level, boolean isHigh, boolean show) {
        if (isHigh) highLevels = show ? highLevels | level : highLevels & ~level;
        else lowLevels = show ? lowLevels | level : lowLevels & ~level;
    }

    public boolean isHighMarked(int level) {
        return (highLevels & level) != 0;
    }

    public boolean isLowMarked(int level) {
        return (lowLevels & level) != 0;
    }
}
