package cn.lanlenix.en.search.mode;

import androidx.compose.runtime.internal.StabilityInferred;

import ao.k_2;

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
    @k_2
    private final ArrayList<ConferenceResultData.ConferenceDetails> list = new ArrayList<>();
    
    public SearchEventsInfo() {
        super();
    }
    
    @k_2
    public final ArrayList<ConferenceResultData.ConferenceDetails> getList() {
        return list;
    }

    public final int getTotal() {
        return total;
    }
}
