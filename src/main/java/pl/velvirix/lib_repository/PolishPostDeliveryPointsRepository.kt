/*
 * Turns each account state into that account's active Polish Post delivery points, most recently
 * used first, and sends adding and removing points to AccountRepository. A point is kept only when
 * its provider equals the PolishPost id and isActive is true, and the survivors are then ordered
 * with DeliveryPointsTimeComparator.
 */
package pl.velvirix.lib_repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import pl.velvirix.lib_common.model.DeliveryPointsProvider
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.CustomerBasketSettingsDeliveryPointsResponse

class PolishPostDeliveryPointsRepository(private val accountRepository: AccountRepository) {
    /**
     * A null account, missing basket settings or a null point list gives an empty list instead of
     * an error.
     */
    val userDefaultPolishPostDeliveryPoints: Flow<List<CustomerBasketSettingsDeliveryPointsResponse>> =
        accountRepository.accountState.map { lastOrder ->
            (lastOrder.toNullable()?.customerBasketSettings?.deliveryPoints
                ?.filter { it.provider == DeliveryPointsProvider.PolishPost.id } ?: emptyList())
                .filter { it.isActive }
                .sortedWith(DeliveryPointsTimeComparator())
        }.catch {
            // An upstream exception is replaced by a single empty list, after which the flow
            // completes.
            emit(emptyList())
        }

    suspend fun addDeliveryPoint(pointId: String): ResponseResult<Unit> =
        accountRepository.addPolishPostDeliveryPoint(pointId)

    suspend fun removeDeliveryPoint(id: String): ResponseResult<Unit> =
        accountRepository.removePolishPostDeliveryPoint(id)

    // Most recently used delivery points first
    private class DeliveryPointsTimeComparator : Comparator<CustomerBasketSettingsDeliveryPointsResponse> {
        override fun compare(
            a: CustomerBasketSettingsDeliveryPointsResponse,
            b: CustomerBasketSettingsDeliveryPointsResponse
        ): Int {
            // Arguments are swapped so that larger epoch millis sort first: a point used at 2000
            // ms comes before one used at 1000 ms.
            return compareValues(b.lastUsedDate.toEpochMilli(), a.lastUsedDate.toEpochMilli())
        }
    }
}
