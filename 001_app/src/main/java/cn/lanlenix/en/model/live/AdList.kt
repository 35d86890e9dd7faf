package cn.lanlenix.en.model.live

import cn.lanlenix.en.model.BaseModel

/**
 * Reply of an advert position: its adverts, each an image and the link it opens.
 */
class AdList : BaseModel() {
    var data: ArrayList<Ad> = ArrayList()

    class Ad {
        var pic_url: String = ""
        var link_url: String = ""
    }
}
