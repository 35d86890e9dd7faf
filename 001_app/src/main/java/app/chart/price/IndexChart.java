/*
 * Plots each price item's index value on the shared price chart. It parses the index text as the Y
 * value, labels the tip "Index" and shows whole-number Y values.
 */
package app.chart.price;

import app.util.UserSession;

import android.content.Context;

import cn.lanlenix.en.model.product.PriceItem;

import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;

public class IndexChart extends AbstractPriceChart {

    public IndexChart(
            Context context,
            LineChart lineChart,
            ArrayList<PriceItem> items,
            boolean order
    ) {
        super(context, lineChart, items);
    }

    @Override
    public String getAverageTipText() {
        return "Index";
    }

    @Override
    public String formatAverageText(PriceItem item) {
        return item.getSmmIndexForDisplay();
    }

    @Override
    public float getPriceValue(PriceItem priceItem) {
        try {
            // Index text that cannot be parsed plots as 0 rather than aborting the chart.
            return Float.parseFloat(priceItem.getSmmIndex());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public int getYDecimals() {
        return 0;
    }

    @Override
    public boolean isInteractive() {
        // Interaction is open when there is no price data or its price type is not 17; for type 17
        // it needs a logged-in session with authorised data.
        return priceData == null || priceData.getPriceType() != 17 || (UserSession.isLoggedIn() && priceData.getIsAuth());
    }
}
