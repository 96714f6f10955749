/*
 * Lists seven kinds of input, from tax number to email, as enum constants.
 */
package pl.velvirix.ui.feature.default_data.dialogs.edit_data

enum class EditDataInputType {
    TaxNumber,
    RecipientName,
    StreetAndBuildingNumber,
    PostCode,
    City,
    Phone,
    Email,
}
