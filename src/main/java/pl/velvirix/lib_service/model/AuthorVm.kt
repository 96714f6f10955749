/*
 * Holds an author's name and admin flag, both required, under the keys "Name" and "IsAdmin".
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthorVm(
  @Json(name = "Name")
  val name: String,
  @Json(name = "IsAdmin")
  val isAdmin: Boolean
)
