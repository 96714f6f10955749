/*
 * Holds one recommended product for Moshi (de)serialization; id, recommendationValue and
 * recommendationType are required, and the other three may be null.
 */
package pl.velvirix.lib_virtual_assistant_service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendedProductDto(
    val id: String,
    val externalId: String?,
    val recommendationValue: Double,
    val recommendationType: RecommendedProductRecommendationType,
    val salesArguments: List<String>?,
    val recommendationHeader: RecommendedProductRecommendationHeader?
)
