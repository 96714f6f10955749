/*
 * Defines the route type for the charger info drawer, with one variant holding the wattage range
 * and charger flags.
 */
package pl.velvirix.ui.feature.product.charger_info

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.velvirix.lib_ui_common.Route

sealed interface ChargerInfoRoute : Route {

    @Parcelize
    data class ChargerInfo(
        val minWattage: Double,
        val maxWattage: Double,
        val isChargerIncluded: Boolean,
        val isPowerDelivery: Boolean
    ) : ChargerInfoRoute, Parcelable
}
