/*
 * Mutable holder for one invoice's price, status, title, type, date, link, address, contact and
 * bank details, with every field defaulting to zero or an empty string.
 */
package cn.lanlenix.en.model.user

class InvoiceInfo {
    var invoice_price: Float = 0f
    var invoice_status: Int = 0
    var invoice_title: String = ""
    var invoice_type: String = ""
    var invoice_date: String = ""
    var invoice_url: String = ""
    var invoice_addr: String = ""
    var invoice_email: String = ""
    var invoice_phone: String = ""
    var invoice_account_bank: String = ""
    var invoice_bank_account: String = ""
}
