/*
 * Declares no fields or methods, so an instance holds no exchange-rate data.
 */
package cn.lanlenix.en.model.product;

import androidx.compose.runtime.internal.StabilityInferred;

/**
 *
 * @Description 汇率类
 *
 */
@StabilityInferred(
        parameters = 1
)
public final class ExchangeRateInfo {
    public static final int $stable = 0;
}
