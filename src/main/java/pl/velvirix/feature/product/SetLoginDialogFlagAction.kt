/*
 * Sets the shared Boolean state to exactly the flag passed in, true or false.
 */
package pl.velvirix.feature.product

import androidx.compose.runtime.MutableState

private class SetLoginDialogFlagAction(
    private val state: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        state.value = flag
    }
}
