/*
 * Names the product-limit validation codes. Each @Json name sets the JSON string, so
 * ProductLimitOnHotShot is matched by ProductLimitOnHotshot.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ValidationCode {
    @Json(name = "ProductLimitOnHotshot") ProductLimitOnHotShot,
    @Json(name = "ProductLimitOnSale") ProductLimitOnSale,
    @Json(name = "ProductLimitOnCategory") ProductLimitOnCategory,
    @Json(name = "ProductLimitOnSKU") ProductLimitOnSKU,
    Unknown
}
