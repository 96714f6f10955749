/*
 * Holds one optional error message per private-consumer invoice field, as the validator's result.
 */
package app.invoice.privateconsumer

import form.validation.FormErrors
import pl.velvirix.lib_ui_common.DeferrableString

data class PrivateConsumerInvoiceFormErrors(
    val firstNameAndLastName: DeferrableString?,
    val streetAndBuildingNumber: DeferrableString?,
    val postCode: DeferrableString?,
    val city: DeferrableString?,
) : FormErrors {

    /**
     * True only when no field has an error, e.g. a single postCode message makes it false.
     */
    override val isEmpty: Boolean
        get() = firstNameAndLastName == null &&
            streetAndBuildingNumber == null &&
            postCode == null &&
            city == null
}
