package pl.velvirix.lib_ui_common.comparator

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import pl.velvirix.lib_ui_common.R
import pl.velvirix.ui.Dialog
import pl.velvirix.ui.DialogData

/**
 * Asks before all products are removed from the comparator. Callbacks map in order to dismissal
 * and to the primary (open the comparator), secondary (remove all) and tertiary (close) buttons.
 */
@Composable
fun ClearComparisonDialog(
    onDismiss: () -> Unit,
    onPrimaryActionButtonClick: () -> Unit,
    onSecondaryActionButton: () -> Unit,
    tertiaryActionButton: () -> Unit,
) = Dialog(
    DialogData(
        title = stringResource(R.string.comparator_remove_all_products_dialog_title),
        message = stringResource(R.string.comparator_remove_all_products_dialog_message),
        primaryButtonData = DialogData.ButtonData(
            text = stringResource(R.string.comparator_dialog_primary_button),
            onClick = onPrimaryActionButtonClick
        ),
        secondaryButtonData = DialogData.ButtonData(
            text = stringResource(R.string.comparator_remove_all_products),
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
