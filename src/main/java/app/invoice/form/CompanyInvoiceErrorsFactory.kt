/*
 * Builds a CompanyInvoiceFormErrors from a CompanyInvoiceFormData by passing each of its five
 * inputs to the injected FormValidator. When a field is given, only that field goes through the
 * validator again. The other fields copy the error already stored in their InputData, so fields
 * the user has not touched keep their current messages.
 */
package app.invoice.form

import form.validation.FieldValidator
import form.validation.FormData
import form.validation.FormErrors
import form.validation.FormField
import form.validation.FormValidator
import pl.velvirix.ui.feature.default_data.validator.common.DefaultDataFormField

internal class CompanyInvoiceErrorsFactory(
    private val recipientsDetailsAndInvoiceFormFieldsValidator: FormValidator
) : FieldValidator {

    override fun validate(
        formData: FormData,
        field: FormField?,
    ): FormErrors {
        // The cast throws ClassCastException for any other FormData. After it, formData is
        // smart-cast for the property reads below.
        formData as CompanyInvoiceFormData

        // A null field means the whole form is validated; otherwise only the given field is
        // re-validated and the others keep their current errors.
        return CompanyInvoiceFormErrors(
            companyName =
                if (field == null || field == DefaultDataFormField.RecipientName) {
                    // The company name is tied to DefaultDataFormField.RecipientName. For example,
                    // validate(data, DefaultDataFormField.City) recomputes only city, and
                    // companyName keeps its stored error.
                    recipientsDetailsAndInvoiceFormFieldsValidator.validateCompanyName(formData.companyName)
                } else {
                    // A null InputData gives a null error for that field.
                    formData.companyName?.error
                },
            taxNumber =
                if (field == null || field == DefaultDataFormField.TaxNumber) {
                    recipientsDetailsAndInvoiceFormFieldsValidator.validateTaxNumber(formData.taxNumber)
                } else {
                    formData.taxNumber?.error
                },
            streetAndBuildingNumber =
                if (field == null || field == DefaultDataFormField.StreetAndBuildingNumber) {
                    recipientsDetailsAndInvoiceFormFieldsValidator.validateStreetAndBuildingNumber(formData.streetAndBuildingNumber)
                } else {
                    formData.streetAndBuildingNumber?.error
                },
            postCode =
                if (field == null || field == DefaultDataFormField.PostCode) {
                    recipientsDetailsAndInvoiceFormFieldsValidator.validatePostCode(formData.postCode)
                } else {
                    formData.postCode?.error
                },
            city =
                if (field == null || field == DefaultDataFormField.City) {
                    recipientsDetailsAndInvoiceFormFieldsValidator.validateCity(formData.city)
                } else {
                    formData.city?.error
                },
        )
    }
}
