/*
 * Keeps the signed-in account in memory and in app preferences, and wraps the account endpoints of
 * AccountApiService. getAccountFromServer is the only place that fills the in-memory state; it
 * also stores the account id and email in preferences and passes the id to analytics and error
 * reporting, while clearAccount empties the state again. The department and delivery point changes
 * read the current account through getAccount, rebuild the full settings request from it, send
 * that request and then reload the account so accountState follows the server. The preference save
 * and get methods are plain pass-throughs to AppConfig fields.
 */
package pl.velvirix.lib_repository

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import com.gojuno.koptional.toOptional
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.error.ErrorReporter
import pl.velvirix.lib_common.intOrZero
import pl.velvirix.lib_common.model.DeliveryPointsProvider
import pl.velvirix.lib_common.preferences.AppConfig
import pl.velvirix.lib_common.util.Clock
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResponseResult.Failure
import pl.velvirix.lib_common.util.ResponseResult.Success
import pl.velvirix.lib_service.model.Account
import pl.velvirix.lib_service.model.AccountAuthData
import pl.velvirix.lib_service.model.AccountIdentityUpdate
import pl.velvirix.lib_service.model.AccountSummary
import pl.velvirix.lib_service.model.AuthorizationCode
import pl.velvirix.lib_service.model.BasketHeader
import pl.velvirix.lib_service.model.ConsentsUpdate
import pl.velvirix.lib_service.model.CustomerBasketSettingsDeliveryPointsResponse
import pl.velvirix.lib_service.model.CustomerBasketSettingsDepartmentResponse
import pl.velvirix.lib_service.model.CustomerBasketSettingsResponse
import pl.velvirix.lib_service.model.DeliveryPointDto
import pl.velvirix.lib_service.model.DepartmentDto
import pl.velvirix.lib_service.model.PaymentMethodType
import pl.velvirix.lib_service.model.RegisterAccount
import pl.velvirix.lib_service.model.ShipmentMethodType
import pl.velvirix.lib_service.model.UpdateCustomerBasketSettingsRequest
import pl.velvirix.lib_service.service.account.AccountApiService

/**
 * Holds one cached account shared by every caller of the instance; the state is a single
 * MutableStateFlow, so the latest write from getAccountFromServer or clearAccount wins.
 */
