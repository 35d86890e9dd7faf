/*
 * Pairs the enIndustry name given at construction with a cnIndustry that starts empty.
 */
package cn.lanlenix.en.meeting.model

class IndustryTypeInfo(enIndustry: String) {
    var cnIndustry: String = ""
    var enIndustry: String = enIndustry
}
