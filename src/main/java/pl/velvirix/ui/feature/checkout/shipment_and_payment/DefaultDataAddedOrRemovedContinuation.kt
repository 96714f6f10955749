/*
 * Routes a default-data add or remove to the matching view-model handler. For the delivery point,
 * department, InPostPackStation and Neonet pickup point types, isRemoved selects the remove
 * handler and otherwise the pick handler with resourceKey. Invoice and recipients data first reset
 * a state flag, then refresh or reload on removal, or apply resourceKey on addition.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import kotlinx.coroutines.flow.update
import pl.velvirix.lib_ui_common.default_data.DefaultDataType

private suspend fun ShipmentAndPaymentViewModel.defaultDataAddedOrRemovedContinuation(it: DefaultDataType, isRemoved: Boolean, resourceKey: String) {
    when (it) {
        DefaultDataType.DeliveryPoint -> {
            if (isRemoved) {
                onPolishPostDeliveryPointRemove()
            } else {
                onPolishPostDeliveryPointPick(resourceKey)
            }
        }
        DefaultDataType.Department -> {
            if (isRemoved) {
                onDepartmentRemove()
            } else {
                onDepartmentPick(resourceKey)
            }
        }
        DefaultDataType.InPostPackStation -> {
            if (isRemoved) {
                onInPostPackStationRemove()
            } else {
                onInPostPackStationPick(resourceKey)
            }
        }
        is DefaultDataType.Invoice -> {
            // A private-consumer invoice resets recipientsState and any other invoice type resets
            // shipmentGroupsState, before either branch of isRemoved runs.
            if (it.selectedType == DefaultDataType.Invoice.Type.PrivateConsumer) {
                recipientsState.update { false }
            } else {
                shipmentGroupsState.update { false }
            }
            if (isRemoved) {
                updateShipmentDetails()
            } else {
                selectInvoice(resourceKey, isPrivateConsumer = it.selectedType == DefaultDataType.Invoice.Type.PrivateConsumer)
            }
        }
        is DefaultDataType.RecipientsData -> {
            // saving is reset before branching, so it ends up false whether the data was removed
            // or added.
            saving.update { false }
            if (isRemoved) {
                reload()
            } else {
                setMessage(resourceKey)
            }
        }
        DefaultDataType.NeonetPickupPoint -> {
            if (isRemoved) {
                onNeonetPickupPointRemove()
            } else {
                onNeonetPickupPointPick(resourceKey)
            }
        }
    }
}
