/*
 * Implements SalesforceManager and ScreenTracker with empty bodies, so every call is accepted and
 * dropped. Queries return fixed answers: no contact id and not subscribed. The only visible effect
 * is trackEvent, which writes an error-level Timber log.
 */
package pl.velvirix.manager

import app.notifications.SalesforceManager
import pl.velvirix.lib_analytics.AnalyticsEvent
import pl.velvirix.lib_analytics.BasketContentItem
import pl.velvirix.lib_analytics.ScreenTracker
import timber.log.Timber

class HmsAnalyticsStub : SalesforceManager, ScreenTracker {

    override fun subscribe() {
    }

    override fun trackEvent(eventType: AnalyticsEvent) {
        Timber.e("Enqueue event $eventType called in HMS flavor")
    }

    override fun trackBasket(basketItems: List<BasketContentItem>) {
    }

    /**
     * Always reads as null, and any assigned value is discarded.
     */
    override var contactId: String?
        get() = null
        set(value) {
        }

    override fun trackPageView(
        url: String,
        title: String?,
        factor: String?,
        slug: String?,
    ) {
    }

    /**
     * Always returns false without suspending.
     */
    override suspend fun isSubscribed(): Boolean {
        return false
    }

    override fun refresh() {
    }

    override fun trackCheckout(basketItems: List<BasketContentItem>, orderNumber: String) {
    }

    override fun clear() {
    }
}
