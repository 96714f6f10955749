/*
 * Copies the received Boolean straight into the shared state; true and false are both stored.
 */
package pl.velvirix.feature.product

import androidx.compose.runtime.MutableState

private class SetComparisonFlagAction(
    private val state: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        state.value = flag
    }
}
