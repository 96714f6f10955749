/*
 * Holds a text field's value and selection, an optional error message, and its field policy.
 */
package pl.velvirix.lib_ui_common

import androidx.compose.ui.text.input.TextFieldValue

data class InputData(
  val text: TextFieldValue = TextFieldValue(),
  val error: DeferrableString? = null,
  val fieldPolicy: FieldPolicy = FieldPolicy.None
) {

  enum class FieldPolicy {
    None, Optional, Required
  }

}
