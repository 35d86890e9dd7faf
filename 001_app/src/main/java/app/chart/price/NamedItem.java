package app.chart.price;

/**
 * An item shown by its name, e.g. in WheelChooseDialog.
 */
public class NamedItem {
    public String name;
}
