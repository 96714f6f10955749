package pl.velvirix.lib_common.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine as combineLatestValues

/**
 * Combines several flows into one. Every function here waits until each source flow has emitted at
 * least once, then emits again whenever any source emits, always using the latest value of every
 * source (combine-latest semantics). The values reach transform in the order the flows are given.
 * All share one name, combineLatest; the overloads differ only in how many flows they take and
 * what they emit: a transform result, a Pair or a Triple.
 */
@Suppress("UNCHECKED_CAST")
object Flows {

    private fun <R> combineValues(
        vararg flows: Flow<*>,
        transform: suspend (Array<Any?>) -> R,
    ): Flow<R> = combineLatestValues(flows.map { it as Flow<Any?> }) { values -> transform(values) }

    fun <T1, T2, R> combineLatest(
        flow1: Flow<T1>, flow2: Flow<T2>,
        transform: suspend (T1, T2) -> R,
    ): Flow<R> = combineValues(flow1, flow2) { values ->
        transform(values[0] as T1, values[1] as T2)
    }

    fun <T1, T2, T3, R> combineLatest(
        flow1: Flow<T1>, flow2: Flow<T2>, flow3: Flow<T3>,
        transform: suspend (T1, T2, T3) -> R,
    ): Flow<R> = combineValues(flow1, flow2, flow3) { values ->
        transform(values[0] as T1, values[1] as T2, values[2] as T3)
    }

    fun <T1, T2, T3, T4, R> combineLatest(
        flow1: Flow<T1>, flow2: Flow<T2>, flow3: Flow<T3>, flow4: Flow<T4>,
        transform: suspend (T1, T2, T3, T4) -> R,
    ): Flow<R> = combineValues(flow1, flow2, flow3, flow4) { values ->
        transform(values[0] as T1, values[1] as T2, values[2] as T3, values[3] as T4)
    }

    fun <T1, T2, T3, T4, T5, R> combineLatest(
        flow1: Flow<T1>, flow2: Flow<T2>, flow3: Flow<T3>, flow4: Flow<T4>, flow5: Flow<T5>,
        transform: suspend (T1, T2, T3, T4, T5) -> R,
    ): Flow<R> = combineValues(flow1, flow2, flow3, flow4, flow5) { values ->
        transform(
            values[0] as T1, values[1] as T2, values[2] as T3, values[3] as T4, values[4] as T5,
        )
    }

    fun <T1, T2, T3, T4, T5, T6, R> combineLatest(
        flow1: Flow<T1>, flow2: Flow<T2>, flow3: Flow<T3>, flow4: Flow<T4>, flow5: Flow<T5>,
        flow6: Flow<T6>,
        transform: suspend (T1, T2, T3, T4, T5, T6) -> R,
    ): Flow<R> = combineValues(flow1, flow2, flow3, flow4, flow5, flow6) { values ->
        transform(
            values[0] as T1, values[1] as T2, values[2] as T3, values[3] as T4, values[4] as T5,
            values[5] as T6,
        )
    }

    fun <T1, T2, T3, T4, T5, T6, T7, R> combineLatest(
        flow1: Flow<T1>, flow2: Flow<T2>, flow3: Flow<T3>, flow4: Flow<T4>, flow5: Flow<T5>,
        flow6: Flow<T6>, flow7: Flow<T7>,
        transform: suspend (T1, T2, T3, T4, T5, T6, T7) -> R,
    ): Flow<R> = combineValues(flow1, flow2, flow3, flow4, flow5, flow6, flow7) { values ->
        transform(
            values[0] as T1, values[1] as T2, values[2] as T3, values[3] as T4, values[4] as T5,
            values[5] as T6, values[6] as T7,
        )
    }

    fun <T1, T2, T3, T4, T5, T6, T7, T8, R> combineLatest(
        flow1: Flow<T1>, flow2: Flow<T2>, flow3: Flow<T3>, flow4: Flow<T4>, flow5: Flow<T5>,
        flow6: Flow<T6>, flow7: Flow<T7>, flow8: Flow<T8>,
        transform: suspend (T1, T2, T3, T4, T5, T6, T7, T8) -> R,
    ): Flow<R> = combineValues(flow1, flow2, flow3, flow4, flow5, flow6, flow7, flow8) { values ->
        transform(
            values[0] as T1, values[1] as T2, values[2] as T3, values[3] as T4, values[4] as T5,
            values[5] as T6, values[6] as T7, values[7] as T8,
        )
    }

