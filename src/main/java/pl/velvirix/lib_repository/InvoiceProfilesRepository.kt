/*
 * Exposes the account's invoice profiles as a stream and forwards profile add, delete and update
 * requests to the account profile repository. The profile list is derived from the account state
 * flow, and a lookup by id reads one snapshot of that list, so it sees whatever the account state
 * holds at call time.
 */
package pl.velvirix.lib_repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_repository.common.WrongInvoiceProfileNameException
import pl.velvirix.lib_service.model.CustomerInvoiceProfilesResponse
import pl.velvirix.lib_service.model.InvoiceParams

class InvoiceProfilesRepository(
    accountRepository: AccountRepository,
    private val accountProfileRepository: AccountProfileRepository,
    private val analyticsEvents: AnalyticsEvents,
    private val errorReporter: ErrorHandler
) {
    /**
     * Maps each account state to its invoice profiles; a missing account or a null profile list
     * becomes an empty list.
     */
    val userDefaultInvoiceProfiles: Flow<List<CustomerInvoiceProfilesResponse>> = accountRepository.accountState
        .map { it.toNullable()?.invoiceProfiles.orEmpty() }
        .catch {
            // An upstream error is reported and replaced by one empty list, after which the flow
            // completes instead of following the account state.
            errorReporter.handleError(it)
            emit(listOf())
        }

    suspend fun addUserDefaultInvoiceProfile(invoiceParams: InvoiceParams): ResponseResult<String> {
        val result = accountProfileRepository.addInvoice(invoiceParams)
        if (result is ResponseResult.Success) {
            // A failure while logging the event is reported as an error result
            try {
                analyticsEvents.logSearchOpen()
            } catch (e: Exception) {
                return ResponseResult.Failure(e)
            }
        }
        return result
    }

    suspend fun getInvoiceProfileById(profileId: String): ResponseResult<CustomerInvoiceProfilesResponse> {
        // Only the first emitted list is searched; an id absent from it, including when the list
        // is empty, yields a Failure carrying WrongInvoiceProfileNameException.
        return userDefaultInvoiceProfiles.first()
            .find { it.resourceId == profileId }
            ?.run { ResponseResult.Success(this) }
            ?: ResponseResult.Failure(WrongInvoiceProfileNameException)
    }

    suspend fun deleteInvoiceProfile(id: String): ResponseResult<Unit> {
        return accountProfileRepository.removeInvoice(id)
    }

    suspend fun updateInvoiceProfile(
        invoiceProfileId: String,
        invoiceParams: InvoiceParams
    ): ResponseResult<Unit> {
        return accountProfileRepository.updateInvoice(invoiceProfileId, invoiceParams)
    }
}
