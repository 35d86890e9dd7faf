package category

/**
 * One entry of a category list (event categories, webinar categories).
 */
interface CategoryItem {
    fun getCategoryName(): String

    fun getCategoryNewsId(): String
}
