/*
 * Producer id, name and product count, all required, read from the keys Id, Name and ProductCount.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProducerResult(
    @Json(name = "Id")
    val id: Int,
    @Json(name = "Name")
    val name: String,
    @Json(name = "ProductCount")
    val productCount: Int,
)
