/*
 * Groups a recommended product's required id and name with optional category, parent category,
 * group and producer details.
 */
package ui.product

data class ProductRecommendationsProductItemTag(
    val categoryName: String?,
    val categoryId: String?,
    val parentCategoryName: String?,
    val parentCategoryId: String?,
    val groupName: String?,
    val groupId: String?,
    val id: String,
    val name: String,
    val producerName: String?
)
