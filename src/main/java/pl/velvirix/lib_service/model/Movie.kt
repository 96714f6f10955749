/*
 * Describes a movie by eight non-null properties, each bound by @Json to a capitalised key. photo
 * and providerType hold nested values that have their own adapters.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Movie(
  @Json(name = "Id")
  val id: Int,
  @Json(name = "MovieIdentifier")
  val movieIdentifier: String,
  @Json(name = "Title")
  val title: String,
  @Json(name = "Description")
  val description: String,
  @Json(name = "Url")
  val url: String,
  @Json(name = "Photo")
  val photo: Photo,
  @Json(name = "Duration")
  val duration: Int,
  @Json(name = "ProviderType")
  val providerType: MovieProviderType
)
