/*
 * Serializable record of one supply and demand entry with contact details, a nested Customer and
 * intention fields; every property has a non-null default, so a freshly built instance never holds
 * nulls.
 */
package cn.lanlenix.en.meeting.model

import java.io.Serializable

class SupplyInfo : Serializable{
    var user_id: Int = 0
    var customer_id: Int = 0
    var contact_person: String = ""
    var customer: Customer = Customer()
    var job_title: String = ""
    var email: String = ""
    var phone: String = ""
    var supply: String = ""//供应内容
    var demand: String = ""//需求内容
    var edit_time: String = ""
    var edit_user: String = ""
    var id: Int = 0
    var UpdateTime: String = ""
    var deleted: Int = 0
    var intention_downstream_customer: String = ""
    var intention_supplier: String = ""
    var intention_device_supplier: String = ""
    var intention_enterprises: String = ""
    var not_attendee: Int = 0
}
