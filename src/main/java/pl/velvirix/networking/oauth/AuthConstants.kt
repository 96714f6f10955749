/*
 * Key names for the bearer token type and the stored expiry entry.
 */
package pl.velvirix.networking.oauth

object AuthConstants {
    const val AUTH_TYPE_BEARER       = "auth.bearer"
    const val KEY_TOKEN_EXPIRES      = "key_token_expires"
}
