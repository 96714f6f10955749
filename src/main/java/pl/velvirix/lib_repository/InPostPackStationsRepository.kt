/*
 * Tracks a user's saved InPost delivery points and looks up pack station details by id. The
 * saved-points flow is derived from account state: it keeps only InPost-provider, active points,
 * sorted with the most recently used first. Adding a point is skipped when its code is already in
 * that list. Station lookups check stationsState first and call the API only on a miss, appending
 * the fetched station to the cache.
 */
package pl.velvirix.lib_repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_common.model.DeliveryPointsProvider
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.successUnit
import pl.velvirix.lib_repository.common.WrongInPostPackStationIdException
import pl.velvirix.lib_service.model.CustomerBasketSettingsDeliveryPointsResponse
import pl.velvirix.lib_service.model.InPostPackStation
import pl.velvirix.lib_service.service.inpost_packstations.InPostPackStationsApiService

class InPostPackStationsRepository(
    private val inPostPackStationsApiService: InPostPackStationsApiService,
    private val accountRepository: AccountRepository,
    private val analyticsEvents: AnalyticsEvents
) {

    /**
     * In-memory station cache. Only getInPostPackStationById writes to it.
     */
    private val stationsState = MutableStateFlow(emptyList<InPostPackStation>())

    // Newest first by last-used date
    private class DeliveryTimeDescComparator : Comparator<CustomerBasketSettingsDeliveryPointsResponse> {
        // The arguments are swapped to give descending order. For example, a used at 1000 ms and b
        // at 2000 ms gives a positive result, so b sorts first.
        override fun compare(
            a: CustomerBasketSettingsDeliveryPointsResponse,
            b: CustomerBasketSettingsDeliveryPointsResponse
        ): Int = compareValues(b.lastUsedDate.toEpochMilli(), a.lastUsedDate.toEpochMilli())
    }

    /**
     * A null account or missing settings gives an empty list. An upstream error emits an empty
     * list instead of reaching collectors.
     */
    val userDefaultInPostPackStations: Flow<List<CustomerBasketSettingsDeliveryPointsResponse>> =
        accountRepository.accountState
            .map { (account) ->
                account?.customerBasketSettings?.deliveryPoints
                    ?.filter { it.provider == DeliveryPointsProvider.InPost.id }
                    .orEmpty()
                    .filter { it.isActive }
                    .sortedWith(DeliveryTimeDescComparator())
            }
            .catch { emit(emptyList()) }

    suspend fun addUserDefaultInPostPackStation(id: String): ResponseResult<Unit> {
        // An empty id fails here without calling accountRepository.
        if (id.isEmpty())
            return ResponseResult.Failure(WrongInPostPackStationIdException)

        return accountRepository.addInPostDeliveryPoint(id)
            .onSuccess { analyticsEvents.logSortOpen() }
    }

    suspend fun addUserDefaultInPostPackStationIfNeeded(id: String): ResponseResult<Unit> {
        // first() reads only the current list, matching saved codes against the id.
        val isCurrentDefault = userDefaultInPostPackStations.first().any { it.code == id }
        return if (isCurrentDefault) {
            successUnit()
        } else {
            addUserDefaultInPostPackStation(id)
        }
    }

    suspend fun getInPostPackStationById(id: String): ResponseResult<InPostPackStation> {
        val cachedStation = stationsState.first().find { it.id == id }
        if (cachedStation != null)
            return ResponseResult.Success(cachedStation)

        // On failure the cache is unchanged, so the next call retries the API.
        return inPostPackStationsApiService.getPackStation(id).onSuccess {
            stationsState.value = stationsState.value + it
        }
    }

    suspend fun updateDefaultPackStation(packStationId: String): ResponseResult<Unit> {
        return accountRepository.removeInPostDeliveryPoint(packStationId)
    }
}
