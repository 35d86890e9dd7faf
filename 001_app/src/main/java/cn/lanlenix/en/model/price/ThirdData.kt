/*
 * Serializable wrapper around a normal_list of Normal entries.
 */
package cn.lanlenix.en.model.price

import java.io.Serializable
import java.util.ArrayList

data class ThirdData(
    val normal_list: ArrayList<Normal>
) : Serializable
