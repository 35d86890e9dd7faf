/*
 * Data class wrapping one string, empty by default, with generated equality and copy.
 */
package cn.lanlenix.en.model.appointment

data class MsgItem(

    val a: String = ""

)
