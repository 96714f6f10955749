/*
 * Tap handler that ignores the tap position and hides the software keyboard, doing nothing without
 * a controller.
 */
package pl.velvirix.ui.feature.chat.v2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.SoftwareKeyboardController

private class TapCallback(
    private val keyboardController: SoftwareKeyboardController?,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        keyboardController?.hide()
    }
}
