/*
 * Carries one basket line to ScreenTracker's basket and checkout calls; only producerId may be
 * null.
 */
package pl.velvirix.lib_analytics

data class BasketContentItem(
    val id: String,
    val price: Double,
    val count: Int,
    val name: String,
    val producerId: String?,
    val producerName: String,
    val categoryId: String,
    val groupId: String,
)
