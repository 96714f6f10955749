/*
 * Coordinates the user session: login by password, auth code or subject token, logout, account
 * deletion, profile and consent updates, and the refresh of dependent data after each change. Auth
 * state comes from accountManagerWrapper.accountFlow and drives accountStatusFlow, which switches
 * between None and the repository's account state. Most account-changing calls check the
 * repository result first and then run runBasketSideActions to select and fetch the basket. Every
 * login path saves the token into accountManagerWrapper and then goes through
 * postTokenSuccessFlow, which checks required consents, registers the device and calls
 * initializeOrUpdateSession. Results travel as ResponseResult, with thrown exceptions caught and
 * wrapped as Failure, while CancellationException is rethrown at several points so coroutine
 * cancellation still propagates.
 */
package pl.velvirix.manager

import androidx.credentials.ClearCredentialStateRequest
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import androidx.credentials.CredentialManager
import java.net.UnknownHostException
import java.time.Instant
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.booleanOrFalse
import pl.velvirix.lib_common.error.ApiHttpException
import pl.velvirix.lib_common.error.ApiNetworkException
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.preferences.AppConfig
import pl.velvirix.lib_common.preferences.StringStore
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.successUnit
import pl.velvirix.lib_common.util.withValue
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_manager.CheckoutManager
import pl.velvirix.lib_persistence.preferences.CookiesPreferences
import pl.velvirix.lib_repository.AccountRepository
import pl.velvirix.lib_repository.BoxRepository
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.ConsentsRepository
import pl.velvirix.lib_repository.CountersRepository
import pl.velvirix.lib_repository.DeviceRegistrationRepository
import pl.velvirix.lib_repository.MyCommentsRepository
import pl.velvirix.lib_repository.NotificationSettings
import pl.velvirix.lib_repository.RecentProductsRepository
import pl.velvirix.lib_repository.SalesforceRepository
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_repository.TokenRepository
import pl.velvirix.lib_service.model.Account
import pl.velvirix.lib_service.model.AccountAuthData
import pl.velvirix.lib_service.model.AccountIdentityUpdate
import pl.velvirix.lib_service.model.Consent
import pl.velvirix.lib_service.model.ConsentsUpdate
import pl.velvirix.lib_service.model.TokenResponse
import pl.velvirix.lib_ui_common.AccountService
import pl.velvirix.lib_ui_common.SubjectTokenAuthenticationResult
import pl.velvirix.lib_ui_common.UiEventBus
import pl.velvirix.lib_ui_common.box.NotificationsEnabledChecker
import pl.velvirix.lib_ui_common.box_alarms.BoxAlarmsManager
import pl.velvirix.lib_ui_common.checkout.BlikPaymentView
import pl.velvirix.lib_ui_common.UiEvent.DeleteAccountSuccessful
import pl.velvirix.lib_ui_common.UiEvent.ForcedLogoutSuccessful
import pl.velvirix.lib_ui_common.UiEvent.LogoutSuccessful
import app.notifications.SalesforceManager
import timber.log.Timber

/**
 * Implements AccountService over injected repositories and managers; apart from the auth-state
 * flows and the isAccountRefreshing flag it holds no session data itself, so persisted session
 * values live in the collaborators.
 */
