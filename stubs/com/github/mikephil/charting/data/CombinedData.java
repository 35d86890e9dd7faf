// Stands in for MPAndroidChart 3.x (the fork the app's charts call; not served here): data.CombinedData, written from the app's callers.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** Bar, candle, line and scatter data drawn in one chart; its data sets are theirs, in that order. */
public class CombinedData extends ChartData<IDataSet<? extends Entry>> {

    private BarData barData;
    private CandleData candleData;
    private LineData lineData;
    private ScatterData scatterData;

    public CombinedData() {
        super();
    }

    public void setData(BarData data) {
        barData = data;
        notifyDataChanged();
    }

    public void setData(CandleData data) {
        candleData = data;
        notifyDataChanged();
    }

    public void setData(LineData data) {
        lineData = data;
        notifyDataChanged();
    }

    public void setData(ScatterData data) {
        scatterData = data;
        notifyDataChanged();
    }

    public BarData getBarData() {
        return barData;
    }

    public CandleData getCandleData() {
        return candleData;
    }

    public LineData getLineData() {
        return lineData;
    }

    public ScatterData getScatterData() {
        return scatterData;
    }

    @Override
    public List<IDataSet<? extends Entry>> getDataSets() {
        List<IDataSet<? extends Entry>> sets = new ArrayList<>();
        for (ChartData<?> data : new ChartData<?>[]{barData, candleData, lineData, scatterData}) {
            if (data != null) sets.addAll(data.getDataSets());
        }
        return sets;
    }
}
