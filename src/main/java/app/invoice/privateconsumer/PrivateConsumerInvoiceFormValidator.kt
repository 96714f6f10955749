/*
 * Validates private-consumer invoice data by sending each field to its matching check on the
 * shared FormValidator and gathering the results into a PrivateConsumerInvoiceFormErrors.
 */
package app.invoice.privateconsumer

import form.validation.FieldValidator
import form.validation.FormData
import form.validation.FormErrors
import form.validation.FormField
import form.validation.FormValidator
import pl.velvirix.ui.feature.default_data.validator.common.DefaultDataFormField

class PrivateConsumerInvoiceFormValidator(
    private val recipientsDetailsAndInvoiceFormFieldsValidator: FormValidator,
) : FieldValidator {

    // A null field validates every field; otherwise only the given field is revalidated
    // and the others keep the error already stored in their input.
    override fun validate(formData: FormData, field: FormField?): FormErrors {
        // Any other FormData subtype makes this cast throw ClassCastException.
        val data = formData as PrivateConsumerInvoiceFormData
        // Field checks map one to one, with RecipientName driving firstNameAndLastName; e.g. field
        // PostCode calls only validatePostCode, and city keeps data.city?.error, which is null
        // when city has no input.
        return PrivateConsumerInvoiceFormErrors(
            firstNameAndLastName = if (field == null || field == DefaultDataFormField.RecipientName)
                recipientsDetailsAndInvoiceFormFieldsValidator.validateFirstNameAndLastName(data.firstNameAndLastName)
            else data.firstNameAndLastName?.error,
            streetAndBuildingNumber = if (field == null || field == DefaultDataFormField.StreetAndBuildingNumber)
                recipientsDetailsAndInvoiceFormFieldsValidator.validateStreetAndBuildingNumber(data.streetAndBuildingNumber)
            else data.streetAndBuildingNumber?.error,
            postCode = if (field == null || field == DefaultDataFormField.PostCode)
                recipientsDetailsAndInvoiceFormFieldsValidator.validatePostCode(data.postCode)
            else data.postCode?.error,
            city = if (field == null || field == DefaultDataFormField.City)
                recipientsDetailsAndInvoiceFormFieldsValidator.validateCity(data.city)
            else data.city?.error,
        )
    }
}
