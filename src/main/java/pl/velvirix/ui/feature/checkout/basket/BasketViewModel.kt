package pl.velvirix.ui.feature.checkout.basket

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.display.PriceFormatter
import app.footer.FooterState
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
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_service.model.Basket
import pl.velvirix.lib_service.model.BasketItem
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.checkout.BasketPriceResolver
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.feature.checkout.composables.BasketMessageItem
import pl.velvirix.ui.feature.checkout.composables.BasketProductItem
import pl.velvirix.ui.feature.checkout.composables.BasketProductWithChildItemsItem
import pl.velvirix.ui.feature.checkout.composables.BoxPromotionTimerHelperItem
import pl.velvirix.ui.feature.checkout.composables.EmptyCheckoutSection
import pl.velvirix.ui.feature.checkout.composables.PromoCodeItem
import pl.velvirix.ui.feature.checkout.promo_code.PromotionCodeDrawerRouterHostFragmentArgs
import pl.velvirix.ui.feature.checkout.util.BasketMessageItemFlowProvider
import pl.velvirix.ui.feature.checkout.util.BoxPromotionTimerHelperItemFlowProvider

/**
 * The basket step of the checkout: the basket's messages, products and promotion code, the footer
 * with the total, and the basket changes the user makes, all through [BasketManager].
 */
