/*
 * Carries a single count, total_size, with a plain getter and setter. The count is zero until it
 * is set.
 */
package cn.lanlenix.en.search.mode;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class SearchPriceCountInfo {
    public static final int $stable = 8;
    private int total_size;
    
    public SearchPriceCountInfo() {
        super();
    }
    
    public final int getTotal_size() {
        return total_size;
    }
    
    public final void setTotal_size(int total_size) {
        this.total_size = total_size;
    }
}
