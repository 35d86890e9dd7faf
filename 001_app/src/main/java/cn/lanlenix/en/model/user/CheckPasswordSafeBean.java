/*
 * Holds the boolean result of a password-safety check in data, false until setData is called.
 */
package cn.lanlenix.en.model.user;

import androidx.compose.runtime.internal.StabilityInferred;

import cn.lanlenix.en.model.BaseModel;

/**
 * @Description 修改密码时的检测密码安全性
 */
@StabilityInferred(
        parameters = 0
)
public final class CheckPasswordSafeBean extends BaseModel {
    public static final int $stable = 8;
    private boolean data;

    public final boolean getData() {
        return this.data;
    }

    public final void setData(boolean data) {
        this.data = data;
    }
}
