/*
 * Parcelable marker for the screen requesting default data: the account screen, or checkout
 * carrying consumer kind, shipment method and an optional already-selected entry id.
 */
package pl.velvirix.ui.feature.default_data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import pl.velvirix.lib_service.model.ShipmentMethodType

sealed class DefaultDataRequestingFragment : Parcelable {

    @Parcelize
    object Account : DefaultDataRequestingFragment()

    @Parcelize
    data class Checkout(
        val forPrivateConsumer: Boolean,
        val selectedShipmentMethodType: ShipmentMethodType,
        val selectedDataId: String?,
    ) : DefaultDataRequestingFragment()
}
