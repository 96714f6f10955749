/*
 * Composable functions that build a DialogData from string resources and caller lambdas and pass
 * it to the shared Dialog. Each public function fixes only the texts and the button slots, and the
 * callers supply all click and dismiss behaviour. None of them holds any state.
 * ComparatorFullDialog and ProductAlreadyInComparatorDialog fill three button slots and set
 * isDraggable to true, while the other two fill two slots and do not set isDraggable. The two
 * private functions call their dialogs with empty lambdas.
 */
package pl.velvirix.lib_ui_common.comparator

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pl.velvirix.lib_ui_common.R
import pl.velvirix.ui.Dialog
import pl.velvirix.ui.DialogData
import pl.velvirix.ui.common.MethodMarkerSecondary

/**
 * Sets both message and additionalMessage from resources. Its primary text is also used by
 * ProductAddedToComparatorDialog, and its tertiary text by ProductAlreadyInComparatorDialog, so
 * changing either resource changes those dialogs too.
 */
@Composable
fun ComparatorFullDialog(
    onDismiss: () -> Unit,
    onPrimaryActionButtonClick: () -> Unit,
    onSecondaryActionButton: () -> Unit,
    tertiaryActionButton: () -> Unit,
) = Dialog(
    DialogData(
        message = stringResource(R.string.comparator_full_dialog_message),
        additionalMessage = stringResource(R.string.comparator_full_dialog_additional_message),
        primaryButtonData = DialogData.ButtonData(
            text = stringResource(R.string.comparator_dialog_primary_button),
            onClick = onPrimaryActionButtonClick
        ),
        secondaryButtonData = DialogData.ButtonData(
            text = stringResource(R.string.comparator_full_dialog_secondary_button),
            onClick = onSecondaryActionButton
        ),
        tertiaryButtonData = DialogData.ButtonData(
            text = stringResource(R.string.comparator_dialog_tertiary_button),
            onClick = tertiaryActionButton
        ),
        onDismiss = onDismiss,
        isDraggable = true
    )
)

/**
 * Only the caller's message varies. It goes into additionalMessage below a fixed resource
 * headline. The positive callback is wired to the primary slot and the negative one to the
 * secondary slot, which is the reverse of the parameter order.
 */
@Composable
fun PermissionRationaleDialog(
    message: String,
    onNegativeButtonClick: () -> Unit,
    onPositiveButtonClick: () -> Unit,
    onDismiss: () -> Unit,
) = Dialog(
    DialogData(
        message = stringResource(R.string.permission_rationale_dialog_message),
        additionalMessage = message,
        primaryButtonData = DialogData.ButtonData(
            text = stringResource(R.string.permission_rationale_dialog_positive_button),
            onClick = onPositiveButtonClick
        ),
        secondaryButtonData = DialogData.ButtonData(
            text = stringResource(R.string.permission_rationale_dialog_negative_button),
            onClick = onNegativeButtonClick
        ),
        onDismiss = onDismiss
    )
)

/**
 * Sets no message, so the resource text appears only as additionalMessage. The primary button
 * reuses the shared comparator primary text.
 */
@Composable
fun ProductAddedToComparatorDialog(
    onDismiss: () -> Unit,
    onPrimaryActionButtonClick: () -> Unit,
    onSecondaryActionButton: () -> Unit,
) = Dialog(
    DialogData(
        additionalMessage = stringResource(R.string.product_added_to_comparator_dialog_message),
        primaryButtonData = DialogData.ButtonData(
            text = stringResource(R.string.comparator_dialog_primary_button),
            onClick = onPrimaryActionButtonClick
        ),
        secondaryButtonData = DialogData.ButtonData(
            text = stringResource(R.string.product_added_to_comparator_dialog_secondary_button),
            onClick = onSecondaryActionButton
        ),
        onDismiss = onDismiss
    )
)

/**
 * Calls ComparatorFullDialog with empty lambdas, so clicks and dismiss do nothing.
 */
@MethodMarkerSecondary
@Composable
private fun ComparatorFullDialogPreview() {
    ComparatorFullDialog(
        onDismiss = {},
        onPrimaryActionButtonClick = {},
        onSecondaryActionButton = {},
        tertiaryActionButton = {}
    )
}

/**
 * Calls ProductAlreadyInComparatorDialog with empty lambdas for all four callbacks.
 */
@MethodMarkerSecondary
@Composable
private fun ProductAlreadyInComparatorDialogPreview() {
    ProductAlreadyInComparatorDialog(
        onDismiss = {},
        onPrimaryActionButtonClick = {},
        onSecondaryActionButton = {},
        onTertiaryActionButton = {}
    )
}

/**
 * Has the same layout as ComparatorFullDialog, with three buttons and draggable, but no message.
 * Only the tertiary text is shared with the full dialog.
 */
@Composable
fun ProductAlreadyInComparatorDialog(
    onDismiss: () -> Unit,
    onPrimaryActionButtonClick: () -> Unit,
    onSecondaryActionButton: () -> Unit,
    onTertiaryActionButton: () -> Unit,
) = Dialog(
    DialogData(
        additionalMessage = stringResource(R.string.product_already_in_comparator_dialog_message),
        primaryButtonData = DialogData.ButtonData(
            text = stringResource(R.string.product_already_in_comparator_dialog_primary_button),
            onClick = onPrimaryActionButtonClick
        ),
        secondaryButtonData = DialogData.ButtonData(
            text = stringResource(R.string.product_already_in_comparator_dialog_secondary_button),
            onClick = onSecondaryActionButton
        ),
        tertiaryButtonData = DialogData.ButtonData(
            text = stringResource(R.string.comparator_dialog_tertiary_button),
            onClick = onTertiaryActionButton
        ),
        onDismiss = onDismiss,
        isDraggable = true
    )
)
