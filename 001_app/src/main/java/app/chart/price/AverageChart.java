/*
 * Plots each price item's average on the shared price chart. It parses the average text as the Y
 * value, labels the tip "Avg." and shows whole-number Y values. Interaction is allowed only for a
 * logged-in session whose price data is authorised.
 */
package app.chart.price;

import app.util.UserSession;

import android.content.Context;

import cn.lanlenix.en.model.product.PriceItem;

import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;

public class AverageChart extends AbstractPriceChart {

    public AverageChart(
            Context context,
            LineChart lineChart,
            ArrayList<PriceItem> items,
            boolean order
    ) {
        super(context, lineChart, items);
    }

    @Override
    public float getPriceValue(PriceItem priceItem) {
        // A blank or non-numeric average falls back to 0 instead of throwing, so one bad item
        // plots at zero.
        try {
            return Float.parseFloat(priceItem.getAverage());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public String getAverageTipText() {
        return "Avg.";
    }

    @Override
    public String formatAverageText(PriceItem item) {
        return item.getAverageForDisplay();
    }

    @Override
    public int getYDecimals() {
        return 0;
    }

    @Override
    public boolean isInteractive() {
        return UserSession.isLoggedIn() && priceData.getIsAuth();
    }
}
