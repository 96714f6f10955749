/*
 * Classifies nullable checkout invoice data as complete, empty or submittable, and maps it into
 * InvoiceParams; the address part reuses isAddressEmpty.
 */
package app.checkout3

import pl.velvirix.lib_common.booleanOrTrue
import pl.velvirix.lib_service.model.CheckoutInvoiceParamsResponse
import pl.velvirix.lib_service.model.InvoiceParams

/**
 * Null data is never complete; name, city, post code and street must all be non-empty, and a null
 * tax number reaches booleanOrTrue as null.
 */
fun CheckoutInvoiceParamsResponse?.hasCompleteInvoiceData() = this != null &&
        name.isNotEmpty() &&
        address.city.isNotEmpty() &&
        address.postCode.isNotEmpty() &&
        address.street.isNotEmpty() &&
        taxNumber?.isNotEmpty().booleanOrTrue()

fun CheckoutInvoiceParamsResponse?.isInvoiceDataEmpty() =
    this == null || (name.isEmpty() && address.isAddressEmpty() && taxNumber.isNullOrEmpty())

/**
 * One present field or the private-consumer flag is enough, e.g. a blank invoice with
 * forPrivateConsumer true is submittable.
 */
fun CheckoutInvoiceParamsResponse.isInvoiceSubmittable(forPrivateConsumer: Boolean) =
    name.isNotEmpty() || !address.isAddressEmpty() || forPrivateConsumer || !taxNumber.isNullOrEmpty()

/**
 * The street is sent as the only address line; the e-document choice is left unset.
 */
fun CheckoutInvoiceParamsResponse.toInvoiceParams() = InvoiceParams(
    name = name,
    lines = listOf(address.street),
    country = address.country,
    city = address.city,
    postCode = address.postCode,
    taxNumber = taxNumber,
    eDocumentAccepted = null,
    buyerType = buyerType
)
