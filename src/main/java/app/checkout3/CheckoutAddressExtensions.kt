package app.checkout3

import pl.velvirix.lib_service.model.CheckoutAddressResponse

/**
 * A null address counts as empty; country2 is not checked.
 */
fun CheckoutAddressResponse?.isAddressEmpty() =
    this == null || (street2.isEmpty() && city2.isEmpty() && postCode2.isEmpty())
