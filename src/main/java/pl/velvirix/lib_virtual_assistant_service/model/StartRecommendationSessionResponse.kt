/*
 * Pairs a session id with a question; both properties are required.
 */
package pl.velvirix.lib_virtual_assistant_service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StartRecommendationSessionResponse(
    val id: String,
    val question: RecommendationSessionQuestionDto
)
