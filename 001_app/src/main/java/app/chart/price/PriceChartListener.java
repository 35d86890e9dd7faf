/*
 * Callbacks a price chart's host receives: loaded data with its summary item, a tapped item, and
 * retry or cancel requests.
 */
package app.chart.price;

import androidx.annotation.NonNull;

import cn.lanlenix.en.model.product.PriceItem;

import java.util.ArrayList;

public interface PriceChartListener {

    void onDataLoaded(
            @NonNull PriceItem average,
            @NonNull ArrayList<ChartEntry> data
    );

    void onItemClicked(
            @NonNull PriceItem average
    );

    void onRetry();

    void onCancel();
}
