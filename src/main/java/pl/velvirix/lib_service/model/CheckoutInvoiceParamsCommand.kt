/*
 * A request payload whose properties all have type Optional? and default to null, so a key that is
 * absent from the JSON leaves its property null; each property maps to a capitalised JSON key.
 */
package pl.velvirix.lib_service.model

import com.gojuno.koptional.Optional
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutInvoiceParamsCommand(
    @Json(name = "ResourceId")
    val resourceId: Optional<String>? = null,
    @Json(name = "Name")
    val name: Optional<String>? = null,
    @Json(name = "Address")
    val address: Optional<CheckoutAddressCommand>? = null,
    @Json(name = "TaxNumber")
    val taxNumber: Optional<String>? = null,
    @Json(name = "BuyerType")
    val buyerType: Optional<BuyerType>? = null,
)
