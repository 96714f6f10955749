/*
 * Pairs an id with a Product header; Moshi codegen resolves ObservedProductJsonAdapter for it.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ObservedProduct(
    @Json(name = "Id") val id: String,
    @Json(name = "ProductHeader") val productHeader: Product
)
