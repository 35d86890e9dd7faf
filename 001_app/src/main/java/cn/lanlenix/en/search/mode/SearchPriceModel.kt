/*
 * Holds the products returned by a price search, with a SearchPriceCountInfo in page_info.
 */
package cn.lanlenix.en.search.mode

import cn.lanlenix.en.model.product.ProductInfo

class SearchPriceModel {
    var products = ArrayList<ProductInfo>()

    val page_info = SearchPriceCountInfo()
}
