/*
 * Reduces each settings list to the value of its first entry.
 */
package pl.velvirix.ui.feature.checkout

import kotlinx.coroutines.flow.FlowCollector
import pl.velvirix.lib_service.model.GetInstallmentCalculatorSettingsResult

class CheckoutSpecialMap4Collector (private val downstream: FlowCollector<String?>): FlowCollector<List<GetInstallmentCalculatorSettingsResult?>?> {
  public override suspend fun emit(it: List<GetInstallmentCalculatorSettingsResult?>?) {
    // A null or empty list, or a null first entry, emits null, and later entries are never read.
    downstream.emit(it?.firstOrNull()?.settingValue)
  }
}
