/*
 * Carries one flag telling whether an order number is a duplicate; it stays false until
 * set_duplicate is called, so an unfilled instance reads as not duplicate.
 */
package cn.lanlenix.en.model.price;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 * @Description 订单查重返回信息实体类
 */
@StabilityInferred(
        parameters = 0
)
public final class CheckOrderNumInfo {
    public static final int $stable = 8;
    private boolean is_duplicate;

    public final boolean is_duplicate() {
        return this.is_duplicate;
    }

    public final void set_duplicate(boolean duplicate) {
        this.is_duplicate = duplicate;
    }
}
