package pl.velvirix.ui.feature.checkout.basket

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.MutableState
import pl.velvirix.lib_composables.PopupMenuNavigation
import pl.velvirix.ui.Dialog
import pl.velvirix.ui.DialogData
import pl.velvirix.ui.XDPopupMenu
import pl.velvirix.ui.feature.checkout.CoordinatesPositionProvider
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import pl.velvirix.R
import pl.velvirix.lib_composables.HandleMessage
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_ui_common.checkout.common.BasketRefreshCause
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.feature.checkout.composables.BasketFooter
import pl.velvirix.ui.feature.checkout.composables.BasketProductWithChildItemsItem
import pl.velvirix.ui.feature.checkout.composables.CheckoutSteps
import pl.velvirix.ui.spacer
import pl.velvirix.ui.util.PopupMenuCoordinates

/**
 * The basket step: messages, products and the promotion code, with the total and the proceed
 * button in the footer. Basket actions that come back from dialogs arrive through
 * [fragmentResultCommandFlow]; each is handed to the model once, then [onFragmentResultHandled]. A product's menu, the comparator dialogs and the login dialog are
 * drawn over the list.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Basket(
    refreshBasket: Boolean,
    refreshCause: BasketRefreshCause?,
    onProceed: () -> Unit,
    onToolbarActionClick: (PopupMenuCoordinates?) -> Unit,
    onToolbarNavigationClick: (NavigationCommand) -> Unit,
    onLastProductRemoved: () -> Unit,
    fragmentResultCommandFlow: Flow<BasketAction?>,
    onFragmentResultHandled: () -> Unit,
    modifier: Modifier = Modifier,
    model: BasketViewModel = koinViewModel {
        parametersOf(refreshCause == BasketRefreshCause.CutoffTimePassed, refreshBasket || refreshCause != null)
    },
) {
    val state = model.state.collectAsState()
    val uiState by state
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    val menuCoordinates = remember { mutableStateOf<PopupMenuCoordinates?>(null) }

    LaunchedEffect(fragmentResultCommandFlow) {
        fragmentResultCommandFlow.filterNotNull().collect {
            model.handleAction(it)
            onFragmentResultHandled()
        }
    }
    LaunchedEffect(model) {
        model.commands.collect { onToolbarNavigationClick(it) }
    }
    LaunchedEffect(uiState.command) {
        when (uiState.command) {
            BasketViewModel.BasketState.ProceedToShipmentAndPayment -> onProceed()
            BasketViewModel.BasketState.LastProductRemoved -> onLastProductRemoved()
            else -> return@LaunchedEffect
        }
        model.clearBasketState()
    }
    HandleMessage(
        message = uiState.uiMessage,
        snackbarHostState = snackbarHostState,
        onMessage = { model.clearUiMessage() },
    )

    val popupMenu = remember { mutableStateOf<BasketViewModel.BasketState.ShowPopupMenu?>(null) }
    val alreadyInComparator = remember {
        mutableStateOf<BasketViewModel.BasketState.ShowProductAlreadyInComparatorDialogAndDismissPopup?>(null)
    }
    val tooManyProducts = remember { mutableStateOf<BasketViewModel.BasketState.ShowTooManyProductsDialog?>(null) }
    val loginDialogVisible = remember { mutableStateOf(false) }
    LaunchedEffect(uiState.command) {
        when (val command = uiState.command) {
            is BasketViewModel.BasketState.ShowPopupMenu -> setSelectionDialogState(popupMenu, command)
            is BasketViewModel.BasketState.ShowProductAlreadyInComparatorDialogAndDismissPopup ->
                setQuantityChangeState(alreadyInComparator, command)
            BasketViewModel.BasketState.ShowTooManyProductsDialog ->
                setDeletionState(tooManyProducts, BasketViewModel.BasketState.ShowTooManyProductsDialog)
            BasketViewModel.BasketState.ShowLoginDialog -> setLoginDialogVisible(loginDialogVisible, true)
            else -> Unit
        }
    }

    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.title_basket)) },
                actions = {
                    if (uiState.items.any { it is BasketProductWithChildItemsItem }) {
                        IconButton(
                            onClick = { onToolbarActionClick(menuCoordinates.value) },
                            modifier = Modifier.onGloballyPositioned {
                                val bounds = it.boundsInWindow()
                                menuCoordinates.value = PopupMenuCoordinates(
                                    menuX = bounds.left.toInt(),
                                    menuY = bounds.top.toInt(),
                                    menuWidth = bounds.width.toInt(),
                                    menuHeight = bounds.height.toInt(),
                                )
                            },
                        ) {
                            Icon(
                                painter = painterResource(R.drawable.ic_more_vertical_24),
                                contentDescription = null,
                            )
                        }
                    }
                },
            )
        },
        bottomBar = {
            uiState.footerState?.let { footer ->
                BasketFooter(
                    footer.totalCost.resolve(context),
                    footer.savePrice?.resolve(context),
                    footer.productsAndServicesCost?.resolve(context),
                    footer.insuranceCost?.resolve(context),
                    footer.singleTrancheCost?.resolve(context),
                    footer.numberOfTranches,
                    CheckoutSteps.CheckoutStep.BasketStep,
                    !footer.enabled,
                    footer.loading,
                    true,
                    BasketCheckoutAction(model),
                )
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = XDThemeValues.colors.background,
    ) { paddingValues ->
        val listState = rememberLazyListState()
        LaunchedEffect(uiState.command) {
            val command = uiState.command
            if (command is BasketViewModel.BasketState.ScrollToItem) {
                BasketQuantityLauncher(this, listState, command).invoke(this)
            }
        }
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            state = listState,
        ) {
            item { spacer(height = 16.dp) }
            BasketLazyListBuilder(state, uiState.items, model).invoke(this)
        }
    }

    popupMenu.value?.let { menu ->
        XDPopupMenu(
            positionProvider = CoordinatesPositionProvider(menu.coordinates),
            onDismiss = {
                setSelectionDialogState(popupMenu, null)
                model.dismissProductMenu()
            },
        ) {
            Column {
                (menu.items + model.extraMenuItems()).forEach { item ->
                    PopupMenuNavigation(
                        item = item,
                        onClick = {
                            setSelectionDialogState(popupMenu, null)
                            BasketItemCallback(PopupMenuNavigationReference(model), item).invoke()
                        },
                    )
                }
            }
        }
    }
    alreadyInComparator.value?.let { command ->
        Dialog(
            dialogData = DialogData(
                title = stringResource(R.string.basket_product_already_in_comparison),
                primaryButtonData = DialogData.ButtonData(
                    text = stringResource(R.string.basket_menu_remove_from_comparison),
                    onClick = BasketApplySelection(model, command, alreadyInComparator),
                ),
                secondaryButtonData = DialogData.ButtonData(
                    text = stringResource(R.string.cancel),
                    onClick = BasketClearSelection(alreadyInComparator),
                ),
                onDismiss = BasketResetSelection(alreadyInComparator),
            ),
        )
    }
    tooManyProducts.value?.let {
        Dialog(
            dialogData = DialogData(
                title = stringResource(R.string.comparator_full),
                primaryButtonData = DialogData.ButtonData(
                    text = stringResource(R.string.basket_clear_comparison),
                    onClick = {
                        model.clearComparator()
                        BasketClearState(tooManyProducts).invoke()
                    },
                ),
                secondaryButtonData = DialogData.ButtonData(
                    text = stringResource(R.string.cancel),
                    onClick = BasketClearStateAlt(tooManyProducts),
                ),
                onDismiss = BasketClearStateAlt(tooManyProducts),
            ),
        )
    }
    if (loginDialogVisible.value) {
        Dialog(
            dialogData = DialogData(
                title = stringResource(R.string.basket_login_to_add_to_shopping_list),
                primaryButtonData = DialogData.ButtonData(
                    text = stringResource(R.string.basket_login),
                    onClick = DismissDialogAction(model, loginDialogVisible),
                ),
                secondaryButtonData = DialogData.ButtonData(
                    text = stringResource(R.string.cancel),
                    onClick = HideFlagAction(loginDialogVisible),
                ),
                onDismiss = BasketToggleFlag(loginDialogVisible),
            ),
        )
    }
}

// Setters of the basket screen's dialog states.
internal fun setSelectionDialogState(
    state: MutableState<BasketViewModel.BasketState.ShowPopupMenu?>,
    newState: BasketViewModel.BasketState.ShowPopupMenu?,
) {
    state.value = newState
}

internal fun setQuantityChangeState(
    state: MutableState<BasketViewModel.BasketState.ShowProductAlreadyInComparatorDialogAndDismissPopup?>,
    newState: BasketViewModel.BasketState.ShowProductAlreadyInComparatorDialogAndDismissPopup?,
) {
    state.value = newState
}

internal fun setDeletionState(
    state: MutableState<BasketViewModel.BasketState.ShowTooManyProductsDialog?>,
    newState: BasketViewModel.BasketState.ShowTooManyProductsDialog?,
) {
    state.value = newState
}

internal fun setProductSelection(
    state: MutableState<BasketViewModel.BasketState.ShowMixedBasketDialog?>,
    newState: BasketViewModel.BasketState.ShowMixedBasketDialog?,
) {
    state.value = newState
}

internal fun setLoginDialogVisible(state: MutableState<Boolean>, visible: Boolean) {
    state.value = visible
}

internal fun setShipmentDialogVisible(state: MutableState<Boolean>, visible: Boolean) {
    state.value = visible
}

internal fun setBannerVisible(state: MutableState<Boolean>, visible: Boolean) {
    state.value = visible
}

internal fun writeErrorMessage(state: MutableState<String>, message: String?) {
    state.value = message.orEmpty()
}
