/*
 * Holds a response whose data carries one service id, and reading data before it is assigned
 * throws.
 */
package cn.lanlenix.en.model.price

import cn.lanlenix.en.model.BaseModel

/**
 * serviceId 的javaBean
 */
class ServiceIdBean : BaseModel() {

    lateinit var data: ServiceIdInfo

    class ServiceIdInfo {

        var service_id: Int = 0
    }
}
