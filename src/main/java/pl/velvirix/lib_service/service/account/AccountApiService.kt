/*
 * Wraps each account endpoint of AccountApi in a suspend function that moves the call onto an I/O
 * dispatcher and turns the raw reply into a ResponseResult. Every method is independent: the only
 * shared state is the two constructor values, and no call order is required. Replies are converted
 * by one of two helpers, toGenericErrorCollectionResponse or toGenericResponseWithErrors.
 */
package pl.velvirix.lib_service.service.account

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.Account
import pl.velvirix.lib_service.model.AccountAuthData
import pl.velvirix.lib_service.model.AccountIdentityUpdate
import pl.velvirix.lib_service.model.AccountSummary
import pl.velvirix.lib_service.model.AuthorizationCode
import pl.velvirix.lib_service.model.AuthorizationCodeCreate
import pl.velvirix.lib_service.model.BasketHeader
import pl.velvirix.lib_service.model.ConsentsUpdate
import pl.velvirix.lib_service.model.PasswordReset
import pl.velvirix.lib_service.model.RegisterAccount
import pl.velvirix.lib_service.model.UpdateCustomerBasketSettingsRequest
import pl.velvirix.lib_service.util.toGenericErrorCollectionResponse
import pl.velvirix.lib_service.util.toGenericResponseWithErrors

/**
 * The dispatcher defaults to Dispatchers.IO but can be injected, so callers such as tests can run
 * these calls on another dispatcher.
 */
class AccountApiService(
    private val accountApi: AccountApi,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * The list of basket strings is passed unchanged to getBaskets, and the resulting headers come
     * back as a list.
     */
    suspend fun addBaskets(baskets: List<String>): ResponseResult<List<BasketHeader>> =
        withContext(ioDispatcher) { accountApi.getBaskets(baskets).toGenericErrorCollectionResponse() }

    suspend fun deleteAccount(): ResponseResult<Unit> = withContext(ioDispatcher) {
        // toGenericResponseWithErrors is followed by toUnit so the result matches the declared
        // ResponseResult<Unit>; forceLogout and updateBasketSettings use the same pair.
        accountApi.deleteAccount().toGenericResponseWithErrors().toUnit()
    }

    suspend fun forceLogout(): ResponseResult<Unit> = withContext(ioDispatcher) {
        accountApi.forceLogout().toGenericResponseWithErrors().toUnit()
    }

    suspend fun generateNewAuthCode(label: String): ResponseResult<AuthorizationCode> =
        withContext(ioDispatcher) {
            // Only the label is supplied; it is wrapped in an AuthorizationCodeCreate body before
            // the call.
            accountApi.createAuthorizationCode(
                AuthorizationCodeCreate(label)
            ).toGenericErrorCollectionResponse()
        }

    suspend fun getAccount(): ResponseResult<Account> = withContext(ioDispatcher) {
        accountApi.getAccount().toGenericErrorCollectionResponse()
    }

    suspend fun getAccountSummary(): ResponseResult<AccountSummary> = withContext(ioDispatcher) {
        accountApi.getSummary().toGenericErrorCollectionResponse()
    }

    /**
     * Unlike deleteAccount, this call yields ResponseResult<Unit> straight from
     * toGenericErrorCollectionResponse, with no toUnit step.
     */
    suspend fun registerAccount(account: RegisterAccount): ResponseResult<Unit> = withContext(ioDispatcher) {
        accountApi.registerAccount(account).toGenericErrorCollectionResponse()
    }

    suspend fun resetPassword(email: String): ResponseResult<Unit> =
        withContext(ioDispatcher) {
            // The email is wrapped in a PasswordReset body, so callers never build the request
            // model themselves.
            accountApi.resetPassword(PasswordReset(email)).toGenericErrorCollectionResponse()
        }

    suspend fun updateAuthData(data: AccountAuthData): ResponseResult<Unit> = withContext(ioDispatcher) {
        accountApi.updateAuthData(data).toGenericErrorCollectionResponse()
    }

    suspend fun updateBasketSettings(
        request: UpdateCustomerBasketSettingsRequest
    ): ResponseResult<Unit> = withContext(ioDispatcher) {
        accountApi.updateCustomerBasketSettings(request).toGenericResponseWithErrors().toUnit()
    }

    suspend fun updateConsents(update: ConsentsUpdate): ResponseResult<Unit> = withContext(ioDispatcher) {
        accountApi.updateConsents(update).toGenericErrorCollectionResponse()
    }

    suspend fun updateIdentity(update: AccountIdentityUpdate): ResponseResult<Unit> =
        withContext(ioDispatcher) {
            accountApi.updateIdentity(update).toGenericErrorCollectionResponse()
        }
}
