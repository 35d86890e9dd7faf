/*
 * Groups a list of AdList.Ad items, which starts empty until filled.
 */
package cn.lanlenix.en.model.live

class AdInfo {
     var adverts : ArrayList<AdList.Ad> = ArrayList()
}
