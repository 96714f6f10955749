/*
 * Recipient contact details with an optional address that can be built from nullable parts.
 */
package app.checkout.data

import pl.velvirix.lib_service.model.CheckoutAddressResponse

data class RecipientsData(

    val resourceId: String?,
    val recipientName: String?,
    val email: String?,
    val phoneNumber: String?,
    val address: CheckoutAddressResponse?

) {

    constructor(
        resourceId: String?,
        recipientName: String?,
        email: String?,
        phoneNumber: String?,
        streetAndBuildingNumber: String?,
        postCode: String?,
        city: String?,
    ) : this(
        resourceId,
        recipientName,
        email,
        phoneNumber,
        if (streetAndBuildingNumber.isNullOrEmpty() && postCode.isNullOrEmpty() && city.isNullOrEmpty()) {
            // When street, post code and city are all null or empty, no address is kept rather
            // than a blank one.
            null
        } else {
            // One non-empty part is enough; the others become empty strings and country is always
            // empty.
            CheckoutAddressResponse(
                city = city.orEmpty(),
                street = streetAndBuildingNumber.orEmpty(),
                country = "",
                postCode = postCode.orEmpty()
            )

        }
    )

}
