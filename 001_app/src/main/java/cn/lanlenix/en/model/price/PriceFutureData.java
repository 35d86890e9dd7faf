/*
 * Holds one futures quote with its prices, volumes, limits and best bid and ask. Fields mix double
 * and float, so arithmetic across them widens the floats to double.
 */
package cn.lanlenix.en.model.price;

public class PriceFutureData {

    public String Itemid;
    public String UpdateTime;
    public String Typename;
    public String TradingDay;
    public String InstrumentID;
    public double OpenInterest; //持仓量
    public float Turnover; //成交额
    public double Volume; //成交量
    public String ActionDay;
    public double OpenPrice; //开盘价
    public double LastPrice; //最新价
    public double HighestPrice; //最高价
    public double LowestPrice; //最低价
    public double PreOpenInterest; //前持量
    public double PreSettlementPrice; //昨结算
    public float SettlementPrice; //结算价
    public float UpperLimitPrice; //涨停价
    public float LowerLimitPrice; //跌停价
    public float PreClosePrice; //前收盘
    public float UpDown;

    public double BestBidPrice; // "买入价"
    public double BestAskPrice; // "卖出价"

    public float BestBidPriceVolume; // "买入量"
    public float BestAskPriceVolume; // "卖出量"

    public String price_unit_en;

    public int trade_unit; // "交易单位"

    public double Average;

    /**
     * Both flags start false and Productid starts empty, while the other String fields start null.
     */
    public boolean isOpention = false;

    public boolean trading_flag = false;

    public String Productid = "";
}
