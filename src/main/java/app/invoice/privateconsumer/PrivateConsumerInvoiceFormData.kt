/*
 * Carries the private-consumer invoice inputs to the validator as FormData; any of them may be
 * null.
 */
package app.invoice.privateconsumer

import form.validation.FormData
import pl.velvirix.lib_ui_common.InputData

data class PrivateConsumerInvoiceFormData(
    val firstNameAndLastName: InputData?,
    val streetAndBuildingNumber: InputData?,
    val postCode: InputData?,
    val city: InputData?,
) : FormData
