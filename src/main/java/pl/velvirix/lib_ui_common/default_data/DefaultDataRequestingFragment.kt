/*
 * Names which screen asks for default data, both parcelable and serializable so it can cross
 * screen arguments.
 */
package pl.velvirix.lib_ui_common.default_data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import pl.velvirix.lib_service.model.ShipmentGroupType

@Serializable
sealed class DefaultDataRequestingFragment : Parcelable {

    /**
     * Carries the consumer kind, chosen shipment group, optional selected data id and pickup point
     * type strings.
     */
    @Parcelize
    data class Checkout(
        val forPrivateConsumer: Boolean,
        val selectedShipmentGroupType: ShipmentGroupType,
        val selectedDataId: String?,
        val pickupPointTypes: List<String>,
    ) : DefaultDataRequestingFragment()

    /**
     * Needs no state.
     */
    @Parcelize
    object Account : DefaultDataRequestingFragment()
}
