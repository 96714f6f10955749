/*
 * Adapts a flow of optional accounts into a flow of first names. Each collect call collects the
 * upstream through a new IdentityNameCollector, so every account value yields one name or null.
 */
package pl.velvirix.feature.start

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.Account
import com.gojuno.koptional.Optional

internal class IdentityNameFlow(private val upstream: Flow<Optional<Account>>): Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(
            IdentityNameCollector(
                collector
            )
        )
    }
}
