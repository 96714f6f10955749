/*
 * Lists the four kinds of default-data form.
 */
package pl.velvirix.ui.feature.default_data.model

enum class DefaultDataFormType {
    RecipientsData,
    ShortRecipientsData,
    PrivateConsumerInvoice,
    CompanyInvoice
}
