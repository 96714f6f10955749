/*
 * Holds the filter settings for one product query, each as a nullable value bound by Moshi to a
 * capitalized JSON key. Most filters are plain strings, while the price range, availability status
 * and search-in-description flag have their own types. No property has a default, so a Kotlin
 * caller must pass all fifteen, using null for unused filters.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON names here must match the keys in the adapter's options list and its toJson calls.
 */
@JsonClass(generateAdapter = true)
data class ProductQueryCriteria(
    @Json(name = "GroupIds")
    val groupIds: String?,
    @Json(name = "CategoryIds")
    val categoryIds: String?,
    @Json(name = "ProducerIds")
    val producerIds: String?,
    @Json(name = "ProductIds")
    val productIds: String?,
    @Json(name = "SearchText")
    val searchText: String?,
    @Json(name = "SearchInDescription")
    val searchInDescription: Boolean?,
    @Json(name = "FeatureValueIds")
    val featureValueIds: String?,
    @Json(name = "FeatureRanges")
    val featureRanges: String?,
    @Json(name = "PriceRange")
    val priceRange: Range?,
    @Json(name = "GuaranteeLengths")
    val guaranteeLengths: String?,
    @Json(name = "Ean")
    val ean: String?,
    @Json(name = "Departments")
    val departments: String?,
    @Json(name = "AvailabilityStatus")
    val availabilityStatus: AvailabilityStatus?,
    @Json(name = "ProductMarks")
    val productMarks: String?,
    @Json(name = "Expand")
    val expand: String?
)
