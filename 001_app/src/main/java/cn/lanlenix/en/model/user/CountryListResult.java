/*
 * Wraps a list of ChoiceBean entries in data.infos, null until filled.
 */
package cn.lanlenix.en.model.user;

import cn.lanlenix.en.model.BaseModel;

import java.util.List;

public class CountryListResult extends BaseModel {


    public DataBean data;

    public static class DataBean {
        public List<ChoiceBean> infos;
    }
}
