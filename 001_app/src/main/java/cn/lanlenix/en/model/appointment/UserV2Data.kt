/*
 * Response model wrapping a UserV2Bean payload; reading it before assignment throws.
 */
package cn.lanlenix.en.model.appointment

import cn.lanlenix.en.model.BaseModel

class UserV2Data : BaseModel() {
    lateinit var data: UserV2Bean
}
