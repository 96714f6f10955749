/*
 * Passes the given flag directly into the shared Boolean state on each call.
 */
package pl.velvirix.feature.product

import androidx.compose.runtime.MutableState

private class SetDialogVisibleAction(
    private val state: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        state.value = flag
    }
}
