/*
 * Wraps an exchange-rate payload in data; the DataBean fields stay null or 0.0 until they are
 * filled.
 */
package cn.lanlenix.en.model.price;

import cn.lanlenix.en.model.BaseModel;

public class ExchangeRateResult extends BaseModel {


    public DataBean data;

    public static class DataBean {
        public String product_id;
        public String price_declaration;
        public double sell;
        public double buy;
        public double rate;

        public String renew_date;

    }
}
