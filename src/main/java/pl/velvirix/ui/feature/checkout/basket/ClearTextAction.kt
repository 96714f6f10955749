/*
 * A zero-argument callback that passes its text state and null to writeErrorMessage.
 */
package pl.velvirix.ui.feature.checkout.basket

import androidx.compose.runtime.MutableState

internal class ClearTextAction(
    private val text: MutableState<String>,
) : () -> Unit {
    private fun clearText() = writeErrorMessage(text, null)

    override fun invoke() = clearText()
}
