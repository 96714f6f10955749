/*
 * For each Addition from upstream, sends the wrapped collector the productDetails of the first
 * noneOrOneOf entry inside its first extendsWidth entry.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.Addition
import pl.velvirix.lib_service.model.AdditionProductDetails

internal class AdditionDetailsCollector(private val collector: FlowCollector<AdditionProductDetails?>) :
        FlowCollector<Addition?> {

    public override suspend fun emit(value: Addition?) {
        // If the Addition is null, a list is empty or any link is null, the chain emits null
        // instead of throwing.
        collector.emit(value
                ?.extendsWidth
                ?.firstOrNull()
                ?.noneOrOneOf
                ?.firstOrNull()
                ?.productDetails
        )
    }
}
