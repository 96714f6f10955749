/*
 * Wraps TokenApi with fixed OAuth parameters so that callers pass only credentials or tokens. Each
 * method switches to the injected dispatcher, IO by default, and makes one TokenApi call using the
 * shared client id and, for logins, the shared scope. It then turns the NetworkResponse into a
 * ResponseResult through toGenericTokenResponse. Password login, fingerprint login, id-token
 * exchange and refresh all produce a TokenResponse, while revocation is reduced to a Unit result.
 */
package pl.velvirix.lib_service.service.token

import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.IdTokenRequestBody
import pl.velvirix.lib_service.model.TokenResponse
import pl.velvirix.lib_service.util.toGenericTokenResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineDispatcher

class TokenApiService (
    private val tokenApi: TokenApi,
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    suspend fun postSubjectToken(
        subjectToken: String,
    ): ResponseResult<TokenResponse> = withContext(coroutineDispatcher) {
        // Trades an id token for access tokens using the OAuth token-exchange grant, with the
        // subject type set to id_token.
        tokenApi.exchangeSubjectToken(
            grantType = TOKEN_EXCHANGE_GRANT_TYPE,
            subjectTokenType = ID_TOKEN_SUBJECT_TYPE,
            subjectToken = subjectToken,
            clientId = CLIENT_ID,
            scope = DEFAULT_SCOPE,
        ).toGenericTokenResponse()
    }

    suspend fun postToken(
        username: String,
        password: String,
    ): ResponseResult<TokenResponse> =
        withContext(coroutineDispatcher) {
            tokenApi.requestPasswordToken(
                grantType = PASSWORD_GRANT_TYPE,
                username = username,
                password = password,
                clientId = CLIENT_ID,
                scope = DEFAULT_SCOPE,
            ).toGenericTokenResponse()
        }

    /**
     * Reuses the authorization-code form, sending the fingerprint token in the code field with the
     * fingerprint grant type. The return type is inferred from toGenericTokenResponse.
     */
    suspend fun postToken(fingerprintToken: String) =
        withContext(coroutineDispatcher) {
            tokenApi.exchangeAuthorizationCode(
                grantType = FINGERPRINT_GRANT_TYPE,
                code = fingerprintToken,
                clientId = CLIENT_ID,
                scope = DEFAULT_SCOPE,
            ).toGenericTokenResponse()
        }

    /**
     * Unlike the login and exchange calls, this sends no scope field.
     */
    suspend fun refreshToken(
        refreshToken: String,
    ): ResponseResult<TokenResponse> {
        return withContext(coroutineDispatcher) {
            tokenApi.refreshToken(
                grantType = REFRESH_TOKEN_GRANT_TYPE,
                refreshToken = refreshToken,
                clientId = CLIENT_ID,
            ).toGenericTokenResponse()
        }
    }

    suspend fun revokeRefreshToken(refreshToken: String) = withContext(coroutineDispatcher) {
        tokenApi.revokeToken(
            tokenTypeHint = REFRESH_TOKEN_NAME,
            token = refreshToken,
            clientId = CLIENT_ID,
        ).toGenericTokenResponse().toUnit()
    }

    suspend fun verifyUser(idToken: String) = withContext(coroutineDispatcher) {
        tokenApi
            .verifyUser(IdTokenRequestBody(idToken))
            .toGenericTokenResponse()
    }

    private companion object {
        private const val PASSWORD_GRANT_TYPE = "password"
        private const val REFRESH_TOKEN_GRANT_TYPE = "refresh_token"
        private const val FINGERPRINT_GRANT_TYPE = "fingerprint"
        private const val TOKEN_EXCHANGE_GRANT_TYPE =
            "urn:ietf:params:oauth:grant-type:token-exchange"
        private const val ID_TOKEN_SUBJECT_TYPE = "id_token"
        private const val CLIENT_ID = "android"
        /**
         * Sent as token_type_hint on revoke; it is kept separate from the refresh grant-type
         * constant even though both hold the same text.
         */
        private const val REFRESH_TOKEN_NAME = "refresh_token"
        /**
         * Scopes are separated by a space, and offline_access is the OpenID Connect scope that
         * asks for a refresh token.
         */
        private const val DEFAULT_SCOPE = "api_v1 offline_access"
    }
}
