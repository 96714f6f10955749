package recipientsdata

import form.validation.FieldValidator
import form.validation.FormData
import form.validation.FormErrors
import form.validation.FormField
import form.validation.FormValidator
import pl.velvirix.ui.feature.default_data.validator.common.DefaultDataFormField
import recipientsform.RecipientsInvoiceFormData

/**
 * Builds errors for the recipients data form. A null field validates every field; otherwise only
 * the given field is revalidated and the others keep the error already stored in their input.
 */
class RecipientsDataFormValidator(
    private val formValidator: FormValidator,
) : FieldValidator {

    override fun validate(formData: FormData, field: FormField?): FormErrors {
        val data = formData as RecipientsInvoiceFormData
        return RecipientsDataFormErrors(
            recipientName = if (field == null || field == DefaultDataFormField.RecipientName)
                formValidator.validateRecipientName(data.recipientName)
            else data.recipientName?.error,
            streetAndBuildingNumber = if (field == null || field == DefaultDataFormField.StreetAndBuildingNumber)
                formValidator.validateStreetAndBuildingNumber(data.streetAndBuildingNumber)
            else data.streetAndBuildingNumber?.error,
            postCode = if (field == null || field == DefaultDataFormField.PostCode)
                formValidator.validatePostCode(data.postCode)
            else data.postCode?.error,
            city = if (field == null || field == DefaultDataFormField.City)
                formValidator.validateCity(data.city)
            else data.city?.error,
            phone = if (field == null || field == DefaultDataFormField.Phone)
                formValidator.validatePhone(data.phone)
            else data.phone?.error,
            email = if (field == null || field == DefaultDataFormField.Email)
                formValidator.validateEmail(data.email)
            else data.email?.error,
        )
    }
}
