/*
 * Answers the default-data checks with Booleans by requiring non-blank fields; nothing is stored
 * or changed here despite the method names. The two recipient checks ask
 * DefaultDataFormTypeResolver which form applies and demand street, post code and city only for
 * the full RecipientsData form.
 */
package app.defaultdata

import pl.velvirix.lib_service.model.ShipmentGroupType
import pl.velvirix.lib_ui_common.default_data.DefaultDataHandler
import pl.velvirix.ui.feature.default_data.model.DefaultDataFormType

class DefaultDataValidator(
    private val defaultDataFormTypeResolver: DefaultDataFormTypeResolver,
) : DefaultDataHandler {

    /**
     * Whitespace-only values count as blank. A private consumer needs no tax number; otherwise a
     * null tax number fails, because `?.isNotBlank() == true` turns null into false, and a blank
     * one fails as well.
     */
    override fun validateCompanyData(
        recipientName: String,
        streetAndBuildingNumber: String,
        postCode: String,
        city: String,
        taxNumber: String?,
        forPrivateConsumer: Boolean,
    ): Boolean =
        recipientName.isNotBlank() &&
            streetAndBuildingNumber.isNotBlank() &&
            postCode.isNotBlank() &&
            city.isNotBlank() &&
            (forPrivateConsumer || (taxNumber?.isNotBlank() == true))

    /**
     * Name, phone and email are required in every case. Street, post code and city matter only
     * when the resolved form is RecipientsData: with Department the short form is resolved, so an
     * empty city still returns true.
     */
    override fun saveRecipientData(
        recipientName: String,
        streetAndBuildingNumber: String,
        postCode: String,
        city: String,
        phoneNumber: String,
        email: String,
        shipmentGroupType: ShipmentGroupType,
        forPrivateConsumer: Boolean,
    ): Boolean =
        recipientName.isNotBlank() &&
            phoneNumber.isNotBlank() &&
            email.isNotBlank() &&
            (
                defaultDataFormTypeResolver.resolveFormType(shipmentGroupType, forPrivateConsumer).let { formType ->
                    formType == DefaultDataFormType.RecipientsData && streetAndBuildingNumber.isNotBlank() && postCode.isNotBlank() && city.isNotBlank() || formType != DefaultDataFormType.RecipientsData
                }
                )

    /**
     * Applies exactly the rule of saveRecipientData; the two bodies are written out separately, so
     * they stay in agreement only if both are edited together.
     */
    override fun updateRecipientData(
        recipientName: String,
        streetAndBuildingNumber: String,
        postCode: String,
        city: String,
        phoneNumber: String,
        email: String,
        shipmentGroupType: ShipmentGroupType,
        forPrivateConsumer: Boolean,
    ): Boolean =
        recipientName.isNotBlank() &&
            phoneNumber.isNotBlank() &&
            email.isNotBlank() &&
            (
                defaultDataFormTypeResolver.resolveFormType(shipmentGroupType, forPrivateConsumer).let { formType ->
                    formType == DefaultDataFormType.RecipientsData && streetAndBuildingNumber.isNotBlank() && postCode.isNotBlank() && city.isNotBlank() || formType != DefaultDataFormType.RecipientsData
                }
                )
}
