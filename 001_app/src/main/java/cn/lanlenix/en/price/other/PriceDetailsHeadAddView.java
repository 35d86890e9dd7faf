/*
 * Inflates a four-field price header into itself and fills it from one Spot.PremiumData record.
 * The update time is shown as given, while the low ~ high range, the average and the change each
 * go through PriceFormatter. The text views are public fields, so callers can rewrite them later.
 * When data is null, the views keep the layout's own defaults.
 */
package cn.lanlenix.en.price.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.date.PriceFormatter;

import cn.lanlenix.en.R;
import cn.lanlenix.en.model.proto.Spot;

public class PriceDetailsHeadAddView extends LinearLayout {

    public TextView renewTimeView,priceRangeView, averageView, changeView;

    public PriceDetailsHeadAddView(Context context, Spot.PremiumData data) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_pricedetails_shengtieshui, this);
        renewTimeView = findViewById(R.id.tv_price_head_view1);
        priceRangeView = findViewById(R.id.tv_price_head_view2);
        averageView = findViewById(R.id.tv_price_head_view3);
        changeView = findViewById(R.id.tv_price_head_view4);

        if (data != null) {
            renewTimeView.setText(data.getRenewTime());
            priceRangeView.setText(PriceFormatter.format(data.getLow()) +" ~ " + PriceFormatter.format(data.getHighs()));
            changeView.setText(PriceFormatter.format(data.getVchange()));
            averageView.setText(PriceFormatter.format(data.getAverage()));
        }
    }
}
