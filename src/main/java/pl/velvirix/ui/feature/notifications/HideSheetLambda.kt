/*
 * Writes false to the delete-all dialog's visibility state, so Compose readers recompose.
 */
package pl.velvirix.ui.feature.notifications

import androidx.compose.runtime.MutableState

internal class HideSheetLambda(private val deleteAllDialogVisible: MutableState<Boolean>) : () -> Unit {
    override operator fun invoke() {
        deleteAllDialogVisible.value = false
    }
}
