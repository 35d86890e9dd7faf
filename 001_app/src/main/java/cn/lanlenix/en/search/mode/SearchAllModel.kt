/*
 * Holds a type tag string and a list of untyped items for one group of search results.
 */
package cn.lanlenix.en.search.mode

class SearchAllModel {
    var dataType = ""

    var data = ArrayList<Any>()
}
