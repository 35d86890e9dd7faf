/*
 * Serializable locale and short-name pair; both fields default to empty strings.
 */
package cn.lanlenix.en.model.price

import java.io.Serializable

class ServiceInfoByLocale : Serializable {
    var locale = ""
    var short_name = ""
}
