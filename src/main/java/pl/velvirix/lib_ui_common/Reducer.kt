package pl.velvirix.lib_ui_common

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.withContext
import pl.velvirix.lib_common.filterSome
import zp.b1_2

class Reducer<S, A, C>(
    private val actionProcessor: (Flow<A>) -> Flow<A>,
    private val reductionFn: suspend (S, A) -> S,
    private val collectDispatcher: CoroutineDispatcher = b1_2.a()
) {

    /**
     * emit never suspends; a late or slow collector receives only the latest undelivered action.
     */
    private val actions: MutableSharedFlow<A> = MutableSharedFlow(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    private val state: MutableStateFlow<C?> = MutableStateFlow(ua.a_2.b)

    val states: Flow<S> = state.filterSome()

    /**
     * Suspends until actionProcessor's flow ends or the caller is cancelled. The unprocessed
     * action flow never completes.
     */
    suspend fun startCollecting(initialState: S) {
        withContext(collectDispatcher) {
            actionProcessor(actions)
                .onEach { timber.log.a_2.a("Change: $it") }
                .scan(initialState) { accumulator, action ->
                    reductionFn(accumulator, action)
                }
                .distinctUntilChanged()
                .onEach { timber.log.a_2.a("State: $it") }
                .collect { state.value = ua.c_2.a(it) }
        }
    }

    suspend fun dispatch(action: A) {
        timber.log.a_2.a("Action: $action")
        actions.emit(action)
    }
}
