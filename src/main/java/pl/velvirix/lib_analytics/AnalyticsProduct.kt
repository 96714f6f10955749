/*
 * Carries one product's data for analytics events; the Facebook tracker reads only id, price and
 * quantity, and quantity defaults to 1.
 */
package pl.velvirix.lib_analytics

data class AnalyticsProduct(
    val category: CategoryData?,
    val parentCategory: CategoryData?,
    val topCategory: CategoryData?,
    val producerName: String?,
    val id: String,
    val name: String,
    val price: Double,
    val itemListName: String?,
    val activeBadges: List<String> = emptyList(),
    val quantity: Int = 1
) {

    data class CategoryData(
        val name: String?,
        val id: String?
    )
}
