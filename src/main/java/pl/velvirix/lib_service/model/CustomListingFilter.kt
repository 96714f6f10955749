/*
 * Listing filter values that Moshi serializes by constant name, without a generated adapter.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class CustomListingFilter {
    New,
    Promotion,

    @Suppress("unused")
    Unknown
}
