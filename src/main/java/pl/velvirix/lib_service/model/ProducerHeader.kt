/*
 * Producer id and optional name, read from the keys Id and Name, and java.io.Serializable.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ProducerHeader(
    @Json(name = "Id")
    val id: String,
    @Json(name = "Name")
    val name: String?,
): Serializable
