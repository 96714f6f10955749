/*
 * Writes each emitted list of consent checkbox rows straight into the view model's
 * consentCheckboxes value, replacing the previous list.
 */
package pl.velvirix.ui.feature.checkout.summary

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_composables.CheckboxItem

internal class UiItemsCollector(
    private val model: SummaryViewModel,
) : FlowCollector<List<CheckboxItem>> {
    override suspend fun emit(value: List<CheckboxItem>) {
        model.consentCheckboxes.value = value
    }
}
