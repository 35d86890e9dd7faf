/*
 * Wraps a list of public user profiles, each an InfosBean with company, avatar, verification and
 * name fields.
 */
package cn.lanlenix.en.model.user;

import cn.lanlenix.en.model.BaseModel;

import java.util.List;

/**
 * @Description 公共的用户信息集合数据model
 */
public class PublicUserInfos extends BaseModel {


    public DataBean data;
    public static class DataBean {

        public List<InfosBean> infos;

        public static class InfosBean {
            public int company_id;
            public String company_name;
            public String english_avatar;
            public String avatar;
            public boolean user_verified;
            public boolean company_verified;
            public String user_name;
            public int id;
            public String real_name;
            public String first_name;
            public String last_name;

            public String description; // "公司认证描述"
            public String nickname; // "用户昵称"

            /**
             * Joins first_name and last_name with one space. Java string concatenation turns a
             * null part into "null", so first_name "Ann" with a null last_name gives "Ann null".
             */
            public String showName() {
                return first_name + " " + last_name;
            }
        }
    }
}
