/*
 * Request model for updating a device registration. deviceName and platform are non-nullable,
 * while handle, registration id and channels may be null. The JSON keys are capitalized.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceRegistrationUpdate(
    @Json(name = "Handle") val handle: String?,
    @Json(name = "DeviceRegistrationId") val deviceRegistrationId: String?,
    @Json(name = "DeviceName") val deviceName: String,
    @Json(name = "Platform") val platform: String,
    @Json(name = "Channels") val channels: List<NotificationChannel>?
)
