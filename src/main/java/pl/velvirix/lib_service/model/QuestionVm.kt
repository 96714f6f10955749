/*
 * Holds one question with its product, author, answer page and votes, and maps each property to a
 * PascalCase JSON key; the annotation makes Moshi use QuestionVmJsonAdapter for it.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

@JsonClass(generateAdapter = true)
data class QuestionVm(
    @Json(name = "Id")
    val id: Int,
    @Json(name = "CreateTime")
    val createTime: Instant,
    @Json(name = "Body")
    val body: String,
    @Json(name = "IsVoteAllowed")
    val isVoteAllowed: Boolean,
    @Json(name = "Product")
    val product: ProductVm,
    @Json(name = "Author")
    val author: AuthorVm,
    @Json(name = "Answers")
    val answers: QueryResult<AnswerVm>,
    @Json(name = "Votes")
    val votes: Votes
)
