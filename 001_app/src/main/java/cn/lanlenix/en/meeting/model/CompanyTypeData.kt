/*
 * Holds a list of company type entries that starts empty rather than null.
 */
package cn.lanlenix.en.meeting.model

import cn.lanlenix.en.model.BaseModel

import java.util.ArrayList

class CompanyTypeData : BaseModel() {

    var data:ArrayList<CompanyTypeInfo> = ArrayList()



}
