/*
 * Builds a login prompt by filling the shared Dialog with a title, a message and two labelled
 * buttons, all taken from string resources. The three callbacks pass through unchanged, so the
 * caller decides what dismissing or tapping either button does. The preview at the end renders the
 * same dialog with empty callbacks.
 */
package pl.velvirix.lib_ui_common.login

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pl.velvirix.lib_ui_common.R
import pl.velvirix.ui.Dialog
import pl.velvirix.ui.DialogData
import pl.velvirix.ui.common.MethodMarkerSecondary

@Composable
fun LoginDialog(
    onDismiss: () -> Unit,
    onPrimaryActionButtonClick: () -> Unit,
    onSecondaryActionButton: () -> Unit,
) {
    Dialog(
        DialogData(
            title = stringResource(R.string.login_dialog_title),
            message = stringResource(R.string.login_dialog_message),
            primaryButtonData =
                DialogData.ButtonData(
                    text = stringResource(R.string.login_dialog_primary_action),
                    onClick = onPrimaryActionButtonClick,
                ),
            secondaryButtonData =
                DialogData.ButtonData(
                    text = stringResource(R.string.login_dialog_secondary_action),
                    onClick = onSecondaryActionButton,
                ),
            onDismiss = onDismiss,
        ),
    )
}

@MethodMarkerSecondary
@Composable
private fun LoginDialogPreview() {
    // Empty lambdas let the dialog render in a preview with no navigation or state behind it.
    LoginDialog(
        onDismiss = {},
        onPrimaryActionButtonClick = {},
        onSecondaryActionButton = {},
    )
}
