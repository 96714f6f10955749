/*
 * Lists the serializable destinations this feature can open: a privacy policy page given by its
 * URL, and the recommendations screen carrying its input data.
 */
package pl.velvirix.feature.virtual_assistant.send_email_recommendations

import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.BatchEventsMarker
import pl.velvirix.lib_ui_common.virtual_assistant.SendEmailRecommendationsData

/**
 * Sealed, so a `when` over these routes must cover both subclasses.
 */
@Serializable
sealed class SendEmailRecommendationsRoutes : BatchEventsMarker {
    @Serializable
    data class PrivacyPolicy(val url: String) : SendEmailRecommendationsRoutes()

    @Serializable
    data class SendEmailRecommendations(
        val data: SendEmailRecommendationsData
    ) : SendEmailRecommendationsRoutes()
}
