/*
 * BaseModel subclass carrying a service list that starts empty.
 */
package cn.lanlenix.en.model.price

import cn.lanlenix.en.model.BaseModel
import java.util.ArrayList

class ServiceOnlyInfo : BaseModel() {
    var service_list: ArrayList<ServiceInfoBean.ServiceIdInfo> = ArrayList()
}
