/*
 * Extends BaseModel with a list of IndustryInfo entries, each pairing an id and a name with a
 * mutable selection flag.
 */
package cn.lanlenix.en.model.user

import cn.lanlenix.en.model.BaseModel

class IndustryBean: BaseModel(){
    var data:ArrayList<IndustryInfo> = arrayListOf()
    class  IndustryInfo(var isSelect: Boolean,var id:Int,var name:String){}
}
