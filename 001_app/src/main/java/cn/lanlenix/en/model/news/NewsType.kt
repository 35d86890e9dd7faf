/*
 * Holds a response that lists metals and news types, each with an id, a name and a visibility
 * flag.
 */
package cn.lanlenix.en.model.news

import cn.lanlenix.en.model.BaseModel

class NewsType : BaseModel() {
    lateinit var data: NewsTypeInfoBean

    class NewsTypeInfoBean {
        /**
         * Both lists are lateinit, so reading one before it is set throws instead of returning an
         * empty list.
         */
        lateinit var news_metal_ens: ArrayList<NewsMetalEnsBean>

        lateinit var news_type_ens: ArrayList<NewsTypeEnsBean>
    }

    class NewsMetalEnsBean {
        var is_show: Boolean = false
        var metal_id: String = ""
        var metal_name: String = ""
    }

    class NewsTypeEnsBean {
        var is_show: Boolean = false
        var type_id: String = ""
        var type_name: String = ""
    }
}
