/*
 * Holds shared constants: product kind codes as the strings "1" to "4", and login states as ints,
 * where 0 means logged in and 1 means not.
 */
package cn.lanlenix.en.model.product;

import androidx.annotation.NonNull;

public final class ProductBeanKt {
    @NonNull
    public static final String FUTURE_PRODUCT = "2";
    @NonNull
    public static final String SPOT_PRODUCT = "1";
    @NonNull
    public static final String SMM_INDEX_PRODUCT = "3";
    @NonNull
    public static final String EXCHANGE_RATE_PRODUCT = "4";
    public static final int LOGIN_IN = 0;
    public static final int NO_LOGIN_IN = 1;
}
