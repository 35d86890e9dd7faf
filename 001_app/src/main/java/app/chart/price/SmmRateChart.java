/*
 * Plots each price item's rate on the shared price chart. It shows two Y decimals and is always
 * interactive, whatever the login state.
 */
package app.chart.price;

import android.content.Context;

import cn.lanlenix.en.model.product.PriceItem;

import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;

public class SmmRateChart extends AbstractPriceChart {

    public SmmRateChart(
            Context context,
            LineChart lineChart,
            ArrayList<PriceItem> items,
            boolean order
    ) {
        super(context, lineChart, items);
    }

    @Override
    public float getPriceValue(PriceItem priceItem) {
        try {
            // A rate that fails to parse plots as 0 instead of breaking the chart.
            return Float.parseFloat(priceItem.getRate());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public String getAverageTipText() {
        return "Acme Rate";
    }

    @Override
    public String formatAverageText(PriceItem item) {
        return item.getRateForDisplay();
    }

    @Override
    public int getYDecimals() {
        // Two decimals here, against zero in the average and index charts.
        return 2;
    }

    @Override
    public boolean isInteractive() {
        return true;
    }
}
