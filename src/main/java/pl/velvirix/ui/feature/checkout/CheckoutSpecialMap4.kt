/*
 * Derives a flow holding one setting value from each emitted list of installment calculator
 * settings.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.GetInstallmentCalculatorSettingsResult

/**
 * Both the list and its elements may be null.
 */
class CheckoutSpecialMap4(private val upstream: Flow<List<GetInstallmentCalculatorSettingsResult?>?>) : Flow<String?> {

    override public suspend fun collect(collector: FlowCollector<String?> ) =
        upstream.collect(CheckoutSpecialMap4Collector(collector))
}
