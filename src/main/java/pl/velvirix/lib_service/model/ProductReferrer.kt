/*
 * Holds the nullable retailer reference stored under the JSON key RetailerRef.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductReferrer(
    @Json(name = "RetailerRef")
    val retailerRef: String?
)
