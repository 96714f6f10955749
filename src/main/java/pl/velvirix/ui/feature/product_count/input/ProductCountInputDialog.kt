package pl.velvirix.ui.feature.product_count.input

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDTextInput
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.feature.product_count.ProductData
import pl.velvirix.ui.feature.product_count.chooser.RESULT_KEY
import pl.velvirix.ui.feature.product_count.composables.RemoveProductConfirmationDialog
import pl.velvirix.ui.spacer

/**
 * Drawer content for typing the product count by hand. The confirmed count is delivered under the
 * chooser's RESULT_KEY, so the requesting screen receives it the same way as a chosen option.
 */
@Composable
fun ProductCountInputDialog(
    uiState: ProductCountInputUIState,
    onClose: () -> Unit,
    onCountChange: (TextFieldValue) -> Unit,
    onNavigateBack: () -> Unit,
    onApplyClick: () -> Unit,
    onFragmentResult: (String, Any?) -> Unit,
    onRemoveProductConfirmed: (ProductData) -> Unit,
    onClearCommand: () -> Unit,
) {
    // Holds the removal confirmation until it is confirmed or dismissed, since the command itself
    // is cleared as soon as it is handled.
    var removeProductConfirmation: ProductCountInputViewModel.ProductCountInputAction.ShowRemoveProductConfirmationDialog?
        by remember { mutableStateOf(null) }
    val context = LocalContext.current

    DrawerContent {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 24.dp, top = 4.dp, end = 12.dp, bottom = 24.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                XDIconButton(
                    onClick = onNavigateBack,
                    variant = XDIconButton.Variant.Invisible,
                    palette = XDThemeValues.colorPalette.neutral,
                    iconName = XDResources.Icon.ArrowLeft24,
                )
                Text(
                    text = stringResource(id = R.string.basket_type_product_count_action),
                    modifier = Modifier.weight(1f),
                    color = XDThemeValues.color.textPrimary,
                    fontWeight = FontWeight.Bold,
                    style = XDThemeValues.typography.l,
                )
                XDIconButton(
                    onClick = onClose,
                    variant = XDIconButton.Variant.Invisible,
                    palette = XDThemeValues.colorPalette.neutral,
                    iconName = XDResources.Icon.Exit24,
                )
            }
            spacer(16.dp)
            XDTextInput(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 12.dp),
                data = XDTextInput.Data(
                    text = uiState.countInputText,
                    onValueChange = onCountChange,
                    inputType = XDTextInput.InputType.Number,
                    imeAction = ImeAction.Done,
                    onImeAction = { if (uiState.applyButtonEnabled) onApplyClick() },
                    validationType = if (uiState.countInputError != null) {
                        XDTextInput.ValidationType.Error
                    } else {
                        XDTextInput.ValidationType.None
                    },
                    validationMessage = uiState.countInputError?.resolve(context),
                    testTag = "product_count_input",
                )
            )
            spacer(24.dp)
            XDButton(
                text = stringResource(id = R.string.basket_product_count_apply),
                onClick = onApplyClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 12.dp),
                isDisabled = !uiState.applyButtonEnabled,
            )
        }
    }

    // Keyed on the command so each one is handled once and then cleared.
    LaunchedEffect(uiState.command) {
        uiState.command?.let { command ->
            when (command) {
                is ProductCountInputViewModel.ProductCountInputAction.CloseWithResult ->
                    onFragmentResult(RESULT_KEY, command.productData)

                is ProductCountInputViewModel.ProductCountInputAction.ShowRemoveProductConfirmationDialog ->
                    removeProductConfirmation = command
            }
            onClearCommand()
        }
    }

    removeProductConfirmation?.let { dialog ->
        RemoveProductConfirmationDialog(
            requestingFragment = dialog.requestingFragment,
            onConfirm = {
                removeProductConfirmation = null
                onRemoveProductConfirmed(dialog.productData)
            },
            onDismiss = { removeProductConfirmation = null }
        )
    }
}
