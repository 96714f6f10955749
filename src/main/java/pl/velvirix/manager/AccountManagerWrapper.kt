/*
 * Contract for one device account's credentials: a flow reporting whether it exists, password and
 * token reads, saving, token refresh, expiry checks, renaming and removal.
 */
package pl.velvirix.manager

import kotlinx.coroutines.flow.Flow
import java.time.Instant
import pl.velvirix.lib_service.model.TokenResponse

interface AccountManagerWrapper {
    val accountFlow: Flow<Boolean>

    fun getPassword(): String?

    fun getAuthToken(): String?

    fun saveAccount(accountName: String, tokenResponse: TokenResponse)

    fun updateToken(tokenResponse: TokenResponse)

    fun isTokenExpired(): Boolean

    fun removeAccount()

    fun renameAccount(oldEmail: String, newEmail: String)

    fun getTokenExpiry(): Instant?
}
