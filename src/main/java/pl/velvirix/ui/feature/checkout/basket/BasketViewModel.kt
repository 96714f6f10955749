/*
 * Builds the basket step of the checkout as a view model. It merges the basket from BasketManager,
 * the message and promotion timer flows and the set of expanded products into row items, a footer
 * and one-off commands, all exposed as a single state flow. Row clicks, popup menu entries and
 * results sent back by sub-screens become basket calls. Those calls mostly go through
 * launchBasketChange, which sets the shared loading flag, reports failures with a retryable
 * snackbar and runs a success callback. Rows carry tags such as the BasketItem, ChildTag,
 * AdditionTag or service ids, and the click handlers cast these back to find what was tapped.
 * Navigation goes out through emitCommand, and dialogs go out through basketState, which the
 * screen clears after acting on it.
 */
package pl.velvirix.ui.feature.checkout.basket

import androidx.lifecycle.viewModelScope
import app.display.PriceFormatter
import app.footer.FooterState
import events.EventDefaults
import events.EventSink
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.AnalyticsProduct
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_composables.PopupMenuNavigationItem
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_manager.CheckoutManager
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_repository.BoxRepository
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_repository.common.ComparatorFullException
import pl.velvirix.lib_repository.common.ProductAlreadyInComparisonException
import pl.velvirix.lib_service.model.Basket
import pl.velvirix.lib_service.model.AdditionType
import pl.velvirix.lib_service.model.BasketItem
import pl.velvirix.lib_service.model.ChildBasketItem
import pl.velvirix.lib_service.model.ModalVariantType
import pl.velvirix.lib_ui_common.OnList
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.checkout.BasketPriceResolver
import pl.velvirix.lib_ui_common.extensions.toAnalyticsBasket
import pl.velvirix.lib_ui_common.extensions.toPurchaseItem
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes
import pl.velvirix.lib_ui_common.shopping_list.requesting_screens.AddToShoppingListsRequestingScreen
import pl.velvirix.lib_ui_common.snackbarFromResource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.manager.SessionManager
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.feature.checkout.composables.BasketAdditionalServicesItem
import pl.velvirix.ui.feature.checkout.composables.BasketMessageItem
import pl.velvirix.ui.feature.checkout.composables.BasketProductItem
import pl.velvirix.ui.feature.checkout.composables.BasketProductWithChildItemsItem
import pl.velvirix.ui.feature.checkout.composables.BasketSectionHeaderItem
import pl.velvirix.ui.feature.checkout.composables.BoxPromotionTimerHelperItem
import pl.velvirix.ui.feature.checkout.composables.EmptyCheckoutSection
import pl.velvirix.ui.feature.checkout.composables.PromoCodeItem
import pl.velvirix.ui.feature.checkout.additional_services.AdditionalServicesRoute
import pl.velvirix.ui.feature.checkout.additional_services.serviceName
import pl.velvirix.ui.feature.checkout.CheckoutRoutes
import pl.velvirix.ui.feature.checkout.additional_services.addition.model.ProductInfo
import pl.velvirix.ui.feature.checkout.util.BasketMessageItemFlowProvider
import pl.velvirix.ui.feature.checkout.util.BoxPromotionTimerHelperItemFlowProvider
import pl.velvirix.ui.feature.product_count.ProductCountRequestingFragment
import pl.velvirix.ui.feature.product_count.ProductData
import pl.velvirix.ui.feature.product_count.ProductType
import pl.velvirix.ui.util.PopupMenuCoordinates

/**
 * The basket step of the checkout: the basket's messages, products with their child items, the
 * additional services and the promotion code, the footer with the total, and the changes the user
 * makes, all through [BasketManager]. A product's menu adds it to the comparator or removes it,
 * adds it to shopping lists (for a logged-in session), and links to its box page.
 */
