/*
 * Provider that hands out a nullable intent handler held in a private field; since that field
 * stays null here, callers receive null and must cope with it.
 */
package pl.velvirix.ui.navigation.intent_handler

import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_repository.NotificationRepository

class NotificationIntentHandlerProvider(
    notificationRepository: NotificationRepository,
    analyticsEvents: AnalyticsEvents
) : IntentHandlerProvider {

    // Never assigned, so no handler is provided
    private var intentHandler: IntentHandler? = null

    override fun getIntentHandler(): IntentHandler? = intentHandler
}
