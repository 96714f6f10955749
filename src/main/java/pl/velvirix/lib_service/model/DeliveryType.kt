/*
 * Four delivery kinds; generateAdapter = false leaves them to Moshi's built-in enum conversion.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class DeliveryType {
    Standard,
    LastCall,
    Quickest,
    Unknown,
}
