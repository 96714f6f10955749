/*
 * Holds invoice parameters from a response. Hint, Name and Address are non-null with no defaults,
 * while ResourceId, TaxNumber and BuyerType accept null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckoutInvoiceParamsResponse(
  @Json(name = "Hint") val hint: Boolean,
  @Json(name = "ResourceId") val resourceId: String?,
  @Json(name = "Name") val name: String,
  @Json(name = "Address") val address: CheckoutAddressResponse,
  @Json(name = "TaxNumber") val taxNumber: String?,
  @Json(name = "BuyerType") val buyerType: BuyerType?,
)
