/*
 * Holds a required integer producer id and an optional producer name, mapped to ProducerId and
 * ProducerName.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ContentZoneProducer(
    @Json(name = "ProducerId")
    val producerId: Int,
    @Json(name = "ProducerName")
    val producerName: String?
) : Serializable
