/*
 * One category group of products, whose fields match JSON keys by their own names.
 */
package cn.lanlenix.en.model.product

class SpotCategoryData {

    var category :Int = 0;

    var second_id:Int = 0

    var third_id:Int = 0

    var second_name:String = ""

    var third_name:String = ""

    var products :ArrayList<ProductInfo> = ArrayList()
}
