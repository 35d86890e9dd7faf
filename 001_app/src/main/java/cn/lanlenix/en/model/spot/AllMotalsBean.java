/*
 * Holds a selectable named item with an optional id and a chosen flag.
 */
package cn.lanlenix.en.model.spot;

public class AllMotalsBean {

    public String id;
    public String name;
    public boolean isChoose;

    /**
     * Delegates with isChoose set to false and leaves id null.
     */
    public AllMotalsBean(String name) {
        this(name, false);
    }

    /**
     * The two-String form takes id first, while the three-argument form takes id last, so swapped
     * arguments silently swap id and name.
     */
    public AllMotalsBean(String id, String name) {
        isChoose = false;
        this.name = name;
        this.id = id;
    }

    public AllMotalsBean(String name, boolean isChoose) {
        this.name = name;
        this.isChoose = isChoose;
    }

    public AllMotalsBean(String name, boolean isChoose, String id) {
        this.name = name;
        this.isChoose = isChoose;
        this.id = id;
    }
}
