/*
 * Renders the shipment-and-payment checkout step as a scrolling list with a cost footer, driven by
 * the view model's `uiState`. Scroll position is watched through derived states, and the model is
 * told once each time certain keyed items become fully visible. One-shot commands in
 * `uiState.command` are acted on and then cleared through `clearCurrentSection`. Results from
 * `fragmentResultCommandFlow` are held in local state, forwarded to the model, reset and
 * acknowledged. The gift-card removal dialog stays shown while `giftCardToRemove` holds a card
 * number.
 */
package pl.velvirix.ui.feature.checkout.shipment_and_payment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import org.koin.androidx.compose.koinViewModel
import pl.velvirix.R
import pl.velvirix.common.ObserveAsEvents
import pl.velvirix.lib_composables.ComposableLifecycle
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_composables.LoadingBar
import pl.velvirix.lib_ui_common.checkout.common.BasketRefreshCause
import pl.velvirix.lib_ui_common.extensions.isItemFullyVisible
import pl.velvirix.ui.Dialog
import pl.velvirix.ui.DialogData
import pl.velvirix.ui.XDSnackbar
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.VerticalArrangements
import pl.velvirix.ui.feature.checkout.composables.BasketFooter
import pl.velvirix.ui.feature.checkout.composables.CheckoutSteps
import pl.velvirix.ui.feature.checkout.items.CheckoutItemKey
import pl.velvirix.lib_navigation.NavigationCommand

/**
 * The caller gets `onFragmentResultHandled` after each forwarded fragment result and
 * `onItemKeyToScrollToReceived` after a non-null `key` is passed to the model, so it can clear its
 * own copy of either.
 */