    fun <T1, T2, T3, T4, T5, T6, T7, T8, T9, R> combineLatest(
        flow1: Flow<T1>, flow2: Flow<T2>, flow3: Flow<T3>, flow4: Flow<T4>, flow5: Flow<T5>,
        flow6: Flow<T6>, flow7: Flow<T7>, flow8: Flow<T8>, flow9: Flow<T9>,
        transform: suspend (T1, T2, T3, T4, T5, T6, T7, T8, T9) -> R,
    ): Flow<R> = combineValues(
        flow1, flow2, flow3, flow4, flow5, flow6, flow7, flow8, flow9,
    ) { values ->
        transform(
            values[0] as T1, values[1] as T2, values[2] as T3, values[3] as T4, values[4] as T5,
            values[5] as T6, values[6] as T7, values[7] as T8, values[8] as T9,
        )
    }

    fun <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, R> combineLatest(
        flow1: Flow<T1>, flow2: Flow<T2>, flow3: Flow<T3>, flow4: Flow<T4>, flow5: Flow<T5>,
        flow6: Flow<T6>, flow7: Flow<T7>, flow8: Flow<T8>, flow9: Flow<T9>, flow10: Flow<T10>,
        transform: suspend (T1, T2, T3, T4, T5, T6, T7, T8, T9, T10) -> R,
    ): Flow<R> = combineValues(
        flow1, flow2, flow3, flow4, flow5, flow6, flow7, flow8, flow9, flow10,
    ) { values ->
        transform(
            values[0] as T1, values[1] as T2, values[2] as T3, values[3] as T4, values[4] as T5,
            values[5] as T6, values[6] as T7, values[7] as T8, values[8] as T9, values[9] as T10,
        )
    }

    fun <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, R> combineLatest(
        flow1: Flow<T1>, flow2: Flow<T2>, flow3: Flow<T3>, flow4: Flow<T4>, flow5: Flow<T5>,
        flow6: Flow<T6>, flow7: Flow<T7>, flow8: Flow<T8>, flow9: Flow<T9>, flow10: Flow<T10>,
        flow11: Flow<T11>,
        transform: suspend (T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11) -> R,
    ): Flow<R> = combineValues(
        flow1, flow2, flow3, flow4, flow5, flow6, flow7, flow8, flow9, flow10, flow11,
    ) { values ->
        transform(
            values[0] as T1, values[1] as T2, values[2] as T3, values[3] as T4, values[4] as T5,
            values[5] as T6, values[6] as T7, values[7] as T8, values[8] as T9, values[9] as T10,
            values[10] as T11,
        )
    }

    fun <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, R> combineLatest(
        flow1: Flow<T1>, flow2: Flow<T2>, flow3: Flow<T3>, flow4: Flow<T4>, flow5: Flow<T5>,
        flow6: Flow<T6>, flow7: Flow<T7>, flow8: Flow<T8>, flow9: Flow<T9>, flow10: Flow<T10>,
        flow11: Flow<T11>, flow12: Flow<T12>,
        transform: suspend (T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12) -> R,
    ): Flow<R> = combineValues(
        flow1, flow2, flow3, flow4, flow5, flow6, flow7, flow8, flow9, flow10, flow11, flow12,
    ) { values ->
        transform(
            values[0] as T1, values[1] as T2, values[2] as T3, values[3] as T4, values[4] as T5,
            values[5] as T6, values[6] as T7, values[7] as T8, values[8] as T9, values[9] as T10,
            values[10] as T11, values[11] as T12,
        )
    }

    fun <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, R> combineLatest(
        flow1: Flow<T1>, flow2: Flow<T2>, flow3: Flow<T3>, flow4: Flow<T4>, flow5: Flow<T5>,
        flow6: Flow<T6>, flow7: Flow<T7>, flow8: Flow<T8>, flow9: Flow<T9>, flow10: Flow<T10>,
        flow11: Flow<T11>, flow12: Flow<T12>, flow13: Flow<T13>,
        transform: suspend (T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13) -> R,
    ): Flow<R> = combineValues(
        flow1, flow2, flow3, flow4, flow5, flow6, flow7, flow8, flow9, flow10, flow11, flow12,
        flow13,
    ) { values ->
        transform(
            values[0] as T1, values[1] as T2, values[2] as T3, values[3] as T4, values[4] as T5,
            values[5] as T6, values[6] as T7, values[7] as T8, values[8] as T9, values[9] as T10,
            values[10] as T11, values[11] as T12, values[12] as T13,
        )
    }

