/*
 * Invoice details whose address is always present, built either from a ready address or from
 * separate nullable parts.
 */
package app.checkout.data

import pl.velvirix.lib_service.model.CheckoutAddressResponse

data class InvoiceData(

    val resourceId: String?,
    val name: String,
    val address: CheckoutAddressResponse,
    val taxNumber: String?,

) {

    /**
     * Packs the loose parts into one address; a null part becomes an empty string, so no address
     * field is null.
     */
    constructor(
        resourceId: String?,
        name: String,
        street: String?,
        country: String?,
        city: String?,
        postCode: String?,
        taxNumber: String?
    ) : this(
        resourceId,
        name,
        CheckoutAddressResponse(
            street = street.orEmpty(),
            country = country.orEmpty(),
            city = city.orEmpty(),
            postCode = postCode.orEmpty(),
        ),
        taxNumber
    )

}
