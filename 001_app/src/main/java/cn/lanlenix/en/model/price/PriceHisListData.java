/*
 * Flattens either a metals price record or a premium record into one shape: product id, high, low,
 * average, change, change rate and renewal date. Each constructor copies field by field. A null
 * argument leaves every field at null or 0.0, as the no-arg constructor does.
 */
package cn.lanlenix.en.model.price;

import cn.lanlenix.en.model.proto.Spot;

public class PriceHisListData {

    public String product_id;
    public double low; // 最低价
    public double high;// 最高价
    public double average; //  均价

    public double vchange; //  涨跌
    public double vchange_rate;// 涨跌幅
    public String renew_date;  // 更新时间

    public PriceHisListData(Spot.MetalsPrice item) {
        if (item != null) {
            this.product_id = item.getProductId();
            this.high = item.getHigh();
            this.low = item.getLow();
            this.average = item.getAverage();
            this.vchange = item.getVchange();
            this.vchange_rate = item.getVchangeRate();
            this.renew_date = item.getRenewDate();
        }
    }

    /**
     * The premium id becomes product_id and the high comes from getHighs, so both sources fill the
     * same fields.
     */
    public PriceHisListData(Spot.PremiumData item) {
        if (item != null) {
            this.product_id = item.getPremiumId();
            this.high = item.getHighs();
            this.low = item.getLow();
            this.average = item.getAverage();
            this.vchange = item.getVchange();
            this.vchange_rate = item.getVchangeRate();
            this.renew_date = item.getRenewDate();
        }
    }

    public PriceHisListData() {
    }
}
