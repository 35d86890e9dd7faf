/*
 * Gson root holding the list of SpotCategoryData groups.
 */
package cn.lanlenix.en.model.product

class SpotProductBean {
    var category_list : ArrayList<SpotCategoryData> = ArrayList();
}
