/*
 * Enumerates user account states, including an Unknown constant.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class UserStatus {
    NotRegistered,
    Active,
    Blocked,
    Unknown
}
