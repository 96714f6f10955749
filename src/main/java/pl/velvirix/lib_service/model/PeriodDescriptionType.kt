/*
 * Enumerates period types; Moshi's built-in enum adapter maps them by their @Json names, for
 * example writing Casco as CASCO.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import pl.velvirix.lib_common.orDefault

@JsonClass(generateAdapter = false)
enum class PeriodDescriptionType {
    @Json(name = "CASCO") Casco,
    ExtendedWarranty,
    WarrantyAll,
    @Json(name = "PocketTheft") PocketTheft,
    Unknown;

    companion object {
        /**
         * Compares case-insensitively against the constant names, so casco and CASCO both give
         * Casco; a string with no match goes through orDefault with Unknown.
         */
        fun fromValue(value: String): PeriodDescriptionType? {
            return entries.firstOrNull { it.name.equals(value, ignoreCase = true) }.orDefault(Unknown)
        }
    }
}
