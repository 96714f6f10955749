/*
 * Moshi adapter that writes Instant values as UTC ISO strings and reads them back from offset
 * date-time strings.
 */
package pl.velvirix.networking.common

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

import java.time.Instant
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * Instant adapter based on ISO instant formatted dates.
 */
object MoshiInstantAdapter {
    @ToJson
    fun toJson(value: Instant): String = DateTimeFormatter.ISO_INSTANT.format(value)

    /**
     * The input must carry an offset such as Z or +02:00, or parse throws; 10:00+02:00 becomes
     * 08:00Z.
     */
    @FromJson
    fun fromJson(json: String): Instant = OffsetDateTime.parse(json, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant()
}
