/*
 * Wraps a refreshed token string in data, and Token is an inner non-static class.
 */
package cn.lanlenix.en.model.user;

import cn.lanlenix.en.model.BaseModel;

/**
 * @Description 刷新token
 */
public class RefreshTokenResult extends BaseModel {
    public RefreshTokenResult.Token data;
    
    public class Token{
        public String token;
    }
}
