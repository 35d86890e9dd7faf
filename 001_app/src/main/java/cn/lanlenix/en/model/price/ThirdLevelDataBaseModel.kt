/*
 * Response model that carries a ThirdData payload in its data field and extends BaseModel.
 */
package cn.lanlenix.en.model.price

import cn.lanlenix.en.model.BaseModel

data class ThirdLevelDataBaseModel(
    val data: ThirdData
) : BaseModel() {

}
