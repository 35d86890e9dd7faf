/*
 * Wraps order_list and a separate count inside an inner, non-static data class.
 */
package cn.lanlenix.en.model.user;

import cn.lanlenix.en.model.BaseModel;

import java.util.List;

public class Vip_dingdanBean extends BaseModel {

    public Vip_dingdanBeanData data;

    public class Vip_dingdanBeanData {

        public List<Vip_orderInfo> order_list;
        public int count;
    }
}
