package deeplink

import pl.velvirix.lib_analytics.AnalyticsEvents

/**
 * Reports links that came into the app from outside. Links the app opens itself are not reported.
 */
class DeepLinkTracker(
    private val analyticsEvents: AnalyticsEvents,
) {
    fun track(link: String, isInternal: Boolean) {
        if (!isInternal) {
            analyticsEvents.logDeepLink(link)
        }
    }
}
