/*
 * Holds two requirement flags, is_necessary and is_metal_necessary, both false until set. Their
 * getters keep the is_ prefix while the setters drop it, as in set_necessary and
 * set_metal_necessary.
 */
package cn.lanlenix.en.model.user;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(
        parameters = 0
)
public final class CheckUserInfo {
    public static final int $stable = 8;
    private boolean is_necessary;
    private boolean is_metal_necessary;

    public final boolean is_necessary() {
        return this.is_necessary;
    }

    public final void set_necessary(boolean is_necessary) {
        this.is_necessary = is_necessary;
    }

    public final boolean is_metal_necessary() {
        return this.is_metal_necessary;
    }

    public final void set_metal_necessary(boolean is_metal_necessary) {
        this.is_metal_necessary = is_metal_necessary;
    }
}
