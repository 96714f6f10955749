/*
 * Clears its flag through setTradeInVisible with false whenever it is invoked.
 */
package pl.velvirix.ui.feature.product

import androidx.compose.runtime.MutableState

internal class DialogFlagHider(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        setTradeInVisible(state, false)
    }
}
