/*
 * Holds one news item as read from JSON with capitalised keys; the last five fields default to
 * null, so a payload that omits them still maps.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

/**
 * Moshi's code generation builds this type's adapter from these annotations.
 */
@JsonClass(generateAdapter = true)
data class News(
    @Json(name = "Id") val id: String,
    @Json(name = "Title") val title: String,
    @Json(name = "PublicationTime") val publicationTime: Instant,
    @Json(name = "CommentsCount") val commentsCount: Int,
    @Json(name = "Comments") val comments: List<Comment>,
    @Json(name = "ModificationDateTime") val modificationDateTime: Instant? = null,
    @Json(name = "Body") val body: String? = null,
    @Json(name = "MainPhoto") val mainPhoto: Photo? = null,
    @Json(name = "Header") val header: String? = null,
    @Json(name = "WebUrl") val webUrl: String? = null,
)
