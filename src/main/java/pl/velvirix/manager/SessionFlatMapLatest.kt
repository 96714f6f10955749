package pl.velvirix.manager

import cq.c_2
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal suspend fun c_2<ua.a_2>.sessionFlatMapLatest(
    sessionManager: SessionManager,
    isSessionEnabled: Boolean,
) {
    // With sessions disabled, a single ua.a_2.b is emitted and the flow completes.
    emitAll(
        when {
            // Consecutive equal transport values are dropped.
            isSessionEnabled -> sessionManager.transport.l().distinctUntilChanged()
            else -> flowOf(ua.a_2.b)
        }
    )
}
