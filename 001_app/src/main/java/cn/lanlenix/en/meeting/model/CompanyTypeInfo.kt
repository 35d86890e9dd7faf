/*
 * Holds enIndustry from the constructor and a mutable cnIndustry that starts empty.
 */
package cn.lanlenix.en.meeting.model

class CompanyTypeInfo(var enIndustry:String) {
    var cnIndustry:String = ""
}
