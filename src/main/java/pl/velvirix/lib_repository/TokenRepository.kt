/*
 * Wraps the token API service for authentication: subject-token exchange, password or
 * authorization-code login, refresh, revocation and user verification from an ID token. Each
 * method forwards its arguments unchanged and returns the service's ResponseResult, and no state
 * is kept between calls.
 */
package pl.velvirix.lib_repository

import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.TokenResponse
import pl.velvirix.lib_service.model.VerifyUserResponse
import pl.velvirix.lib_service.service.token.TokenApiService

class TokenRepository(private val tokenApiService: TokenApiService) {

    suspend fun exchangeSubjectToken(subjectToken: String): ResponseResult<TokenResponse> =
        tokenApiService.postSubjectToken(subjectToken)

    suspend fun loginWithPassword(username: String, password: String): ResponseResult<TokenResponse> =
        tokenApiService.postToken(username, password)

    suspend fun loginWithAuthCode(code: String): ResponseResult<TokenResponse> =
        tokenApiService.postToken(code)

    suspend fun refreshToken(refreshToken: String): ResponseResult<TokenResponse> =
        tokenApiService.refreshToken(refreshToken)

    /**
     * The given token is passed to revokeRefreshToken.
     */
    suspend fun revokeToken(token: String): ResponseResult<Unit> =
        tokenApiService.revokeRefreshToken(token)

    suspend fun verifyUser(idToken: String): ResponseResult<VerifyUserResponse> =
        tokenApiService.verifyUser(idToken)
}
