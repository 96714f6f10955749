/*
 * Resets the shared Boolean state to false on each call, whatever it held.
 */
package pl.velvirix.feature.product

import androidx.compose.runtime.MutableState

private class DismissLoginDialogAction(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
