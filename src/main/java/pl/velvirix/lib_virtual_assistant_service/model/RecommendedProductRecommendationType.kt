/*
 * Recommendation categories; with no generated adapter, Moshi matches JSON strings to these
 * constant names.
 */
package pl.velvirix.lib_virtual_assistant_service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class RecommendedProductRecommendationType {
    CompanyRecommendation,

    GoodRecommendation,

    TopRecommendation,

    Other,

    Unknown,
}
