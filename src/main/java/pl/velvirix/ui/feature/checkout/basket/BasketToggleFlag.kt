/*
 * Zero-argument callback that passes its Boolean state and false to setLoginDialogVisible on every
 * call.
 */
package pl.velvirix.ui.feature.checkout.basket

import androidx.compose.runtime.MutableState

internal class BasketToggleFlag(
    private val state: MutableState<Boolean>
) : Function0<Unit> {

    override operator fun invoke() {
        setLoginDialogVisible(state, false);
    }
}
