package cn.lanlenix.en.model.price;

/**
 * The five slots are positional, each with a value, a change and a display string. Nothing here
 * binds a slot to a particular price.
 */
public class PricePriceData {

    public double dataOne; // 第一个数据
    public double dataTwo; // 第二个数据
    public double dataThree; // 第三个数据
    public double dataFour; // 第四个数据
    public double dataFive; // 第五个数据

    public double dataOneChange; // 第一个数据 变比
    public double dataTwoChange; // 第二个数据 变比
    public double dataThreeChange; // 第三个数据 变比
    public double dataFourChange; // 第四个数据 变比
    public double dataFiveChange; // 第五个数据 变比

    public String dataOneShow; // 第一个数据 展示
    public String dataTwoShow; // 第二个数据 展示
    public String dataThreeShow; // 第三个数据 展示
    public String dataFourShow; // 第四个数据 展示
    public String dataFiveShow; // 第五个数据 展示


    public String unitChange;  // 单位转换
    public int priceType;
    public boolean isPremium;

    public String id;

    public double Delay;

    public int price_state;
    /**
     * averageShow starts false, like the other flags that default to false.
     */
    public boolean averageShow = false;
    public boolean haveChange;

    public String renew_date; // "结算更新时间"

    public boolean IsMainInstrumentID;
}
