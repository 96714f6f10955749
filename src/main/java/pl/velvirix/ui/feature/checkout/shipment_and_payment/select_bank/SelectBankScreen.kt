package pl.velvirix.ui.feature.checkout.shipment_and_payment.select_bank

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.placeholder
import pl.velvirix.R
import pl.velvirix.lib_composables.FooterButton
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarNavigation
import pl.velvirix.lib_service.model.BankChannel
import pl.velvirix.lib_service.model.BankChannelCode
import pl.velvirix.lib_ui_common.util.pictureUrl
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.feature.checkout.shipment_and_payment.select_bank.SelectBankUiState
import pl.velvirix.ui.feature.checkout.shipment_and_payment.select_bank.SelectBankViewModel.Command.SetResultAndNavigateBack
import pl.velvirix.ui.withDefaultStyle

/**
 * The previous screen has to read the chosen BankChannel with this same key.
 */
internal const val SELECT_BANK_RESULT_KEY = "SelectBankResult"

@Composable
fun SelectBankScreen(
    uiState: SelectBankUiState,
    onNavigateUp: () -> Unit,
    onBankChannelClick: (BankChannel) -> Unit,
    onReadyClick: () -> Unit,
    setResult: (key: String, value: Any?) -> Unit,
    clearUIMessage: () -> Unit,
    clearCommand: () -> Unit,
) {
    // remember keeps one host across recompositions, so a queued or showing snackbar is not lost.
    val snackbarHostState = remember { SnackbarHostState() }

    // One shape is shared by the background, clip and border so their rounded corners line up.
    val channelShape = RoundedCornerShape(XDThemeValues.radius.rounded)
    // Built once per composition and reused for every selected cell.
    val selectedBorder = Modifier.border(
        width = XDThemeValues.borderWidths.regular,
        color = XDThemeValues.colors.border,
        shape = channelShape,
    )

    Scaffold(
        modifier = Modifier.fillMaxWidth(),
        topBar = {
            TitledToolbarDefault(
                title = stringResource(R.string.basket_select_bank),
                navigationIcon = ToolbarNavigation.Back(onClick = { onNavigateUp() }),
            )
        },
        bottomBar = {
            FooterButton(
                text = stringResource(R.string.basket_select_bank_ready),
                onClick = onReadyClick,
                enabled = uiState.isLoadingState,
                color = XDThemeValues.palette.content,
            )
        },
        containerColor = XDThemeValues.colors.background,
    ) { paddingValues ->
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            modifier = Modifier
                .fillMaxWidth()
                .padding(paddingValues),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items(uiState.channels) { channel ->
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(channel.picture?.pictureUrl(199.dp, 64.dp))
                        .placeholder(R.drawable.ic_placeholder)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(199.dp, 64.dp)
                        .background(
                            color = XDThemeValues.colors.surface,
                            shape = channelShape,
                        )
                        .withDefaultStyle()
                        .clip(channelShape)
                        .clickableWithRipple {
                            // Only reports the tap. The border moves only after the new selection
                            // arrives back through uiState.
                            onBankChannelClick(channel)
                        }.then(
                            if (channel == uiState.selection) {
                                // In dark theme the selection border is inset by its own width
                                if (isSystemInDarkTheme()) {
                                    Modifier
                                        .padding(XDThemeValues.borderWidths.regular)
                                        .then(selectedBorder)
                                } else {
                                    selectedBorder
                                }
                            } else {
                                Modifier
                            },
                        ),
                )
            }
        }

        LoadingBar(isLoading = uiState.isLoadingState, modifier = Modifier.padding(paddingValues))

        XDSnackbar(
            snackbarState = snackbarHostState,
            onDismiss = {
                clearUIMessage()
                snackbarHostState.currentSnackbarData?.dismiss()
            },
        )

        pl.velvirix.lib_composables.HandleMessage(
            snackbarHostState = snackbarHostState,
            onSnackbarDismissed = { clearUIMessage() },
        )
    }

    // Re-runs whenever commandData changes. clearCommand is called for every non-null command,
    // including types not handled here, so a command never replays on the next recomposition.
    LaunchedEffect(uiState.commandData) {
        uiState.commandData?.also { SelectBankCommand ->
            if (SelectBankCommand is SetResultAndNavigateBack) {
                // The result is stored before navigating up so the previous screen can read it
                // under SELECT_BANK_RESULT_KEY when it resumes.
                setResult(SELECT_BANK_RESULT_KEY, SelectBankCommand.bankChannel)
                onNavigateUp()
            }
            clearCommand()
        }
    }
}

@MethodMarker
@Composable
private fun SelectBankScreenPreview() {
    // The preview has no selection, no pictures and no command, so it shows only the placeholder
    // grid.
    SelectBankScreen(
        uiState = SelectBankUiState(
            channels = listOf(
                BankChannel(
                    bankChannelCode = BankChannelCode.Pekao,
                    name = "Pekao",
                    picture = null,
                    type = null,
                ),
                BankChannel(
                    bankChannelCode = BankChannelCode.mBank,
                    name = "mBank",
                    picture = null,
                    type = null,
                ),
                BankChannel(
                    bankChannelCode = BankChannelCode.Alior,
                    name = "Alior",
                    picture = null,
                    type = null,
                ),
            ),
            selection = null,
            message = null,
            commandData = null,
            isLoadingState = false,
        ),
        onNavigateUp = { },
        onBankChannelClick = { },
        onReadyClick = { },
        setResult = { _, _ -> },
        clearUIMessage = { },
        clearCommand = { },
    )
}
