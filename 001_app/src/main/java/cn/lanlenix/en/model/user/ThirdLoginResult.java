/*
 * Wraps a third-party login response: the tokens, an openid, the qqname and qqavatar values, and
 * whether the account is already bound.
 */
package cn.lanlenix.en.model.user;

import cn.lanlenix.en.model.BaseModel;

public class ThirdLoginResult extends BaseModel {
    public DataBean data;

    public static class DataBean {
        public String token;
        public String access_token;
        public String openid;
        public String qqname;
        public String qqavatar;
        public boolean binded; // 是否已经绑定

    }
}
