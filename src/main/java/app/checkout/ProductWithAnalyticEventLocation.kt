/*
 * Pairs a product id with primary and secondary analytics event locations.
 */
package app.checkout

data class ProductWithAnalyticEventLocation(
    val productId: String,
    val eventLocation: String,
    val secondaryEventLocation: String,
)
