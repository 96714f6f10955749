/*
 * Forwards any requested visibility to setLoginDialogVisible, letting one callback both open and
 * close the dialog.
 */
package pl.velvirix.ui.feature.product

import androidx.compose.runtime.MutableState

internal class LoginDialogToggle(private val state: MutableState<Boolean>) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        setLoginDialogVisible(state, visible)
    }
}
