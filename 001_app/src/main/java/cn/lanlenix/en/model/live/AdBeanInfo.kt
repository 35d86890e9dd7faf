/*
 * Holds a list of AdInfo entries that starts empty, so iteration works before filling.
 */
package cn.lanlenix.en.model.live

class AdBeanInfo {
    var info : ArrayList<AdInfo> = ArrayList()
}
