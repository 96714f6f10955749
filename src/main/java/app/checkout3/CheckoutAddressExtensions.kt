package app.checkout3

import pl.velvirix.lib_service.model.CheckoutAddressResponse

/**
 * A null address counts as empty; country is not checked.
 */
fun CheckoutAddressResponse?.isAddressEmpty() =
    this == null || (street.isEmpty() && city.isEmpty() && postCode.isEmpty())
