/*
 * Wraps one SearchPriceModel under BaseModel. The field is final and created at construction, so
 * getData returns that same instance every time.
 */
package cn.lanlenix.en.search.mode;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

import cn.lanlenix.en.model.BaseModel;

@StabilityInferred(parameters = 0)
public final class SearchPriceBean extends BaseModel {
    public static final int $stable = 8;
    
    @NotNull
    private final SearchPriceModel data = new SearchPriceModel();
    
    public SearchPriceBean() {
        super();
    }
    
    @NotNull
    public final SearchPriceModel getData() {
        return data;
    }
}
