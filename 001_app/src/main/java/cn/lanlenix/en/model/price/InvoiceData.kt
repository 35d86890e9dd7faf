/*
 * Wraps invoice form details in the base model with a non-null default.
 */
package cn.lanlenix.en.model.price

import cn.lanlenix.en.model.BaseModel

class InvoiceData:BaseModel(){
    var data:InvoiceFromInfo = InvoiceFromInfo()
}
