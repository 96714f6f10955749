/*
 * Purchase limit for a product: a maximum buy count plus a validation code, each mapped from a
 * capitalized JSON key.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ProductLimitation(@Json(name = "MaxBuyCount") val maxBuyCount: Int, @Json(name =
        "ValidationCode") val validationCode: ValidationCode)
