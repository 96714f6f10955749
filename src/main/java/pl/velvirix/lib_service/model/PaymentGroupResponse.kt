/*
 * Payment group with an id, name, optional description and picture, bound to the capitalised JSON
 * keys Id, Name, Description and Picture.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentGroupResponse(
  @Json(name = "Id") val id: PaymentGroupType,
  @Json(name = "Name") val name: String,
  @Json(name = "Description") val description: String?,
  @Json(name = "Picture") val picture: Picture
)
