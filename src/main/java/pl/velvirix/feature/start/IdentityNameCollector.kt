package pl.velvirix.feature.start

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.Account
import ua.b

internal class IdentityNameCollector(
    private val collector: FlowCollector<String?>
): FlowCollector<b<Account>> {
    override suspend fun emit(value: b<Account>) {
        // A null anywhere along the chain yields null instead of throwing.
        collector.emit(value.a()?.identityValue?.firstNameValue)
    }
}
