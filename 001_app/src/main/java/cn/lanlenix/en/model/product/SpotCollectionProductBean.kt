/*
 * Gson root wrapping one watchlist object under the my_watchlist key.
 */
package cn.lanlenix.en.model.product

class SpotCollectionProductBean {
    var my_watchlist: CollectionProduct = CollectionProduct();
}
