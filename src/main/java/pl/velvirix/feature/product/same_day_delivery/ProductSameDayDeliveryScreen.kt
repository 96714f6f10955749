/*
 * Renders a same-day-delivery check for one product as a stateless Compose screen, driven by
 * ProductSameDayDeliveryUIState and callbacks. The user types a post code into a masked field and
 * taps the check button. Once availabilityState is set, an alert, the product summary and an
 * add-to-basket button appear. Messages in uiState.uiMessage go through a shared snackbar host and
 * are cleared with clearUIMessage. Commands in uiState.command are consumed in a LaunchedEffect
 * and cleared with clearCommand; the buy count limit command is first copied into local dialog
 * state.
 */
package pl.velvirix.feature.product.same_day_delivery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.text.space
import pl.velvirix.feature.product.R
import pl.velvirix.feature.product.common.composables.ProductBuyCountLimitDialog
import pl.velvirix.feature.product.same_day_delivery.ProductSameDayDeliveryUIState.AvailabilityState
import pl.velvirix.feature.product.same_day_delivery.ProductSameDayDeliveryViewModel.Dialog.ShowProductBuyCountLimitDialog
import pl.velvirix.lib_composables.BasicProductInfo
import pl.velvirix.lib_composables.BasicProductInfoItem
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_ui_common.InputData
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDAlert
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDSpacer
import pl.velvirix.ui.XDTextInput
import pl.velvirix.ui.XDTheme
import pl.velvirix.ui.common.MethodMarker

