/*
 * Pairs a key text with its value text in one mutable record.
 */
package cn.lanlenix.en.model.product

data class ProductCurrentItem(var key: String, var value: String) {
    
}
