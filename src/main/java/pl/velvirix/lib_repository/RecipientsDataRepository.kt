/*
 * Publishes the current account's shipment profiles as a flow and sends saving, updating and
 * removing them to AccountProfileRepository, returning its results unchanged.
 */
package pl.velvirix.lib_repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.CustomerShipmentProfileResponse

class RecipientsDataRepository(
    accountRepository: AccountRepository,
    private val accountProfileRepository: AccountProfileRepository
) {
    /**
     * A null account or a null profile list maps to an empty list.
     */
    val userDefaultRecipientsData: Flow<List<CustomerShipmentProfileResponse>> =
        accountRepository.accountState.map { it.toNullable()?.shipmentProfiles ?: emptyList() }
            .catch {
                // An upstream exception is swallowed here: one empty list is emitted, and then the
                // flow completes.
                emit(emptyList())
            }

    suspend fun saveRecipientsData(data: CustomerShipmentProfileResponse): ResponseResult<String> =
        accountProfileRepository.addRecipientsData(data)

    suspend fun removeRecipient(id: String): ResponseResult<Unit> =
        accountProfileRepository.removeRecipientsData(id)

    suspend fun updateRecipientsData(data: CustomerShipmentProfileResponse): ResponseResult<Unit> =
        accountProfileRepository.updateRecipientsData(data)
}
