/*
 * Holds the summary fields of a news item, a subset of News without body, comments or links, and
 * is Serializable so it can travel as a Java-serialized value.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.time.Instant

@JsonClass(generateAdapter = true)
data class NewsHeader(
    @Json(name = "Id") val id: String,
    @Json(name = "Title") val title: String,
    @Json(name = "MainPhoto") val mainPhoto: Photo? = null,
    @Json(name = "Header") val header: String? = null,
    @Json(name = "CommentsCount") val commentsCount: Int,
    @Json(name = "PublicationTime") val publicationTime: Instant
) : Serializable
