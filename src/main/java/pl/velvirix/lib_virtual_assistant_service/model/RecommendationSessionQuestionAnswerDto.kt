/*
 * One answer option: a required id, optional primary and secondary texts, and an optional
 * exclusivity flag.
 */
package pl.velvirix.lib_virtual_assistant_service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendationSessionQuestionAnswerDto(
    val id: String,
    val primaryText: String?,
    val secondaryText: String?,
    val isExclusive: Boolean?
)
