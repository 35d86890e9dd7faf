/*
 * Gson-mapped price note whose time, content and enterprise type are strings that start empty.
 */
package cn.lanlenix.en.model.product

import com.google.gson.annotations.SerializedName

/**
 * 价格备注
 */
class NotesItem {
    @SerializedName("time")
    var time: String = ""
    @SerializedName("content")
    var content: String = ""
    @SerializedName("enterprise_type")
    var enterpriseType: String = ""
}
