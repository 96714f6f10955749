/*
 * Hides the login dialog by writing false through setLoginDialogVisible into the held state.
 */
package pl.velvirix.ui.feature.product

import androidx.compose.runtime.MutableState

internal class LoginDialogHider(private val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        setLoginDialogVisible(state, false)
    }
}
