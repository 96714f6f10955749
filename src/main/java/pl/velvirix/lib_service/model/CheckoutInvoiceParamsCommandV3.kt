package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.gojuno.koptional.Optional

/**
 * Every property defaults to null, so any subset of the four keys yields an instance.
 */
@JsonClass(generateAdapter = true)
data class CheckoutInvoiceParamsCommandV3(
  @Json(name = "ResourceId") val resourceId: Optional<String>? = null,
  @Json(name = "Name") val name: Optional<String>? = null,
  @Json(name = "Address") val address: Optional<CheckoutAddressCommand>? = null,
  @Json(name = "TaxNumber") val taxNumber: Optional<String>? = null,
)
