/*
 * Holds a list of meeting user profiles. Each MeetingUserInfo derives display text from its raw
 * fields. companyShow picks the English company name over the Chinese one, and getUserInfo joins
 * that with the job title. getIdentityDesc maps the identity codes to a role label, and
 * isMissingInfo checks whether the required profile fields are filled.
 */
package cn.lanlenix.en.model.appointment

import cn.lanlenix.en.model.BaseModel
import java.io.Serializable

class MeetingUserBean : BaseModel() {
    val data : ArrayList<MeetingUserInfo> = ArrayList()

    class MeetingUserInfo : Serializable {
        // 身份
        var identity : Int = 0
        var identity_role : Int = 0
        // 用户头像
        var avatar : String = ""
        var english_avatar : String = ""
        // 用户中文帐户名
        var nick_name : String = ""
        // 公司
        var company : String = ""
        var en_company_name : String = ""
        // 展商是否收藏
        var book_marked : Int = 0
        // 展商职位
        var position : String = ""
        // 用户关注总数
        var following_count : Int = 0
        // 用户被关注总数
        var attending_count : Int = 0
        // 用户收藏展商，媒体，会议的个数总和
        var marked_count : Int = 0
        // 用户参会总数
        var meeting_count : Int = 0
        // 展位号
        var booth_code : String = ""

        var company_type : String = ""

        var contact_company : String = ""

        var email : String = ""

        var first_name : String = ""

        var introduction : String = ""

        var job_title : String = ""

        var last_name : String = ""

        var telephone : String = ""

        var industry : String = ""

        var industries : String = ""

        var industry_ids : String = ""

        var user_id : String = ""

        var country : String = ""

        var country_id : Int = -1

        var industry_chain : String = ""

        var industry_chain_en : String = ""

        // 主营业务
        var main_business : String = ""
        // 主营产品
        var main_product : String = ""
        var business_type : String = ""


        // 展示公司名--优先级：英文公司名--中文公司名
        val companyShow: String get() {
            // Falls back only when the English name is exactly empty. For example, en "" with
            // company "X" gives "X", and both empty gives "".
            return if (en_company_name == "") company else en_company_name
        }

        // openIM 简介信息
        fun getUserInfo() : String {
            var strInfo = ""
            if (companyShow != "") strInfo += companyShow
            // Joins with " | " only when both parts exist. For example, "Acme" and "CEO" gives
            // "Acme | CEO", no company gives "CEO", no title gives "Acme", and neither gives "".
            strInfo = if (this.job_title != "") {
                if (strInfo != "") "$strInfo | ${this.job_title}" else strInfo + this.job_title
            } else {
                strInfo + ""
            }

            return strInfo
        }

        fun getIdentityDesc(needBoothNum : Boolean = false) : String {
            // identity 2 is checked before identity_role, so a speaker who is also an exhibitor
            // shows "Speaker" with no booth number.
            if (identity == 2) return "Speaker"

            return if (identity_role == 2) {
                // The booth is appended only when it is requested and non-empty, for example
                // "Exhibitor | A12". Roles other than 1, 2, 5 and 6 yield an empty string.
                if (booth_code != "" && needBoothNum) "Exhibitor | $booth_code" else "Exhibitor"
            }else if (identity_role == 5) {
                "Media"
            } else if (identity_role == 1) {
                "Delegate"
            } else if (identity_role == 6) {
                "Organizer"
            } else {
                ""
            }
        }

        val isCollection: Boolean get() {
            // Only the value 1 counts as bookmarked; 0 and any other value do not.
            return book_marked == 1
        }
        // 信息是否完善
        fun isMissingInfo() : Boolean {
            // The country counts as filled if country_id is 0 or more or the country text is
            // non-empty. The defaults -1 and "" therefore count as missing.
            return companyShow == "" || first_name == "" || last_name == "" ||
                    job_title == "" || email == "" || (country_id < 0 && country == "")
        }
    }
}
