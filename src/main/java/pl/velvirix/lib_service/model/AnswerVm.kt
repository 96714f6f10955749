/*
 * Holds an answer's id, creation time, body text, voting permission, owning question id, author
 * and vote data, each under a capitalised JSON key.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class AnswerVm(
    @Json(name = "Id")
    val id: Int,
    @Json(name = "CreateTime")
    val createTime: Instant,
    @Json(name = "Body")
    val body: String,
    @Json(name = "IsVoteAllowed")
    val isVoteAllowed: Boolean,
    @Json(name = "QuestionId")
    val questionId: Int,
    @Json(name = "Author")
    val author: AuthorVm,
    @Json(name = "Votes")
    val votes: Votes
)
