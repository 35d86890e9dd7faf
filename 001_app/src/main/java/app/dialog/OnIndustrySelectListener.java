/*
 * Callback that receives the chosen industries and their chosen sub-industries as two lists, both
 * declared non-null.
 */
package app.dialog;

import cn.lanlenix.en.model.user.IndustryBean;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

public interface OnIndustrySelectListener {
    void onIndustriesSelected(@NotNull ArrayList<IndustryBean.IndustryInfo> industries, @NotNull ArrayList<IndustryBean.IndustryInfo> subIndustries);

}
