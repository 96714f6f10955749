/*
 * Shows a confirmation dialog for deleting a product awaiting evaluation, with title, message and
 * both button labels read from profile string resources. The caller supplies the positive-button
 * action and the dismiss callback, and both are passed straight into DialogData.
 */
package pl.velvirix.feature.profile.my_comments.common.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pl.velvirix.feature.profile.ProfileResources
import pl.velvirix.ui.Dialog
import pl.velvirix.ui.DialogData

@Composable
internal fun DeleteProductToEvaluateDialog(
    onDeleteProductToEvaluateDialogPositiveButtonClick: () -> Unit,
    onDismiss: () -> Unit
) {
    // The secondary (negative) button gets an empty click lambda, so only the positive button and
    // dismissal call back into the caller.
    Dialog(
        DialogData(
            title = stringResource(ProfileResources.string.delete_product_to_evaluate_dialog_title),
            message = stringResource(ProfileResources.string.delete_product_to_evaluate_dialog_message),
            primaryButtonData = DialogData.ButtonData(
                text = stringResource(ProfileResources.string.delete_product_to_evaluate_dialog_positive_button),
                onClick = onDeleteProductToEvaluateDialogPositiveButtonClick
            ),
            secondaryButtonData = DialogData.ButtonData(
                stringResource(ProfileResources.string.delete_product_to_evaluate_dialog_negative_button),
                {}
            ),
            onDismiss = onDismiss
        )
    )
}
