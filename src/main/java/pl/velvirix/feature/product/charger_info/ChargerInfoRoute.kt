/*
 * Sealed drawer routes. ChargerInfo is Parcelable, so its wattage range and charger flags can be
 * stored in a Bundle.
 */
package pl.velvirix.feature.product.charger_info

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.velvirix.lib_ui_common.BatchEventsMarker

sealed interface ChargerInfoRoute: BatchEventsMarker {

    @Parcelize
    data class ChargerInfo(
        val minWattage: Double,
        val maxWattage: Double,
        val isChargerIncluded: Boolean,
        val isPowerDelivery: Boolean
    ): ChargerInfoRoute, Parcelable
}
