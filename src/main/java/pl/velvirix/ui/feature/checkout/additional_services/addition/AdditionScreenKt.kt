/*
 * Renders the checkout screen for choosing an additional service for a product, entirely from one
 * AdditionUiState, and passes every user action up through callbacks. A Scaffold holds a toolbar,
 * an optional footer button and a LazyColumn that picks a composable for each item type and adds
 * the gaps between them. A loading bar, a snackbar and a message handler share the content area
 * with the list, and all three are driven by the same state. A pending command is forwarded as a
 * fragment result and then cleared, and resume events are reported through ComposableLifecycle.
 */
package pl.velvirix.ui.feature.checkout.additional_services.addition

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_composables.BasicProductInfo
import pl.velvirix.lib_composables.BasicProductInfoItem
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.FooterButton
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.TitledToolbarDefault
import pl.velvirix.lib_composables.ToolbarNavigationIcon
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.Composables
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.feature.checkout.additional_services.addition.composables.AdditionComposables
import pl.velvirix.ui.feature.checkout.additional_services.addition.composables.AdditionOption
import pl.velvirix.ui.feature.checkout.additional_services.addition.composables.AdditionFeatureItem
import pl.velvirix.ui.feature.checkout.additional_services.addition.composables.AdditionHeader
import pl.velvirix.ui.feature.checkout.additional_services.addition.composables.AdditionHeaderItem
import pl.velvirix.ui.feature.checkout.additional_services.addition.composables.AdditionOption
import pl.velvirix.ui.feature.checkout.additional_services.addition.composables.AdditionOptionItem
import pl.velvirix.ui.feature.checkout.additional_services.addition.composables.AdditionRegulations
import pl.velvirix.ui.resources.toXDThemeColorPalette

/**
 * Stateless except for the snackbar host: whatever the screen shows comes from uiState, and each
 * interaction goes out through a callback, so the caller owns every change, including clearing
 * messages and commands once they are consumed.
 */
@Composable
fun AdditionScreen(
    uiState: AdditionUiState,
    onToolbarNavigationIconClick: () -> Unit,
    onFooterClick: () -> Unit,
    onAdditionOptionClick: (AdditionOptionItem) -> Unit,
    onAdditionFeatureClick: (AdditionFeatureItem) -> Unit,
    onShowMoreFeaturesClick: (AdditionOptionItem) -> Unit,
    onAdditionRegulationsClick: () -> Unit,
    clearUIMessage: () -> Unit,
    clearCommand: () -> Unit,
    onResume: () -> Unit,
    onSetFragmentResult: (AdditionViewModel.AdditionResult.SelectedAddition) -> Unit,
) {
    // remember keeps one SnackbarHostState across recompositions; the same instance is given to
    // XDSnackbar and to HandleMessage, so a message handed to HandleMessage is shown by that
    // snackbar.
    val snackbarSource = remember { SnackbarHostState() }
    // The bottom bar exists only while footerState is non-null; its button shows the shared
    // loading flag, so it reflects the same loading as the LoadingBar below.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TitledToolbarDefault(
                navigationIcon = ToolbarNavigationIcon.Exit(onClick = onToolbarNavigationIconClick),
                modifier = Modifier.fillMaxWidth(),
                title = uiState.toolbarTitle,
            )
        },
        bottomBar = {
            uiState.footerState?.let { footerState ->
                FooterButton(
                    onClick = onFooterClick,
                    rootModifier = Modifier.fillMaxWidth(),
                    label = footerState.title.resolve(LocalContext.current),
                    palette = footerState.colorPalette.toXDThemeColorPalette(),
                    icon = XDResources.Icon.BasketAdd24,
                    isLoadingState = uiState.loading,
                )
            }
        },
        containerColor = XDThemeValues.colors.background,
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxWidth(),
            contentPadding = PaddingValues(16.dp)
        ) {
            // Items are drawn in list order, and isLastItem suppresses the trailing gap after the
            // final row; with four items, lastIndex is 3, so only the row at index 3 gets no
            // spacer.
            itemsIndexed(uiState.items) { index, item ->
                val isLastItem = uiState.items.lastIndex == index
                when (item) {
                    is AdditionHeaderItem -> {
                        AdditionHeader(
                            item = item,
                            modifier = Modifier.fillMaxWidth(),
                        )
                        if (!isLastItem) {
                            // Headers are followed by a 12dp gap (8 + 4) unless they are the last
                            // row.
                            Composables.spacer(8.dp + 4.dp)
                        }
                    }

                    is AdditionOptionItem -> {
                        AdditionOption(
                            item = item,
                            onClick = onAdditionOptionClick,
                            modifier = Modifier.fillMaxWidth(),
                            onFeatureClick = onAdditionFeatureClick,
                            onShowMore = onShowMoreFeaturesClick,
                        )
                        if (!isLastItem) {
                            // The last option in the list gets a larger gap below it
                            val lastOptionItemIndex =
                                uiState.items.indexOfLast { it is AdditionOptionItem }
                            // indexOfLast runs for each option row, so the larger gap tracks the
                            // current list. With product info at 0, a header at 1, options at 2
                            // and 3 and a regulations row at 4, index 2 gets 16dp and index 3 gets
                            // 24dp (16 + 4 + 4). If index 3 were the final row, isLastItem would
                            // skip the spacer entirely.
                            Composables.spacer(if (lastOptionItemIndex == index) 16.dp + 4.dp + 4.dp else 16.dp)
                        }
                    }

                    is AdditionComposables -> {
                        // The AdditionComposables item renders AdditionRegulations, which receives
                        // only the click callback and no data from the item. No spacer follows it
                        // in any position.
                        AdditionRegulations(
                            onClick = onAdditionRegulationsClick,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }

                    is BasicProductInfoItem -> {
                        // The basic product info row is followed by a 16dp gap unless it ends the
                        // list.
                        BasicProductInfo(
                            item = item,
                            modifier = Modifier.fillMaxWidth(),
                        )
                        if (!isLastItem) {
                            Composables.spacer(16.dp)
                        }
                    }
                }
            }
        }

        // Drawn after the list in the same content area and padded by the same paddingValues, so
        // it is laid out inside the bars like the list. It is visible only while uiState.loading
        // is true.
        LoadingBar(
            visible = uiState.loading,
            modifier = Modifier
                .padding(paddingValues)
        )

        // Dismissing both clears the message from the state and dismisses any snackbar currently
        // shown, so state and display are reset together.
        XDSnackbar(
            snackbarHostState = snackbarSource,
            onDismiss = {
                clearUIMessage()
                snackbarSource.currentSnackbarData?.dismiss()
            }
        )

        // The message and the shared snackbar state are handed to HandleMessage; when it invokes
        // the trailing lambda, the message is cleared from the state through clearUIMessage.
        pl.velvirix.lib_composables.HandleMessage(uiState.uiMessage, snackbarSource) {
            clearUIMessage()
        }
    }

    // The command is checked on every composition in which it is present. Only SelectedAddition is
    // forwarded as a fragment result; any other command is dropped. clearCommand runs in both
    // cases, so the caller must remove the command from the state, or it will be handled again on
    // the next recomposition.
    uiState.command?.let { command ->
        if (command is AdditionViewModel.AdditionResult.SelectedAddition) {
            onSetFragmentResult(command)
        }
        clearCommand()
    }

    // onResume is wired to the lifecycle resume event through ComposableLifecycle, letting the
    // caller refresh data whenever the screen comes back to the foreground.
    ComposableLifecycle(onResume = onResume)
}

