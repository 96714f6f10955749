/*
 * Holds string tags for the feature's interactors and form validators; each value equals its
 * constant's name without the Tag suffix, first letter capitalised.
 */
package pl.velvirix.ui.feature.default_data

/**
 * Being const, each value is inlined at compile time and can serve as an annotation argument.
 */
internal object DefaultDataTags {

    const val recipientsDataInteractorTag = "RecipientsDataInteractor"

    const val departmentsInteractorTag = "DepartmentsInteractor"

    const val inPostPackStationsInteractorTag = "InPostPackStationsInteractor"

    const val deliveryPointsInteractorTag = "DeliveryPointsInteractor"

    const val neonetPickupPointsInteractorTag = "NeonetPickupPointsInteractor"

    const val invoiceInteractorTag = "InvoiceInteractor"

    const val recipientsDataFormValidatorTag = "RecipientsDataFormValidator"

    const val shortRecipientsDataFormValidatorTag = "ShortRecipientsDataFormValidator"

    const val privateConsumerInvoiceFormValidatorTag = "PrivateConsumerInvoiceFormValidator"

    const val companyInvoiceFormValidatorTag = "CompanyInvoiceFormValidator"

}
