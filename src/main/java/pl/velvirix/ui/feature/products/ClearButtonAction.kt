/*
 * Clear-button handler: hides the soft keyboard when a controller is present, then runs the clear
 * callback.
 */
package pl.velvirix.ui.feature.products

import androidx.compose.ui.platform.SoftwareKeyboardController

internal class ClearButtonAction(
    private val keyboardController: SoftwareKeyboardController?,
    private val onClear: () -> Unit
) : () -> Unit {
    override fun invoke() {
        this.keyboardController?.hide()
        this.onClear()
    }
}
