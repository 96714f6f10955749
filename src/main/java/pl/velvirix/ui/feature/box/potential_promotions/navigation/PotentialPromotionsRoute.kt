/*
 * Serializable, argument-free route object that identifies the potential promotions bottom sheet
 * destination.
 */
package pl.velvirix.ui.feature.box.potential_promotions.navigation

import kotlinx.serialization.Serializable
import pl.velvirix.lib_ui_common.BatchEventsMarker

@Serializable
data object PotentialPromotionsRoute : BatchEventsMarker
