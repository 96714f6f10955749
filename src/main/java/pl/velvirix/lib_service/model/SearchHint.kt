/*
 * Holds one search suggestion as read from JSON, and @Json maps each capitalised JSON key to a
 * Kotlin property. Only type and hint are required; the other five default to null when absent.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchHint(
        @Json(name = "Type") val type: HintType,
        @Json(name = "Hint") val hint: String,
        @Json(name = "PhotoUrlTemplate") val photoUrlTemplate: String? = null,
        @Json(name = "CategoryHeader") val categoryHeader: CategoryHeader? = null,
        @Json(name = "ProductQueryCriteria") val productQueryCriteria: ProductQueryCriteria? = null,
        @Json(name = "ProductHeader") val productHeader: SearchHintProductHeader? = null,
        @Json(name = "Url") val url: String? = null
)
