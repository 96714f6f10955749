/*
 * Holds the last successfully fetched counters in a state flow for observers to collect.
 * refreshCounters fetches and publishes the result, and resetCounters clears it back to None.
 * getCounters fetches without touching the stored state.
 */
package pl.velvirix.lib_repository

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import com.gojuno.koptional.Some
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.CountersQueryResult
import pl.velvirix.lib_service.service.counters.CountersApiService

class CountersRepository(private val countersApiService: CountersApiService) {
    /**
     * Stays None until the first successful refresh, and again after a reset.
     */
    private val countersState = MutableStateFlow<Optional<CountersQueryResult>>(None)
    val counters: Flow<Optional<CountersQueryResult>> = countersState

    fun resetCounters() {
        countersState.value = None
    }

    /**
     * Only a success replaces the stored value, and the caller gets Unit.
     */
    suspend fun refreshCounters(): ResponseResult<Unit> {
        return getCounters()
            .onSuccess { countersState.value = Some(it) }
            .toUnit()
    }

    suspend fun getCounters(): ResponseResult<CountersQueryResult> {
        return countersApiService.getCounters()
    }
}
