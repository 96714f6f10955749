/*
 * A no-argument callback that calls setNotificationsDialogVisible(false) on the given MutableState
 * every time it runs.
 */
package pl.velvirix.ui.feature.box

import androidx.compose.runtime.MutableState

internal class ClearFlagAction(private val flag: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        flag.setNotificationsDialogVisible(false)
    }
}
