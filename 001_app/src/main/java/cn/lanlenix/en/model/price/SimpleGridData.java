package cn.lanlenix.en.model.price;

public class SimpleGridData {
    public double dashed_line; // 行数
    /**
     * Stored as given. Nothing in this class computes it from dashed_line.
     */
    public double percentage; // 最大值和最小值差 * 2 / 虚线个数 每格的差值

    public String show;   // 显示的字符串
    public String position;
}
