/*
 * Reacts to each emitted tax-number text by either forwarding it to the view model or cancelling
 * its pending tax-number job.
 */
package pl.velvirix.ui.feature.default_data.dialogs.edit_data

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_ui_common.util.isValidNip

internal class TaxNumberCollector(private val viewModel: EditDataViewModel) : FlowCollector<String> {
    override suspend fun emit(taxNumber: String) {
        // Only ten characters that also pass isValidNip reach onTaxNumberEntered; a nine-digit
        // partial entry cancels the job instead, and a null job makes that a no-op.
        if (taxNumber.length == 10 && taxNumber.isValidNip()) {
            viewModel.onTaxNumberEntered(taxNumber)
        } else {
            viewModel.taxNumberJob?.cancel()
        }
    }
}
