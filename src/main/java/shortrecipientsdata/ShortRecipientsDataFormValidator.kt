package shortrecipientsdata

import form.validation.FieldValidator
import form.validation.FormData
import form.validation.FormErrors
import form.validation.FormField
import form.validation.FormValidator
import pl.velvirix.ui.feature.default_data.validator.common.DefaultDataFormField
import shortrecipientsform.ShortRecipientsInvoiceFormData

/**
 * Builds errors for the short recipients data form (name, phone, email). A null field validates
 * every field; otherwise only the given field is revalidated.
 */
class ShortRecipientsDataFormValidator(
    private val formValidator: FormValidator,
) : FieldValidator {

    override fun validate(formData: FormData, field: FormField?): FormErrors {
        val data = formData as ShortRecipientsInvoiceFormData
        return ShortRecipientsDataFormErrors(
            recipientName = if (field == null || field == DefaultDataFormField.RecipientName)
                formValidator.validateRecipientName(data.recipientName)
            else data.recipientName?.error,
            phone = if (field == null || field == DefaultDataFormField.Phone)
                formValidator.validatePhone(data.phone)
            else data.phone?.error,
            email = if (field == null || field == DefaultDataFormField.Email)
                formValidator.validateEmail(data.email)
            else data.email?.error,
        )
    }
}