    fun <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, R> combineLatest(
        flow1: Flow<T1>, flow2: Flow<T2>, flow3: Flow<T3>, flow4: Flow<T4>, flow5: Flow<T5>,
        flow6: Flow<T6>, flow7: Flow<T7>, flow8: Flow<T8>, flow9: Flow<T9>, flow10: Flow<T10>,
        flow11: Flow<T11>, flow12: Flow<T12>, flow13: Flow<T13>, flow14: Flow<T14>,
        transform: suspend (T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14) -> R,
    ): Flow<R> = combineValues(
        flow1, flow2, flow3, flow4, flow5, flow6, flow7, flow8, flow9, flow10, flow11, flow12,
        flow13, flow14,
    ) { values ->
        transform(
            values[0] as T1, values[1] as T2, values[2] as T3, values[3] as T4, values[4] as T5,
            values[5] as T6, values[6] as T7, values[7] as T8, values[8] as T9, values[9] as T10,
            values[10] as T11, values[11] as T12, values[12] as T13, values[13] as T14,
        )
    }

    fun <T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, R> combineLatest(
        flow1: Flow<T1>, flow2: Flow<T2>, flow3: Flow<T3>, flow4: Flow<T4>, flow5: Flow<T5>,
        flow6: Flow<T6>, flow7: Flow<T7>, flow8: Flow<T8>, flow9: Flow<T9>, flow10: Flow<T10>,
        flow11: Flow<T11>, flow12: Flow<T12>, flow13: Flow<T13>, flow14: Flow<T14>,
        flow15: Flow<T15>,
        transform: suspend (T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15) -> R,
    ): Flow<R> = combineValues(
        flow1, flow2, flow3, flow4, flow5, flow6, flow7, flow8, flow9, flow10, flow11, flow12,
        flow13, flow14, flow15,
    ) { values ->
        transform(
            values[0] as T1, values[1] as T2, values[2] as T3, values[3] as T4, values[4] as T5,
            values[5] as T6, values[6] as T7, values[7] as T8, values[8] as T9, values[9] as T10,
            values[10] as T11, values[11] as T12, values[12] as T13, values[13] as T14,
            values[14] as T15,
        )
    }

    fun <
        T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16, T17, R,
    > combineLatest(
        flow1: Flow<T1>, flow2: Flow<T2>, flow3: Flow<T3>, flow4: Flow<T4>, flow5: Flow<T5>,
        flow6: Flow<T6>, flow7: Flow<T7>, flow8: Flow<T8>, flow9: Flow<T9>, flow10: Flow<T10>,
        flow11: Flow<T11>, flow12: Flow<T12>, flow13: Flow<T13>, flow14: Flow<T14>,
        flow15: Flow<T15>, flow16: Flow<T16>, flow17: Flow<T17>,
        transform: suspend (
            T1, T2, T3, T4, T5, T6, T7, T8, T9, T10, T11, T12, T13, T14, T15, T16, T17,
        ) -> R,
    ): Flow<R> = combineValues(
        flow1, flow2, flow3, flow4, flow5, flow6, flow7, flow8, flow9, flow10, flow11, flow12,
        flow13, flow14, flow15, flow16, flow17,
    ) { values ->
        transform(
            values[0] as T1, values[1] as T2, values[2] as T3, values[3] as T4, values[4] as T5,
            values[5] as T6, values[6] as T7, values[7] as T8, values[8] as T9, values[9] as T10,
            values[10] as T11, values[11] as T12, values[12] as T13, values[13] as T14,
            values[14] as T15, values[15] as T16, values[16] as T17,
        )
    }

    fun <T1, T2> combineLatest(flow1: Flow<T1>, flow2: Flow<T2>): Flow<Pair<T1, T2>> =
        combineValues(flow1, flow2) { values -> Pair(values[0] as T1, values[1] as T2) }

    fun <T1, T2, T3> combineLatest(
        flow1: Flow<T1>,
        flow2: Flow<T2>,
        flow3: Flow<T3>,
    ): Flow<Triple<T1, T2, T3>> = combineValues(flow1, flow2, flow3) { values ->
        Triple(values[0] as T1, values[1] as T2, values[2] as T3)
    }
}
