/*
 * Serializable navigation destination that carries a MatchedOffersRoutes value to the
 * matched-offers sheet.
 */
package pl.velvirix.ui.feature.box.matched_offers.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.ui.feature.box.matched_offers.MatchedOffersRoutes

@Serializable
data class MatchedOffersRoute(val route: MatchedOffersRoutes)
