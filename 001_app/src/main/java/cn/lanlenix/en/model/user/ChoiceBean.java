package cn.lanlenix.en.model.user;

import app.chart.price.NamedItem;

/**
 * One choice of a picker (country, phone code, company type): its id, shown name and country id.
 */
public class ChoiceBean extends NamedItem {
    public int id;
    public int countryId;

    public ChoiceBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public ChoiceBean(int id, String name, int countryId) {
        this(id, name);
        this.countryId = countryId;
    }
}
