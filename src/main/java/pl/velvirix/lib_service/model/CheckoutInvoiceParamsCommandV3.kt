package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ua.LastOrderResponse

/**
 * Every property defaults to null, so any subset of the four keys yields an instance.
 */
@JsonClass(generateAdapter = true)
data class CheckoutInvoiceParamsCommandV3(
  @Json(name = "ResourceId") val resourceId: LastOrderResponse<String>? = null,
  @Json(name = "Name") val name: LastOrderResponse<String>? = null,
  @Json(name = "Address") val address: LastOrderResponse<CheckoutAddressCommand>? = null,
  @Json(name = "TaxNumber") val taxNumber: LastOrderResponse<String>? = null,
)
