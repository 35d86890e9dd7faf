/*
 * Holds one tier of a tiered pricing strategy: a price type code, a required quantity and a unit
 * price, each behind a getter and a setter. It implements Serializable, so tiers can pass through
 * Java serialization. Every field starts at zero until its setter is called.
 */
package cn.lanlenix.en.model.price;

import androidx.compose.runtime.internal.StabilityInferred;

import java.io.Serializable;

/**
 * @Description 营销阶梯定价策略
 *
 */
@StabilityInferred(
        parameters = 0
)
public final class SalesStrategyInfo implements Serializable {
    public static final int $stable = 8;

    private int price_type;
    private int require_num;
    private double unit_price;

    public final int getPrice_type() {
        return this.price_type;
    }

    public final void setPrice_type(int price_type) {
        this.price_type = price_type;
    }

    public final int getRequire_num() {
        return this.require_num;
    }

    public final void setRequire_num(int require_num) {
        this.require_num = require_num;
    }

    public final double getUnit_price() {
        return this.unit_price;
    }

    public final void setUnit_price(double unit_price) {
        this.unit_price = unit_price;
    }
}
