/*
 * Holds event search results as a total count plus a list of ConferenceDetails. Unlike
 * RecommendEventsInfo, it does not extend BaseModel and calls its list "list". Only getters exist,
 * and getList returns the final, initially empty list itself.
 */
package cn.lanlenix.en.search.mode;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

import cn.lanlenix.en.model.new_live.ConferenceResultData;

import java.util.ArrayList;

/**
 * 活动搜索列表
 */
@StabilityInferred(parameters = 0)
public final class SearchEventsInfo {
    public static final int $stable = 8;
    private int total;
    
    /**
     * 活动搜索列表
     */
    @NotNull
    private final ArrayList<ConferenceResultData.ConferenceDetails> list = new ArrayList<>();
    
    public SearchEventsInfo() {
        super();
    }
    
    @NotNull
    public final ArrayList<ConferenceResultData.ConferenceDetails> getList() {
        return list;
    }

    public final int getTotal() {
        return total;
    }
}
