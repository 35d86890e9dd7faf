/*
 * Holds chart rows as a list of string lists, one inner list per row.
 */
package cn.lanlenix.en.model.price;

import cn.lanlenix.en.model.BaseModel;

import java.util.List;

public class PriceKLineData extends BaseModel {

    public List<List<String>> data;
}
