/*
 * Declares the account and session operations the UI layer depends on. Login state and the current
 * account are observed as flows. Every other operation is a suspend call whose outcome comes back
 * as a ResponseResult, except subject-token login, which returns its own result type.
 */
package pl.velvirix.lib_ui_common

import kotlinx.coroutines.flow.Flow
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.Account
import pl.velvirix.lib_service.model.ConsentsUpdate

interface AccountService {
    fun observeAuthState(): Flow<Boolean>

    fun observeAccount(): Flow<Account?>

    suspend fun updateConsents(consentsUpdate: ConsentsUpdate): ResponseResult<Unit>

    suspend fun forceLogout(): ResponseResult<Unit>

    suspend fun refreshAccount(): ResponseResult<Unit>

    /**
     * Defaults to not forcing a refresh, and the account itself is carried inside the returned
     * result.
     */
    suspend fun getAccountOrError(forceRefresh: Boolean = false): ResponseResult<Account>

    suspend fun changePassword(currentPassword: String, password: String): ResponseResult<Unit>

    suspend fun refreshSession(): ResponseResult<Unit>

    suspend fun loginWithSubjectToken(email: String, subjectToken: String): SubjectTokenAuthenticationResult

    suspend fun deleteAccount(): ResponseResult<Unit>

    suspend fun changeEmail(
        oldEmail: String,
        newEmail: String,
        password: String
    ): ResponseResult<Unit>

    suspend fun updatePersonalData(
        firstName: String,
        lastName: String,
        phoneNumber: String
    ): ResponseResult<Unit>

    suspend fun login(username: String, password: String): ResponseResult<Unit>

    suspend fun logout(revokeRefreshToken: Boolean): ResponseResult<Unit>
}
