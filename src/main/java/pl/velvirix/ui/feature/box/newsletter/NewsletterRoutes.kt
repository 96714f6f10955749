/*
 * Defines the serializable destinations inside the newsletter flow: the main newsletter screen and
 * a privacy-policy screen carrying its URL.
 */
package pl.velvirix.ui.feature.box.newsletter

import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.BatchEventsMarker

@Serializable
sealed interface NewsletterRoutes : BatchEventsMarker {

    @Serializable
    object Newsletter : NewsletterRoutes

    @Serializable
    data class PrivacyPolicy(val privacyPolicyUrl: String) : NewsletterRoutes
}
