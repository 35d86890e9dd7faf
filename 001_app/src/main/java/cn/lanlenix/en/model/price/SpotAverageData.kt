/*
 * BaseModel subclass holding spot-average entries in a list that starts empty.
 */
package cn.lanlenix.en.model.price

import cn.lanlenix.en.model.BaseModel
import java.util.ArrayList

class SpotAverageData : BaseModel() {
    var data: ArrayList<SpotAverageInfo> = ArrayList()

}
