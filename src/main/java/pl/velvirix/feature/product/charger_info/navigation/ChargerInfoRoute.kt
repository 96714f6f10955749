/*
 * Serializable route whose four fields become the navigation arguments that toRoute reads back in
 * the bottom sheet.
 */
package pl.velvirix.feature.product.charger_info.navigation

import kotlinx.serialization.Serializable

@Serializable
public data class ChargerInfoRoute(
  public val minWattage: Double,
  public val maxWattage: Double,
  public val isChargerIncluded: Boolean,
  public val isPowerDelivery: Boolean,
)
