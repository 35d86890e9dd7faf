/*
 * Holds favorited products in four ProductInfo lists, one per category, and each list starts empty
 * rather than null.
 */
package cn.lanlenix.en.model.product

import java.util.ArrayList

/**
 * 我的收藏实体类
 */
class CollectionProduct {
    var spot: ArrayList<ProductInfo> = arrayListOf()
    var smm_index: ArrayList<ProductInfo> = arrayListOf()
    var exchange_rate: ArrayList<ProductInfo> = arrayListOf()
    var futures: ArrayList<ProductInfo> = arrayListOf()
}
