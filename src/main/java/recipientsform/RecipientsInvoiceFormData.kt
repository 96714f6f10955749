package recipientsform

import form.validation.FormData
import pl.velvirix.lib_ui_common.InputData

/**
 * Input values of the recipients data form, checked by RecipientsDataFormValidator.
 */
data class RecipientsInvoiceFormData(
    val recipientName: InputData?,
    val streetAndBuildingNumber: InputData?,
    val postCode: InputData?,
    val city: InputData?,
    val phone: InputData?,
    val email: InputData?,
) : FormData
