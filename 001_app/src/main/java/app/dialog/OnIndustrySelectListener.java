package app.dialog;

import cn.lanlenix.en.model.user.IndustryBean;

import ao.k_2;

import java.util.ArrayList;

/**
 * Delivers chosen industries and sub-industries as two separate lists.
 */
public interface OnIndustrySelectListener {
    void onIndustriesSelected(@k_2 ArrayList<IndustryBean.IndustryInfo> industries, @k_2 ArrayList<IndustryBean.IndustryInfo> subIndustries);

}
