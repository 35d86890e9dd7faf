/*
 * Wraps a single auth_states flag in data, false until set.
 */
package cn.lanlenix.en.model.price;

import cn.lanlenix.en.model.BaseModel;

public class ProductVipData extends BaseModel {

    public ProductVip data;

    public class ProductVip {
        public boolean auth_states;
    }
}
