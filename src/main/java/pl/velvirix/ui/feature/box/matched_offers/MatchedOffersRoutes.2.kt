/*
 * Declares the serializable destinations of the matched offers flow; only the privacy policy
 * destination carries data, the URL to open.
 */
package pl.velvirix.ui.feature.box.matched_offers

import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.BatchEventsMarker

@Serializable
sealed interface MatchedOffersRoutes : BatchEventsMarker {

    @Serializable
    object MatchedOffers : MatchedOffersRoutes

    @Serializable
    data class PrivacyPolicy(
        val privacyPolicyUrl: String
    ) : MatchedOffersRoutes
}
