/*
 * Renders a drawer where the user writes an order comment: a header with a close icon, a text
 * input with validation and a length limit, and two equal-width buttons. All content comes from
 * BasketCommentUIState, and every user action leaves through a callback, so the only state held
 * here is the scroll position. Whenever uiState.command changes, a pending command is passed to
 * onClose or onCloseWithResult and then cleared through clearCommand. A preview draws the dialog
 * with the empty state and no-op callbacks.
 */
package pl.velvirix.ui.feature.checkout.summary.comment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.input.TextFieldValue
import pl.velvirix.R
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDTextInput
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.xdButton

/**
 * The result key is passed as the first argument to onCloseWithResult, next to the comment, so
 * whatever reads that result has to use this same string.
 */
const val resultKey = "BasketCommentDrawerFragmentResult"

/**
 * onCloseClick is wired only to the header icon, while onClose and onCloseWithResult fire only
 * from commands in uiState, never directly from a click.
 */
@Composable
fun BasketCommentDialog(
    uiState: BasketCommentUIState,
    onCloseClick: () -> Unit,
    onCommentChange: (TextFieldValue) -> Unit,
    onSecondaryActionClick: () -> Unit,
    onAddCommentClick: () -> Unit,
    onClose: () -> Unit,
    onCloseWithResult: (String, Any) -> Unit,
    clearCommand: () -> Unit
) {
    // The context is needed because the error message and the secondary button label are resolved
    // through resolve(context) rather than stringResource.
    val context = LocalContext.current
    // Remembered so the scroll position survives recomposition; the column scrolls so content
    // taller than the drawer can still be reached.
    val scrollState = rememberScrollState()

    DrawerContent(
        content = {
            Column(
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(scrollState)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, top = 4.dp, end = 12.dp, bottom = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Weight 1f gives the title all the width the icon does not use, which pushes
                    // the close icon to the end of the row.
                    Text(
                        text = stringResource(R.string.label_add_comment_to_order),
                        style = XDThemeValues.typography.bodyMedium,
                        color = XDThemeValues.color.text,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.weight(1f),
                    )
                    XDIconButton(
                        onClick = onCloseClick,
                        variant = XDIconButton.Variant.Invisible,
                        palette = XDThemeValues.colorPalette.black,
                        iconName = XDResources.Icon.Exit24,
                    )
                }

                // The error state follows commentTextError alone: a non-null error gives Error
                // plus its resolved message, and a null error gives None with no message. The
                // counter limit comes from commentTextCharacterCounterMaxValue, and the field
                // grows from 2 to 5 lines.
                XDTextInput(
                    Modifier.padding(horizontal = 24.dp),
                    Modifier.fillMaxWidth(),
                    data = XDTextInput.Data(
                        text = uiState.commentTextData,
                        placeholder = stringResource(R.string.label_comment_to_order),
                        floatingLabel = true,
                        onValueChange = onCommentChange,
                        size = XDTextInput.Size.L,
                        validationType = if (uiState.commentTextError != null) {
                            XDTextInput.ValidationType.Error
                        } else {
                            XDTextInput.ValidationType.None
                        },
                        validationMessage = uiState.commentTextError?.resolve(context),
                        maxLength = uiState.commentTextCharacterCounterMaxValue,
                        minLines = 2,
                        maxLines = 5,
                    )
                )

                // Both buttons sit in boxes of weight 1f, so each takes half of the row width left
                // after the 8dp gap.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 16.dp),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Box(
                        modifier = Modifier.weight(1f)
                    ) {
                        // The label comes from uiState rather than a fixed resource, so the state
                        // decides what the left button says.
                        xdButton(
                            text = uiState.secondaryActionButtonText.resolve(context),
                            onClick = onSecondaryActionClick,
                            variant = XDButton.Variant.Invisible,
                            modifier = Modifier.fillMaxWidth(),
                            size = XDButton.Size.L
                        )
                    }
                    Box(
                        modifier = Modifier.weight(1f)
                    ) {
                        // Disabled whenever uiState.actionButtonEnabled is false, for example with
                        // an empty or invalid comment, if the state sets it that way.
                        xdButton(
                            text = stringResource(R.string.label_add_order_comment),
                            onClick = onAddCommentClick,
                            palette = XDThemeValues.colorPalette.black,
                            modifier = Modifier.fillMaxWidth(),
                            size = XDButton.Size.L,
                            isDisabled = !uiState.actionButtonEnabled
                        )
                    }
                }
            }
        },
    )

    // Handle a pending one-shot command, then clear it.
    LaunchedEffect(uiState.command) {
        // A null command does nothing. Otherwise the matching callback runs, and CloseWithResult
        // hands its comment over under resultKey.
        uiState.command?.let { command ->
            when (command) {
                is BasketCommentViewModel.Effect.Close -> onClose()
                is BasketCommentViewModel.Effect.CloseWithResult ->
                    onCloseWithResult(resultKey, command.comment)
            }
            // This runs after either branch, so a command is handled once and is not acted on
            // again while it remains in the state.
            clearCommand()
        }
    }
}

@MethodMarkerSecondary
@Composable
private fun BasketCommentDialogPreview() {
    // Uses BasketCommentUIState.EMPTY and no-op callbacks, so the preview shows only the initial
    // layout and never triggers a command.
    BasketCommentDialog(
        uiState = BasketCommentUIState.EMPTY,
        onCloseClick = {},
        onCommentChange = {},
        onSecondaryActionClick = {},
        onAddCommentClick = {},
        onClose = {},
        onCloseWithResult = { _, _ -> },
        clearCommand = {}
    )
}
