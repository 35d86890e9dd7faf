/*
 * Declares no fields or methods, so instances hold no state.
 */
package cn.lanlenix.en.model.product;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
        parameters = 1
)
public final class SmmIndexInfo {
    public static final int $stable = 0;
}
