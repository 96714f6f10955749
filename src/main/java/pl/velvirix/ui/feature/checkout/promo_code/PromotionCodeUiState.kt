/*
 * Holds the promotion-code input state: the typed text, a pending ViewModel command or null, which
 * left button to show, and whether the clear-text button is visible.
 */
package pl.velvirix.ui.feature.checkout.promo_code

import androidx.compose.ui.text.input.TextFieldValue

data class PromotionCodeUiState(
  val inputValue: TextFieldValue,
  val command: PromotionCodeViewModel.Command?,
  val leftButtonType: LeftButtonType,
  val showClearTextInputButton: Boolean
) {
  enum class LeftButtonType {
    Cancel,
    Delete
  }

  companion object {
    val defaultState =
      PromotionCodeUiState(
        inputValue = TextFieldValue(),
        command = null,
        leftButtonType = LeftButtonType.Cancel,
        showClearTextInputButton = false,
      )
  }
}
