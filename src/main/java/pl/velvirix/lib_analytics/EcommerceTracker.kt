/*
 * Declares value, add-to-cart and order tracking, where callers pass the cart total together with
 * the product list.
 */
package pl.velvirix.lib_analytics

interface EcommerceTracker {
    fun trackValue(name: String, value: Double)
    fun trackProductsAdded(totalCartValue: Double, items: List<AnalyticsProduct>)
	fun trackOrder(items: List<AnalyticsProduct>, totalCartValue: Double, eventLocation: EventLocation)
}
