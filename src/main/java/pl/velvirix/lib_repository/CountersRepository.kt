package pl.velvirix.lib_repository

import counters.Counters
import counters.CountersDefaults
import counters.LastOrderResponseFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.CountersQueryResult
import pl.velvirix.lib_service.service.counters.CountersApiService

class CountersRepository(private val countersApiService: CountersApiService) {
    private val countersState = MutableStateFlow(CountersDefaults.empty)
    val counters: Flow<Counters> = countersState

    fun resetCounters() {
        countersState.value = CountersDefaults.empty
    }

    /**
     * New counters are published only on success. A failed refresh keeps the previous counters,
     * and the caller gets the outcome without data.
     */
    suspend fun refreshCounters(): ResponseResult<Unit> {
        return getCounters()
            .onEachSuccess { countersState.value = LastOrderResponseFactory.create(it) }
            .toUnit()
    }

    /**
     * Fetches only; the published counters stay untouched.
     */
    suspend fun getCounters(): ResponseResult<CountersQueryResult> {
        return countersApiService.getCounters()
    }
}
