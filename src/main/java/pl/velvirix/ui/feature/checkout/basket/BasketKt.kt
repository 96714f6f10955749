package pl.velvirix.ui.feature.checkout.basket

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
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
import pl.velvirix.ui.feature.checkout.composables.BasketMessage
import pl.velvirix.ui.feature.checkout.composables.BasketMessageItem
import pl.velvirix.ui.feature.checkout.composables.BasketProduct
import pl.velvirix.ui.feature.checkout.composables.BasketProductWithChildItemsItem
import pl.velvirix.ui.feature.checkout.composables.BoxPromotionTimerHelper
import pl.velvirix.ui.feature.checkout.composables.BoxPromotionTimerHelperItem
import pl.velvirix.ui.feature.checkout.composables.CheckoutSteps
import pl.velvirix.ui.feature.checkout.composables.EmptyCheckoutSection
import pl.velvirix.ui.feature.checkout.composables.FinalizeOrderInfo
import pl.velvirix.ui.feature.checkout.composables.PromoCode
import pl.velvirix.ui.feature.checkout.composables.PromoCodeItem
import pl.velvirix.ui.feature.checkout.composables.PromoCodeListeners
import pl.velvirix.ui.feature.checkout.composables.SectionActions
import pl.velvirix.ui.spacer
import pl.velvirix.ui.util.PopupMenuCoordinates

/**
 * The basket step: messages, products and the promotion code, with the total and the proceed
 * button in the footer. Basket actions that come back from dialogs arrive through
 * [fragmentResultCommandFlow].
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
    modifier: Modifier = Modifier,
    model: BasketViewModel = koinViewModel { parametersOf(refreshBasket || refreshCause != null) },
) {
    val uiState by model.state.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    val menuCoordinates = remember { mutableStateOf<PopupMenuCoordinates?>(null) }

    LaunchedEffect(fragmentResultCommandFlow) {
        fragmentResultCommandFlow.filterNotNull().collect { model.handleAction(it) }
    }
    LaunchedEffect(model) {
        model.commands.collect { onToolbarNavigationClick(it) }
    }
    LaunchedEffect(uiState.command) {
        when (uiState.command) {
            BasketViewModel.BasketState.ProceedToShipmentAndPayment -> onProceed()
            BasketViewModel.BasketState.LastProductRemoved -> onLastProductRemoved()
            null -> return@LaunchedEffect
        }
        model.clearBasketState()
    }
    HandleMessage(
        message = uiState.uiMessage,
        snackbarHostState = snackbarHostState,
        onMessage = { model.clearUiMessage() },
    )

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
                    model::onProceedClick,
                )
            }
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = XDThemeValues.colors.background,
    ) { paddingValues ->
        val itemModifier = Modifier.padding(horizontal = 16.dp)
        LazyColumn(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            item { spacer(height = 16.dp) }
            itemsIndexed(uiState.items) { index, item ->
                val nextItem = uiState.items.getOrNull(index + 1)
                when (item) {
                    is BasketMessageItem -> {
                        BasketMessage(item = item, onCloseActionClick = model::onMessageClose, modifier = itemModifier)
                        spacer(height = if (nextItem is BasketMessageItem) 8.dp else 12.dp)
                    }
                    is BoxPromotionTimerHelperItem -> {
                        BoxPromotionTimerHelper(item = item, modifier = itemModifier)
                        spacer(height = if (nextItem is BasketMessageItem) 8.dp else 12.dp)
                    }
                    is BasketProductWithChildItemsItem -> {
                        BasketProduct(
                            item = item.basketProductItem,
                            listener = BasketProductListener(model, item),
                            modifier = itemModifier,
                        )
                        spacer(height = 16.dp)
                    }
                    is PromoCodeItem -> {
                        PromoCode(
                            item = item,
                            listener = object : PromoCodeListeners.PromoCodeListener {
                                override fun onPromoCodeChanged(promoCode: PromoCodeItem) = model.onPromoCodeClick(promoCode)
                            },
                            modifier = itemModifier,
                        )
                        spacer(height = 24.dp)
                    }
                    is EmptyCheckoutSection -> {
                        FinalizeOrderInfo(modifier = itemModifier)
                        spacer(height = 12.dp)
                    }
                }
            }
        }
    }
}

/**
 * A product row opens the product on click or edit and is removed with its remove action.
 */
private class BasketProductListener(
    private val model: BasketViewModel,
    private val item: BasketProductWithChildItemsItem,
) : SectionActions.Listener {
    override fun onEdit() = model.openProductDetails(item)
    override fun onToggle() = model.openProductDetails(item)
    override fun onRemove() = model.removeProduct(item)
    override fun onSelect(coordinates: PopupMenuCoordinates?) = model.openProductDetails(item)
}
