/*
 * Serializable holder of company, customer name, position and avatar strings, all empty by
 * default.
 */
package cn.lanlenix.en.meeting.model

import java.io.Serializable

class Customer : Serializable {
    var company_name = ""
    var customer_name = ""
    var position = ""
    var avatar = ""
}