class AccountRepository(
    private val accountApiService: AccountApiService,
    private val crashlyticsReporter: ErrorReporter,
    private val nowProvider: Clock,
    private val userAccountPreferencesDataStore: AppConfig,
    private val analyticsEvents: AnalyticsEvents
) {
    /**
     * Starts as None, so the first getAccount() always hits the server.
     */
    private val mutableAccountState: MutableStateFlow<Optional<Account>> =
        MutableStateFlow(None)
    /**
     * Read-only view of the cached account; as a StateFlow it gives new collectors the current
     * value and skips a value equal to the previous one, so a refetch returning an equal Account
     * emits nothing.
     */
    val accountState: Flow<Optional<Account>> = mutableAccountState

    /**
     * Each save method writes one AppConfig field and the matching getter reads that same field
     * back: saveEmail pairs with getStoredEmail, saveName with getStoredToken, saveAccountId with
     * getStoredRefreshToken, saveSessionToken with getStoredUserId, saveFlag with isStoredFlagSet
     * and saveCustomValue with getStoredPhone.
     */
    fun saveEmail(value: String?) {
        userAccountPreferencesDataStore.keyFingerprintEncrypted = value
    }

    fun saveName(value: String?) {
        userAccountPreferencesDataStore.keyFingerprintIvString = value
    }

    fun saveAccountId(value: String?) {
        userAccountPreferencesDataStore.userAccountId = value
    }

    /**
     * getAccountFromServer calls this with the fetched account's email, so the stored value
     * follows the latest successful fetch.
     */
    fun saveSessionToken(value: String) {
        userAccountPreferencesDataStore.userAccountLogin = value
    }

    fun saveFlag(value: Boolean) {
        userAccountPreferencesDataStore.userSettingsFingerprint = value
    }

    fun saveCustomValue(value: String) {
        userAccountPreferencesDataStore.userSettingsFingerprintUser = value
    }

    fun getStoredEmail(): String? = userAccountPreferencesDataStore.keyFingerprintEncrypted
    fun getStoredToken(): String? = userAccountPreferencesDataStore.keyFingerprintIvString
    /**
     * Returns what saveAccountId last wrote, which getAccountFromServer sets to the fetched
     * accountId and clearAccount sets back to null.
     */
    fun getStoredRefreshToken(): String? = userAccountPreferencesDataStore.userAccountId
    fun getStoredUserId(): String? = userAccountPreferencesDataStore.userAccountLogin
    fun isStoredFlagSet(): Boolean = userAccountPreferencesDataStore.userSettingsFingerprint
    fun getStoredPhone(): String? = userAccountPreferencesDataStore.userSettingsFingerprintUser

    /**
     * The account is served from memory only when the state is Some.
     * None always goes to the server, as does forceRefresh.
     */
    suspend fun getAccount(forceRefresh: Boolean = false): ResponseResult<Account> {
        // For example, after one successful fetch every later getAccount() without forceRefresh
        // reuses that same Account, with no network call, until clearAccount or another server
        // fetch replaces it.
        val currentLastOrder = mutableAccountState.value
        return when {
            forceRefresh -> getAccountFromServer()
            currentLastOrder is Some -> Success(currentLastOrder.value)
            else -> {
                getAccountFromServer()
            }
        }
    }

    /**
     * Calls the server whatever is cached; the fetched account reaches callers through
     * accountState or a later getAccount, not through this return value.
     */
    suspend fun refreshAccount(): ResponseResult<Unit> =
        getAccountFromServer().toUnit()

    private suspend fun getAccountFromServer(): ResponseResult<Account> {
        // A Failure from the service is returned as is and leaves the cached state and the stored
        // preferences untouched.
        var result: ResponseResult<Account> = accountApiService.getAccount()
        if (result is Success) {
            result = try {
                val data = result.value
                val lastOrder = data.toOptional()
                // The state is set before the saves and logging, so if any later step in this
                // block throws, the new account stays cached while the caller gets a Failure
                // wrapping that exception.
                mutableAccountState.value = lastOrder
                saveAccountId(data.accountId)
                saveSessionToken(data.identity.email)
                analyticsEvents.logCategoryOpen(data.accountId)
                crashlyticsReporter.logWarning(data.accountId)
                result
            } catch (e: Exception) {
                Failure(e)
            }
        }
        return result
    }

    /**
     * Resets the state and clears only the value written by saveAccountId. The values written by
     * the other save methods are kept. Analytics get an empty id and crash reports a null one.
     */
    fun clearAccount() {
        mutableAccountState.value = None
        userAccountPreferencesDataStore.userAccountId = null
        analyticsEvents.logCategoryOpen("")
        crashlyticsReporter.logWarning(null)
    }

    suspend fun getAccountSummary(): ResponseResult<AccountSummary> = accountApiService.getAccountSummary()

    suspend fun registerAccount(data: RegisterAccount): ResponseResult<Unit> =
        accountApiService.registerAccount(data)

    suspend fun getAuthorizationCode(label: String): ResponseResult<AuthorizationCode> =
        accountApiService.generateNewAuthCode(label)

    suspend fun logout(): ResponseResult<Unit> =
        accountApiService.forceLogout()

    suspend fun deleteAccount(): ResponseResult<Unit> =
        accountApiService.deleteAccount()

    /**
     * Drops every department with this id, so duplicates go too, and a null list becomes empty;
     * for example [3, 5, 3] with id 3 gives [5].
     */
    suspend fun removeDepartment(id: Int): ResponseResult<Unit> =
        updateBasketSettingsAndRefreshAccount {
            it.copy(
                departments = it.departments?.filter { department -> department.id != id } ?: emptyList(),
            )
        }

    /**
     * Appends without checking for an existing entry, so adding id 5 twice sends two departments
     * with id 5; each new entry is stamped with nowProvider.now().
     */
    suspend fun addDepartment(id: Int): ResponseResult<Unit> =
        updateBasketSettingsAndRefreshAccount {
            it.copy(
                departments = it.departments.orEmpty() + DepartmentDto(
                    id = id,
                    lastUsedDate = nowProvider.now(),
                )
            )
        }

    /**
     * Like the other add methods it only appends, tagging the point with the InPost provider id
     * and the current time.
     */
    suspend fun addInPostDeliveryPoint(code: String): ResponseResult<Unit> =
        updateBasketSettingsAndRefreshAccount {
            it.copy(
                deliveryPoints = it.deliveryPoints.orEmpty() + DeliveryPointDto(
                    code = code,
                    provider = DeliveryPointsProvider.InPost.id,
                    lastUsedDate = nowProvider.now(),
                )
            )
        }

    /**
     * A point is kept unless its provider is InPost and its code matches; for example removing "A"
     * from (InPost, "A"), (PolishPost, "A"), (InPost, "B") keeps the last two, so equal codes
     * under other providers stay.
     */
    suspend fun removeInPostDeliveryPoint(code: String): ResponseResult<Unit> =
        updateBasketSettingsAndRefreshAccount {
            it.copy(
                deliveryPoints = it.deliveryPoints.orEmpty().filter { point -> point.provider != DeliveryPointsProvider.InPost.id || point.code != code },
            )
        }

    suspend fun addPolishPostDeliveryPoint(code: String): ResponseResult<Unit> =
        updateBasketSettingsAndRefreshAccount {
            it.copy(
                deliveryPoints = it.deliveryPoints.orEmpty() + DeliveryPointDto(
                    code = code,
                    provider = DeliveryPointsProvider.PolishPost.id,
                    lastUsedDate = nowProvider.now(),
                )
            )
        }

    /**
     * Same filter as removeInPostDeliveryPoint, keyed on the PolishPost provider id.
     */
    suspend fun removePolishPostDeliveryPoint(code: String): ResponseResult<Unit> =
        updateBasketSettingsAndRefreshAccount {
            it.copy(
                deliveryPoints = it.deliveryPoints.orEmpty().filter { point -> point.provider != DeliveryPointsProvider.PolishPost.id || point.code != code },
            )
        }

    suspend fun addNeonetDeliveryPoint(pointId: String): ResponseResult<Unit> =
        updateBasketSettingsAndRefreshAccount {
            it.copy(
                deliveryPoints = it.deliveryPoints.orEmpty() + DeliveryPointDto(
                    code = pointId,
                    provider = DeliveryPointsProvider.Neonet.id,
                    lastUsedDate = nowProvider.now(),
                )
            )
        }

    /**
     * addNeonetDeliveryPoint stores its pointId as the point code, so this id is compared against
     * code under the Neonet provider.
     */
    suspend fun removeNeonetDeliveryPoint(id: String): ResponseResult<Unit> =
        updateBasketSettingsAndRefreshAccount {
            it.copy(
                deliveryPoints = it.deliveryPoints.orEmpty().filter { point -> point.provider != DeliveryPointsProvider.Neonet.id || point.code != id },
            )
        }

    /**
     * Turns the account's stored settings into a complete request so each update lambda only
     * changes one list; a null receiver or null lists give empty lists, and the two method ids
     * pass through intOrZero.
     */
    private fun CustomerBasketSettingsResponse?.toBasketSettingsRequest(): UpdateCustomerBasketSettingsRequest {
        return UpdateCustomerBasketSettingsRequest(
            departments = this?.departments?.map { it.toDepartmentDto() } ?: emptyList(),
            deliveryPoints = this?.deliveryPoints?.map { it.toDeliveryPointDto() } ?: emptyList(),
            lastUsedShipmentMethodId = this?.lastUsedShipmentMethodId.intOrZero(),
            lastUsedPaymentMethodId = this?.lastUsedPaymentMethodId.intOrZero()
        )
    }

    private fun CustomerBasketSettingsDepartmentResponse.toDepartmentDto() = DepartmentDto(
        id = id,
        lastUsedDate = lastUsedDate
    )

    private fun CustomerBasketSettingsDeliveryPointsResponse.toDeliveryPointDto() = DeliveryPointDto(
        code = code,
        provider = provider,
        lastUsedDate = lastUsedDate
    )

    /** Applies [update] to the account's current basket settings, saves them and reloads the account. */
    private suspend fun updateBasketSettingsAndRefreshAccount(
        update: (UpdateCustomerBasketSettingsRequest) -> UpdateCustomerBasketSettingsRequest
    ): ResponseResult<Unit> = (getAccount()
        .map {
            // The update lambda gets the request built from the account that getAccount returned,
            // so when an account is cached the change is applied to that cached copy of the
            // settings rather than to a fresh server read.
            accountApiService.updateBasketSettings(
                request = update(it.customerBasketSettings.toBasketSettingsRequest())
            )
        }
        .map { refreshAccount() })

    /**
     * Passes the ids to the service's addBaskets call and returns its headers unchanged.
     */
    suspend fun getBasketHeaders(basketIds: List<String>): ResponseResult<List<BasketHeader>> =
        accountApiService.addBaskets(basketIds)

    /**
     * Identity, auth data and consent changes each run refreshAccount afterwards, so the cache and
     * the stored account id and email are refetched from the server.
     */
    suspend fun updateIdentity(identity: AccountIdentityUpdate): ResponseResult<Unit> =
        accountApiService.updateIdentity(identity)
            .map { refreshAccount() }

    suspend fun updateAuthData(data: AccountAuthData): ResponseResult<Unit> =
        accountApiService.updateAuthData(data)
            .map { refreshAccount() }

    suspend fun updateConsents(consentsUpdate: ConsentsUpdate): ResponseResult<Unit> =
        accountApiService.updateConsents(consentsUpdate)
            .map { refreshAccount() }

    /**
     * Rebuilds departments and delivery points from the account the same way
     * toBasketSettingsRequest does, but takes both method ids from the given types; it does not
     * call refreshAccount, so the cached account keeps its previous method ids until another
     * fetch.
     */
    suspend fun setLastUsedShipmentAndPaymentMethods(
        shipmentMethodType: ShipmentMethodType,
        paymentMethodType: PaymentMethodType
    ): ResponseResult<Unit> =
        getAccount()
            .map { account ->
                accountApiService.updateBasketSettings(
                    UpdateCustomerBasketSettingsRequest(
                        departments = account.customerBasketSettings?.departments?.map { it.toDepartmentDto() } ?: emptyList(),
                        deliveryPoints = account.customerBasketSettings?.deliveryPoints?.map { it.toDeliveryPointDto() } ?: emptyList(),
                        lastUsedShipmentMethodId = shipmentMethodType.id,
                        lastUsedPaymentMethodId = paymentMethodType.id
                    )
                )
            }

    /**
     * Sends the email to the service's resetPassword call and reloads nothing, so the cached
     * identity stays as it was.
     */
    suspend fun updateEmail(email: String): ResponseResult<Unit> =
        accountApiService.resetPassword(email)
}
