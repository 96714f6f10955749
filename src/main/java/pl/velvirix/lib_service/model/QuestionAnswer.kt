/*
 * Pairs the JSON Id with a list of integer Answers, and neither may be null.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuestionAnswer(
    @Json(name = "Id") val questionId: Int,
    @Json(name = "Answers") val answers: List<Int>
)
