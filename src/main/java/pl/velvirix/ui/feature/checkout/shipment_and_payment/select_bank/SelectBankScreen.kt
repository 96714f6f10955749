/*
 * Renders a two-column grid of bank channel logos for checkout, highlights the channel equal to
 * the selected one and hands taps and the footer button press back through callbacks. All data
 * arrives in SelectBankUiState, so the screen keeps no selection of its own. Messages go through
 * one remembered snackbar state shared by the snackbar host and the message handler. When the
 * state carries a SetResultAndNavigateBack command, the chosen channel is stored as a result under
 * SELECT_BANK_RESULT_KEY, the screen navigates up, and the command is then cleared.
 */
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
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_service.model.BankChannel
import pl.velvirix.lib_service.model.BankChannelCode
import pl.velvirix.lib_ui_common.util.obtainUrl
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.feature.checkout.shipment_and_payment.select_bank.SelectBankUiState
import pl.velvirix.ui.feature.checkout.shipment_and_payment.select_bank.SelectBankViewModel.Event.SetResultAndNavigateBack
import pl.velvirix.ui.darkModeOverlay

/**
 * Key under which the chosen BankChannel is passed through setResult, so any reader of the result
 * must use this same string.
 */
internal const val SELECT_BANK_RESULT_KEY = "SelectBankResult"

/**
 * Stateless screen: taps only report the channel through onBankChannelClick, and the highlight
 * changes only once uiState.selectedBankChannel changes.
 */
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
    // Remembered so the same host state survives recomposition, letting XDSnackbar and
    // HandleMessage act on one queue.
    val snackbarHostState = remember { SnackbarHostState() }

    // One shape is shared by background, dark-mode overlay, clip and selection border, so all four
    // line up on the same rounded corners.
    val channelShape = RoundedCornerShape(XDThemeValues.radius.regular)
    // Built once per composition and reused in both theme branches of the selection modifier
    // below.
    val selectedBorder = Modifier.border(
        width = XDThemeValues.borderWidth.regular,
        color = XDThemeValues.colors.border,
        shape = channelShape,
    )

    // The footer button shows its loading state from the same flag that drives LoadingBar, so both
    // reflect one loading value.
    Scaffold(
        modifier = Modifier.fillMaxWidth(),
        topBar = {
            TitledToolbarDefault(
                title = stringResource(R.string.basket_select_bank),
                navigationIcon = ToolbarNavigationIcon.Back(onClick = { onNavigateUp() }),
            )
        },
        bottomBar = {
            FooterButton(
                label = stringResource(R.string.basket_select_bank_ready),
                onClick = onReadyClick,
                isLoadingState = uiState.loading,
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
            // One cell per channel; with three channels the grid has two rows and the second row
            // holds a single cell. The requested image size, 199 by 64, matches the cell's dp
            // size, and a channel without a picture passes null as data.
            items(uiState.bankChannels) { channel ->
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(channel.picture?.obtainUrl(199f, 64f))
                        .placeholder(R.drawable.ic_placeholder)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .size(199.dp, 64.dp)
                        .background(
                            color = XDThemeValues.colors.surface,
                            shape = channelShape,
                        )
                        .darkModeOverlay(channelShape)
                        .clip(channelShape)
                        .clickableWithRipple(onClick = {
                            onBankChannelClick(channel)
                        }).then(
                            if (channel == uiState.selectedBankChannel) {
                                // In dark theme the selection border is inset by its own width
                                if (isSystemInDarkTheme()) {
                                    // Padding shrinks the area the border is drawn in, so the
                                    // border sits inside the cell instead of on its outer edge.
                                    Modifier
                                        .padding(XDThemeValues.borderWidth.regular)
                                        .then(selectedBorder)
                                } else {
                                    // In light theme the border is drawn on the cell's full
                                    // bounds.
                                    selectedBorder
                                }
                            } else {
                                // An empty Modifier leaves unselected cells with no border while
                                // keeping the chain the same shape.
                                Modifier
                            },
                        ),
                )
            }
        }

        // Receives the same scaffold padding as the grid, so it is laid out below the top bar
        // rather than under it.
        LoadingBar(visible = uiState.loading, modifier = Modifier.padding(paddingValues))

        // Dismissal clears the message in state first, then dismisses any snackbar still shown.
        XDSnackbar(
            snackbarHostState = snackbarHostState,
            onDismiss = {
                clearUIMessage()
                snackbarHostState.currentSnackbarData?.dismiss()
            },
        )

        // onMessage clears the message so the same uiMessage is not handled again on a later
        // recomposition.
        pl.velvirix.lib_composables.HandleMessage(
            message = uiState.uiMessage,
            snackbarHostState = snackbarHostState,
            onMessage = { clearUIMessage() },
        )
    }

    // Re-runs whenever command changes. clearCommand is called for every non-null command,
    // including types not handled here, so a command never replays on the next recomposition.
    LaunchedEffect(uiState.command) {
        // Only SetResultAndNavigateBack triggers an action; every other command type is just
        // cleared.
        uiState.command?.also { SelectBankCommand ->
            if (SelectBankCommand is SetResultAndNavigateBack) {
                // The result is set before navigating up, so it is already stored when this screen
                // leaves.
                setResult(SELECT_BANK_RESULT_KEY, SelectBankCommand.bankChannel)
                onNavigateUp()
            }
            // Runs after navigation for the handled command and alone for any other type.
            clearCommand()
        }
    }
}

/**
 * Preview with three channels, none selected, no message or command and loading off, so only the
 * plain grid and an idle footer show.
 */
@MethodMarker
@Composable
private fun SelectBankScreenPreview() {
    // All callbacks are no-ops, so taps in the preview change nothing.
    SelectBankScreen(
        uiState = SelectBankUiState(
            bankChannels = listOf(
                BankChannel(
                    id = BankChannelCode.Pekao,
                    name = "Pekao",
                    description = null,
                    picture = null,
                ),
                BankChannel(
                    id = BankChannelCode.mBank,
                    name = "mBank",
                    description = null,
                    picture = null,
                ),
                BankChannel(
                    id = BankChannelCode.Alior,
                    name = "Alior",
                    description = null,
                    picture = null,
                ),
            ),
            selectedBankChannel = null,
            uiMessage = null,
            command = null,
            loading = false,
        ),
        onNavigateUp = { },
        onBankChannelClick = { },
        onReadyClick = { },
        setResult = { _, _ -> },
        clearUIMessage = { },
        clearCommand = { },
    )
}
