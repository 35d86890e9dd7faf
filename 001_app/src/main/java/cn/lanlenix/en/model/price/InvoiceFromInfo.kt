/*
 * Holds the invoice title, address and email as strings that default to empty.
 */
package cn.lanlenix.en.model.price

class InvoiceFromInfo {
    var invoice_title:String = ""
    var invoice_addr:String = ""
    var invoice_email:String = ""
}