class SessionManager(
    private val cookiesPreferencesDataStore: CookiesPreferences,
    private val notificationSettingsRepository: NotificationSettings,
    internal val accountRepository: AccountRepository,
    private val consentsRepository: ConsentsRepository,
    private val lastWatchedProductsRepository: RecentProductsRepository,
    private val comparatorRepository: ComparatorRepository,
    private val analyticsEvents: AnalyticsEvents,
    private val deviceRegistrationRepository: DeviceRegistrationRepository,
    private val tokenRepository: TokenRepository,
    private val basketManager: BasketManager,
    private val checkoutManager: CheckoutManager,
    private val accountManagerWrapper: AccountManagerWrapper,
    private val globalMessageDispatcher: UiEventBus,
    private val salesforceManager: SalesforceManager,
    private val shoppingListsRepository: ShoppingListsRepository,
    private val myCommentsRepository: MyCommentsRepository,
    private val boxRepository: BoxRepository,
    private val useOtherInvoiceDataForPrivateConsumerStore: BlikPaymentView,
    private val countersRepository: CountersRepository,
    private val boxAlarmsManager: BoxAlarmsManager,
    private val boxNotificationsPermissionHelper: NotificationsEnabledChecker,
    private val errorReporter: ErrorHandler,
    private val salesforceRepository: SalesforceRepository,
    private val recommenderPreferencesDataStore: StringStore,
    private val salesforceUserTrackingIdProvider: () -> String,
    private val credentialManager: CredentialManager
) : AccountService {
    // distinctUntilChanged drops repeated auth values, so a repeated true does not restart
    // flatMapLatest below and resubscribe to the account state.
    private val accountFlow: Flow<Boolean> = accountManagerWrapper.accountFlow.distinctUntilChanged()
    // Created with default arguments, so it has no replay and no buffer: an emit with no active
    // collector is lost, and subscribers only see states emitted after they start collecting.
    private val loggedInContentStateMutableFlow = MutableSharedFlow<LoggedInContentState>()
    // Read-only view handed out by getAccountStateFlow so outside callers cannot emit.
    private val loggedInContentState: Flow<LoggedInContentState> = loggedInContentStateMutableFlow

    // flatMapLatest cancels the previous inner flow on each auth change: on logout collectors get
    // None at once instead of the last cached account, and on login they follow
    // accountRepository.accountState.
    @OptIn(ExperimentalCoroutinesApi::class)
    val accountStatusFlow: Flow<Optional<Account>> = observeAuthState().flatMapLatest { authenticated ->
        if (!authenticated) {
            flowOf(None)
        } else {
            accountRepository.accountState
        }
    }

    // Set only around the account fetch in getAccountOrError; other callers of that method poll it
    // to avoid starting a parallel fetch.
    private var isAccountRefreshing = AtomicBoolean(false)

    // Emitted by initializeOrUpdateSession and clearSession; within this class accountConnected
    // comes only from a subject-token login, and every other path passes false.
    data class LoggedInContentState(
        val isLoggedIn: Boolean,
        val accountConnected: Boolean
    )

    // Returned as a Failure by postTokenSuccessFlow when any unselected consent is required; it
    // carries the whole unselected list, optional consents included, and is the one failure that
    // does not roll the login back.
    data class RequiredConsentsNotAcceptedError(
        val notAcceptedConsents: List<Consent>
    ) : RuntimeException()

    // Loads post-login data or, when logged out, the anonymous basket, then publishes the
    // logged-in state. A passed account skips the forced account fetch. On failure it retries
    // after RETRY_DELAY_MILLIS: with the default 3 retries a persistent error means four attempts
    // and 4.5 s of delay. Once retries are exhausted, HTTP 401 removes the account and restarts
    // the flow with default arguments; any other error is returned as Failure.
    suspend fun initializeOrUpdateSession(
        account: Account? = null,
        retries: Int = DEFAULT_RETRIES,
        accountConnected: Boolean = false
    ): ResponseResult<Unit> {
        // These steps run before the try, so an exception here propagates to the caller instead of
        // becoming a Failure or triggering a retry.
        if (salesforceRepository.instanceUrl.isEmpty()) {
            salesforceRepository.token = salesforceUserTrackingIdProvider()
        }

        // Keeps recommenderPreferencesDataStore equal to instanceUrl on each call; in the
        // logged-in branch it is later overwritten with the account's trackingId when that is
        // non-null.
        if (recommenderPreferencesDataStore.value != salesforceRepository.instanceUrl) {
            recommenderPreferencesDataStore.value = salesforceRepository.instanceUrl
        }

        val result: ResponseResult<Unit> = try {
            // Takes only the current auth value; auth changes after this point do not affect this
            // run.
            val loggedIn = observeAuthState().first()
            Timber.e("Flow for loggedIn=$loggedIn")

            if (loggedIn) {
                // With no account passed, forceRefresh forces a fresh account load, and getOrThrow
                // turns a failed result into an exception so the retry logic below handles it.
                val currentAccount: Account = account ?: accountRepository.getAccount(forceRefresh = true).getOrThrow()
                runBasketSideActions(account = currentAccount)
                // getOrNull discards each refresh failure, so shopping lists, comments, counters
                // or boxes failing never fail or retry the session setup; only the account fetch
                // and thrown exceptions do.
                shoppingListsRepository.updateShoppingLists().getOrNull()
                myCommentsRepository.refreshProductsToEvaluate().getOrNull()
                countersRepository.refreshCounters().getOrNull()
                boxRepository.getBoxes().getOrNull()
                // With no buffer, emit suspends until every current collector has taken the value,
                // so slow collectors delay the rest of this setup.
                loggedInContentStateMutableFlow.emit(
                    LoggedInContentState(
                        isLoggedIn = true,
                        accountConnected = accountConnected
                    )
                )
                // A null trackingId leaves the recommender store at the instanceUrl written above,
                // while contactId below is still assigned, possibly to null.
                val contactId = currentAccount.identity.trackingId
                if (contactId != null) {
                    recommenderPreferencesDataStore.value = contactId
                }
                salesforceManager.contactId = currentAccount.identity.trackingId
            } else {
                // Logged-out branch: only the basket is fetched, and its result is not inspected.
                basketManager.fetchBasket()
                loggedInContentStateMutableFlow.emit(
                    LoggedInContentState(
                        isLoggedIn = false,
                        accountConnected = false
                    )
                )
                salesforceManager.contactId = null
            }
            ResponseResult.Success(Unit)
        } catch (e: Exception) {
            ResponseResult.Failure(e)
        }

        // Cancellation is rethrown before the retry logic, so a cancelled coroutine stops instead
        // of being retried or reported as a Failure.
        if (result is ResponseResult.Failure && result.exception is CancellationException) {
            throw result.exception
        }

        return when (result) {
            is ResponseResult.Success -> ResponseResult.Success(result.value)
            is ResponseResult.Failure -> try {
                val error = result.exception
                // Cleared on every failed attempt; a later successful attempt in the logged-in
                // branch sets it again.
                salesforceManager.contactId = null
                // Missing host errors are not retried
                if (retries > 0 && (error !is ApiNetworkException || error.cause !is UnknownHostException)) {
                    delay(RETRY_DELAY_MILLIS)
                    // The recursive call's ResponseResult becomes this call's result, and account
                    // and accountConnected are passed through unchanged.
                    initializeOrUpdateSession(account = account, retries = retries - 1, accountConnected = accountConnected)
                } else {
                    // Non-401 errors are thrown so the surrounding catch wraps them into Failure,
                    // with the stored account kept.
                    if (error !is ApiHttpException || error.code != 401) {
                        throw error
                    }
                    errorReporter.handleError(error)
                    accountManagerWrapper.removeAccount()
                    Timber.e("Restarting init flow (http unauthorized)")
                    // Called with defaults, so it gets the full retry budget again and
                    // accountConnected false.
                    initializeOrUpdateSession()
                }
            } catch (e: Exception) {
                ResponseResult.Failure(e)
            }
        }
    }

    // Same flow as observeAuthState.
    fun isLoggedIn(): Flow<Boolean> = observeAuthState()

    // Maps None to null for callers of the AccountService interface.
    override fun observeAccount(): Flow<Account?> = accountStatusFlow.map { it.toNullable() }

    override fun observeAuthState(): Flow<Boolean> = accountFlow

    // Answers from the current account snapshot: logged out returns Success(false); otherwise true
    // only when no unselected consent is required, so an empty list gives true. A consents lookup
    // failure is returned as is.
    suspend fun areRequiredConsentsAccepted(): ResponseResult<Boolean> {
        val account = accountStatusFlow.first()
        if (account !is Some) return ResponseResult.Success(false)
        return when (val consentsResult = consentsRepository.getNonSelectedConsentsFor(account.value)) {
            is ResponseResult.Failure -> ResponseResult.Failure(consentsResult.exception)
            is ResponseResult.Success -> {
                val accepted: ResponseResult<Boolean> = try {
                    ResponseResult.Success(consentsResult.value.none { it.required })
                } catch (e: Exception) {
                    ResponseResult.Failure(e)
                }
                // Only cancellation is rethrown; any other exception from the predicate stays a
                // Failure.
                if (accepted is ResponseResult.Failure && accepted.exception is CancellationException) {
                    throw accepted.exception
                }
                accepted
            }
        }
    }

    // Exchanges an authorization code for tokens and stores them under the stored user id, or an
    // empty name when none is stored. A failure saving the account skips postTokenSuccessFlow;
    // analytics records this path as Biometrics.
    suspend fun authenticateWithToken(code: String): ResponseResult<Unit> {
        var loginResult = tokenRepository.loginWithAuthCode(code = code)
        if (loginResult is ResponseResult.Success) {
            val tokenResponse = loginResult.value
            try {
                accountManagerWrapper.saveAccount(
                    accountName = accountRepository.getStoredUserId().orEmpty(),
                    tokenResponse = tokenResponse
                )
            } catch (e: Exception) {
                loginResult = ResponseResult.Failure(e)
            }
        }
        return when (loginResult) {
            is ResponseResult.Failure -> ResponseResult.Failure(loginResult.exception)
            is ResponseResult.Success -> try {
                postTokenSuccessFlow(AuthenticationType.WITH_TOKEN)
            } catch (e: Exception) {
                ResponseResult.Failure(e)
            }
        }
    }

    // Password login: the account is stored under the given username, and any failure inside
    // postTokenSuccessFlow other than missing required consents logs out again with token
    // revocation.
    override suspend fun login(username: String, password: String): ResponseResult<Unit> {
        var loginResult = tokenRepository.loginWithPassword(username = username, password = password)
        if (loginResult is ResponseResult.Success) {
            val tokenResponse = loginResult.value
            try {
                accountManagerWrapper.saveAccount(accountName = username, tokenResponse = tokenResponse)
            } catch (e: Exception) {
                loginResult = ResponseResult.Failure(e)
            }
        }
        return when (loginResult) {
            is ResponseResult.Failure -> ResponseResult.Failure(loginResult.exception)
            is ResponseResult.Success -> try {
                postTokenSuccessFlow(AuthenticationType.WITH_CREDENTIALS)
            } catch (e: Exception) {
                ResponseResult.Failure(e)
            }
        }
    }

    // Returns both the token exchange result and the post-login result; postTokenSuccessFlowResult
    // is null when the exchange failed, and a Failure when saving the account or the post-login
    // flow failed. accountConnected is read from the token response and forwarded into the
    // published LoggedInContentState.
    override suspend fun loginWithSubjectToken(
        email: String,
        subjectToken: String
    ): SubjectTokenAuthenticationResult {
        val tokenExchangeResult = tokenRepository
            .exchangeSubjectToken(subjectToken = subjectToken)

        val postAuthResult: ResponseResult<Unit>? = if (tokenExchangeResult is ResponseResult.Success) {
            val savedResult: ResponseResult<TokenResponse> = try {
                accountManagerWrapper.saveAccount(
                    accountName = email,
                    tokenResponse = tokenExchangeResult.value
                )
                // Passing the exchange result through keeps the TokenResponse, so its
                // accountConnected flag is readable below.
                tokenExchangeResult
            } catch (e: Exception) {
                ResponseResult.Failure(e)
            }
            when (savedResult) {
                is ResponseResult.Failure -> ResponseResult.Failure(savedResult.exception)
                is ResponseResult.Success -> try {
                    postTokenSuccessFlow(
                        authenticationType = AuthenticationType.WITH_SUBJECT_TOKEN,
                        accountConnected = savedResult.value.accountConnected.booleanOrFalse()
                    )
                } catch (e: Exception) {
                    ResponseResult.Failure(e)
                }
            }
        } else {
            null
        }

        return SubjectTokenAuthenticationResult(
            tokenResponseResult = tokenExchangeResult,
            postTokenSuccessFlowResult = postAuthResult
        )
    }

    // Interface version; it always sends LogoutSuccessful on success.
    override suspend fun logout(revokeRefreshToken: Boolean): ResponseResult<Unit> =
        logout(notifyOnSuccess = true, revokeRefreshToken = revokeRefreshToken)

    // Local logout: cookies are cleared first and stay cleared whatever follows. The value stored
    // as the account password is what forceRefreshToken sends as refresh token; when
    // revokeRefreshToken is true it is revoked, but getOrNull discards a revoke failure so the
    // local logout still proceeds. Then the account is removed and, if notifyOnSuccess,
    // LogoutSuccessful is sent.
    suspend fun logout(notifyOnSuccess: Boolean = true, revokeRefreshToken: Boolean = false): ResponseResult<Unit> {
        cookiesPreferencesDataStore.cookies = emptyList()

        val revokeResult = accountManagerWrapper.getPassword()?.let { token ->
            if (revokeRefreshToken) {
                tokenRepository.revokeToken(token = token).getOrNull()
            }
            successUnit()
        }.orDefault(successUnit())

        if (revokeResult !is ResponseResult.Success) return revokeResult

        return try {
            accountManagerWrapper.removeAccount()
            if (notifyOnSuccess) {
                globalMessageDispatcher.sendEvent(LogoutSuccessful)
            }
            revokeResult
        } catch (e: Exception) {
            ResponseResult.Failure(e)
        }
    }

    // Logout that sends no LogoutSuccessful event and does not revoke the refresh token.
    suspend fun silentLogout(): ResponseResult<Unit> = logout(notifyOnSuccess = false)

    // Server logout comes first; if it fails nothing local is removed. On success the local logout
    // runs silently and ForcedLogoutSuccessful is sent instead of LogoutSuccessful, so observers
    // get one event from this path.
    override suspend fun forceLogout(): ResponseResult<Unit> {
        val logoutResult: ResponseResult<Unit> = when (val result = accountRepository.logout()) {
            is ResponseResult.Failure -> ResponseResult.Failure(result.exception)
            is ResponseResult.Success -> try {
                logout(notifyOnSuccess = false)
            } catch (e: Exception) {
                ResponseResult.Failure(e)
            }
        }
        if (logoutResult !is ResponseResult.Success) return logoutResult
        return try {
            globalMessageDispatcher.sendEvent(ForcedLogoutSuccessful)
            logoutResult
        } catch (e: Exception) {
            ResponseResult.Failure(e)
        }
    }

    // Sends the new and current password together; the basket is refreshed only after the server
    // accepted the change, and basket fetch errors are reported without failing the call.
    override suspend fun changePassword(currentPassword: String, password: String): ResponseResult<Unit> {
        val authData = AccountAuthData(
            password = password,
            currentPassword = currentPassword
        )
        val updateResult = accountRepository.updateAuthData(data = authData)
        if (updateResult !is ResponseResult.Success) return updateResult
        return try {
            runBasketSideActions()
            updateResult
        } catch (e: Exception) {
            ResponseResult.Failure(e)
        }
    }

    // After the server accepts the new username, local state follows in order: the session token
    // and, when the stored phone equals the old email, the custom value are rewritten, then the
    // account in accountManagerWrapper is renamed. A throw in any step leaves the earlier steps
    // applied and returns Failure.
    override suspend fun changeEmail(
        oldEmail: String,
        newEmail: String,
        password: String
    ): ResponseResult<Unit> {
        val authData = AccountAuthData(
            username = newEmail,
            currentPassword = password
        )
        val updateResult = accountRepository.updateAuthData(data = authData)
        if (updateResult !is ResponseResult.Success) return updateResult
        return try {
            accountRepository.saveSessionToken(newEmail)
            if (accountRepository.getStoredPhone() == oldEmail) {
                accountRepository.saveCustomValue(newEmail)
            }
            accountManagerWrapper.renameAccount(oldEmail = oldEmail, newEmail = newEmail)
            runBasketSideActions()
            updateResult
        } catch (e: Exception) {
            ResponseResult.Failure(e)
        }
    }

    // Server deletion, then account preferences are reset, then a silent local logout, then
    // DeleteAccountSuccessful. A failure at any step skips all later ones, so a preferences error
    // leaves the local session in place after the server deletion succeeded.
    override suspend fun deleteAccount(): ResponseResult<Unit> {
        var deleteResult: ResponseResult<Unit> = accountRepository.deleteAccount()
        if (deleteResult is ResponseResult.Success) {
            try {
                clearAccountPreferences()
            } catch (e: Exception) {
                deleteResult = ResponseResult.Failure(e)
            }
        }
        val logoutResult: ResponseResult<Unit> = when (deleteResult) {
            is ResponseResult.Failure -> ResponseResult.Failure(deleteResult.exception)
            is ResponseResult.Success -> try {
                logout(notifyOnSuccess = false)
            } catch (e: Exception) {
                ResponseResult.Failure(e)
            }
        }
        if (logoutResult !is ResponseResult.Success) return logoutResult
        return try {
            globalMessageDispatcher.sendEvent(DeleteAccountSuccessful)
            logoutResult
        } catch (e: Exception) {
            ResponseResult.Failure(e)
        }
    }

    // Returns the cached account when one is available. forceRefresh always fetches and skips both
    // the wait and the basket step.
    override suspend fun getAccountOrError(forceRefresh: Boolean): ResponseResult<Account> {
        if (forceRefresh) return accountRepository.getAccount(forceRefresh = true)

        // Waits while another caller is already fetching the account
        var retries = 0
        // Polls at most 5 times at 1 s intervals, so a caller waits up to about 5 s and then
        // continues even if the other fetch is still running.
        while (retries < 5 && isAccountRefreshing.get()) {
            @Suppress("MagicNumber")
            delay(timeMillis = 1000)
            retries++
        }

        // If the flow already holds an account, it is returned without a fetch or any basket work.
        val flowValue = accountStatusFlow.first()
        if (flowValue is Some) {
            return ResponseResult.Success(flowValue.value)
        }

        // The finally resets the flag even when getAccount throws, so waiting callers are not held
        // for the full 5 s after a failed fetch.
        isAccountRefreshing.set(true)
        val accountResult = try {
            accountRepository.getAccount(forceRefresh = true)
        } finally {
            isAccountRefreshing.set(false)
        }
        return when (accountResult) {
            is ResponseResult.Failure -> ResponseResult.Failure(accountResult.exception)
            is ResponseResult.Success -> try {
                val concreteAccount = accountResult.value
                // runBasketSideActions is called without the fetched account, so it reads
                // accountStatusFlow again; withValue pairs its result with concreteAccount.
                runBasketSideActions().withValue(concreteAccount)
            } catch (e: Exception) {
                ResponseResult.Failure(e)
            }
        }
    }

    // Consents go to the server first; the basket refresh follows only on success.
    override suspend fun updateConsents(consentsUpdate: ConsentsUpdate): ResponseResult<Unit> {
        val updateResult = accountRepository.updateConsents(consentsUpdate = consentsUpdate)
        if (updateResult !is ResponseResult.Success) return updateResult
        return try {
            runBasketSideActions()
            updateResult
        } catch (e: Exception) {
            ResponseResult.Failure(e)
        }
    }

    // When logged out this is a successful no-op. Otherwise the stored password value is sent as
    // refresh token; if none is stored, the !! throws and the catch returns Failure. The new
    // TokenResponse replaces the stored token through updateToken.
    suspend fun forceRefreshToken(): ResponseResult<Unit> {
        val refreshed = when (val loggedInResult = observeAuthState().firstAsResult()) {
            is ResponseResult.Failure -> return ResponseResult.Failure(loggedInResult.exception)
            is ResponseResult.Success -> try {
                if (!loggedInResult.value) return successUnit()
                tokenRepository.refreshToken(refreshToken = accountManagerWrapper.getPassword()!!)
            } catch (e: Exception) {
                return ResponseResult.Failure(e)
            }
        }
        return when (refreshed) {
            is ResponseResult.Failure -> ResponseResult.Failure(refreshed.exception)
            is ResponseResult.Success -> try {
                accountManagerWrapper.updateToken(refreshed.value)
                successUnit()
            } catch (e: Exception) {
                ResponseResult.Failure(e)
            }
        }
    }

    // Does nothing while the stored token is not expired; otherwise it refreshes the account and
    // then the basket.
    override suspend fun refreshSession(): ResponseResult<Unit> {
        if (!accountManagerWrapper.isTokenExpired()) {
            return ResponseResult.Success(Unit)
        }
        val refreshResult = accountRepository.refreshAccount()
        if (refreshResult !is ResponseResult.Success) return refreshResult
        return try {
            runBasketSideActions()
            refreshResult
        } catch (e: Exception) {
            ResponseResult.Failure(e)
        }
    }

    // All three fields are always sent, so updatePhoneNumber supplies the current names to change
    // only the phone.
    override suspend fun updatePersonalData(
        firstName: String,
        lastName: String,
        phoneNumber: String
    ): ResponseResult<Unit> {
        val update = AccountIdentityUpdate(
            firstName = firstName,
            lastName = lastName,
            phoneNumber = phoneNumber
        )
        val updateResult = accountRepository.updateIdentity(identity = update)
        if (updateResult !is ResponseResult.Success) return updateResult
        return try {
            runBasketSideActions()
            updateResult
        } catch (e: Exception) {
            ResponseResult.Failure(e)
        }
    }

    // Clears local session state in a fixed order: account, local data, platform credential state,
    // then a forced device registration. Only when registration succeeds are comments and counters
    // cleared and the logged-out state emitted; a registration failure returns early and leaves
    // those as they were.
    suspend fun clearSession(): ResponseResult<Unit> {
        accountRepository.clearAccount()
        clearSessionData()
        // Asks the androidx Credential Manager to clear stored credential state, as done on
        // sign-out.
        credentialManager.clearCredentialState(ClearCredentialStateRequest())
        val registrationResult = deviceRegistrationRepository.updateDeviceRegistration(force = true)
        if (registrationResult !is ResponseResult.Success) return registrationResult
        return try {
            myCommentsRepository.clear()
            countersRepository.resetCounters()
            loggedInContentStateMutableFlow.emit(
                LoggedInContentState(
                    isLoggedIn = false,
                    accountConnected = false
                )
            )
            registrationResult
        } catch (e: Exception) {
            ResponseResult.Failure(e)
        }
    }

    // Goes through getAccountOrError, so it may wait for a running fetch or use the cached account
    // before sending the update.
    suspend fun updatePhoneNumber(phoneNumber: String): ResponseResult<Unit> {
        return when (val accountResult = getAccountOrError()) {
            is ResponseResult.Failure -> ResponseResult.Failure(accountResult.exception)
            is ResponseResult.Success -> try {
                val account = accountResult.value
                updatePersonalData(
                    firstName = account.identity.firstName,
                    lastName = account.identity.lastName,
                    phoneNumber = phoneNumber
                )
            } catch (e: Exception) {
                ResponseResult.Failure(e)
            }
        }
    }

    // Logged out returns success without work; logged in refreshes the account and, only on
    // success, the basket. A failed refresh result is returned unchanged.
    override suspend fun refreshAccount(): ResponseResult<Unit> {
        return when (val loggedInResult = observeAuthState().firstAsResult()) {
            is ResponseResult.Failure -> ResponseResult.Failure(loggedInResult.exception)
            is ResponseResult.Success -> try {
                if (!loggedInResult.value) {
                    successUnit()
                } else {
                    val refreshed = accountRepository.refreshAccount()
                    if (refreshed is ResponseResult.Success) {
                        try {
                            runBasketSideActions()
                            refreshed
                        } catch (e: Exception) {
                            ResponseResult.Failure(e)
                        }
                    } else {
                        refreshed
                    }
                }
            } catch (e: Exception) {
                ResponseResult.Failure(e)
            }
        }
    }

    fun getAuthToken(): String? = accountManagerWrapper.getAuthToken()

    @Deprecated("")
    fun getAccountIdentifier(): String = accountRepository.getStoredUserId().orEmpty()

    fun getSessionExpiry(): Instant? = accountManagerWrapper.getTokenExpiry()

    // Same no-replay flow as loggedInContentState, so a subscriber must be collecting before a
    // session change to observe it.
    fun getAccountStateFlow(): Flow<LoggedInContentState> = loggedInContentState

    // Shared tail of all logins, run after the token is saved. Fetches the account with
    // forceRefresh and its unselected consents; any required one yields
    // RequiredConsentsNotAcceptedError. Otherwise box alarms are scheduled if notifications are
    // allowed, the device is registered and the session is initialized with the fetched account.
    // Every failure except the consents error triggers a silent logout with token revocation.
    private suspend fun postTokenSuccessFlow(
        authenticationType: AuthenticationType,
        accountConnected: Boolean = false
    ): ResponseResult<Unit> {
        val accountWithConsents: ResponseResult<Pair<Account, List<Consent>>> =
            when (val accountResult = accountRepository.getAccount(forceRefresh = true)) {
                is ResponseResult.Failure -> ResponseResult.Failure(accountResult.exception)
                is ResponseResult.Success -> try {
                    val account = accountResult.value
                    when (val consentsResult = consentsRepository.getNonSelectedConsentsFor(account)) {
                        is ResponseResult.Failure -> ResponseResult.Failure(consentsResult.exception)
                        is ResponseResult.Success -> {
                            val paired: ResponseResult<Pair<Account, List<Consent>>> = try {
                                ResponseResult.Success(account to consentsResult.value)
                            } catch (e: Exception) {
                                ResponseResult.Failure(e)
                            }
                            if (paired is ResponseResult.Failure && paired.exception is CancellationException) {
                                throw paired.exception
                            }
                            paired
                        }
                    }
                } catch (e: Exception) {
                    ResponseResult.Failure(e)
                }
            }

        val result: ResponseResult<Unit> = when (accountWithConsents) {
            is ResponseResult.Failure -> ResponseResult.Failure(accountWithConsents.exception)
            is ResponseResult.Success -> try {
                val (account, consents) = accountWithConsents.value
                // The error carries the full unselected list, so one required and two optional
                // consents give a list of three.
                if (consents.any { it.required }) {
                    ResponseResult.Failure(
                        RequiredConsentsNotAcceptedError(
                            notAcceptedConsents = consents
                        )
                    )
                } else {
                    if (boxNotificationsPermissionHelper.canShowNotifications()) {
                        boxAlarmsManager.scheduleActivatedBoxes()
                    }
                    val registrationResult = deviceRegistrationRepository.updateDeviceRegistration(force = true)
                    if (registrationResult is ResponseResult.Success) {
                        try {
                            // The ResponseResult of initializeOrUpdateSession is not checked; only
                            // an exception thrown from it lands in the catch below. Passing the
                            // account avoids a second forced fetch.
                            initializeOrUpdateSession(
                                account = account,
                                accountConnected = accountConnected
                            )
                            // WITH_TOKEN, the auth-code path, is logged as LoginMethod.Biometrics.
                            analyticsEvents.logLoginMethod(
                                when (authenticationType) {
                                    AuthenticationType.WITH_CREDENTIALS -> AnalyticsEvents.LoginMethod.Email
                                    AuthenticationType.WITH_TOKEN -> AnalyticsEvents.LoginMethod.Biometrics
                                    AuthenticationType.WITH_SUBJECT_TOKEN -> AnalyticsEvents.LoginMethod.SubjectToken
                                }
                            )
                            // From here the registration result is the login result.
                            registrationResult
                        } catch (e: Exception) {
                            ResponseResult.Failure(e)
                        }
                    } else {
                        registrationResult
                    }
                }
            } catch (e: Exception) {
                ResponseResult.Failure(e)
            }
        }

        if (result !is ResponseResult.Failure) return result
        // A failed login is rolled back, unless only required consents are missing
        return try {
            // An exception thrown by the logout replaces the original failure through the catch;
            // otherwise the original failure is returned.
            if (result.exception !is RequiredConsentsNotAcceptedError) {
                logout(notifyOnSuccess = false, revokeRefreshToken = true)
            }
            result
        } catch (e: Exception) {
            ResponseResult.Failure(e)
        }
    }

    // Selects and loads the user's basket from the passed account or the current flow value, where
    // a flow error counts as logged out. Logged out does nothing; logged in with no baskets clears
    // the basket token. Fetch failures are reported through errorReporter and turned into success,
    // so callers fail only if reporting itself throws or cancellation is rethrown.
    private suspend fun runBasketSideActions(account: Account? = null): ResponseResult<Unit> {
        val accountState = account?.toOptional()
            ?: accountStatusFlow.firstAsResult().getOrDefault(None)

        if (accountState !is Some || accountState.value.baskets.isEmpty()) {
            if (accountState is Some) {
                basketManager.clearBasketToken()
            }
            return successUnit()
        }

        val selectResult: ResponseResult<Unit> = try {
            // Only baskets[0] is used; any further baskets are ignored here.
            basketManager.ensureBasketTokenIfEmpty(accountState.value.baskets[0].basketToken)
            ResponseResult.Success(Unit)
        } catch (e: Exception) {
            ResponseResult.Failure(e)
        }
        // Cancellation during selection propagates; other selection errors go on to the reporting
        // below.
        if (selectResult is ResponseResult.Failure && selectResult.exception is CancellationException) {
            throw selectResult.exception
        }

        val fetchResult: ResponseResult<Unit> = when (selectResult) {
            is ResponseResult.Failure -> ResponseResult.Failure(selectResult.exception)
            is ResponseResult.Success -> try {
                basketManager.fetchBasket().toUnit()
            } catch (e: Exception) {
                ResponseResult.Failure(e)
            }
        }

        // Basket failures are reported but do not fail the caller
        return when (fetchResult) {
            is ResponseResult.Failure -> try {
                errorReporter.handleError(fetchResult.exception)
                successUnit()
            } catch (e: Exception) {
                ResponseResult.Failure(e)
            }
            is ResponseResult.Success -> ResponseResult.Success(fetchResult.value)
        }
    }

    // Resets per-user local stores; in this class it runs only from clearSession, after the
    // repository account is cleared. Box alarms are rescheduled when notifications are allowed, as
    // after login.
    private fun clearSessionData() {
        Timber.e("Clearing session data")
        basketManager.clearBasketToken()
        checkoutManager.reset()
        notificationSettingsRepository.setSoundUri(null)
        comparatorRepository.clear()
        lastWatchedProductsRepository.clearProducts()
        shoppingListsRepository.resetUiState()
        useOtherInvoiceDataForPrivateConsumerStore.clear()
        if (boxNotificationsPermissionHelper.canShowNotifications()) {
            boxAlarmsManager.scheduleActivatedBoxes()
        }
    }

    // Writes AppConfig defaults into the stored account fields; deleteAccount calls it only after
    // the server deletion succeeded.
    private fun clearAccountPreferences() {
        with(accountRepository) {
            saveSessionToken(AppConfig.EMPTY)
            saveAccountId(null)
            saveFlag(AppConfig.DEFAULT_FLAG)
            saveCustomValue(AppConfig.SEPARATOR)
            saveEmail(null)
            saveName(AppConfig.EMPTY)
        }
    }

    // Selects the analytics login method in postTokenSuccessFlow.
    private enum class AuthenticationType { WITH_CREDENTIALS, WITH_TOKEN, WITH_SUBJECT_TOKEN }

    companion object {
        /**
         * RETRY_DELAY_MILLIS times DEFAULT_RETRIES gives 4.5 s of total wait before
         * initializeOrUpdateSession gives up on a persistent error.
         */
        private const val RETRY_DELAY_MILLIS = 1500L
        private const val DEFAULT_RETRIES = 3
    }
}
