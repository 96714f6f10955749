/*
 * Recommendation session as exchanged in JSON: required ids, creation time and questions, plus a
 * product list that may be null.
 */
package pl.velvirix.lib_virtual_assistant_service.model

import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class RecommendationSessionDto(
    val id: String,
    val productCategoryId: String,
    val productCategoryExternalId: String,
    val createdDate: Instant,
    val questions: List<RecommendationSessionDtoQuestion>,
    val recommendedProducts: List<RecommendedProductDto>?
)
