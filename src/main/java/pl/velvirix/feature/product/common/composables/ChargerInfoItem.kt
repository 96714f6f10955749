/*
 * Holds a minimum and maximum wattage as doubles, plus two boolean flags.
 */
package pl.velvirix.feature.product.common.composables

data class ChargerInfoItem(
    val minWattage: Double,
    val maxWattage: Double,
    val isChargerIncluded: Boolean,
    val isPowerDelivery: Boolean
)
