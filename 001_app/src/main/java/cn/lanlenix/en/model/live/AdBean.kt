/*
 * Response model whose ad payload starts as an empty AdBeanInfo, not unset.
 */
package cn.lanlenix.en.model.live

import cn.lanlenix.en.model.BaseModel

class AdBean : BaseModel() {
    var data:AdBeanInfo = AdBeanInfo()
}
