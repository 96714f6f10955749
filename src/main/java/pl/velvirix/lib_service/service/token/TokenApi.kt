/*
 * Retrofit declaration of the token and user-verification endpoints. Four of the six calls post
 * form-encoded fields to the same {shop}/Token path and differ only in grant_type and the fields
 * that go with it, so the server picks the login flow from those fields. Every call returns a
 * NetworkResponse whose error side is TokenErrorResponse. verifyUser sends a body instead of form
 * fields, and revokeToken posts to its own revoke path.
 */
package pl.velvirix.lib_service.service.token

import pl.velvirix.lib_service.model.IdTokenRequestBody
import pl.velvirix.lib_service.model.TokenErrorResponse
import pl.velvirix.lib_service.model.TokenResponse
import pl.velvirix.lib_service.model.VerifyUserResponse
import app.errors.MethodMarker
import pl.velvirix.lib_service_common.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface TokenApi {

    @MethodMarker
    @FormUrlEncoded
    @POST("{shop}/Token")
    suspend fun refreshToken(
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String,
        @Field("client_id") clientId: String,
    ): NetworkResponse<TokenResponse, TokenErrorResponse>

    @MethodMarker
    @FormUrlEncoded
    @POST("{shop}/Token")
    suspend fun exchangeAuthorizationCode(
        @Field("grant_type") grantType: String,
        @Field("code") code: String,
        @Field("client_id") clientId: String,
        @Field("scope") scope: String,
    ): NetworkResponse<TokenResponse, TokenErrorResponse>

    @MethodMarker
    @FormUrlEncoded
    @POST("{shop}/Token")
    suspend fun requestPasswordToken(
        @Field("grant_type") grantType: String,
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("client_id") clientId: String,
        @Field("scope") scope: String,
    ): NetworkResponse<TokenResponse, TokenErrorResponse>

    /**
     * This call is not form-encoded: Retrofit's configured converter serializes the
     * IdTokenRequestBody as the request body.
     */
    @MethodMarker
    @POST("{shop}/user/verify")
    suspend fun verifyUser(
        @Body idTokenRequestBody: IdTokenRequestBody,
    ): NetworkResponse<VerifyUserResponse, TokenErrorResponse>

    /**
     * The success body is read as Unit and ignored because callers only need success or failure.
     */
    @MethodMarker
    @FormUrlEncoded
    @POST("{shop}/revoke")
    suspend fun revokeToken(
        @Field("token_type_hint") tokenTypeHint: String,
        @Field("token") token: String,
        @Field("client_id") clientId: String,
    ): NetworkResponse<Unit, TokenErrorResponse>

    /**
     * This is the token-exchange form: subject_token carries the token being traded, and
     * subject_token_type names its kind.
     */
    @MethodMarker
    @FormUrlEncoded
    @POST("{shop}/Token")
    suspend fun exchangeSubjectToken(
        @Field("grant_type") grantType: String,
        @Field("subject_token_type") subjectTokenType: String,
        @Field("subject_token") subjectToken: String,
        @Field("client_id") clientId: String,
        @Field("scope") scope: String,
    ): NetworkResponse<TokenResponse, TokenErrorResponse>
}