/**
 * Preview state: a product info row, a header and two options. One option is active with ShowMore
 * and two features; the other is inactive with ShowLess and three features. The footer uses the
 * Success palette, loading is off, there is no message or command, and every callback is a no-op.
 */
@MethodMarker
@Composable
private fun AdditionScreenPreview() {
    AdditionScreen(
        uiState = AdditionUiState(
            toolbarTitle = "Folia lub szkło i naklejenie na ekran",
            items = listOf(
                BasicProductInfoItem(
                    productPhotoUrl = "",
                    productName = "Samsung Galaxy S22",
                    productPrice = "21,37 zł".toDeferrableString(),
                    productOldPrice = "69 zł".toDeferrableString(),
                ),
                AdditionHeaderItem(
                    title = "Wybierz produkt",
                    subtitle = "Nakleimy go na ekran wybranego smartfona.",
                ),
                AdditionOptionItem(
                    isActive = true,
                    name = "Super folia samoprzylepna",
                    photoUrl = "",
                    price = "123 zł".toDeferrableString(),
                    features = listOf(
                        AdditionFeatureItem(
                            text = "Typ",
                            showInfoIcon = true,
                            shouldHandleClicks = true,
                            value = AdditionFeatureItem.FeatureValue.Text("Samoprzylepna"),
                        ),
                        AdditionFeatureItem(
                            text = "Czy jest super?",
                            showInfoIcon = false,
                            shouldHandleClicks = false,
                            value = AdditionFeatureItem.FeatureValue.Icon(
                                icon = AdditionFeatureItem.FeatureValue.Icon.IconType.Check,
                            ),
                        ),
                    ),
                    showMoreState = AdditionOptionItem.ShowMoreState.ShowMore
                ),
                AdditionOptionItem(
                    isActive = false,
                    name = "Byle jaka folia",
                    photoUrl = "",
                    price = "5 zł".toDeferrableString(),
                    features = listOf(
                        AdditionFeatureItem(
                            text = "Typ",
                            showInfoIcon = true,
                            shouldHandleClicks = true,
                            value = AdditionFeatureItem.FeatureValue.Text("Zwykła"),
                        ),
                        AdditionFeatureItem(
                            text = "Czy jest super?",
                            showInfoIcon = false,
                            shouldHandleClicks = false,
                            value = AdditionFeatureItem.FeatureValue.Icon(
                                icon = AdditionFeatureItem.FeatureValue.Icon.IconType.Cross,
                            ),
                        ),
                        AdditionFeatureItem(
                            text = "Grubość",
                            showInfoIcon = false,
                            shouldHandleClicks = false,
                            value = AdditionFeatureItem.FeatureValue.Text("5 cm"),
                        ),
                    ),
                    showMoreState = AdditionOptionItem.ShowMoreState.ShowLess
                ),
            ),
            footerState = AdditionUiState.FooterState(
                title = "Dodaj do koszyka".toDeferrableString(),
                colorPalette = XDResources.ColorPalette.Success,
            ),
            loading = false,
            uiMessage = null,
            command = null,
        ),
        onToolbarNavigationIconClick = {},
        onFooterClick = {},
        onAdditionOptionClick = {},
        onAdditionFeatureClick = {},
        onShowMoreFeaturesClick = {},
        onAdditionRegulationsClick = {},
        onResume = {},
        clearUIMessage = {},
        clearCommand = {},
        onSetFragmentResult = {},
    )
}