@Composable
public fun ProductSameDayDeliveryScreen(
    uiState: ProductSameDayDeliveryUIState,
    onToolbarNavigationIconClick: () -> Unit,
    onPostCodeChange: (newValue: TextFieldValue) -> Unit,
    onPostCodeFocusChange: (hasFocus: Boolean) -> Unit,
    onCheckPostCodeClick: () -> Unit,
    onAddToBasketClick: () -> Unit,
    clearUIMessage: () -> Unit,
    clearCommand: () -> Unit,
    onOpenContactWithUsClick: () -> Unit,
    onOpenRegulationsClick: () -> Unit,
) {
    // Remembered so the same host survives recomposition; XDSnackbar and HandleMessage must share
    // this one instance for messages to reach the visible snackbar.
    val snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }

    // Local state rather than a uiState field, because clearCommand runs right after the command
    // is read. Keeping the copy here lets the dialog stay open until its own dismiss sets it back
    // to null. Plain remember, so the value is not kept across recreation of the composition.
    val dialog = remember { mutableStateOf<ShowProductBuyCountLimitDialog?>(value = null) }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TitledToolbarDefault(
                title = stringResource(id = R.string.same_day_delivery_title),
                modifier = Modifier.fillMaxWidth(),
                navigationIcon = ToolbarNavigationIcon.Back(onClick = onToolbarNavigationIconClick),
                showDivider = true,
            )
        },
        containerColor = XDTheme.colors.background,
    ) { paddingValues ->
        val shape = RoundedCornerShape(XDTheme.radius.radius_8)
        // Scaffold padding is applied first so content starts below the toolbar. verticalScroll
        // comes last, so scrolling happens inside the 24.dp side margins.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .padding(horizontal = 24.dp)
                .verticalScroll(state = rememberScrollState()),
        ) {
            XDSpacer(24.dp)
            Column(
                modifier = Modifier
                    .background(XDTheme.colors.surface, shape)
                    .padding(16.dp),
            ) {
                // The description is made of three string resources joined by String.space(), with
                // only the middle one in bold.
                Text(
                    text = buildAnnotatedString {
                        append(stringResource(id = R.string.same_day_delivery_description_start))
                        append(String.space())
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(stringResource(id = R.string.same_day_delivery_description_bold))
                        }
                        append(String.space())
                        append(stringResource(id = R.string.same_day_delivery_description_end))
                    },
                    color = XDTheme.colors.textPrimary,
                    style = XDTheme.typography.body,
                )
                XDSpacer(12.dp)
                // Weights 3f and 2f split the width left after the 8.dp spacer: three fifths go to
                // the input and two fifths to the button.
                Row(modifier = Modifier.fillMaxWidth()) {
                    Box(modifier = Modifier.weight(3f)) {
                        // The error style and the validation message both come from
                        // postCodeText.error. A null error therefore removes both at once, and any
                        // non-null error switches the field to Error.
                        XDTextInput(
                            Modifier.fillMaxWidth(),
                            Modifier.fillMaxWidth(),
                            data = XDTextInput.Data(
                                text = uiState.postCodeText.text,
                                placeholder = stringResource(id = R.string.same_day_delivery_post_code_label),
                                floatingLabel = true,
                                onValueChange = onPostCodeChange,
                                inputMask = XDTextInput.InputMask.ZipCodePl,
                                validationType = if (uiState.postCodeText.error == null) {
                                    XDTextInput.ValidationType.None
                                } else {
                                    XDTextInput.ValidationType.Error
                                },
                                validationMessage = uiState.postCodeText.error?.resolveComposable(),
                                onFocusChanged = onPostCodeFocusChange,
                            ),
                        )
                    }
                    XDSpacer(8.dp)
                    // The extra 8.dp top padding moves the button down within its box.
                    Box(
                        modifier = Modifier
                            .weight(2f)
                            .padding(top = 8.dp),
                    ) {
                        // The same uiState.loading flag drives this button, the add-to-basket
                        // button and the LoadingBar, so all three show loading together.
                        XDButton(
                            text = stringResource(id = R.string.same_day_delivery_check_post_code),
                            onClick = onCheckPostCodeClick,
                            modifier = Modifier.fillMaxWidth(),
                            variant = XDButton.Variant.Secondary,
                            isLoading = uiState.loading,
                        )
                    }
                }
            }
            // The whole result section is skipped while availabilityState is null. Both Available
            // and Unavailable show the alert, the product summary and the add-to-basket button.
            uiState.availabilityState?.let { availabilityState ->
                XDSpacer(16.dp)
                XDAlert(
                    text = stringResource(
                        id = when (availabilityState) {
                            AvailabilityState.Available -> R.string.same_day_delivery_available
                            AvailabilityState.Unavailable -> R.string.same_day_delivery_unavailable
                        },
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    variant = when (availabilityState) {
                        AvailabilityState.Available -> XDAlert.Variant.Success
                        AvailabilityState.Unavailable -> XDAlert.Variant.Warning
                    },
                )
                XDSpacer(16.dp)
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(XDTheme.colors.surface, shape),
                ) {
                    // The product row is left out when basicProductInfo is null, but the
                    // add-to-basket button below it is still shown.
                    uiState.basicProductInfo?.let { basicProductInfo: BasicProductInfoItem ->
                        BasicProductInfo(
                            item = basicProductInfo,
                            modifier = Modifier.fillMaxWidth(),
                            backgroundColor = XDTheme.colors.surface,
                        )
                    }
                    XDButton(
                        text = stringResource(id = R.string.add_to_basket),
                        onClick = onAddToBasketClick,
                        modifier = Modifier
                            .padding(horizontal = 8.dp)
                            .fillMaxWidth(),
                        variant = XDButton.Variant.Primary,
                        size = XDButton.Size.L,
                        iconPosition = XDButton.IconPosition.Right,
                        icon = XDResources.Icon.BasketAdd24,
                        isLoading = uiState.loading,
                    )
                    XDSpacer(16.dp)
                }
            }
            XDSpacer(24.dp)
        }
        // Placed after the scrolling Column in the Scaffold content and offset by paddingValues.
        // This way it is drawn over the content, below the toolbar.
        LoadingBar(visible = uiState.loading, modifier = Modifier.padding(paddingValues))
    }
    // Dismissing clears the message in state and also dismisses the snackbar currently shown on
    // the shared host.
    XDSnackbar(
        snackbarHostState = snackbarHostState,
        onDismiss = {
            clearUIMessage()
            snackbarHostState.currentSnackbarData?.dismiss()
        },
    )
    // Hands uiMessage to the shared host. Its onMessage callback clears the message through the
    // view model callback.
    HandleMessage(
        message = uiState.uiMessage,
        snackbarHostState = snackbarHostState,
        onMessage = { clearUIMessage() },
    )
    // Keyed on the command, so the block reruns whenever a new command value arrives. When the
    // command is cleared to null, the rerun does nothing.
    LaunchedEffect(
        key1 = uiState.command,
        block = {
            uiState.command?.let {
                // Only the buy count limit command is handled here; every command is cleared afterwards.
                if (it is ShowProductBuyCountLimitDialog) {
                    dialog.value = it
                }
                clearCommand()
            }
        },
    )
    // The dialog is shown while the local copy is non-null. Its contact and regulations callbacks
    // are passed straight through from the screen parameters.
    dialog.value?.let { buyCountLimitDialog ->
        ProductBuyCountLimitDialog(
            type = buyCountLimitDialog.type,
            count = buyCountLimitDialog.count,
            onDismiss = {
                dialog.value = null
            },
            onOpenContactWithUsClick = onOpenContactWithUsClick,
            onOpenRegulationsClick = onOpenRegulationsClick,
        )
    }
}

/**
 * Builds a fixed state so that only availabilityState varies: an empty InputData, a sample
 * product, loading set to false, and no message or command. Every callback is a no-op, so the
 * result section can be seen for null, Available and Unavailable.
 */
@Composable
@MethodMarker
private fun ProductSameDayDeliveryScreenPreview(
    availabilityState: AvailabilityState?,
) {
    ProductSameDayDeliveryScreen(
        uiState = ProductSameDayDeliveryUIState(
            postCodeText = InputData(),
            availabilityState = availabilityState,
            basicProductInfo = BasicProductInfoItem(
                productPhotoUrl = "",
                productName = "Szamszung S69",
                productPrice = "21,37 z\u0142".toDeferrableString(),
            ),
            loading = false,
            uiMessage = null,
            command = null,
        ),
        onToolbarNavigationIconClick = {},
        onPostCodeChange = {},
        onPostCodeFocusChange = {},
        onCheckPostCodeClick = {},
        onAddToBasketClick = {},
        clearUIMessage = {},
        clearCommand = {},
        onOpenContactWithUsClick = {},
        onOpenRegulationsClick = {},
    )
}
