/*
 * BaseModel subclass whose data defaults to an empty ServiceOnlyInfo.
 */
package cn.lanlenix.en.model.price

import cn.lanlenix.en.model.BaseModel

class ServiceOnlyBean : BaseModel() {
    var data: ServiceOnlyInfo = ServiceOnlyInfo()
}
