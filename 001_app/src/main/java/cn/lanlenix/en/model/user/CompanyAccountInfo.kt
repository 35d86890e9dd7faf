/*
 * Mutable holder for company account fields, with zero and empty-string defaults instead of null.
 */
package cn.lanlenix.en.model.user

class CompanyAccountInfo {
    var admin_user_id: Int = 0
    var id: Int = 0
    var name: String = ""
    var create_time: String = ""
    var admin_email: String = ""
}
