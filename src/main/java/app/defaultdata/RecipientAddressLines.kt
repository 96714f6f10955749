/*
 * Builds the display lines for a recipient's location, invoice address and delivery contact,
 * dropping absent parts so callers get only lines with content. Post codes go through
 * PostCodeFormatter, and phone and tax numbers through the injected transform functions. Delivery
 * lines ask DefaultDataFormTypeResolver whether the short form applies, and if so they hide the
 * address lines.
 */
package app.defaultdata

import app.delivery.PostCodeFormatter
import app.text.space
import pl.velvirix.lib_service.model.ShipmentGroupType
import pl.velvirix.ui.feature.default_data.model.DefaultDataFormType

class RecipientAddressLines(
    private val defaultDataFormTypeResolver: DefaultDataFormTypeResolver,
    private val postCodeFormatter: PostCodeFormatter,
    private val phoneNumberVisualTransformer: (String) -> String,
    private val taxNumberVisualTransformer: (String) -> String,
) {

    /**
     * Only locationDescription can be dropped, and only when it is null. The street line and the
     * post-code/city line are always emitted, even when their parts are empty.
     */
    fun buildLocationLines(
        locationDescription: String?,
        street: String,
        buildingNumber: String,
        postCode: String,
        city: String,
    ): List<String> = listOfNotNull(
        locationDescription,
        "$street${String.space()}$buildingNumber",
        "${postCodeFormatter.formatPostCode(postCode)}${String.space()}$city",
    )

    /**
     * The tax line is dropped when the tax number is null or its transformed text is empty. The
     * street line is dropped when empty.
     */
    fun buildInvoiceAddressLines(
        streetAndBuildingNumber: String,
        postCode: String,
        city: String,
        taxNumber: String?,
    ): List<String> = listOfNotNull(
        taxNumber
            ?.let(taxNumberVisualTransformer)
            ?.takeIf { it.isNotEmpty() },
        streetAndBuildingNumber.takeIf { it.isNotEmpty() },
        when {
            // With both parts present this gives one combined line; with only one, that part
            // alone; with neither, no line at all.
            postCode.isNotEmpty() && city.isNotEmpty() -> "${postCodeFormatter.formatPostCode(postCode)}${String.space()}$city"
            postCode.isNotEmpty() -> postCodeFormatter.formatPostCode(postCode)
            city.isNotEmpty() -> city
            else -> null
        },
    )

    fun buildDeliveryLines(
        streetAndBuildingNumber: String,
        postCode: String,
        city: String,
        phoneNumber: String,
        email: String,
        shipmentGroupType: ShipmentGroupType? = null,
        forPrivateConsumer: Boolean? = null,
    ): List<String> {
        // True when either optional argument is null, so a caller passing neither always gets the
        // address lines. Only a resolved short form hides street and post code/city; phone and
        // email lines are still kept whenever they are non-empty.
        val recipientsDataFormType = shipmentGroupType == null ||
            forPrivateConsumer == null ||
            defaultDataFormTypeResolver.resolveFormType(shipmentGroupType, forPrivateConsumer) == DefaultDataFormType.RecipientsData

        return listOfNotNull(
            streetAndBuildingNumber.takeIf { recipientsDataFormType && it.isNotEmpty() },
            when {
                !recipientsDataFormType -> null
                postCode.isNotEmpty() && city.isNotEmpty() -> "${postCodeFormatter.formatPostCode(postCode)}${String.space()}$city"
                postCode.isNotEmpty() -> postCodeFormatter.formatPostCode(postCode)
                city.isNotEmpty() -> city
                else -> null
            },
            phoneNumberVisualTransformer(phoneNumber).takeIf { it.isNotEmpty() },
            email.takeIf { it.isNotEmpty() },
        )
    }
}
