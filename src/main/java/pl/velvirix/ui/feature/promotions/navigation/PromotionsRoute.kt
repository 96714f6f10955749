/*
 * Serializable route key that identifies the promotions destination in type-safe navigation.
 */
package pl.velvirix.ui.feature.promotions.navigation

import kotlinx.serialization.Serializable

@Serializable
data object PromotionsRoute
