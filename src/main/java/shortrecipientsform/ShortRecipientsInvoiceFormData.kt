package shortrecipientsform

import form.validation.FormData
import pl.velvirix.lib_ui_common.InputData

/**
 * Input values of the short recipients data form (no address), checked by
 * ShortRecipientsDataFormValidator.
 */
data class ShortRecipientsInvoiceFormData(
    val recipientName: InputData?,
    val phone: InputData?,
    val email: InputData?,
) : FormData
