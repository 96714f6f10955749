/*
 * Declares a check for company data plus save and update of recipient data. Each call returns a
 * Boolean.
 */
package pl.velvirix.lib_ui_common.default_data

import pl.velvirix.lib_service.model.ShipmentGroupType

interface DefaultDataHandler {

    /**
     * taxNumber may be null, and forPrivateConsumer is passed alongside it.
     */
    fun validateCompanyData(
        recipientName: String,
        streetAndBuildingNumber: String,
        postCode: String,
        city: String,
        taxNumber: String?,
        forPrivateConsumer: Boolean,
    ): Boolean

    /**
     * Takes the same arguments as update, including contact details and the shipment group type.
     */
    fun saveRecipientData(
        recipientName: String,
        streetAndBuildingNumber: String,
        postCode: String,
        city: String,
        phoneNumber: String,
        email: String,
        shipmentGroupType: ShipmentGroupType,
        forPrivateConsumer: Boolean,
    ): Boolean

    fun updateRecipientData(
        recipientName: String,
        streetAndBuildingNumber: String,
        postCode: String,
        city: String,
        phoneNumber: String,
        email: String,
        shipmentGroupType: ShipmentGroupType,
        forPrivateConsumer: Boolean,
    ): Boolean
}
