/*
 * Holds a page of recommended events as a total count plus a list of
 * ConferenceResultData.ConferenceDetails, under BaseModel. Only getters exist. The list is final
 * and starts empty, and getData returns that same list object, so changes made by callers show up
 * here.
 */
package cn.lanlenix.en.search.mode;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

import cn.lanlenix.en.model.BaseModel;
import cn.lanlenix.en.model.new_live.ConferenceResultData;

import java.util.ArrayList;

/**
 * 推荐活动列表
 */
@StabilityInferred(parameters = 0)
public final class RecommendEventsInfo extends BaseModel {
    public static final int $stable = 8;
    private int total;
    
    /**
     * 推荐活动列表
     */
    @NotNull
    private final ArrayList<ConferenceResultData.ConferenceDetails> data = new ArrayList<>();
    
    public RecommendEventsInfo() {
        super();
    }
    
    @NotNull
    public final ArrayList<ConferenceResultData.ConferenceDetails> getData() {
        return data;
    }

    public final int getTotal() {
        return total;
    }
}
