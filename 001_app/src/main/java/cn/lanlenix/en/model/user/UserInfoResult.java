/*
 * Holds the user-info reply: the BaseModel envelope plus the profile in data. In the profile, the
 * strings start as empty strings and the two lists as empty ArrayLists, not null. enterprise_info
 * has no starting value, and the ints start at zero.
 */
package cn.lanlenix.en.model.user;

import java.util.ArrayList;
import java.util.List;

import cn.lanlenix.en.model.BaseModel;

/**
 * Reply of the user-info request: the signed-in user's profile.
 */
public class UserInfoResult extends BaseModel {
    /**
     * Has no starting value, so it stays null unless the reply sets it.
     */
    public UserInfo data;

    public static class UserInfo {
        public int user_id;
        public String first_name = "";
        public String last_name = "";
        public String avatar = "";
        public String email = "";
        public String job_title = "";
        public String company_name = "";
        public String company_type = "";
        public String telephone = "";
        public String cellphone = "";
        public String country_code = "";
        public boolean cellphone_verified;
        public String country = "";
        public int country_id;
        public String industry_ids = "";
        public String main_business = "";
        public String introduction = "";
        /**
         * Both lists hold IndustryBean.IndustryInfo entries and start empty.
         */
        public List<IndustryBean.IndustryInfo> metals_list = new ArrayList<>();
        public List<IndustryBean.IndustryInfo> product_list = new ArrayList<>();
        public CompanyAccountInfo enterprise_info;
    }
}
