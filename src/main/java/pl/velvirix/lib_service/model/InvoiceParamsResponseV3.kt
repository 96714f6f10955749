/*
 * Holds an invoice party response in which Name and Address are required, while ResourceId and
 * TaxNumber may be missing or null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvoiceParamsResponseV3(
    @Json(name = "ResourceId")
    val resourceId: String?,

    @Json(name = "Name")
    val name: String,

    @Json(name = "Address")
    val address: CheckoutAddressResponse,

    @Json(name = "TaxNumber")
    val taxNumber: String?
)
