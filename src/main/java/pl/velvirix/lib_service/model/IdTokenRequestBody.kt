/*
 * Request body holding one ID token string, serialized under the key idToken.
 */
package pl.velvirix.lib_service.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IdTokenRequestBody(
    val idToken: String
)
