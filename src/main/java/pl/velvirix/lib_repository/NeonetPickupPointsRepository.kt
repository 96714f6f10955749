/*
 * Streams the account's active Neonet delivery points, most recently used first, and forwards
 * point changes to the account repository.
 */
package pl.velvirix.lib_repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import pl.velvirix.lib_common.model.DeliveryPointsProvider
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.CustomerBasketSettingsDeliveryPointsResponse

class NeonetPickupPointsRepository(
    private val accountRepository: AccountRepository
) {

    val userDefaultNeonetPickupPoints: Flow<List<CustomerBasketSettingsDeliveryPointsResponse>> =
        accountRepository.accountState.map {
            // A missing account, settings or point list yields an empty list; for example, points
            // last used at epoch 200 ms and 500 ms come out as 500 then 200.
            it.toNullable()?.customerBasketSettings?.deliveryPoints
                ?.filter { point -> point.provider == DeliveryPointsProvider.Neonet.id }
                ?.filter { point -> point.isActive }
                ?.sortedByDescending { point -> point.lastUsedDate.toEpochMilli() }
                ?: listOf()
        }.catch {
            // Errors are dropped without reporting and replaced by one empty list, after which the
            // flow completes.
            emit(listOf())
        }

    suspend fun deletePickupPoint(pointId: String): ResponseResult<Unit> {
        return accountRepository.addNeonetDeliveryPoint(pointId)
    }

    suspend fun setDefaultPickupPoint(id: String): ResponseResult<Unit> {
        return accountRepository.removeNeonetDeliveryPoint(id)
    }
}
