package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

/** The server's clock, as the Time endpoint reports it. */
@JsonClass(generateAdapter = true)
data class Time(
    @Json(name = "CurrentTime")
    val currentTimeValue: Instant
)
