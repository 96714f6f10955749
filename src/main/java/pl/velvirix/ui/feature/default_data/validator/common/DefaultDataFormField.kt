/*
 * Lists the form fields the default data validator checks, one per entry.
 */
package pl.velvirix.ui.feature.default_data.validator.common

import form.validation.FormField

enum class DefaultDataFormField : FormField {
    RecipientName,
    StreetAndBuildingNumber,
    PostCode,
    City,
    Phone,
    Email,
    TaxNumber
}