class BasketViewModel(
    private val analyticsEvents: AnalyticsEvents,
    private val basketManager: BasketManager,
    private val checkoutManager: CheckoutManager,
    private val promotionTimer: BoxPromotionTimerHelperItemFlowProvider,
    private val basketMessageProvider: BasketMessageItemFlowProvider,
    private val boxRepository: BoxRepository,
    internal val comparatorRepository: ComparatorRepository,
    internal val shoppingListsRepository: ShoppingListsRepository,
    private val sessionManager: SessionManager,
    private val eventSink: EventSink,
    private val errorHandler: ErrorHandler,
    private val priceFormatter: PriceFormatter,
    private val eventDefaults: EventDefaults,
    private val screenTracker: ScreenTracker,
    private val isDeliveryCheckpointEnabled: Boolean,
    private val loadBasketReason: Boolean,
    private val priceResolver: BasketPriceResolver,
    private val boxPageUrlMapper: (String, String) -> String,
) : NavigationViewModel() {

    /**
     * What the basket screen is asked to do once, beside its items.
     */
    sealed class BasketState {
        /**
         * Set by onProceedClick after the checkout-started tracking; clearRemoveItemState leaves
         * this state in place, so the screen can still act on it.
         */
        data object ProceedToShipmentAndPayment : BasketState()
        /**
         * Set only after a count change to 0 or below succeeds and the manager's basket then holds
         * no items.
         */
        data object LastProductRemoved : BasketState()
        data class ShowPopupMenu(
            val items: List<PopupMenuNavigationItem>,
            val coordinates: PopupMenuCoordinates?,
        ) : BasketState()
        /**
         * Carries the product that handleAddToComparatorClick found already in the comparison, so
         * the dialog can refer to it.
         */
        data class ShowProductAlreadyInComparatorDialogAndDismissPopup(
            val productItemTagValue: Entry.ComparatorEntry,
        ) : BasketState()
        /**
         * Set when adding to the comparator fails with ComparatorFullException.
         */
        data object ShowTooManyProductsDialog : BasketState()
        data object ShowMixedBasketDialog : BasketState()
        /**
         * Set when a shopping lists entry is chosen in a logged-out session; the product id waits
         * in pendingShoppingListProductId until a login result arrives.
         */
        data object ShowLoginDialog : BasketState()
        data class ScrollToItem(val indexValue: Int) : BasketState()
    }

    /**
     * States the basket reports about its own content.
     */
    sealed class BasketViewState : BasketState() {
        /** The index of the first product row: 1 below a box promotion timer, 0 otherwise. */
        data class ProductCountState(val firstProductIndex: Int) : BasketViewState()
    }

    /**
     * A change of the basket's products that a menu entry asks for.
     */
    sealed class BasketChange {
        /**
         * The product that a comparator add request is for; handleAddToComparatorClick reads its
         * id.
         */
        data class Comparator2(val productId: String) : BasketChange()
        data class AdditionRemove(
            val productId: String,
            val additionId: String,
            val additionProductId: String?,
            val name: String,
            val price: Double,
            val isFlatService: Boolean,
        ) : BasketChange()
    }

    /**
     * Wraps a product id for comparator removal and for the already-compared dialog.
     */
    sealed class Entry {
        data class ComparatorEntry(val productId: String) : Entry()
    }

    /**
     * The product whose menu is shown.
     */
    sealed class BasketAction {
        /**
         * Captures the product id and count when a product's menu opens, so that the count entry
         * can start the count screen from the count at that moment.
         */
        data class BasketItem2(val productId: String, val count: Int) : BasketAction()
    }

    /**
     * Tags of the product menu's entries.
     */
    private sealed class MenuTag {
        /**
         * Each menu entry's tag decides which action onPopupMenuNavigationItemClick runs; entries
         * whose tag is not a MenuTag do nothing.
         */
        data class OpenProduct(val productId: String) : MenuTag()
        data class AddToShoppingLists(val productId: String) : MenuTag()
        data class AddToComparator(val productId: String) : MenuTag()
        data class RemoveFromComparator(val productId: String) : MenuTag()
        /**
         * Holds the count from when the menu opened, which is passed to the count screen as its
         * starting value.
         */
        data class ChangeCount(val productId: String, val count: Int) : MenuTag()
        /**
         * Added only for products found among the basket's boxRolledItems when the extra entries
         * are built.
         */
        data class OpenBoxPage(val productId: String) : MenuTag()
        /**
         * Removing a product is done by setting its count to 0 through changeProductCount.
         */
        data class Remove(val productId: String) : MenuTag()
    }

    /**
     * Holds a single snackbar message at a time, for both errors and confirmations. A new message
     * replaces the one shown, and clearUiMessage resets this to null.
     */
    private val errorState = MutableStateFlow<UIMessage?>(null)
    /**
     * True while a launchBasketChange call runs. The footer reads it to disable the proceed button
     * and show progress.
     */
    private val loading = MutableStateFlow(false)
    /**
     * A one-off request to the screen; null means nothing is pending. The screen clears it through
     * clearBasketState or clearRemoveItemState.
     */
    internal val basketState = MutableStateFlow<BasketState?>(null)
    /** Ids of products that can't take more additions. */
    internal val unavailableAdditionsState = MutableStateFlow<List<String>>(emptyList())
    /**
     * Product ids whose full list of available additions is shown; every other product shows at
     * most MAX_ADDITIONS_SHOWN of them.
     */
    private val showAllAdditions = MutableStateFlow<Set<String>>(emptySet())
    /**
     * The coroutine that keeps the open product menu current. It is cancelled when another menu
     * opens, when the menu is dismissed, or when an entry is chosen.
     */
    private var menuJob: Job? = null
    /**
     * The product whose menu was opened last; extraMenuItems builds the count and box entries from
     * it.
     */
    private var menuProduct: BasketAction.BasketItem2? = null
    /**
     * Set when a shopping lists entry is chosen and cleared when the dialog opens. After a login
     * result it lets the dialog open for that product.
     */
    private var pendingShoppingListProductId: String? = null

    /**
     * A null basket gives rows with messages only and no footer.
     */
    private val basketFlow = basketManager.stateFlow.map { it.toNullable() }

    /**
     * onStart emits null for the message and timer sources, so every source has a value from the
     * start and rows can appear before either provider emits. A null message list is treated as
     * empty.
     */
    private val items = Flows.combineLatest(
        basketMessageProvider.createFlow().onStart { emit(null) },
        promotionTimer.createFlow().onStart { emit(null) },
        basketFlow,
        showAllAdditions,
    ) { messages, timerItem, basket, expanded ->
        buildItems(messages.orEmpty(), timerItem, basket, expanded)
    }

    /**
     * Null without a basket. Example: a basket with 2 items and no running change gives an enabled
     * footer; while a change runs, or with no items, it is disabled. A missing total shows as 0.0.
     */
    private val footer = Flows.combineLatest(basketFlow, loading) { basket, isLoading ->
        basket?.let {
            FooterState(
                enabled = !it.items.isNullOrEmpty() && !isLoading,
                loading = isLoading,
                totalCost = priceFormatter.formatPrice(it.totalPrice?.grossValue ?: 0.0),
                savePrice = null,
                productsAndServicesCost = null,
                insuranceCost = null,
                singleTrancheCost = null,
                numberOfTranches = null,
            )
        }
    }

    /**
     * Merges rows, footer, loading, the message and the pending command into one BasketUiState,
     * starting from BasketUiState.EMPTY until the first combination.
     */
    val state: StateFlow<BasketUiState> = Flows.combineLatest(
        items,
        footer,
        loading,
        errorState,
        basketState,
    ) { items, footerState, isLoading, uiMessage, command ->
        BasketUiState(footerState, isLoading, uiMessage, items, command)
    }.stateInScope(BasketUiState.EMPTY)

    /**
     * Runs once when the view model is built: it records the cart screen, loads the basket, and
     * sends the view-basket event only after that load succeeds.
     */
    init {
        screenTracker.showCart()
        // A reload is forced when the checkout asked for a refreshed basket.
        refreshBasket(forceReload = loadBasketReason, onLoaded = { sendViewBasketEvent() })
        if (isDeliveryCheckpointEnabled) {
            // The basket opened again because the delivery cutoff passed: its delivery dates moved.
            errorState.value = R.string.basket_delivery_cutoff_passed.snackbarFromResource()
        }
    }

    /**
     * Rows come in this order: messages, the timer, one row per product, the additional services
     * header and block, the promo code, then the empty checkout section. With no products only the
     * messages are shown, so an empty basket shows no timer or promo code. Example: two messages,
     * a timer and three products give messages at 0 and 1, the timer at 2 and products at 3 to 5.
     */
    private fun buildItems(
        messages: List<BasketMessageItem>,
        timerItem: BoxPromotionTimerHelperItem?,
        basket: Basket?,
        expanded: Set<String>,
    ): List<Any> {
        val products = basket?.items.orEmpty()
        if (products.isEmpty()) return messages
        return buildList {
            addAll(messages)
            timerItem?.let { add(it) }
            // The non-null assertion holds because products is non-empty only when basket is
            // non-null.
            products.forEach { add(it.toBasketProductWithChildItems(basket!!, expanded)) }
            basket?.additionalServicesItem()?.let {
                add(BasketSectionHeaderItem(resource(R.string.basket_additional_services_header)))
                add(it)
            }
            // Only the first promotion code is shown, or null when the basket has none; the row is
            // always enabled.
            add(PromoCodeItem(promoCode = basket?.promotionCodes?.firstOrNull()?.value, enabled = true))
            add(EmptyCheckoutSection)
        }
    }

    /**
     * Child rows come in this order: child products, then the available additions, then a
     * show-more toggle when there are too many, then a related-products link.
     */
    private fun BasketItem.toBasketProductWithChildItems(
        basket: Basket,
        expanded: Set<String>,
    ): BasketProductWithChildItemsItem {
        // Child products without a header, or with a count of 0 or less, are not shown.
        val childProducts = childItems.orEmpty().filter { it.productHeader != null && it.count > 0 }
        // An addition applies when its appliesTo.anyFrom list contains this product id. One whose
        // additionId already matches a child item is already chosen and is left out. The remaining
        // ones are sorted by ascending priority.
        val additions = basket.availableAdditions.orEmpty()
            .filter { it.appliesTo?.anyFrom.orEmpty().contains(productId) }
            .filter { addition -> childItems.orEmpty().none { it.additionId == addition.additionId } }
            .sortedBy { it.priority }
        // Example: with five matching additions, two are shown while the product is collapsed, and
        // all five once its id is in expanded.
        val shownAdditions = if (productId in expanded) additions else additions.take(MAX_ADDITIONS_SHOWN)
        return BasketProductWithChildItemsItem(
            basketProductItem = toBasketProductItem(),
            childItems = buildList {
                // The parent BasketItem is passed so that each child's tag can remember which
                // product and item it belongs to.
                childProducts.forEach { add(BasketProductWithChildItemsItem.ChildItem.Product(it.toBasketProductItem(this@toBasketProductWithChildItems))) }
                shownAdditions.forEach { addition ->
                    add(
                        BasketProductWithChildItemsItem.ChildItem.AvailableAddition(
                            name = addition.name.orEmpty().toDeferrableString(),
                            descriptionAvailable = !addition.tooltip.isNullOrEmpty(),
                            oldPrice = addition.oldPrice?.let { priceFormatter.formatPrice(it) },
                            price = priceFormatter.formatPrice(addition.price),
                            type = if (addition.additionType == AdditionType.Complex) {
                                // Only AdditionType.Complex maps to the complex row type. Every
                                // other type shows as simple, and onAvailableAdditionClick adds a
                                // simple one directly.
                                BasketProductWithChildItemsItem.ChildItem.AvailableAddition.AdditionType.Complex
                            } else {
                                BasketProductWithChildItemsItem.ChildItem.AvailableAddition.AdditionType.Simple
                            },
                            tranchesNumberLabel = null,
                            tag = AdditionTag(productId, addition.additionId, addition.productId, addition.name.orEmpty(), addition.price, addition.tooltip,
                                addition.modalVariant == ModalVariantType.Insurance),
                        )
                    )
                }
                // The toggle appears only when more additions exist than MAX_ADDITIONS_SHOWN. Its
                // first argument is true while the list is collapsed, and its tag is the product
                // id.
                if (additions.size > MAX_ADDITIONS_SHOWN) {
                    add(BasketProductWithChildItemsItem.ChildItem.ShowMoreAvailableAdditions(productId !in expanded, productId))
                }
                // A related-products link is added when any allowed option has this product id
                // among the keys of its allowedProductsIds.
                if (basket.allowedOptions.orEmpty().any { it.allowedProductsIds.orEmpty().containsKey(productId) }) {
                    add(BasketProductWithChildItemsItem.ChildItem.AvailableRelatedProduct(productId))
                }
            },
        )
    }

    /**
     * What an available addition row carries for its click handlers.
     */
    private data class AdditionTag(
        val parentProductId: String,
        val additionId: String,
        val additionProductId: String?,
        val name: String,
        val price: Double,
        val tooltip: String?,
        val insurance: Boolean,
    )

    /**
     * Returns null when no service is selected and none is offered, which also leaves out the
     * section header in buildItems. Selected services come first, each with count 1 and its id as
     * tag. Then comes each allowed group that has none of its variants selected.
     */
    private fun Basket.additionalServicesItem(): BasketAdditionalServicesItem? {
        val selected = selectedAdditionalServices.orEmpty()
        val allowed = allowedAdditionalServices.orEmpty()
        if (selected.isEmpty() && allowed.isEmpty()) return null
        /**
         * The ids of selected services, used to hide the groups they belong to.
         */
        val selectedIds = selected.map { it.id }
        return BasketAdditionalServicesItem(
            buildList {
                selected.forEach { service ->
                    add(
                        BasketAdditionalServicesItem.ServiceItem.Service(
                            iconResource = service.iconUrl?.let { ImageSource.Uri(it) } ?: ImageSource.EmptySource,
                            purpose = service.name.orEmpty().toDeferrableString(),
                            name = service.name.orEmpty(),
                            descriptionAvailable = false,
                            count = 1,
                            price = priceFormatter.formatPrice(service.price.grossValue),
                            type = BasketAdditionalServicesItem.ServiceItem.ServiceType.Simple,
                            tag = service.id,
                        )
                    )
                }
                // A group is tagged with its type name and priced at its cheapest variant.
                // Example: variants at 49.0 and 99.0 show 49.0, and a group with no variants shows
                // 0.0. If one of its variants is already selected, the group is hidden, since the
                // selected service row stands for it.
                allowed.filter { group -> group.variants.orEmpty().none { it.id in selectedIds } }.forEach { group ->
                    add(
                        BasketAdditionalServicesItem.ServiceItem.AvailableService(
                            purpose = group.type.serviceName(),
                            serviceNames = group.variants.orEmpty().joinToString { it.name.orEmpty() },
                            descriptionAvailable = true,
                            price = priceFormatter.formatPrice(group.variants.orEmpty().minOfOrNull { it.price.grossValue } ?: 0.0),
                            type = BasketAdditionalServicesItem.ServiceItem.ServiceType.Complex,
                            tag = group.type.typeName,
                        )
                    )
                }
            }
        )
    }

    /**
     * Prices are the unit gross price times the count; for example, 120.0 with count 3 shows
     * 360.0, and the resolver's price is multiplied the same way. The count can't be edited in the
     * row, and maxCount equals the count. The tag is the BasketItem itself, which the click
     * handlers cast back.
     */
    private fun BasketItem.toBasketProductItem(): BasketProductItem {
        // The resolver gives the price shown beside the basket's (the old or lowest one), or null.
        val oldPrice = priceResolver.getBasketItemPrice(this)
        // Uses the thumbnail first, then the full photo, and otherwise an empty image.
        val photoUrl = productHeader.mainPhoto?.thumbnailUrl ?: productHeader.mainPhoto?.url
        return BasketProductItem(
            image = photoUrl?.let { ImageSource.Uri(it) } ?: ImageSource.EmptySource,
            name = productHeader.name.toDeferrableString(),
            count = count,
            showCountDropdown = false,
            maxCount = count,
            menuType = BasketProductItem.MenuType.Menu,
            price = priceFormatter.formatPrice(price.grossValue * count),
            oldPrice = oldPrice?.let { priceFormatter.formatPrice(it * count) },
            showMinPriceLabel = false,
            showDividerForItem = false,
            isHotShot = false,
            tag = this,
        )
    }

    /**
     * A child added by a promotion can't be edited and gets no menu; any other child gets a remove
     * action. A missing child price counts as 0.0 before the count is applied.
     */
    private fun ChildBasketItem.toBasketProductItem(parent: BasketItem): BasketProductItem {
        val oldPrice = priceResolver.getChildBasketItemPrice(this)
        val photoUrl = productHeader?.mainPhoto?.thumbnailUrl ?: productHeader?.mainPhoto?.url
        return BasketProductItem(
            image = photoUrl?.let { ImageSource.Uri(it) } ?: ImageSource.EmptySource,
            withImagePadding = true,
            name = productHeader?.name.orEmpty().toDeferrableString(),
            count = count,
            showCountDropdown = false,
            maxCount = count,
            editable = !addedByPromotion,
            menuType = if (addedByPromotion) BasketProductItem.MenuType.None else BasketProductItem.MenuType.Remove,
            price = priceFormatter.formatPrice((price?.grossValue ?: 0.0) * count),
            oldPrice = oldPrice?.let { priceFormatter.formatPrice(it * count) },
            showMinPriceLabel = false,
            showDividerForItem = true,
            isHotShot = false,
            tag = ChildTag(parent.productId, parent.id, this),
        )
    }

    /**
     * Tag of child product rows. It pairs the child with its parent's product id and basket item
     * id.
     */
    private data class ChildTag(val parentProductId: String, val parentItemId: String, val child: ChildBasketItem)

    /**
     * Runs one basket call in viewModelScope, with loading set while it runs. On failure the error
     * goes to errorHandler, and a snackbar offers retry, which each caller sets to call itself
     * again with the same arguments. onSuccess runs only on success. Loading goes back to false
     * after either result.
     */
    private fun launchBasketChange(
        retry: () -> Unit,
        onSuccess: () -> Unit = {},
        change: suspend () -> ResponseResult<*>,
    ) {
        viewModelScope.launch {
            loading.value = true
            when (val result = change()) {
                is ResponseResult.Failure -> {
                    errorHandler.handleError(result.exception)
                    errorState.value = result.exception.snackbarFromThrowable(action = { retry() })
                }
                is ResponseResult.Success -> onSuccess()
            }
            loading.value = false
        }
    }

    /**
     * Defaults to a forced reload for the refresh button and the refreshes after an addition; init
     * passes loadBasketReason instead.
     */
    fun refreshBasket(forceReload: Boolean = true, onLoaded: () -> Unit = {}) {
        launchBasketChange(retry = { refreshBasket(forceReload, onLoaded) }, onSuccess = onLoaded) {
            basketManager.fetchBasket(forceReload)
        }
    }

    fun onRefreshClick() = refreshBasket()

    /**
     * Sends the view-basket event with the products in the basket.
     */
    fun sendViewBasketEvent() {
        // Sends nothing when no basket is loaded. Because it reads the current value, it has to
        // run after the fetch has finished, as the onLoaded callback in init does.
        val basket = basketManager.stateFlow.value.toNullable() ?: return
        val items = basket.items.orEmpty()
        // Logs each basket item as a purchase item before the generic event is sent.
        analyticsEvents.logCartItems(items.map { it.toPurchaseItem() })
        // The value is the basket's gross total, which may be null. The items are the ids of the
        // basket's analytics products.
        eventSink.send(
            eventDefaults.VIEW_BASKET,
            mapOf(
                "currency" to eventDefaults.CURRENCY,
                "value" to basket.totalPrice?.grossValue,
                "items" to basket.toAnalyticsBasket().map { it.id },
            ),
        )
    }

    /**
     * Tracks the checkout start, then asks the screen to move on to shipment and payment.
     */
    fun onProceedClick() {
        checkoutManager.trackCheckoutStarted()
        basketState.value = BasketState.ProceedToShipmentAndPayment
    }

    fun clearBasketState() {
        basketState.value = null
    }

    /**
     * Clears any pending state except a proceed request, which stays so the screen can still act
     * on it.
     */
    fun clearRemoveItemState() {
        if (basketState.value !is BasketState.ProceedToShipmentAndPayment) basketState.value = null
    }

    fun clearUiMessage() {
        errorState.value = null
    }

    /**
     * Messages whose tag is not a String are ignored; otherwise that single tag is dismissed
     * through the manager.
     */
    fun onMessageClose(item: BasketMessageItem) {
        (item.tag as? String)?.let { basketManager.dismissMessages(listOf(it)) }
    }

    fun openProductDetails(item: BasketProductWithChildItemsItem) {
        // Only rows tagged with a BasketItem open a product page.
        val basketItem = item.basketProductItem.tag as? BasketItem ?: return
        openProduct(basketItem.productId)
    }

    private fun openProduct(productId: String) {
        // Opens the product page, with the basket as the event location.
        emitCommand(
            NavigationCommand.Destination(
                NavigationRoute.Product(ProductViewType.Product(productId), EventLocation.Basket)
            )
        )
    }

    fun openChildItemDetails(item: BasketProductWithChildItemsItem.ChildItem.Product) {
        // A child without a ChildTag or without a product id opens nothing.
        val tag = item.basketProductItem.tag as? ChildTag ?: return
        tag.child.productId?.let { openProduct(it) }
    }

    /**
     * Opens the product's menu. The menu is rebuilt whenever the shopping lists or the compared
     * products change, until it is dismissed.
     */
    fun showProductMenu(item: BasketProductWithChildItemsItem, coordinates: PopupMenuCoordinates?) {
        // Only top-level product rows, tagged with a BasketItem, open this menu; child rows run
        // their remove action instead.
        val basketItem = item.basketProductItem.tag as? BasketItem ?: return
        // Cancelling the previous job stops the last menu's updates before the new one starts.
        menuJob?.cancel()
        val menuItem = BasketAction.BasketItem2(basketItem.productId, basketItem.count)
        // Stored before the job starts, so extraMenuItems returns this product's entries from now
        // on.
        menuProduct = menuItem
        // The job runs until it is cancelled here, in dismissProductMenu or in
        // onPopupMenuNavigationItemClick.
        menuJob = viewModelScope.launch {
            ProductMenuItemsUpdater(this@BasketViewModel, menuItem, coordinates).invoke(this)
        }
    }

    /**
     * The coordinates are not used: a child row's menu runs its link action right away.
     */
    fun showChildItemMenu(item: BasketProductWithChildItemsItem.ChildItem.Product, coordinates: PopupMenuCoordinates?) =
        onChildItemLinkClick(item)

    /**
     * Stops the menu updates first, so the cleared popup state isn't set again.
     */
    fun dismissProductMenu() {
        menuJob?.cancel()
        clearBasketState()
    }

    /**
     * The product page entry; its tag makes onPopupMenuNavigationItemClick open the product.
     */
    internal fun getProductItem(productId: String) = PopupMenuNavigationItem(
        text = resource(R.string.basket_menu_show_product),
        icon = XDResources.Icon.Eye24,
        tag = MenuTag.OpenProduct(productId),
    )

    /**
     * OnList.No offers adding to lists with an outline heart; any other value offers editing with
     * a solid heart. Both carry the same shopping lists tag.
     */
    internal fun buildOnListMenuItem(item: BasketAction.BasketItem2, onList: OnList) = PopupMenuNavigationItem(
        text = resource(
            if (onList == OnList.No) {
                R.string.comparator_product_menu_add_to_shopping_list
            } else {
                R.string.comparator_product_menu_edit_on_shopping_lists
            }
        ),
        icon = if (onList == OnList.No) XDResources.Icon.Heart24 else XDResources.Icon.HeartSolid24,
        tag = MenuTag.AddToShoppingLists(item.productId),
    )

    /**
     * Whether the product is already compared decides the entry: with comparators [a, b], product
     * b gets the remove entry and product c gets the add entry.
     */
    internal fun buildProductItem(item: BasketAction.BasketItem2, comparators: List<String>) =
        if (item.productId in comparators) {
            PopupMenuNavigationItem(
                text = resource(R.string.basket_menu_remove_from_comparison),
                icon = XDResources.Icon.ScalesSolid24,
                tag = MenuTag.RemoveFromComparator(item.productId),
            )
        } else {
            PopupMenuNavigationItem(
                text = resource(R.string.comparator_add_product),
                icon = XDResources.Icon.Scales24,
                tag = MenuTag.AddToComparator(item.productId),
            )
        }

    /**
     * The remove entry; choosing it sets the product's count to 0.
     */
    internal fun buildRemoveMenuItem(productId: String) = PopupMenuNavigationItem(
        text = resource(R.string.basket_remove_dialog_remove),
        icon = XDResources.Icon.Bin24,
        tag = MenuTag.Remove(productId),
    )

    /**
     * The count and box-page entries of the product's menu; the box page is offered for products
     * drawn in a box.
     */
    fun extraMenuItems(): List<PopupMenuNavigationItem> = menuProduct?.let { buildExtraMenuItems(it) }.orEmpty()

    /**
     * The count entry is always present. The box entry appears only when the basket's
     * boxRolledItems, read when this runs, include the product.
     */
    private fun buildExtraMenuItems(item: BasketAction.BasketItem2): List<PopupMenuNavigationItem> = buildList {
        add(
            PopupMenuNavigationItem(
                text = resource(R.string.basket_choose_product_count),
                icon = XDResources.Icon.Pencil24,
                tag = MenuTag.ChangeCount(item.productId, item.count),
            )
        )
        val boxItems = basketManager.stateFlow.value.toNullable()?.boxRolledItems.orEmpty()
        if (boxItems.any { it.productId == item.productId }) {
            add(
                PopupMenuNavigationItem(
                    text = resource(R.string.basket_menu_show_box),
                    icon = XDResources.Icon.Package24,
                    tag = MenuTag.OpenBoxPage(item.productId),
                )
            )
        }
    }

    /**
     * Menu updates stop and any pending state, including the popup, is cleared before the action
     * runs, so that a state the action sets, such as the login dialog, is not wiped afterwards.
     */
    fun onPopupMenuNavigationItemClick(item: PopupMenuNavigationItem) {
        menuJob?.cancel()
        clearBasketState()
        when (val tag = item.tag as? MenuTag) {
            is MenuTag.OpenProduct -> openProduct(tag.productId)
            is MenuTag.AddToShoppingLists -> addProductToShoppingLists(tag.productId)
            is MenuTag.AddToComparator -> viewModelScope.launch {
                ComparatorAddAction(this@BasketViewModel, BasketChange.Comparator2(tag.productId)).invoke()
            }
            is MenuTag.RemoveFromComparator -> removeFromComparator(Entry.ComparatorEntry(tag.productId))
            is MenuTag.ChangeCount -> openProductCount(tag.productId, tag.count)
            is MenuTag.OpenBoxPage -> openBoxPage(tag.productId)
            is MenuTag.Remove -> removeProduct(tag.productId)
            null -> Unit
        }
    }

    /**
     * Adds the product to the comparator. A product that is already compared, or a full
     * comparator, is reported through a dialog.
     */
    suspend fun handleAddToComparatorClick(change: BasketChange.Comparator2) {
        // Both ignore flags are passed as false; the failures matched below for an already
        // compared product and a full comparator depend on that.
        val result = comparatorRepository.addProducts(
            listOf(change.productId),
            ignoreDuplicateProducts = false,
            ignoreExcessiveProducts = false,
        )
        // The two known exceptions are matched as objects by identity. They turn into dialogs
        // without a snackbar or an errorHandler call. Any other failure is reported, and its retry
        // starts this call again in viewModelScope.
        when (result) {
            is ResponseResult.Success -> {
                // The analytics product is looked up in the current basket; if the product is not
                // there, an empty list is logged.
                analyticsEvents.logHistoryList(EventLocation.Basket, listOfNotNull(analyticsProduct(change.productId)))
                errorState.value = R.string.added_to_comparison.snackbarFromResource()
            }
            is ResponseResult.Failure -> when (result.exception) {
                ProductAlreadyInComparisonException -> basketState.value =
                    BasketState.ShowProductAlreadyInComparatorDialogAndDismissPopup(Entry.ComparatorEntry(change.productId))
                ComparatorFullException -> basketState.value = BasketState.ShowTooManyProductsDialog
                else -> {
                    errorHandler.handleError(result.exception)
                    errorState.value = result.exception.snackbarFromThrowable(action = {
                        viewModelScope.launch { handleAddToComparatorClick(change) }
                    })
                }
            }
        }.exhaustive
    }

    fun removeFromComparator(entry: Entry.ComparatorEntry) {
        viewModelScope.launch {
            // Success logs the product and shows a confirmation; failure shows a snackbar whose
            // retry repeats the removal for the same entry.
            when (val result = comparatorRepository.removeProduct(entry.productId)) {
                is ResponseResult.Success -> {
                    analyticsEvents.logReviewList(EventLocation.Basket, listOfNotNull(analyticsProduct(entry.productId)))
                    errorState.value = R.string.basket_removed_from_comparison.snackbarFromResource()
                }
                is ResponseResult.Failure -> {
                    errorHandler.handleError(result.exception)
                    errorState.value = result.exception.snackbarFromThrowable(action = { removeFromComparator(entry) })
                }
            }.exhaustive
        }
    }

    fun clearComparator() {
        comparatorRepository.clear()
    }

    /**
     * Null when no basket is loaded or when the product is not among the basket's analytics
     * products.
     */
    private fun analyticsProduct(productId: String): AnalyticsProduct? =
        basketManager.stateFlow.value.toNullable()?.toAnalyticsBasket()?.firstOrNull { it.id == productId }

    /**
     * Shopping lists belong to an account: a logged-out session is asked to log in first.
     */
    fun addProductToShoppingLists(productId: String) {
        viewModelScope.launch {
            // The id is kept before the login check, so that a later HandleLoginResult can open
            // the dialog for this product.
            pendingShoppingListProductId = productId
            // first() reads the current login state once instead of following it.
            if (sessionManager.isLoggedIn().first()) {
                openShoppingListsDialog(productId)
            } else {
                basketState.value = BasketState.ShowLoginDialog
            }
        }
    }

    private fun openShoppingListsDialog(productId: String) {
        // Clearing the pending id means a later login result won't open the dialog a second time.
        pendingShoppingListProductId = null
        emitCommand(
            NavigationCommand.Destination(
                NavigationRoute.ShoppingListsDialog(
                    ShoppingListsDialogRoutes.AddToLists(AddToShoppingListsRequestingScreen.Product(productId))
                )
            )
        )
    }

    /**
     * The login dialog's confirmation: opens the login screen, which comes back to the basket.
     */
    fun onAddToShoppingListClick() {
        // Clears the login dialog state before navigating. pendingShoppingListProductId is kept
        // for HandleLoginResult to use.
        clearBasketState()
        emitCommand(NavigationCommand.ShowLoginDialog(RedirectTo.None))
    }

    /**
     * Opens the box page of a product drawn in a box, while its box promotion lasts.
     */
    private fun openBoxPage(productId: String) {
        viewModelScope.launch {
            // A successful lookup with no rolled item means the box promotion has ended, which is
            // shown as a message. A found item opens the box page built from the tracker's base
            // url and the product id. A failure offers a retry of the lookup.
            when (val result = boxRepository.getRolledItemForProduct(productId)) {
                is ResponseResult.Success -> if (result.value != null) {
                    openUrl(boxPageUrlMapper(screenTracker.baseUrl, productId))
                } else {
                    errorState.value = R.string.basket_box_promotion_ended.snackbarFromResource()
                }
                is ResponseResult.Failure -> {
                    errorHandler.handleError(result.exception)
                    errorState.value = result.exception.snackbarFromThrowable(action = { openBoxPage(productId) })
                }
            }.exhaustive
        }
    }

    fun openUrl(url: String) {
        emitCommand(NavigationCommand.OpenUrl(url))
    }

    /**
     * Opens the count screen for a main product with its current count. A ProductCountChange
     * arriving in handleAction then sets the new count through changeProductCount.
     */
    private fun openProductCount(productId: String, count: Int) {
        emitCommand(
            NavigationCommand.Action(
                CheckoutRoutes.openProductCount(
                    ProductData(productId, count, ProductType.Product),
                    ProductCountRequestingFragment.Basket,
                )
            )
        )
    }

    fun openProductCount(item: BasketProductWithChildItemsItem.ChildItem.Product) {
        // Needs a ChildTag and a child product id; otherwise nothing opens.
        val tag = item.basketProductItem.tag as? ChildTag ?: return
        val productId = tag.child.productId ?: return
        openProductCount(productId, tag.child.count)
    }

    fun removeProduct(item: BasketProductWithChildItemsItem) {
        val basketItem = item.basketProductItem.tag as? BasketItem ?: return
        removeProduct(basketItem.productId)
    }

    /**
     * Selecting a product row removes that product.
     */
    fun onProductSelected(item: BasketProductWithChildItemsItem) = removeProduct(item)

    /**
     * Removal is a count of 0, so changeProductCount's success check can report that the last
     * product is gone.
     */
    fun removeProduct(productId: String) = changeProductCount(productId, 0)

    fun changeProductCount(productId: String, count: Int) {
        // On success, a count of 0 or less that leaves the manager's basket with no items sets
        // LastProductRemoved. The basket is read after the call returns, and a missing basket
        // counts as empty.
        launchBasketChange(
            retry = { changeProductCount(productId, count) },
            onSuccess = {
                if (count <= 0 && basketManager.stateFlow.value.toNullable()?.items.isNullOrEmpty()) {
                    basketState.value = BasketState.LastProductRemoved
                }
            },
        ) {
            // Only this one product's count is sent.
            basketManager.setProductsCounts(mapOf(productId to count))
        }
    }

    /**
     * Sets the count of a product related to a basket product; 0 removes it.
     */
    fun updateRelatedProductCount(productId: String, parentProductId: String, relatedProductId: String, count: Int) {
        // A positive count updates the addition with relatedProductId; a count of 0 or less
        // removes the productId addition from parentProductId. Both paths retry with the same
        // arguments.
        launchBasketChange(retry = { updateRelatedProductCount(productId, parentProductId, relatedProductId, count) }) {
            if (count > 0) {
                basketManager.updateAddition(productId, relatedProductId, null, parentProductId)
            } else {
                basketManager.removeAdditionFromBasket(productId, parentProductId)
            }
        }
    }

    /**
     * Removes a related product and tells the user it is gone.
     */
    fun showNotification(productId: String, relatedProductId: String) {
        // Finds the addition id of the child with relatedProductId under the product's item. It
        // returns with no call when the basket, the product, the child or its addition id is
        // missing.
        val additionId = basketManager.stateFlow.value.toNullable()?.items?.firstOrNull { it.productId == productId }
            ?.childItems?.firstOrNull { it.productId == relatedProductId }?.additionId ?: return
        // The message is shown only after the removal succeeds.
        launchBasketChange(
            retry = { showNotification(productId, relatedProductId) },
            onSuccess = { errorState.value = R.string.basket_related_product_removed.snackbarFromResource() },
        ) {
            basketManager.removeAdditionFromBasket(additionId, productId)
        }
    }

    /**
     * A child row's remove action: an insurance leaves its product's item, a related product goes
     * through showNotification, an option of the product (a related product's service) is dropped
     * from the options the product keeps, and any other addition is left out of its product.
     */
    fun onChildItemLinkClick(item: BasketProductWithChildItemsItem.ChildItem.Product) {
        // Child rows without a ChildTag do nothing.
        val tag = item.basketProductItem.tag as? ChildTag ?: return
        val child = tag.child
        val insuranceCode = child.insurance?.insuranceCode
        val childProductId = child.productId
        val additionId = child.additionId
        // The codes of the selected options assigned to the parent product. The parent id is
        // compared as an Int through toIntOrNull.
        val options = basketManager.stateFlow.value.toNullable()?.selectedOptions.orEmpty()
            .filter { it.assignedProductIds.orEmpty().contains(tag.parentProductId.toIntOrNull()) }
            .map { it.code }
        when {
            // The cases are checked in order. For example, a child that has both an insurance and
            // a product id goes the insurance way.
            insuranceCode != null -> launchBasketChange(retry = { onChildItemLinkClick(item) }) {
                basketManager.removeInsurance(tag.parentItemId, insuranceCode)
            }
            childProductId != null -> showNotification(tag.parentProductId, childProductId)
            // A child with no insurance, no product id and no addition id has no remove action.
            additionId == null -> Unit
            // Sends the option list without this one through handleAction: options [A, B] with A
            // removed send [B].
            additionId in options -> handleAction(
                pl.velvirix.ui.feature.checkout.basket.BasketAction.RelatedProductsUpdated(tag.parentProductId, options - additionId)
            )
            else -> launchBasketChange(
                retry = { onChildItemLinkClick(item) },
                onSuccess = { showServiceRemovedMessage() },
            ) {
                basketManager.removeAdditionFromBasket(additionId, tag.parentProductId)
            }
        }
    }

    /**
     * Toggles expansion: {} becomes {p}, and {p} becomes {}. The rows rebuild because
     * showAllAdditions feeds the items flow.
     */
    fun toggleChildItemSelection(item: BasketProductWithChildItemsItem.ChildItem.ShowMoreAvailableAdditions) {
        val productId = item.tag as? String ?: return
        // The toggle's tag is its product id; any other tag is ignored.
        showAllAdditions.value = showAllAdditions.value.let { if (productId in it) it - productId else it + productId }
    }

    /**
     * Adds a simple addition directly; an addition with product options opens its screen.
     */
    fun onAvailableAdditionClick(item: BasketProductWithChildItemsItem.ChildItem.AvailableAddition) {
        // Only rows built with an AdditionTag react. The insurance flag is checked before the row
        // type.
        val tag = item.tag as? AdditionTag ?: return
        if (tag.insurance) {
            // The insurance offer opens the insurance screen, whose choice comes back as InsuranceSelected.
            emitCommand(NavigationCommand.Action(CheckoutRoutes.openInsurance(tag.parentProductId)))
        } else if (item.type == BasketProductWithChildItemsItem.ChildItem.AvailableAddition.AdditionType.Complex) {
            // Needs the parent item in the current basket; without it nothing opens.
            val parent = basketManager.stateFlow.value.toNullable()?.items?.firstOrNull { it.productId == tag.parentProductId } ?: return
            val header = parent.productHeader
            // Passes the parent's name, its photo url or an empty one, the header's old price, the
            // unit gross price and the product id.
            val productInfo = ProductInfo(header.name, header.mainPhoto?.url.orEmpty(), header.priceInfo.oldPrice, parent.price.grossValue, parent.productId)
            emitCommand(NavigationCommand.Action(CheckoutRoutes.openAddition(tag.additionId, null, productInfo)))
        } else {
            // A simple addition is added at once. Its additionProductId is used both as the option
            // and as the service id (empty when absent), and isUpdate is false, so it is added
            // rather than updated.
            onComplexAdditionOptionSelected(
                productId = tag.additionId,
                optionId = tag.additionProductId,
                name = tag.name,
                price = tag.price,
                serviceId = tag.additionProductId.orEmpty(),
                basketItemId = tag.parentProductId,
                isUpdate = false,
                category = null,
                producerName = null,
            )
        }
    }

    fun onAvailableAdditionInfoClick(item: BasketProductWithChildItemsItem.ChildItem.AvailableAddition) {
        val tag = item.tag as? AdditionTag ?: return
        // Shows the tooltip as a message; an addition without a tooltip shows nothing.
        tag.tooltip?.let { errorState.value = UIMessage(it.toDeferrableString()) }
    }

    fun onAdditionalServiceInfoClick(item: BasketProductWithChildItemsItem.ChildItem.AvailableRelatedProduct) {
        // The link's tag is the product id whose related products open.
        val productId = item.tag as? String ?: return
        emitCommand(NavigationCommand.Action(CheckoutRoutes.openBasketRelatedProducts(productId)))
    }

    /**
     * The section header opens the full list of additional services.
     */
    fun onAdditionalItemClick(item: BasketSectionHeaderItem) = openAdditionalServices(AdditionalServicesRoute.AdditionalServices)

    fun onServiceItemClick(item: BasketAdditionalServicesItem.ServiceItem.Service, coordinates: PopupMenuCoordinates?) {
        // The coordinates are not used; the service row's tag is the service id.
        val serviceId = item.tag as? String ?: return
        viewModelScope.launch { EditServiceAction(this@BasketViewModel, serviceId).invoke() }
    }

    fun onServiceItemRemove(item: BasketAdditionalServicesItem.ServiceItem.Service) {
        // Removes the selected service, and on success confirms it with a message.
        val serviceId = item.tag as? String ?: return
        removeAdditionalServiceFromBasket(serviceId)
    }

    fun onAvailableServiceRemove(item: BasketAdditionalServicesItem.ServiceItem.AvailableService) {
        // An available service's tag is its group's type name, so the variants of that type open.
        // Both the click and remove actions come here.
        val type = item.tag as? String ?: return
        openAdditionalServices(AdditionalServicesRoute.Variants(type))
    }

    fun onAvailableServiceClick(item: BasketAdditionalServicesItem.ServiceItem.AvailableService) =
        onAvailableServiceRemove(item)

    /**
     * Opens the variants of the selected service, where it can be changed or removed.
     */
    fun triggerAdditionalServiceEditClick(serviceId: String) {
        // Finds the group whose variants contain the service. It returns without navigating when
        // no basket is loaded or no group matches.
        val basket = basketManager.stateFlow.value.toNullable() ?: return
        val type = basket.allowedAdditionalServices.orEmpty()
            .firstOrNull { group -> group.variants.orEmpty().any { it.id == serviceId } }?.type?.typeName ?: return
        openAdditionalServices(AdditionalServicesRoute.Variants(type))
    }

    private fun openAdditionalServices(route: AdditionalServicesRoute) {
        emitCommand(NavigationCommand.Action(CheckoutRoutes.openAdditionalServices(route)))
    }

    fun showServiceRemovedMessage() {
        errorState.value = R.string.basket_service_removed.snackbarFromResource()
    }

    fun showServiceAndProductRemovedMessage() {
        errorState.value = R.string.basket_service_and_product_removed.snackbarFromResource()
    }

    /**
     * Opens the drawer with the current code, or an empty one; removing a code goes through the
     * same drawer.
     */
    fun onPromoCodeClick(item: PromoCodeItem) {
        emitCommand(NavigationCommand.Action(CheckoutRoutes.openPromotionCodeDrawer(item.promoCode.orEmpty())))
    }

    fun removePromotionCode(item: PromoCodeItem) = onPromoCodeClick(item)

    fun setPromotionCode(promotionCode: String) {
        // The drawer's result arrives through handleAction as SetPromotionCode.
        launchBasketChange(retry = { setPromotionCode(promotionCode) }) {
            basketManager.setPromotionCode(promotionCode)
        }
    }

    fun addAdditionalServiceToBasket(serviceId: String) {
        launchBasketChange(retry = { addAdditionalServiceToBasket(serviceId) }) {
            basketManager.addAdditionalServicesToBasket(listOf(serviceId))
        }
    }

    /**
     * The confirmation is shown only after a successful removal.
     */
    fun removeAdditionalServiceFromBasket(serviceId: String) {
        launchBasketChange(
            retry = { removeAdditionalServiceFromBasket(serviceId) },
            onSuccess = { showServiceRemovedMessage() },
        ) {
            basketManager.removeAdditionalServicesFromBasket(listOf(serviceId))
        }
    }

    /**
     * Runs a basket action that a dialog, drawer or sub-screen sent back to the checkout.
     */
    fun handleAction(action: pl.velvirix.ui.feature.checkout.basket.BasketAction) {
        // Each case either calls a method above or runs its own launchBasketChange, whose retry
        // replays the same action.
        when (action) {
            is pl.velvirix.ui.feature.checkout.basket.BasketAction.SetPromotionCode -> setPromotionCode(action.promotionCode)
            is pl.velvirix.ui.feature.checkout.basket.BasketAction.AdditionalServiceRemoveConfirmed -> removeAdditionalServiceFromBasket(action.serviceId)
            is pl.velvirix.ui.feature.checkout.basket.BasketAction.RelatedProductsUpdated -> launchBasketChange(retry = { handleAction(action) }) {
                // Each option is taken once per unit of the product in the basket.
                val count = basketManager.stateFlow.value.toNullable()?.items
                    ?.firstOrNull { it.productId == action.productId }?.count ?: 1
                // Example: with the product's count 2 and options [A, B], each option is sent with
                // quantity 2. With no matching item, quantity 1 is used.
                basketManager.updateBasketOptions(
                    mapOf(action.productId to action.selectedOptions.map { BasketManager.BasketProductOption(it, count) })
                )
            }
            is pl.velvirix.ui.feature.checkout.basket.BasketAction.AddAdditionalServiceToBasket -> addAdditionalServiceToBasket(action.serviceId)
            is pl.velvirix.ui.feature.checkout.basket.BasketAction.ComplexAdditionOptionSelected -> onComplexAdditionOptionSelected(
                productId = action.additionId,
                optionId = action.additionProductId,
                name = action.additionName,
                price = action.additionPrice,
                serviceId = action.selectedOptionId,
                basketItemId = action.parentProductId,
                isUpdate = action.update,
                category = action.additionCategoryName,
                producerName = action.additionProducerName,
            )
            is pl.velvirix.ui.feature.checkout.basket.BasketAction.InsuranceSelected -> launchBasketChange(retry = { handleAction(action) }) {
                // Adds the chosen insurance variants to the product named in the insurance data.
                basketManager.addInsurances(action.selectedInsuranceData.productId, action.selectedInsuranceData.variants)
            }
            is pl.velvirix.ui.feature.checkout.basket.BasketAction.ProductCountChange -> changeProductCount(action.productData.id, action.productData.count)
            is pl.velvirix.ui.feature.checkout.basket.BasketAction.HandleLoginResult -> {
                // The basket reloads after login. A shopping lists request left pending before the
                // login opens its dialog if the session is now logged in; otherwise the id stays
                // pending.
                refreshBasket()
                pendingShoppingListProductId?.let { productId ->
                    viewModelScope.launch { if (sessionManager.isLoggedIn().first()) openShoppingListsDialog(productId) }
                }
            }
        }.exhaustive
    }

    /**
     * Each of these three helpers runs a forced refresh of the basket.
     */
    private fun toggleHiddenItems() = refreshBasket()

    private fun fetchRelatedProducts() = refreshBasket()

    private fun updateSummary() = refreshBasket()

    /** Handles the selection of an addition option:
     * (1) adds or updates the service on the basket product, (2) logs analytics and continues with the next basket step.
     * Any failure is reported and shown with a retry action.
     */
    fun onComplexAdditionOptionSelected(
        productId: String,
        optionId: String?,
        name: String,
        price: Double,
        serviceId: String,
        basketItemId: String,
        isUpdate: Boolean,
        category: String?,
        producerName: String?
    ) {
        viewModelScope.launch {
            // isUpdate chooses updateAddition over adding a new addition with its related product;
            // both take the ids in the same order.
            val operationResult = when {
                isUpdate -> basketManager.updateAddition(productId, optionId, serviceId, basketItemId)
                else -> basketManager.addAdditionWithRelatedProduct(productId, optionId, serviceId, basketItemId)
            }

            // Reports the error and shows a snackbar whose action replays the whole call with the
            // same arguments.
            fun handleFailure(error: Throwable) {
                errorHandler.handleError(error)
                errorState.value = error.snackbarFromThrowable(action = {
                    onComplexAdditionOptionSelected(productId, optionId, name, price, serviceId, basketItemId,
                        isUpdate, category, producerName)
                })
            }

            when (operationResult) {
                is ResponseResult.Failure -> try {
                    handleFailure(operationResult.exception)
                } catch (e: Exception) {
                    handleFailure(e)
                }
                is ResponseResult.Success -> try {
                    val location = EventLocation.Basket
                    // The analytics product carries the category (defaulting to Additional
                    // Services), the producer, the option id or an empty string, the name, the
                    // price and the basket location.
                    val products = listOf(AnalyticsProduct(
                        AnalyticsProduct.CategoryData(category.orDefault("Additional Services"), null),
                        null,
                        null,
                        producerName,
                        optionId.orEmpty(),
                        name,
                        price,
                        location.location
                    ))

                    // Basket contents are logged only for updates; the recommendations view is
                    // logged in both cases.
                    if (isUpdate) {
                        analyticsEvents.logBasketContents(products)
                    }
                    analyticsEvents.logRecommendationsView(location, products)

                    // After success the basket is refreshed; each of the three branches forces the
                    // same refresh.
                    when {
                        isUpdate -> {
                            toggleHiddenItems()
                        }
                        optionId != null -> {
                            fetchRelatedProducts()
                        }
                        else -> updateSummary()
                    }
                } catch (e: Exception) {
                    handleFailure(e)
                }
            }.exhaustive
        }
    }

    private companion object {
        /**
         * How many available additions a collapsed product shows; with five, two appear until the
         * product is expanded.
         */
        const val MAX_ADDITIONS_SHOWN = 2
    }
}
