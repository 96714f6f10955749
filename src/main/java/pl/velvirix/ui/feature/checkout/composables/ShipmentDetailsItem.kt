/*
 * Describes one shipment details entry: the group it belongs to and which of four states to show.
 * The states are loading, a prompt with a button label, filled address data, or courier additional
 * info.
 */
package pl.velvirix.ui.feature.checkout.composables

import pl.velvirix.lib_service.model.ShipmentGroupType
import pl.velvirix.lib_ui_common.DeferrableString

data class ShipmentDetailsItem(
    val type: ShipmentDetailsType,
    val shipmentGroupType: ShipmentGroupType,
) {
    sealed class ShipmentDetailsType {
        data object Loading : ShipmentDetailsType()
        data class Choose(val buttonLabel: DeferrableString) : ShipmentDetailsType()
        /**
         * Street and post code lines are kept as two separate, already formatted strings.
         */
        data class Data(
            val name: String,
            val addressStreetAndBuildingNumber: String,
            val addressPostCodeAndCity: String,
            val addressAdditionalDescription: String?,
            val showDepartmentOpeningHours: Boolean,
            val dataId: String,
        ) : ShipmentDetailsType()
        data object CourierAdditionalInfo : ShipmentDetailsType()
    }
}
