/*
 * Extends BaseModel with a data object whose metals list reuses IndustryBean.IndustryInfo, so each
 * entry carries an id, a name and a selection flag.
 */
package cn.lanlenix.en.model.user

import cn.lanlenix.en.model.BaseModel

class UserDataChoicesBean: BaseModel() {
    var data: UserDataChoicesInfo = UserDataChoicesInfo()

    class UserDataChoicesInfo {
        var metals: ArrayList<IndustryBean.IndustryInfo> = arrayListOf()
    }
}
