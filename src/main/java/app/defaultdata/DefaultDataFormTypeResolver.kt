/*
 * Chooses which default-data form variant applies for a shipment group type and the
 * private-consumer flag. The validator and the address-line builder both rely on it to decide
 * whether the full address form is shown.
 */
package app.defaultdata

import pl.velvirix.lib_service.model.ShipmentGroupType
import pl.velvirix.ui.feature.default_data.model.DefaultDataFormType

class DefaultDataFormTypeResolver {

    fun formTypeForConsumer(forPrivateConsumer: Boolean): DefaultDataFormType =
        if (forPrivateConsumer) {
            DefaultDataFormType.PrivateConsumerInvoice
        } else {
            DefaultDataFormType.CompanyInvoice
        }

    fun resolveFormType(
        shipmentGroupType: ShipmentGroupType,
        forPrivateConsumer: Boolean,
    ): DefaultDataFormType {
        val isDepartment = shipmentGroupType == ShipmentGroupType.Department
        val inPostOrEmail = shipmentGroupType in listOf(
            ShipmentGroupType.InPost,
            ShipmentGroupType.Email,
            ShipmentGroupType.NeonetPickupPoint,
        )
        // Department always gives the short form. The three listed groups give it only for a
        // non-private consumer, so Email with forPrivateConsumer true falls through to
        // RecipientsData.
        return if (
            isDepartment ||
            (!forPrivateConsumer && inPostOrEmail)
        ) {
            DefaultDataFormType.ShortRecipientsData
        } else {
            DefaultDataFormType.RecipientsData
        }
    }
}
