/*
 * Each call stores false in the shared Boolean state, ignoring its previous value.
 */
package pl.velvirix.feature.product

import androidx.compose.runtime.MutableState

private class HideOptionsAction(
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
