/*
 * Shows a promotion code entry drawer whose content is driven entirely by PromotionCodeUiState and
 * whose user actions are passed back as callbacks. The text input shows the current value and can
 * offer a clear action, while a button row shows an optional Cancel or Delete button beside an Add
 * button. When the dialog first appears, a one-time effect focuses the input and opens the
 * keyboard. A second effect runs each command placed in the state, either closing or closing with
 * the entered value, and then calls clearCommand so the same command is not handled again.
 */
package pl.velvirix.ui.feature.checkout.promo_code

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.delay
import pl.velvirix.R
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDTextInput
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer
import pl.velvirix.ui.util.toAnnotatedString
import pl.velvirix.ui.xdButton
import androidx.compose.ui.res.stringResource

/**
 * Key passed to onCloseWithResult together with the entered value when a CloseWithResult command
 * is handled.
 */
const val promotionCodeResultKey = "promotionCodeResult"

@Composable
internal fun PromotionCodeDialog(
    uiState: PromotionCodeUiState,
    onClearTextInputClick: () -> Unit,
    onTextInputChange: (TextFieldValue) -> Unit,
    onCancelButtonClick: () -> Unit,
    onDeleteButtonClick: () -> Unit,
    onAddButtonClick: () -> Unit,
    onClose: () -> Unit,
    onCloseWithResult: (key: String, result: Any) -> Unit,
    clearCommand: () -> Unit
) {
    val scrollState = rememberScrollState()
    // remember keeps one FocusRequester across recompositions, so the input's modifier and the
    // focus effect below refer to the same instance.
    val focusRequester = remember { FocusRequester() }
    // This can be null, which is why show() is called with a safe call below.
    val keyboardController = LocalSoftwareKeyboardController.current

    DrawerContent {
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(horizontal = 24.dp, vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The clear icon appears only when the state asks for it; otherwise the input has no
            // trailing element.
            val clearTextInputAction = if (uiState.showClearTextInputButton) {
                XDTextInput.Trailing.Action(
                    icon = XDResources.Icon.ClearTextCircleSolid20,
                    onClick = onClearTextInputClick
                )
            } else {
                XDTextInput.Trailing.None
            }
            XDTextInput(
                modifier = Modifier
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
                data = XDTextInput.Data(
                    text = uiState.inputValue,
                    placeholder = stringResource(R.string.enter_coupon_code_drawer_input_placeholder),
                    onValueChange = onTextInputChange,
                    trailing = clearTextInputAction
                )
            )
            spacer(32.dp)
            Row {
                // Only Cancel and Delete draw a left button. Any other type draws nothing, so the
                // Add button, as the only weighted child, takes the remaining row width after the
                // spacer.
                when (uiState.leftButtonType) {
                    PromotionCodeUiState.LeftButtonType.Cancel -> {
                        xdButton(
                            text = stringResource(R.string.enter_coupon_code_drawer_cancel_button),
                            onClick = onCancelButtonClick,
                            modifier = Modifier
                                .weight(1F)
                                .fillMaxWidth(),
                            variant = XDButton.Variant.Invisible,
                            palette = XDThemeValues.colorPalette.neutral,
                            size = XDButton.Size.L
                        )
                    }
                    PromotionCodeUiState.LeftButtonType.Delete -> {
                        xdButton(
                            text = stringResource(R.string.enter_coupon_code_drawer_delete_button),
                            onClick = onDeleteButtonClick,
                            modifier = Modifier
                                .weight(1F)
                                .fillMaxWidth(),
                            variant = XDButton.Variant.Invisible,
                            palette = XDThemeValues.colorPalette.neutral,
                            size = XDButton.Size.L
                        )
                    }
                    else -> {
                    }
                }
                spacer(8.dp)
                // The Add button is always shown, and it shares the row equally with a left button
                // when one is present.
                xdButton(
                    text = stringResource(R.string.enter_coupon_code_drawer_add_button),
                    onClick = onAddButtonClick,
                    modifier = Modifier.weight(1F).fillMaxWidth(),
                    size = XDButton.Size.L
                )
            }
        }
    }

    // Focus the input, then show the keyboard after a short delay.
    LaunchedEffect(key1 = Unit) {
        // Effects run after composition, so by this point the focusRequester modifier on the input
        // is attached and the request can succeed.
        focusRequester.requestFocus()
        delay(100)
        keyboardController?.show()
    }

    // Keyed on the command, this effect restarts whenever a new command arrives, and a null
    // command does nothing.
    LaunchedEffect(uiState.command) {
        uiState.command?.let {
            when (it) {
                PromotionCodeViewModel.Command.Close -> onClose()
                is PromotionCodeViewModel.Command.CloseWithResult ->
                    onCloseWithResult(promotionCodeResultKey, it.inputValue)
            }
            // Resetting the command to null changes the key, so a later command equal to this one
            // still restarts the effect and runs again.
            clearCommand()
        }
    }
}

@MethodMarker
@Composable
private fun PromotionCodeDialogPreview() {
    // Sample state with text, a Cancel button, a visible clear action and no pending command, so
    // only the focus effect runs.
    PromotionCodeDialog(
        uiState = PromotionCodeUiState(
            inputValue = "Test".toAnnotatedString(),
            command = null,
            leftButtonType = PromotionCodeUiState.LeftButtonType.Cancel,
            showClearTextInputButton = true,
        ),
        onClearTextInputClick = {},
        onTextInputChange = {},
        onCancelButtonClick = {},
        onDeleteButtonClick = {},
        onAddButtonClick = {},
        onClose = {},
        onCloseWithResult = { _, _ -> },
        clearCommand = {}
    )
}
