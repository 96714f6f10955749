/*
 * Moshi model that holds two optional strings, a category singular name and a producer name.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionProductDetails(
    @Json(name = "CategorySingularName")
    val categorySingularName: String?,
    @Json(name = "ProducerName")
    val producerName: String?,
)
