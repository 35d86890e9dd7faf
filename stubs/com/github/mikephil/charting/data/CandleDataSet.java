// Stands in for MPAndroidChart 3.x (the fork the app's charts call; not served here): data.CandleDataSet, written from the app's callers.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.interfaces.datasets.ICandleDataSet;

import java.util.List;

/** Candles coloured by direction: close above open is increasing, below is decreasing, equal is neutral. */
public class CandleDataSet extends DataSet<CandleEntry> implements ICandleDataSet {

    private int increasingColor = Color.GREEN;
    private int decreasingColor = Color.RED;
    private int neutralColor = Color.GRAY;
    private Paint.Style increasingPaintStyle = Paint.Style.STROKE;
    private Paint.Style decreasingPaintStyle = Paint.Style.FILL;
    private float shadowWidth = 1f;
    private boolean shadowColorSameAsCandle;
    private boolean drawVisibleHighLow = true;
    private int highLowLevel = 1;

    public CandleDataSet(List<CandleEntry> entries, String label) {
        super(entries, label);
    }

    @Override
    protected float lowOf(CandleEntry e) {
        return e.getLow();
    }

    @Override
    protected float highOf(CandleEntry e) {
        return e.getHigh();
    }

    public void setIncreasingColor(int color) {
        this.increasingColor = color;
    }

    @Override
    public int getIncreasingColor() {
        return increasingColor;
    }

    public void setDecreasingColor(int color) {
        this.decreasingColor = color;
    }

    @Override
    public int getDecreasingColor() {
        return decreasingColor;
    }

    public void setNeutralColor(int color) {
        this.neutralColor = color;
    }

    @Override
    public int getNeutralColor() {
        return neutralColor;
    }

    public void setIncreasingPaintStyle(Paint.Style style) {
        this.increasingPaintStyle = style;
    }

    @Override
    public Paint.Style getIncreasingPaintStyle() {
        return increasingPaintStyle;
    }

    public void setDecreasingPaintStyle(Paint.Style style) {
        this.decreasingPaintStyle = style;
    }

    @Override
    public Paint.Style getDecreasingPaintStyle() {
        return decreasingPaintStyle;
    }

    public void setShadowWidth(float width) {
        this.shadowWidth = width;
    }

    @Override
    public float getShadowWidth() {
        return shadowWidth;
    }

    public void setShadowColorSameAsCandle(boolean same) {
        this.shadowColorSameAsCandle = same;
    }

    @Override
    public boolean getShadowColorSameAsCandle() {
        return shadowColorSameAsCandle;
    }

    /** Fork: whether the highest and lowest price of the visible candles get their own labels. */
    public void setDrawVisibleHighLow(boolean enabled) {
        this.drawVisibleHighLow = enabled;
    }

    public boolean isDrawVisibleHighLow() {
        return drawVisibleHighLow;
    }

    /** Fork: which CandleHighLowEntry mark level (a bit: 1, 2, 4) is labelled. */
    public void setHighLowLevel(int level) {
        this.highLowLevel = level;
    }

    @Override
    public int getHighLowLevel() {
        return highLowLevel;
    }

    /** Fork: marks the set as SGX prices; the candles are drawn like any others. */
    public void setIsSgx(boolean isSgx) {
    }
}
