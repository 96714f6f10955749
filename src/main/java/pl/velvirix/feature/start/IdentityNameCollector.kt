/*
 * Turns each optional Account into its identity's first name. It forwards null when the Optional
 * is empty or when the safe-call chain yields null.
 */
package pl.velvirix.feature.start

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.Account
import com.gojuno.koptional.Optional

internal class IdentityNameCollector(
    private val collector: FlowCollector<String?>
): FlowCollector<Optional<Account>> {
    override suspend fun emit(value: Optional<Account>) {
        collector.emit(value.toNullable()?.identity?.firstName)
    }
}
