/*
 * Declares the account endpoints of a shop backend as a Retrofit interface. Each suspend method
 * maps one HTTP call under an api/v1 or api/v2 {shop} path to a NetworkResponse typed by the
 * expected payload and ErrorCollection.
 */
package pl.velvirix.lib_service.service.account

import app.errors.MethodMarker
import pl.velvirix.lib_service.model.Account
import pl.velvirix.lib_service.model.AccountAuthData
import pl.velvirix.lib_service.model.AccountIdentityUpdate
import pl.velvirix.lib_service.model.AccountSummary
import pl.velvirix.lib_service.model.AccountUpdate
import pl.velvirix.lib_service.model.AuthorizationCode
import pl.velvirix.lib_service.model.AuthorizationCodeCreate
import pl.velvirix.lib_service.model.BasketHeader
import pl.velvirix.lib_service.model.ConsentsUpdate
import pl.velvirix.lib_service.model.ErrorCollection
import pl.velvirix.lib_service.model.PasswordReset
import pl.velvirix.lib_service.model.RegisterAccount
import pl.velvirix.lib_service.model.UpdateCustomerBasketSettingsRequest
import pl.velvirix.lib_service_common.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Retrofit generates the implementation, and every method is a suspend function, so callers must
 * invoke it from a coroutine.
 */
interface AccountApi {
    /**
     * Registration only reports the outcome: the payload type is Unit, so any response body is not
     * exposed.
     */
    @POST("api/v1/{shop}/Account")
    @MethodMarker
    suspend fun registerAccount(
        @Body registerAccountModel: RegisterAccount,
    ): NetworkResponse<Unit, ErrorCollection>

    @GET("api/v1/{shop}/Account/Summary")
    suspend fun getSummary(
    ): NetworkResponse<AccountSummary, ErrorCollection>

    /**
     * Reads go through the v2 path, while updateAccount writes through v1, so Account and
     * AccountUpdate are separate shapes.
     */
    @GET("api/v2/{shop}/Account")
    suspend fun getAccount(): NetworkResponse<Account, ErrorCollection>

    @PUT("api/v1/{shop}/Account")
    suspend fun updateAccount(
        @Body account: AccountUpdate,
    ): NetworkResponse<Unit, ErrorCollection>

    @PUT("api/v1/{shop}/Account/Identity")
    suspend fun updateIdentity(
        @Body identity: AccountIdentityUpdate,
    ): NetworkResponse<Unit, ErrorCollection>

    @PUT("api/v1/{shop}/Account/AuthData")
    @MethodMarker
    suspend fun updateAuthData(
        @Body authData: AccountAuthData,
    ): NetworkResponse<Unit, ErrorCollection>

    /**
     * This is the second v2 endpoint; the other settings updates stay on v1.
     */
    @PUT("api/v2/{shop}/Account/CustomerBasketSettings")
    suspend fun updateCustomerBasketSettings(
        @Body customerBasketSettings: UpdateCustomerBasketSettingsRequest,
    ): NetworkResponse<Unit, ErrorCollection>

    @PUT("api/v1/{shop}/Account/Consents")
    suspend fun updateConsents(
        @Body consents: ConsentsUpdate,
    ): NetworkResponse<Unit, ErrorCollection>

    /**
     * Sends no body; only the call itself and its ErrorCollection outcome matter.
     */
    @POST("api/v1/{shop}/Account/ForceLogout")
    suspend fun forceLogout(
    ): NetworkResponse<Unit, ErrorCollection>

    @POST("api/v1/{shop}/Account/PasswordReset")
    suspend fun resetPassword(
        @Body passwordReset: PasswordReset,
    ): NetworkResponse<Unit, ErrorCollection>

    /**
     * Retrofit repeats the query key per element, so ["a","b"] becomes
     * basketTokens=a&basketTokens=b and an empty list adds no parameter. The POST carries no body.
     */
    @POST("api/v1/{shop}/Account/Baskets")
    suspend fun getBaskets(
        @Query("basketTokens") basketTokens: List<String>,
    ): NetworkResponse<List<BasketHeader>, ErrorCollection>

    @POST("api/v1/{shop}/Account/AuthorizationCodes")
    suspend fun createAuthorizationCode(
        @Body authorizationCodeCreate: AuthorizationCodeCreate,
    ): NetworkResponse<AuthorizationCode, ErrorCollection>

    /**
     * Like forceLogout, it takes no arguments, so the call applies to whichever account the
     * request itself identifies.
     */
    @DELETE("api/v1/{shop}/Account")
    suspend fun deleteAccount(
    ): NetworkResponse<Unit, ErrorCollection>
}
