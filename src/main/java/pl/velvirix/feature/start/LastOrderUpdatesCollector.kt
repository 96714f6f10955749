/*
 * Handles each upstream pair using only its first element, which is stored in the view model's
 * lastOrderState. Exactly one ResponseResult is then emitted downstream.
 */
package pl.velvirix.feature.start

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.flatMapSome
import pl.velvirix.lib_service.model.Account
import ua.a_2
import ua.b

internal class LastOrderUpdatesCollector(
    private val collector: FlowCollector<ResponseResult<b<*>>>,
    private val model: StartViewModel
): FlowCollector<Pair<b<Account>, *>> {
    override suspend fun emit(value: Pair<b<Account>, *>) {
        val optionalAccount = value.first
        val account = optionalAccount.a()
        // The state is updated before the emit, so it already reflects this value while the
        // downstream collector handles the result.
        model.lastOrderState.update { account }
        // When an account is present, the repository's lastOrder result goes through flatMapSome
        // with a LastOrderFetcher bound to the same model.
        collector.emit(
            when {
                // Without an account there is no last order to fetch
                account == null -> ResponseResult.Success(a_2)
                else -> model.promotionRepository
                    .lastOrder()
                    .flatMapSome(
                        LastOrderFetcher(model)
                    )
            }
        )
    }
}
