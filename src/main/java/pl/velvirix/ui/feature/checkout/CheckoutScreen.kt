package pl.velvirix.ui.feature.checkout

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import pl.velvirix.R
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_composables.PopupMenuNavigation
import pl.velvirix.lib_composables.PopupMenuNavigationItem
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_ui_common.checkout.common.BasketRefreshCause
import pl.velvirix.ui.Dialog
import pl.velvirix.ui.DialogData
import pl.velvirix.ui.XDPopupMenu
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.feature.checkout.basket.Basket
import pl.velvirix.ui.feature.checkout.basket.BasketAction
import pl.velvirix.ui.feature.checkout.empty.Empty
import pl.velvirix.ui.feature.checkout.shipment_and_payment.ShipmentAndPayment
import pl.velvirix.ui.feature.checkout.shipment_and_payment.ShipmentAndPaymentAction
import pl.velvirix.ui.feature.checkout.summary.Summary
import pl.velvirix.ui.feature.checkout.summary.SummaryCommand
import pl.velvirix.ui.util.PopupMenuCoordinates

/**
 * The checkout: one of the steps (empty basket, basket, shipment and payment, summary) picked by
 * [screenState], with the checkout's messages, loading bar and commands (popup menu, remove-all
 * dialog) on top. The event flows carry fragment results to the step that handles them.
 */
@Composable
fun CheckoutScreen(
    screenState: CheckoutUiState,
    changeCurrentStep: (CheckoutUiState.Screen) -> Unit,
    onToolbarActionClick: (PopupMenuCoordinates?) -> Unit,
    onToolbarNavigationClick: (NavigationCommand) -> Unit,
    onBasketScreenRedirect: () -> Unit,
    onScrollToReceived: () -> Unit,
    onItemKeyToScrollToReceived: () -> Unit,
    onPlaceOrder: () -> Unit,
    onDeleteAllClick: () -> Unit,
    onPopupMenuNavigationItemClick: (PopupMenuNavigationItem) -> Unit,
    clearCommand: () -> Unit,
    clearUIMessage: () -> Unit,
    onStart: () -> Unit,
    onStop: () -> Unit,
    shipmentEvents: MutableStateFlow<ShipmentAndPaymentAction?>,
    basketEvents: MutableStateFlow<BasketAction?>,
    summaryEvents: MutableStateFlow<SummaryCommand?>,
    modifier: Modifier = Modifier,
) {
    CheckoutLifecycle(onStart = onStart, onStop = onStop)
    val snackbarHostState = remember { SnackbarHostState() }
    HandleMessage(
        message = screenState.uiMessage,
        snackbarHostState = snackbarHostState,
        onMessage = { clearUIMessage() },
    )

    Scaffold(
        modifier = modifier.fillMaxSize(),
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = XDThemeValues.colors.background,
    ) { paddingValues ->
        Column(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            LoadingBar(visible = screenState.loading)
            BackHandler(enabled = screenState.screen is CheckoutUiState.Screen.ShipmentAndPayment) {
                changeCurrentStep(CheckoutUiState.Screen.Basket(false, null))
            }
            BackHandler(enabled = screenState.screen is CheckoutUiState.Screen.Summary) {
                changeCurrentStep(CheckoutUiState.Screen.ShipmentAndPayment(fromBasket = false))
            }
            Box(modifier = Modifier.weight(1f)) {
                when (val screen = screenState.screen) {
                    CheckoutUiState.Screen.Empty -> Empty()
                    is CheckoutUiState.Screen.Basket -> Basket(
                        refreshBasket = screen.refreshBasket,
                        refreshCause = screen.refreshCause,
                        onProceed = { changeCurrentStep(CheckoutUiState.Screen.ShipmentAndPayment(fromBasket = true)) },
                        onToolbarActionClick = onToolbarActionClick,
                        onToolbarNavigationClick = onToolbarNavigationClick,
                        onLastProductRemoved = onBasketScreenRedirect,
                        fragmentResultCommandFlow = basketEvents,
                        onFragmentResultHandled = { basketEvents.value = null },
                    )
                    is CheckoutUiState.Screen.ShipmentAndPayment -> ShipmentAndPayment(
                        onBackToBasket = { refresh, cause ->
                            changeCurrentStep(CheckoutUiState.Screen.Basket(refresh, cause))
                        },
                        onProceedToSummary = {
                            changeCurrentStep(CheckoutUiState.Screen.Summary(fromBasket = false))
                        },
                        onItemKeyToScrollToReceived = onItemKeyToScrollToReceived,
                        fragmentResultCommandFlow = shipmentEvents,
                        onFragmentResultHandled = {
                            shipmentEvents.value = null
                            onScrollToReceived()
                        },
                        key = screen.itemKeyToScrollTo,
                        onNavigationCommand = onToolbarNavigationClick,
                    )
                    is CheckoutUiState.Screen.Summary -> Summary(
                        onBackToBasket = { refresh: Boolean, cause: BasketRefreshCause? ->
                            changeCurrentStep(CheckoutUiState.Screen.Basket(refresh, cause))
                        },
                        onBackToShipmentAndPaymentWithScrollItemKey = { key, itemToChange ->
                            changeCurrentStep(
                                CheckoutUiState.Screen.ShipmentAndPayment(
                                    fromBasket = false,
                                    itemKeyToScrollTo = key as? pl.velvirix.ui.feature.checkout.items.CheckoutItemKey,
                                    shipmentDetailsItemToChange = itemToChange,
                                )
                            )
                        },
                        onPlaceOrder = onPlaceOrder,
                        fragmentResultCommandFlow = summaryEvents.filterNotNull(),
                        onFragmentResultHandled = { summaryEvents.value = null },
                        loadingOverride = screenState.loading,
                        onNavigationCommand = onToolbarNavigationClick,
                    )
                }
            }
        }
    }

    CheckoutCommand(
        command = screenState.command,
        onDeleteAllClick = onDeleteAllClick,
        onPopupMenuNavigationItemClick = onPopupMenuNavigationItemClick,
        clearCommand = clearCommand,
    )
}