@Composable
fun ShipmentAndPayment(
    onBackToBasket: (refreshBasket: Boolean, refreshCause: BasketRefreshCause?) -> Unit,
    onProceedToSummary: () -> Unit,
    onItemKeyToScrollToReceived: () -> Unit,
    fragmentResultCommandFlow: Flow<ShipmentAndPaymentAction?>,
    onFragmentResultHandled: () -> Unit,
    key: CheckoutItemKey?,
    modifier: Modifier = Modifier,
    model: ShipmentAndPaymentViewModel = koinViewModel(),
    onNavigationCommand: (NavigationCommand) -> Unit = {},
) {
    // The model's navigation (the pickup-point map, the drawers) goes out as the basket's does.
    LaunchedEffect(model) {
        model.commands.collect { onNavigationCommand(it) }
    }
    // Screen start and destroy are passed to the model so it can begin and end its work with the
    // screen's lifecycle.
    ComposableLifecycle(
        onStart = { model.onScreenStarted() },
        onDestroy = { model.onScreenDestroyed() }
    )

    // The `State` holder is kept as well as the delegated value, because `LazyColumnContent` takes
    // the holder itself; `EMPTY` is shown until the model's first emission.
    val uiStateHolder = model.uiState.collectAsState(
        initial = ShipmentAndPaymentUIState.EMPTY
    )
    val uiState: ShipmentAndPaymentUIState by uiStateHolder

    // Holds the latest fragment result until the block below forwards it to the model and sets it
    // back to `null`.
    var fragmentResult: ShipmentAndPaymentAction? by remember { mutableStateOf(null) }

    ObserveAsEvents(fragmentResultCommandFlow) {
        fragmentResult = it
    }

    val snackbarHostState = remember { SnackbarHostState() }
    val listState = rememberLazyListState()

    // True only while the list sits at its very top; any scroll down makes it false, and the
    // footer receives the negation.
    val isPaymentEnabled: Boolean by remember { derivedStateOf { !listState.canScrollBackward } }
    // `derivedStateOf` makes these flags trigger recomposition only when the boolean flips, not on
    // every scroll frame.
    val isLastShipmentShown: Boolean by remember {
        derivedStateOf {
            listState.isItemFullyVisible(CheckoutItemKey.LastShipment)
        }
    }
    val isRecipientTypeChooserShown: Boolean by remember {
        derivedStateOf {
            listState.isItemFullyVisible(CheckoutItemKey.RecipientTypeChooser)
        }
    }
    val isRecipientsDetailsFormShown: Boolean by remember {
        derivedStateOf {
            listState.isItemFullyVisible(CheckoutItemKey.RecipientsDetailsForm)
        }
    }
    val isRecipientsDefaultDataShown: Boolean by remember {
        derivedStateOf {
            listState.isItemFullyVisible(CheckoutItemKey.RecipientsDefaultData)
        }
    }
    val isInvoiceFormShown: Boolean by remember {
        derivedStateOf {
            listState.isItemFullyVisible(CheckoutItemKey.InvoiceForm)
        }
    }
    val isInvoiceDefaultDataShown: Boolean by remember {
        derivedStateOf {
            listState.isItemFullyVisible(CheckoutItemKey.InvoiceDefaultData)
        }
    }
    val isLastPaymentShown: Boolean by remember {
        derivedStateOf {
            listState.isItemFullyVisible(CheckoutItemKey.LastPayment)
        }
    }
    val isDeliveryDaysShown: Boolean by remember {
        derivedStateOf {
            listState.isItemFullyVisible(CheckoutItemKey.DeliveryDays)
        }
    }

    // A non-null card number here is what makes the removal dialog appear.
    var giftCardToRemove: String? by remember { mutableStateOf(null) }
    // Key-to-index map produced by `MappingFlow` and read by the `ScrollToItem` command.
    var itemQuantities: Map<CheckoutItemKey, Int> by remember { mutableStateOf(emptyMap()) }
    val context = LocalContext.current

    Scaffold(
        modifier = modifier.fillMaxSize(),
        bottomBar = {
            BasketFooter(
                uiState.footerState.totalCost.resolve(context),
                uiState.footerState.savePrice?.resolve(context),
                uiState.footerState.productsAndServicesCost?.resolve(context),
                uiState.footerState.insuranceCost?.resolve(context),
                uiState.footerState.singleTrancheCost?.resolve(context),
                uiState.footerState.numberOfTranches,
                CheckoutSteps.CheckoutStep.ShipmentAndPaymentStep,
                !uiState.footerState.enabled,
                uiState.footerState.loading,
                !isPaymentEnabled,
                ProceedClickReference(model)
            )
        },
        containerColor = XDThemeValues.colors.background
    ) { paddingValues ->
        val layoutDirection = LocalLayoutDirection.current
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    start = paddingValues.calculateStartPadding(layoutDirection),
                    top = 0.dp,
                    end = paddingValues.calculateEndPadding(layoutDirection),
                    bottom = paddingValues.calculateBottomPadding()
                )
                .consumeWindowInsets(paddingValues)
        ) {
            // When `deliveryDateInfo` is present, the last item is arranged at the bottom of the
            // viewport instead of stacking from the top.
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = listState,
                contentPadding = PaddingValues(top = 16.dp),
                verticalArrangement = if (uiState.deliveryDateInfo != null) {
                    VerticalArrangements.lastItemAtBottom
                } else {
                    Arrangement.Top
                }
            ) {
                // `LazyColumnContent` yields a lambda that is invoked with this `LazyListScope` as
                // its receiver to add the list's items.
                LazyColumnContent(uiStateHolder, model).invoke(this)
            }
            // Dismissing the snackbar reports the action to the model and also closes whatever
            // snackbar is currently shown.
            XDSnackbar(
                snackbarHostState = snackbarHostState,
                onDismiss = {
                    model.onSnackbarActionClick()
                    snackbarHostState.currentSnackbarData?.dismiss()
                }
            )
        }
        LoadingBar(uiState.loading)
        // `onMessageShown` lets the model clear `uiMessage` once the snackbar has taken it.
        HandleMessage(uiState.uiMessage, snackbarHostState) {
            model.onMessageShown()
        }
    }

    // A `LaunchedEffect` keyed on `Unit` inside an `if` leaves composition when the flag turns
    // false and starts again when it turns true. So the model is called once per appearance, e.g.
    // scrolling the item out and back in gives two calls.
    if (isLastShipmentShown) {
        LaunchedEffect(Unit) {
            model.onLastShipmentShown()
        }
    }

    if (isRecipientTypeChooserShown) {
        LaunchedEffect(Unit) {
            model.onRecipientTypeChooserShown()
        }
    }

    if (isRecipientsDetailsFormShown) {
        LaunchedEffect(Unit) {
            model.showRecipientDetails()
        }
    }

    if (isRecipientsDefaultDataShown) {
        LaunchedEffect(Unit) {
            model.resetProgress()
        }
    }

    // The invoice form and the invoice default data both report the same seen event, whichever of
    // the two is visible.
    if (isInvoiceFormShown) {
        LaunchedEffect(Unit) {
            model.onInvoiceSectionSeen()
        }
    }

    if (isInvoiceDefaultDataShown) {
        LaunchedEffect(Unit) {
            model.onInvoiceSectionSeen()
        }
    }

    if (isLastPaymentShown) {
        LaunchedEffect(Unit) {
            model.trackCheckoutScreen()
        }
    }

    if (isDeliveryDaysShown) {
        LaunchedEffect(Unit) {
            model.onDeliveryDaysShown()
        }
    }

    // Keyed on the command, so a new command starts the effect again. Clearing it afterwards makes
    // the key go back to `null`, so an equal command arriving later still launches.
    LaunchedEffect(uiState.command) {
        uiState.command
            ?.let { sectionEvent ->
                when (sectionEvent) {
                    ShipmentAndPaymentViewModel.ViewEvent.OpenSummary -> {
                        onProceedToSummary()
                    }
                    is ShipmentAndPaymentViewModel.ViewEvent.ScrollToItem -> {
                        // Looks up the index in the map; a key that is not in the map falls back
                        // to 0, the top. With `{A=0, B=1, C=2}`, `ScrollToItem(C)` scrolls to
                        // index 2.
                        listState.scrollToItem(itemQuantities[sectionEvent.key] ?: 0)
                    }
                    is ShipmentAndPaymentViewModel.ViewEvent.OpenBasket -> {
                        onBackToBasket(
                            sectionEvent.refreshBasket,
                            sectionEvent.cause
                        )
                    }
                    is ShipmentAndPaymentViewModel.ViewEvent.ShowRemoveGiftCardDialog -> {
                        // Only records the card; the dialog below asks for confirmation before
                        // anything is removed.
                        giftCardToRemove = sectionEvent.cardNumber
                    }
                }
                model.clearCurrentSection()
            }
    }

    // This runs in the composition body, not in an effect. The result is forwarded on the pass
    // where it is non-null, and the reset below makes the next pass skip it.
    fragmentResult
        ?.let { action ->
            when (action) {
                is ShipmentAndPaymentAction.DefaultDataAddedOrRemoved ->
                    model.onDefaultDataUpdated(action.defaultDataType, action.dataId, action.removed)
                ShipmentAndPaymentAction.AccountNumberSet ->
                    model.onAccountNumberSet()
                is ShipmentAndPaymentAction.GiftCardAdded ->
                    model.onGiftCardsClick()
                ShipmentAndPaymentAction.DepartmentRemoved ->
                    model.onDepartmentRemove()
                ShipmentAndPaymentAction.PolishPostDeliveryPointRemoved ->
                    model.onPolishPostDeliveryPointRemove()
                ShipmentAndPaymentAction.InPostPackStationRemoved ->
                    model.onInPostPackStationRemove()
                is ShipmentAndPaymentAction.PolishPostDeliveryPointSelected ->
                    model.onPolishPostDeliveryPointPick(action.deliveryPointId)
                is ShipmentAndPaymentAction.InPostPackStationSelected ->
                    model.onInPostPackStationPick(action.packStationId)
                is ShipmentAndPaymentAction.NeonetPickupPointSelected ->
                    model.onNeonetPickupPointPick(action.pointId)
                is ShipmentAndPaymentAction.DepartmentSelected ->
                    model.onDepartmentPick(action.departmentId)
                is ShipmentAndPaymentAction.DeliveryDaySelected ->
                    model.onDeliveryDaySelected(action.dateRange)
                is ShipmentAndPaymentAction.InstallmentOptionSelected ->
                    model.onInstallmentPaymentMethodSelected(action.installmentPaymentMethod)
                is ShipmentAndPaymentAction.DefaultDataAdded ->
                    model.onDefaultDataAdded(action.defaultDataType, action.dataId)
                is ShipmentAndPaymentAction.ScrollToItemWithKey ->
                    model.onCheckoutItemClick(action.key)
            }

            // Without this reset, every recomposition would forward the same result to the model
            // again.
            fragmentResult = null

            // Tells the caller the result has been consumed.
            onFragmentResultHandled()
        }

    // Runs each time `key` changes; a `null` key does nothing.
    LaunchedEffect(key) {
        if (key != null) {
            model.onCheckoutItemClick(key)
            onItemKeyToScrollToReceived()
        }
    }

    // Keeps the list index of every item key, used when scrolling to an item
    LaunchedEffect(Unit) {
        // Rebuilds the key-to-index map whenever the state changes. For example, sections [A, B, C]
        // of one row each give {A=0, B=1, C=2}. distinctUntilChanged skips writing the state when
        // the map is equal, so no extra recomposition happens.
        MappingFlow(snapshotFlow { uiState })
            .distinctUntilChanged()
            .collect {
                // Written only when the mapped value actually differs, thanks to the
                // `distinctUntilChanged` above.
                itemQuantities = it
            }
    }

    // Neither button handler clears `giftCardToRemove`; the dialog goes away only through
    // `onDismiss` setting it to `null`. Confirming passes the captured card number to the model.
    giftCardToRemove
        ?.let { cardNumber ->
            Dialog(
                dialogData = DialogData(
                    title = stringResource(R.string.basket_gift_card_remove_dialog_title),
                    message = stringResource(R.string.basket_gift_card_remove_dialog_message),
                    primaryButtonData = DialogData.ButtonData(
                        text = stringResource(R.string.basket_gift_card_remove_dialog_confirm),
                        onClick = {
                            model.onGiftCardRemoveConfirmed(cardNumber)
                        }
                    ),
                    secondaryButtonData = DialogData.ButtonData(
                        text = stringResource(R.string.basket_gift_card_remove_dialog_cancel),
                        onClick = {}
                    ),
                    onDismiss = {
                        giftCardToRemove = null
                    }
                )
            )
        }
}
