/*
 * Extends BaseModel with a list of PhoneIdInfo entries that starts empty, each linking a country
 * id and record id to a dialling code, country code and English name.
 */
package cn.lanlenix.en.model.user

import cn.lanlenix.en.model.BaseModel

class PhoneIdBean: BaseModel() {
    var data:ArrayList<PhoneIdInfo> = arrayListOf()

    class PhoneIdInfo{
        var country_id: Int = 0
        var id: Int = 0
        var phone_code: String = ""
        var country_code: String = ""
        var english_name: String = ""
    }
}
