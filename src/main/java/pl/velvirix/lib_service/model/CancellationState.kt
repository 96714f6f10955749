/*
 * Cancellation states exchanged as JSON; each @Json name equals its constant's name, so the wire
 * strings match ReadyToCancel through CancellationFailed exactly.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CancellationState {
    @Json(name = "ReadyToCancel")
    ReadyToCancel,

    @Json(name = "RequestSent")
    RequestSent,

    @Json(name = "UnableToCancel")
    UnableToCancel,

    @Json(name = "CancellationCompleted")
    CancellationCompleted,

    @Json(name = "CancellationFailed")
    CancellationFailed
}
