/*
 * Wrapper destination whose single field holds the nested sheet route, serialized through its
 * custom nav type.
 */
package pl.velvirix.feature.virtual_assistant.send_email_recommendations.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.feature.virtual_assistant.send_email_recommendations.SendEmailRecommendationsRoutes

@Serializable
data class SendEmailRecommendationsRoute(
    val route: SendEmailRecommendationsRoutes,
)
