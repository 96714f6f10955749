package pl.velvirix.manager

import com.gojuno.koptional.None
import com.gojuno.koptional.Optional
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import pl.velvirix.lib_service.model.Account

internal suspend fun FlowCollector<Optional<Account>>.sessionFlatMapLatest(
    sessionManager: SessionManager,
    isSessionEnabled: Boolean,
) {
    // With sessions disabled, a single None is emitted and the flow completes.
    emitAll(
        when {
            // Consecutive equal account values are dropped.
            isSessionEnabled -> sessionManager.accountRepository.accountState.distinctUntilChanged()
            else -> flowOf(None)
        }
    )
}
