/*
 * Holds a response whose data is a tree of metal menu entries. Each entry can nest further entries
 * in both metals and children, and the lists start empty, so walking the tree never meets null
 * lists.
 */
package cn.lanlenix.en.model.news

import cn.lanlenix.en.model.BaseModel
import java.io.Serializable

class NewsMetalType : BaseModel() {
    /**
     * Must be assigned before it is read, or Kotlin throws on access.
     */
    lateinit var data: NewsTypeInfoBean

    class NewsTypeInfoBean: Serializable {
        var metals: ArrayList<NewsTypeEnsBean> = ArrayList()
    }


    class NewsTypeEnsBean: Serializable {
        var sort_order: Int = 0
        var menu_id: String = ""
        var metal_id: String = ""
        var metal_name_cn:String = ""
        var metal_name_en: String = ""
        var menu_en_name: String = ""
        var metal_name: String = ""
        var is_show:Boolean = true
        // 一级 下 子类
        var metals :ArrayList<NewsTypeEnsBean> = ArrayList()
        // 二级 下 子类
        var children:ArrayList<NewsTypeEnsBean> = ArrayList()
    }

}
