/*
 * A model with one required registration id, read from the JSON key DeviceRegistrationId and
 * marked Java-serializable.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DeviceRegistration(
    @Json(name = "DeviceRegistrationId") val deviceRegistrationId: String
) : Serializable
