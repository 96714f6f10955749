/*
 * Three first-payment kinds, handled by Moshi's built-in enum conversion.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class InstallmentFirstPayType {
    Cash, Transfer, Unknown
}