/**
 * Shows what a checkout command asks for. A command is cleared once it is handled or dismissed.
 */
@Composable
private fun CheckoutCommand(
    command: CheckoutViewModel.UiCommand?,
    onDeleteAllClick: () -> Unit,
    onPopupMenuNavigationItemClick: (PopupMenuNavigationItem) -> Unit,
    clearCommand: () -> Unit,
) {
    when (command) {
        null -> Unit
        CheckoutViewModel.UiCommand.DismissPopupMenu -> clearCommand()
        is CheckoutViewModel.UiCommand.ShowPopupMenu -> XDPopupMenu(
            positionProvider = CoordinatesPositionProvider(command.menuCoordinates),
            onDismiss = clearCommand,
        ) {
            Column {
                command.items.forEach { item ->
                    PopupMenuNavigation(
                        item = item,
                        onClick = { onPopupMenuNavigationItemClick(item) },
                    )
                }
            }
        }
        CheckoutViewModel.UiCommand.ShowDeleteAllProductsDialogAndDismissPopup -> Dialog(
            dialogData = DialogData(
                title = stringResource(R.string.basket_remove_all_products),
                primaryButtonData = DialogData.ButtonData(
                    text = stringResource(R.string.yes),
                    onClick = {
                        clearCommand()
                        onDeleteAllClick()
                    },
                ),
                secondaryButtonData = DialogData.ButtonData(
                    text = stringResource(R.string.cancel),
                    onClick = clearCommand,
                ),
                onDismiss = clearCommand,
            ),
        )
        // Handled by the payment flow that observes the command; nothing to draw here.
        is CheckoutViewModel.UiCommand.OpenGooglePayPayment -> Unit
    }
}

/**
 * Calls [onStart] and [onStop] on the lifecycle's start and stop events.
 */
@Composable
private fun CheckoutLifecycle(onStart: () -> Unit, onStop: () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentOnStart by rememberUpdatedState(onStart)
    val currentOnStop by rememberUpdatedState(onStop)
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> currentOnStart()
                Lifecycle.Event.ON_STOP -> currentOnStop()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
