/*
 * A title and description pair for a recommendation; both strings are required and non-null.
 */
package pl.velvirix.lib_virtual_assistant_service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendedProductRecommendationHeader(
    val title: String,
    val description: String
)
