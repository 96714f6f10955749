package pl.velvirix.lifecycle_component

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.gojuno.koptional.None
import com.gojuno.koptional.Some
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import pl.velvirix.lib_common.filterSome
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_repository.AccountRepository
import pl.velvirix.lib_service.model.BasketHeader
import pl.velvirix.manager.SessionManager
import pl.velvirix.networking.error.report

/**
 * [AccountUpdater] is a lifecycle component responsible for synchronizing the current basket
 * with the account while the application is in foreground.
 */
class AccountUpdater : LifecycleObserver, KoinComponent {
    private val sessionManager: SessionManager by inject()
    private val repository: AccountRepository by inject()
    private val checkoutManager: BasketManager by inject()

    private val scope = CoroutineScope(Dispatchers.Default)

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
        // Only the children are cancelled, so the scope stays active and the next ON_START can
        // launch into it again.
        scope.coroutineContext.cancelChildren()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        scope.launch {
            // Collecting does nothing with the values; the work is the repository call inside the
            // flow.
            createAddBasketToAccountFlow().collect()
        }
    }

    /**
     * Create a flow that whenever a checkout basket becomes available adds its token to account.
     */
    suspend fun createAddBasketToAccountFlow(): Flow<List<BasketHeader>> {
        // A token is produced only when both states are Some, the basket has products, and its
        // token is not already among the account's baskets. Every other case maps to None before
        // filterSome.
        return Flows.combineLatest(sessionManager.accountStatusFlow, checkoutManager.stateFlow) { accountState, basketState ->
            if (accountState is Some && basketState is Some) {
                if (basketState.value.productsCount == 0)
                    None
                else {
                    val activeBasketTokens = accountState.value.baskets.map { it.basketToken }
                    val basketToken = basketState.value.basketToken
                    if (basketToken !in activeBasketTokens)
                        Some(basketToken)
                    else {
                        None
                    }
                }
            } else {
                None
            }
        }.filterSome().mapLatest {
            // mapLatest cancels a pending request when a newer token arrives. A failure is
            // reported and mapped to an empty list, so the flow keeps running instead of ending
            // with an error.
            when (val result = repository.getBasketHeaders(listOf(it as String))) {
                is ResponseResult.Success -> result.value
                is ResponseResult.Failure -> {
                    report(result.exception)
                    emptyList()
                }
            }
        }
    }
}
