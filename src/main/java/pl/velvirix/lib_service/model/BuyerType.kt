/*
 * Lists the buyer categories Private, Company and Unknown, which Moshi maps by their constant
 * names.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class BuyerType {
    Private,
    Company,
    Unknown
}
