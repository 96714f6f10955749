package pl.velvirix.lib_service.service.token

import pl.velvirix.lib_service.model.IdTokenRequestBody
import pl.velvirix.lib_service.model.TokenErrorResponse
import pl.velvirix.lib_service.model.TokenResponse
import pl.velvirix.lib_service.model.VerifyUserResponse
import pl.velvirix.lib_service_common.NetworkResponse
import v00.a_2
import v00.c_2
import v00.e_2
import v00.o_2

interface TokenApi {

    /**
     * All grant calls post to the same {shop}/Token path and differ only by grant_type, so the
     * grant strings passed in must match exactly.
     */
    @ry.b
    @e_2
    @o_2("{shop}/Token")
    suspend fun refreshToken(
        @c_2("grant_type") grantType: String,
        @c_2("refresh_token") refreshToken: String,
        @c_2("client_id") clientId: String,
    ): NetworkResponse<TokenResponse, TokenErrorResponse>

    @ry.b
    @e_2
    @o_2("{shop}/Token")
    suspend fun exchangeAuthorizationCode(
        @c_2("grant_type") grantType: String,
        @c_2("code") code: String,
        @c_2("client_id") clientId: String,
        @c_2("scope") scope: String,
    ): NetworkResponse<TokenResponse, TokenErrorResponse>

    @ry.b
    @e_2
    @o_2("{shop}/Token")
    suspend fun requestPasswordToken(
        @c_2("grant_type") grantType: String,
        @c_2("username") username: String,
        @c_2("password") password: String,
        @c_2("client_id") clientId: String,
        @c_2("scope") scope: String,
    ): NetworkResponse<TokenResponse, TokenErrorResponse>

    /**
     * The only call that sends one object body instead of named fields, and it uses its own path.
     */
    @ry.b
    @o_2("{shop}/user/verify")
    suspend fun verifyUser(
        @a_2 idTokenRequestBody: IdTokenRequestBody,
    ): NetworkResponse<VerifyUserResponse, TokenErrorResponse>

    /**
     * The success body type is left open because callers only need success or failure.
     */
    @ry.b
    @e_2
    @o_2("{shop}/revoke")
    suspend fun revokeToken(
        @c_2("token_type_hint") tokenTypeHint: String,
        @c_2("token") token: String,
        @c_2("client_id") clientId: String,
    ): NetworkResponse<*, TokenErrorResponse>

    @ry.b
    @e_2
    @o_2("{shop}/Token")
    suspend fun exchangeSubjectToken(
        @c_2("grant_type") grantType: String,
        @c_2("subject_token_type") subjectTokenType: String,
        @c_2("subject_token") subjectToken: String,
        @c_2("client_id") clientId: String,
        @c_2("scope") scope: String,
    ): NetworkResponse<TokenResponse, TokenErrorResponse>
}