class BasketViewModel(
    private val analyticsEvents: AnalyticsEvents,
    private val basketManager: BasketManager,
    private val promotionTimer: BoxPromotionTimerHelperItemFlowProvider,
    private val basketMessageProvider: BasketMessageItemFlowProvider,
    private val errorHandler: ErrorHandler,
    private val priceFormatter: PriceFormatter,
    private val loadBasketReason: Boolean,
    private val priceResolver: BasketPriceResolver,
) : NavigationViewModel() {

    /**
     * What the basket screen is asked to do once, beside its items.
     */
    sealed class BasketState {
        data object ProceedToShipmentAndPayment : BasketState()
        data object LastProductRemoved : BasketState()
    }

    private val errorState = MutableStateFlow<UIMessage?>(null)
    private val loading = MutableStateFlow(false)
    private val basketState = MutableStateFlow<BasketState?>(null)

    private val basketFlow = basketManager.stateFlow.map { it.toNullable() }

    private val items = Flows.combineLatest(
        basketMessageProvider.createFlow().onStart { emit(null) },
        promotionTimer.createFlow().onStart { emit(null) },
        basketFlow,
    ) { messages, timerItem, basket ->
        buildItems(messages.orEmpty(), timerItem, basket)
    }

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

    val state: StateFlow<BasketUiState> = Flows.combineLatest(
        items,
        footer,
        loading,
        errorState,
        basketState,
    ) { items, footerState, isLoading, uiMessage, command ->
        BasketUiState(footerState, isLoading, uiMessage, items, command)
    }.stateInScope(BasketUiState.EMPTY)

    init {
        // A reload is forced when the checkout asked for a refreshed basket.
        refreshBasket(forceReload = loadBasketReason)
        analyticsEvents.logBasketOpen()
    }

    private fun buildItems(
        messages: List<BasketMessageItem>,
        timerItem: BoxPromotionTimerHelperItem?,
        basket: Basket?,
    ): List<Any> {
        val products = basket?.items.orEmpty()
        if (products.isEmpty()) return messages
        return buildList {
            addAll(messages)
            timerItem?.let { add(it) }
            products.forEach { add(BasketProductWithChildItemsItem(it.toBasketProductItem())) }
            add(PromoCodeItem(promoCode = basket?.promotionCodes?.firstOrNull()?.value, enabled = true))
            add(EmptyCheckoutSection)
        }
    }

    private fun BasketItem.toBasketProductItem(): BasketProductItem {
        val price = priceResolver.getBasketItemPrice(this) ?: this.price.grossValue
        val photoUrl = productHeader.mainPhoto?.thumbnailUrl ?: productHeader.mainPhoto?.url
        return BasketProductItem(
            image = photoUrl?.let { ImageSource.Uri(it) } ?: ImageSource.EmptySource,
            name = productHeader.name.toDeferrableString(),
            count = count,
            showCountDropdown = false,
            maxCount = count,
            menuType = BasketProductItem.MenuType.Remove,
            price = priceFormatter.formatPrice(price * count),
            showMinPriceLabel = false,
            showDividerForItem = false,
            isHotShot = false,
            tag = this,
        )
    }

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

    fun refreshBasket(forceReload: Boolean = true) {
        launchBasketChange(retry = { refreshBasket(forceReload) }) {
            basketManager.fetchBasket(forceReload)
        }
    }

    fun onProceedClick() {
        basketState.value = BasketState.ProceedToShipmentAndPayment
    }

    fun clearBasketState() {
        basketState.value = null
    }

    fun clearUiMessage() {
        errorState.value = null
    }

    fun onMessageClose(item: BasketMessageItem) {
        (item.tag as? String)?.let { basketManager.dismissMessages(listOf(it)) }
    }

    fun openProductDetails(item: BasketProductWithChildItemsItem) {
        val basketItem = item.basketProductItem.tag as? BasketItem ?: return
        emitCommand(
            NavigationCommand.Destination(
                NavigationRoute.Product(ProductViewType.Product(basketItem.productId), EventLocation.Basket)
            )
        )
    }

    fun removeProduct(item: BasketProductWithChildItemsItem) {
        val basketItem = item.basketProductItem.tag as? BasketItem ?: return
        changeProductCount(basketItem.productId, 0)
    }

    fun changeProductCount(productId: String, count: Int) {
        launchBasketChange(
            retry = { changeProductCount(productId, count) },
            onSuccess = {
                if (count <= 0 && basketManager.stateFlow.value.toNullable()?.items.isNullOrEmpty()) {
                    basketState.value = BasketState.LastProductRemoved
                }
            },
        ) {
            basketManager.setProductsCounts(mapOf(productId to count))
        }
    }

    fun onPromoCodeClick(item: PromoCodeItem) {
        emitCommand(NavigationCommand.Action(PromotionCodeDirections(item.promoCode.orEmpty())))
    }

    fun setPromotionCode(promotionCode: String) {
        launchBasketChange(retry = { setPromotionCode(promotionCode) }) {
            basketManager.setPromotionCode(promotionCode)
        }
    }

    fun addAdditionalServiceToBasket(serviceId: String) {
        launchBasketChange(retry = { addAdditionalServiceToBasket(serviceId) }) {
            basketManager.addAdditionalServicesToBasket(listOf(serviceId))
        }
    }

    fun removeAdditionalServiceFromBasket(serviceId: String) {
        launchBasketChange(retry = { removeAdditionalServiceFromBasket(serviceId) }) {
            basketManager.removeAdditionalServicesFromBasket(listOf(serviceId))
        }
    }

    /**
     * Runs a basket action that a dialog, drawer or sub-screen sent back to the checkout.
     */
    fun handleAction(action: BasketAction) {
        when (action) {
            is BasketAction.SetPromotionCode -> setPromotionCode(action.promotionCode)
            is BasketAction.AdditionalServiceRemoveConfirmed -> removeAdditionalServiceFromBasket(action.serviceId)
            is BasketAction.RelatedProductsUpdated -> refreshBasket()
            is BasketAction.AddAdditionalServiceToBasket -> addAdditionalServiceToBasket(action.serviceId)
            is BasketAction.ComplexAdditionOptionSelected -> onComplexAdditionOptionSelected(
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
            is BasketAction.InsuranceSelected -> launchBasketChange(retry = { handleAction(action) }) {
                basketManager.addInsurances(action.selectedInsuranceData.productId, action.selectedInsuranceData.variants)
            }
            is BasketAction.ProductCountChange -> changeProductCount(action.productData.id, action.productData.count)
            is BasketAction.HandleLoginResult -> refreshBasket()
        }.exhaustive
    }

    private fun toggleHiddenItems() = refreshBasket()

    private fun fetchRelatedProducts() = refreshBasket()

    private fun updateSummary() = refreshBasket()

    /**
     * Opens the promotion code drawer with the current code.
     */
    private class PromotionCodeDirections(private val promotionCode: String) : NavDirections {
        override val actionId: Int = R.id.openPromotionCodeDrawerRouterHostFragment
        override val arguments: Bundle
            get() = PromotionCodeDrawerRouterHostFragmentArgs(promotionCode).toBundle()
    }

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
            val operationResult = when {
                isUpdate -> basketManager.updateAddition(productId, optionId, serviceId, basketItemId)
                else -> basketManager.addAdditionWithRelatedProduct(productId, optionId, serviceId, basketItemId)
            }

            // The retry action calls this function again with the same arguments, so it repeats the
            // basket add or update and not just the step that failed.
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

                    // On update, the same product list is logged as removed and then added.
                    if (isUpdate) {
                        analyticsEvents.logBasketContents(products)
                    }
                    analyticsEvents.logAddToCart()

                    // An update toggles hidden items. An add with an option fetches related products.
                    // An add without an option refreshes the summary.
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
}
