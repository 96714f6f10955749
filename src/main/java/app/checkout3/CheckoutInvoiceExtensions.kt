package app.checkout3

import pl.velvirix.lib_common.orTrue
import pl.velvirix.lib_service.model.CheckoutInvoiceParamsResponse
import pl.velvirix.lib_service.model.InvoiceParams

/**
 * A null tax number still counts as complete; only a present but empty one fails.
 */
fun CheckoutInvoiceParamsResponse?.hasCompleteInvoiceData() = this != null &&
        nameCopy.isNotEmpty() &&
        addressCopy.city2.isNotEmpty() &&
        addressCopy.postCode2.isNotEmpty() &&
        addressCopy.street2.isNotEmpty() &&
        taxNumberCopy?.isNotEmpty().orTrue()

fun CheckoutInvoiceParamsResponse?.isInvoiceDataEmpty() =
    this == null || (nameCopy.isEmpty() && addressCopy.isAddressEmpty() && taxNumberCopy.isNullOrEmpty())

/**
 * Private consumers may submit even when every field is empty.
 */
fun CheckoutInvoiceParamsResponse.isInvoiceSubmittable(forPrivateConsumer: Boolean) =
    nameCopy.isNotEmpty() || !addressCopy.isAddressEmpty() || forPrivateConsumer || !taxNumberCopy.isNullOrEmpty()

/**
 * Always marked B2B, whatever buyerTypeCopy holds.
 */
fun CheckoutInvoiceParamsResponse.toInvoiceParams() = InvoiceParams(
    name = nameCopy,
    street = um.s_2.e(addressCopy.street2),
    country = addressCopy.country2,
    city = addressCopy.city2,
    postCode = addressCopy.postCode2,
    nip = taxNumberCopy,
    isB2B = true,
    buyerType = buyerTypeCopy
)
