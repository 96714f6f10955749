/*
 * Writes false into the shared Boolean state on every invocation, nothing else.
 */
package pl.velvirix.feature.product

import androidx.compose.runtime.MutableState

private class HideComparisonDialogAction(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
