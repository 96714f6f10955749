/*
 * Adapts a flow of pairs into a flow of last-order ResponseResults. Each collect call wraps the
 * caller's collector in a new LastOrderUpdatesCollector that shares the given model, so each
 * upstream pair updates model state and yields one result.
 */
package pl.velvirix.feature.start

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_service.model.Account
import ua.b

internal class LastOrderUpdatesFlow(
    private val upstream: Flow<Pair<b<Account>, *>>,
    private val model: StartViewModel
): Flow<ResponseResult<b<*>>> {
    override suspend fun collect(collector: FlowCollector<ResponseResult<b<*>>>) {
        upstream.collect(
            LastOrderUpdatesCollector(
                collector,
                model
            )
        )
    }
}
