package cn.lanlenix.en.search.mode;

import androidx.compose.runtime.internal.StabilityInferred;

import ao.k_2;

import cn.lanlenix.en.model.BaseModel;

@StabilityInferred(parameters = 0)
public final class SearchPriceBean extends BaseModel {
    public static final int $stable = 8;
    
    @k_2
    private final SearchPriceModel data = new SearchPriceModel();
    
    public SearchPriceBean() {
        super();
    }
    
    @k_2
    public final SearchPriceModel getData() {
        return data;
    }
}
