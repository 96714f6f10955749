/*
 * Shows a two-button confirmation dialog built on the shared Dialog, passing the caller's confirm,
 * cancel and dismiss callbacks straight to the primary button, the secondary button and the
 * dismiss handler. It keeps no state, so the caller decides when it is shown and what each action
 * does; the preview passes no-op lambdas.
 */
package pl.velvirix.lib_composables.departments

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pl.velvirix.lib_composables.R
import pl.velvirix.ui.Dialog
import pl.velvirix.ui.DialogData
import pl.velvirix.ui.common.MethodMarker

@Composable
internal fun RemoveDepartmentDialog(
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
    onDismiss: () -> Unit,
) {
    Dialog(
        dialogData = DialogData(
            title = stringResource(R.string.confirm_removing_default_department_title),
            primaryButtonData = DialogData.ButtonData(
                text = stringResource(R.string.confirm),
                onClick = onConfirm
            ),
            secondaryButtonData = DialogData.ButtonData(
                text = stringResource(R.string.cancel),
                onClick = onCancel
            ),
            onDismiss = onDismiss
        )
    )
}

@MethodMarker
@Composable
private fun RemoveDepartmentDialogPreview() {
    RemoveDepartmentDialog({}, {}, {})
}
