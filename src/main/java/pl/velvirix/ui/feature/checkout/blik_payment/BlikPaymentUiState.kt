/*
 * Immutable screen state holding input data, a loading flag, an optional message and an optional
 * pending navigation command.
 */
package pl.velvirix.ui.feature.checkout.blik_payment

import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.UIMessage

data class BlikPaymentUiState(
  val inputData: InputData,
  val loading: Boolean,
  val uiMessage: UIMessage?,
  val command: BlikPaymentViewModel.NavigationEvent?,
) {
  companion object {
    /**
     * Every call returns the same shared instance, so changes are made by copying it.
     */
    fun getDefaultState(): BlikPaymentUiState = DEFAULT_STATE

    private val DEFAULT_STATE = BlikPaymentUiState(
      inputData = InputData(),
      loading = false,
      uiMessage = null,
      command = null,
    )
  }
}
