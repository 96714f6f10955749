/*
 * Holds the filter set for a dynamic group search as read from or written to JSON: seven optional
 * string fields under capitalised keys plus an optional PriceRange object, any of which may be
 * absent or null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DynamicGroupSearchCriteria(
        @Json(name = "GroupIds") val groupIds: String?,
        @Json(name = "CategoryIds") val categoryIds: String?,
        @Json(name = "ProducerIds") val producerIds: String?,
        @Json(name = "ProductIds") val productIds: String?,
        @Json(name = "SearchText") val searchText: String?,
        @Json(name = "FeatureValueIds") val featureValueIds: String?,
        @Json(name = "FeatureRanges") val featureRanges: String?,
        @Json(name = "PriceRange") val priceRange: Range?
)
