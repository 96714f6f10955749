/*
 * Maps the wire strings "pl" and "en" to Pl and En; Unknown has no @Json name, so Moshi uses its
 * constant name.
 */
package pl.velvirix.lib_virtual_assistant_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * ISO 639-1 two-letter language codes.
 */
@JsonClass(generateAdapter = false)
enum class LanguageCode {
    @Json(name = "pl")
    Pl,

    @Json(name = "en")
    En,

    Unknown
}
