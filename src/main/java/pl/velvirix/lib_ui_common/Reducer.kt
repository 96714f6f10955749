/*
 * Holds UI state driven by actions. Dispatched actions go into a replaying shared flow, which
 * actionProcessor turns into changes. Those changes are folded by reductionFn into successive
 * states, exposed through states. startCollecting must be running for states to emit anything.
 */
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
import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

class Reducer<S, A, C>(
    private val actionProcessor: (Flow<A>) -> Flow<C>,
    private val reductionFn: suspend (S, C) -> S,
    private val collectDispatcher: CoroutineDispatcher = Dispatchers.Default
) {

    /**
     * emit never suspends; the collectors, which subscribe on collectDispatcher after the first
     * actions are dispatched, receive every action from the first one.
     */
    private val actions: MutableSharedFlow<A> = MutableSharedFlow(
        replay = Int.MAX_VALUE,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Holds None until the first state is collected, so states emits nothing before
     * startCollecting begins.
     */
    private val state: MutableStateFlow<Optional<Any>> = MutableStateFlow(None)

    @Suppress("UNCHECKED_CAST")
    val states: Flow<S> = state.filterSome() as Flow<S>

    suspend fun startCollecting(initialState: S) {
        withContext(collectDispatcher) {
            // scan emits initialState first, so collectors get the initial state immediately.
            // distinctUntilChanged drops a reduction that returns an equal state.
            actionProcessor(actions)
                .onEach { Timber.d("Change: $it") }
                .scan(initialState) { accumulator, action ->
                    reductionFn(accumulator, action)
                }
                .distinctUntilChanged()
                .onEach { Timber.d("State: $it") }
                .collect { state.value = Optional.toOptional<Any>(it) }
        }
    }

    /**
     * Every action stays in the replay cache, so a second startCollecting call would reduce all
     * past actions again.
     */
    suspend fun dispatch(action: A) {
        Timber.d("Action: $action")
        actions.emit(action)
    }
}
