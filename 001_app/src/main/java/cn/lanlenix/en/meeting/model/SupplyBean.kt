/*
 * Holds a list of SupplyInfo entries together with a CountInfo, both created on construction.
 */
package cn.lanlenix.en.meeting.model

import java.util.ArrayList

class SupplyBean {
    var list = ArrayList<SupplyInfo>()
    var info = CountInfo()
}
