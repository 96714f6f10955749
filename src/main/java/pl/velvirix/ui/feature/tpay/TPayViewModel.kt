/*
 * Holds one pending command for TPayTabWrapperActivity in a state flow, driven by resume events.
 */
package pl.velvirix.ui.feature.tpay

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_ui_common.checkout.TPayRequestTarget

class TPayViewModel constructor(
  val payByLink: String,
  val requestTarget: TPayRequestTarget,
  val orderId: String
) : NavigationViewModel() {
  /**
   * Null means no command is pending; the activity clears it after handling each one.
   */
  private val state = MutableStateFlow<Command?>(null)
  /**
   * Set on the first onResumed call and never reset, so the tab opens only once per view model
   * instance.
   */
  private var hasStarted = false

  val stateFlow: Flow<Command?> = state

  private fun postOpenCustomTab() {
    state.update {
      Command.OpenCustomTab(payByLink, requestTarget)
    }
  }

  fun clearCommand() {
    state.update { null }
  }

  // The first resume opens the payment tab, any later one returns the result.
  fun onResumed() {
    if (hasStarted) {
      state.update {
        Command.SetActivityResult(requestTarget, orderId)
      }
    } else {
      hasStarted = true
      postOpenCustomTab()
    }
  }

  sealed class Command {
    data class OpenCustomTab(val payByLink: String, val requestTarget: TPayRequestTarget) : Command()
    data class SetActivityResult(val requestTarget: TPayRequestTarget, val orderId: String) : Command()
  }
}
