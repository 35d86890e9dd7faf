/*
 * Wraps a login token together with the error_limit and account_error_count counters, and both
 * levels are Serializable.
 */
package cn.lanlenix.en.model.user;

import cn.lanlenix.en.model.BaseModel;

import java.io.Serializable;

public class TokenResult extends BaseModel implements Serializable {

    public DataBean data;

    public static class DataBean implements Serializable {

        public String token;
        public int error_limit;
        public int account_error_count;
    }
}
