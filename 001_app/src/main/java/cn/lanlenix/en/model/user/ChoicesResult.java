/*
 * Wraps choice lists: metals and products as id-name pairs, plus company types as plain strings.
 */
package cn.lanlenix.en.model.user;

import cn.lanlenix.en.model.BaseModel;

import java.util.List;

public class ChoicesResult extends BaseModel {

    public DataBean data; // 金属,公司列表
    public static class DataBean {
        public List<IdNameBean> metals; // 金属列表
        public List<IdNameBean> product; //  产品列表
        public List<String> company_types; // "公司类型列表"
    }
}
