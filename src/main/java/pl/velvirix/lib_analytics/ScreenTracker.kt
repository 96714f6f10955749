/*
 * Declares basket, checkout, event and page-view tracking; trackPageView needs only screenName,
 * and its other arguments default to null.
 */
package pl.velvirix.lib_analytics

interface ScreenTracker {
    fun trackBasket(basketItems: List<BasketContentItem>)
    fun trackCheckout(basketItems: List<BasketContentItem>, checkoutStep: String)
	fun trackEvent(event: AnalyticsEvent)
	fun trackPageView(screenName: String, screenClass: String? = null, screenTitle: String? = null, productId: String? = null)
}
