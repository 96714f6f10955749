/*
 * Wraps a single NewsletterRoutes value in a data class that kotlinx.serialization can encode and
 * decode.
 */
package pl.velvirix.ui.feature.box.newsletter.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.ui.feature.box.newsletter.NewsletterRoutes

@Serializable
data class NewsletterRoute(
    val route: NewsletterRoutes,
)
