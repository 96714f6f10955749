package pl.velvirix.feature.add_to_basket_recommendations

import androidx.lifecycle.viewModelScope
import app.display.PriceFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.feature.add_to_basket_recommendations.composables.RecommendedProductItem
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_composables.BasicProductInfoItem
import pl.velvirix.lib_composables.ChooserItem
import pl.velvirix.lib_composables.PopupMenuNavigationItem
import pl.velvirix.lib_composables.SectionHeaderItem
import pl.velvirix.lib_composables.insurance.InsuranceVariantDetailsItem
import pl.velvirix.lib_interactor.insurance.InsuranceUiDataInteractor
import pl.velvirix.lib_interactor.insurance.InsuranceUiDataInteractor.InsuranceUiData
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationCommand
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.TabBarNavHost
import pl.velvirix.lib_repository.ContentRepository
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_service.error.ApiErrorsException
import pl.velvirix.lib_service.model.ContentZoneProduct
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.ViewItemListEventsHandler
import pl.velvirix.lib_ui_common.extensions.toAnalyticsContentZoneProduct
import pl.velvirix.lib_ui_common.insurance.InsurancePaymentOption
import pl.velvirix.lib_ui_common.insurance.SelectedInsuranceData
import pl.velvirix.lib_ui_common.insurance.toBasketInsurance
import pl.velvirix.lib_ui_common.insurance.toInsuranceData
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.ui.util.PopupMenuCoordinates

/**
 * Shown after a product was added to the basket: the added product, the insurance offers for it
 * and the products recommended with it. A promotion coupon that came with the product is applied
 * to the basket, asking first when the basket holds another code.
 */
class AddToBasketRecommendationsViewModel(
    val productId: String,
    private val promotionCoupon: String?,
    private val analyticsEvents: AnalyticsEvents,
    private val productsRepository: ProductsRepository,
    val basketManager: BasketManager,
    private val listEventsHandler: ViewItemListEventsHandler,
    private val errorHandler: ErrorHandler,
    private val priceFormatter: PriceFormatter,
    val producerNameFormatter: ProducerNameFormatter,
    private val insuranceUiDataInteractor: InsuranceUiDataInteractor,
    private val screenTracker: ScreenTracker,
    private val contentRepository: ContentRepository,
) : NavigationViewModel() {

    val errorReporter: ErrorHandler get() = errorHandler

    val insuranceInteractor: InsuranceUiDataInteractor get() = insuranceUiDataInteractor

    val errorMessageFlow = MutableStateFlow<UIMessage?>(null)

    val addedToBasketStates = MutableStateFlow<Map<String, RecommendedProductItem.AddedToBasketState>>(emptyMap())

    val insuranceDataFlow = MutableStateFlow<InsuranceUiData?>(null)

    private val productInfoState = MutableStateFlow<BasicProductInfoItem?>(null)

    private val recommendedProductsState = MutableStateFlow<List<RecommendedProductItem>>(emptyList())

    // The fetched products by id, for the view-item-list events of the visible items.
    private var recommendedProducts: Map<String, ContentZoneProduct> = emptyMap()

    private val selectedSectionState = MutableStateFlow(Section.Insurance)

    private val commandState = MutableStateFlow<Command?>(null)

    val uiState: StateFlow<AddToBasketRecommendationsUIState> = Flows.combineLatest(
        productInfoState,
        recommendedProductsState,
        addedToBasketStates,
        insuranceDataFlow,
        selectedSectionState,
        isLoading,
        errorMessageFlow,
        commandState,
    ) { productInfo, recommendedProducts, addedStates, insuranceData, selectedSection, loading, message, command ->
        val insuranceItems = insuranceData?.items.orEmpty()
        val products = recommendedProducts.map { product ->
            product.copy(addedToBasketState = addedStates[product.tag as String] ?: product.addedToBasketState)
        }
        // With both sections present a chooser switches between them; otherwise the one present
        // is shown.
        val section = when {
            insuranceItems.isEmpty() -> Section.Recommended
            products.isEmpty() -> Section.Insurance
            else -> selectedSection
        }
        AddToBasketRecommendationsUIState(
            items = buildList {
                productInfo?.let { add(it) }
                if (insuranceItems.isNotEmpty() && products.isNotEmpty()) {
                    add(
                        ChooserItem(
                            Section.entries.map { ChooserItem.Item(resource(it.label), it == section, it) }
                        )
                    )
                }
                if (section == Section.Insurance) {
                    addAll(insuranceItems)
                } else if (products.isNotEmpty()) {
                    add(SectionHeaderItem(resource(R.string.recommended)))
                    addAll(products)
                }
            },
            isLoading = loading,
            uiMessage = message,
            command = command,
            buttonsState = when {
                productInfo == null -> null
                insuranceData?.selectedInsuranceCodesDifferFromInitial == true -> AddToBasketRecommendationsUIState.ButtonsState.Continue
                section == Section.Insurance -> AddToBasketRecommendationsUIState.ButtonsState.GoToBasketFromInsurance
                else -> AddToBasketRecommendationsUIState.ButtonsState.GoToBasketFromRecommendedProducts
            },
        )
    }.stateInScope(AddToBasketRecommendationsUIState.getEmptyState())

    init {
        viewModelScope.launch {
            insuranceUiDataInteractor.uiData.collect { insuranceDataFlow.value = it }
        }
        callFetchProductDetails()
        fetchRecommendedProducts()
        promotionCoupon?.let { applyPromotionCoupon(it) }
    }

    fun callFetchProductDetails() {
        viewModelScope.launchWithLoading(loadingCounter) {
            productsRepository.getProduct(productId).fold(
                onSuccess = { product ->
                    productInfoState.value = BasicProductInfoItem(
                        productPhotoUrl = product.mainPhoto?.thumbnailUrl.orEmpty(),
                        productName = producerNameFormatter.formatFullProductName(
                            producerId = product.producer.id,
                            producerName = product.producer.name.orEmpty(),
                            productName = product.name,
                        ),
                        productPrice = priceFormatter.formatPrice(product.priceInfo.price, product.priceInfo.isPriceVisible),
                        productOldPrice = product.priceInfo.oldPrice?.let { priceFormatter.formatPrice(it, product.priceInfo.isPriceVisible) },
                        tag = productId,
                    )
                    // The codes the basket already holds for the product are the initial selection.
                    basketManager.fetchBasket().fold(
                        onSuccess = { basket ->
                            val insuranceProductData = basket.toBasketInsurance(productId, producerNameFormatter)
                            fetchInsurance(insuranceProductData?.insuranceCodes.orEmpty(), insuranceProductData?.paymentOption)
                        },
                        onFailure = { error -> showError(error) { callFetchProductDetails() } }
                    )
                },
                onFailure = { error -> showError(error) { callFetchProductDetails() } }
            )
        }
    }

    private suspend fun fetchInsurance(basketInsuranceCodes: List<String>, paymentOption: InsurancePaymentOption?) {
        basketManager.getInsurance(productId).fold(
            onSuccess = { response ->
                insuranceUiDataInteractor.updateSelection(response.toInsuranceData(), basketInsuranceCodes, paymentOption)
            },
            onFailure = { error ->
                // A 404 means no insurance is offered for the product.
                if ((error as? ApiErrorsException)?.code != 404) {
                    showError(error) { callFetchProductDetails() }
                }
                insuranceUiDataInteractor.updateSelection(null)
            }
        )
    }

    private fun fetchRecommendedProducts() {
        viewModelScope.launchWithLoading(loadingCounter) {
            contentRepository.getProductCardAccessories(productId).fold(
                onSuccess = { products ->
                    recommendedProducts = products.orEmpty().associateBy { it.productId.toString() }
                    recommendedProductsState.value = products.orEmpty().map { product ->
                        RecommendedProductItem(
                            productPhotoUrl = product.mainPhoto?.thumbnailUrl.orEmpty(),
                            productName = product.productName.orEmpty(),
                            productPrice = product.price?.let { priceFormatter.formatPrice(it.price, product.isPriceVisible) },
                            commentsRating = product.commentsRatingFivePoints ?: 0.0,
                            commentsCount = product.commentsCount,
                            addedToBasketState = RecommendedProductItem.AddedToBasketState.NotAdded,
                            tag = product.productId.toString(),
                        )
                    }
                },
                onFailure = { error -> errorHandler.handleError(error) }
            )
        }
    }

    private fun applyPromotionCoupon(code: String) {
        viewModelScope.launchWithLoading(loadingCounter) {
            basketManager.fetchBasket().fold(
                onSuccess = { basket ->
                    val currentCodes = basket.promotionCodes.orEmpty().map { it.value }
                    when {
                        code in currentCodes -> Unit
                        currentCodes.isEmpty() -> setPromotionCode(code)
                        else -> commandState.value = Command.ShowReplacePromotionCodeDialog(code)
                    }
                },
                onFailure = { error -> showError(error) { applyPromotionCoupon(code) } }
            )
        }
    }

    private suspend fun setPromotionCode(code: String) {
        basketManager.setPromotionCode(code).fold(
            onSuccess = { commandState.value = Command.ShowPromotionCodeSetMessage },
            onFailure = { error -> showError(error) { onReplacePromotionCodeClick(code) } }
        )
    }

    private fun showError(error: Throwable, retry: suspend () -> Unit) {
        errorHandler.handleError(error)
        errorMessageFlow.value = error.snackbarFromThrowable(action = { viewModelScope.launch { retry() } })
    }

    /**
     * Saves the insurance selection to the basket when it changed, then runs action.
     */
    fun callAddInsuranceAndRun(action: () -> Unit) {
        val insuranceData = insuranceDataFlow.value
        if (insuranceData == null || !insuranceData.selectedInsuranceCodesDifferFromInitial) {
            action()
            return
        }
        viewModelScope.launchWithLoading(loadingCounter) {
            val variants = buildList {
                insuranceData.selectedBasicVariantData?.let { add(it) }
                addAll(insuranceData.selectedOtherVariantsData)
            }.map { selected ->
                SelectedInsuranceData.VariantData(
                    code = selected.variantData.code,
                    price = selected.variantData.price,
                    extraCoverageData = selected.extraCoverageOptions.map {
                        SelectedInsuranceData.VariantData(it.code, it.price, null)
                    }.takeIf { it.isNotEmpty() },
                )
            }
            basketManager.addInsurances(productId, variants).fold(
                onSuccess = { action() },
                onFailure = { error -> showError(error) { callAddInsuranceAndRun(action) } }
            )
        }
    }

    // This screen leaves its tab's stack, and the Checkout tab opens once it is destroyed.
    private fun openBasket() {
        emitCommand(NavigationCommand.OpenTabOnFragmentDestroyed(TabBarNavHost.Checkout))
        emitCommand(NavigationCommand.BackPressed)
    }

    fun onToolbarNavigationIconClick() {
        emitCommand(NavigationCommand.BackPressed)
    }

    fun onBack() {
        emitCommand(NavigationCommand.BackPressed)
    }

    fun onGoBackClick() {
        callAddInsuranceAndRun { emitCommand(NavigationCommand.BackPressed) }
    }

    fun onActionClick(buttonsState: AddToBasketRecommendationsUIState.ButtonsState) {
        when (buttonsState) {
            AddToBasketRecommendationsUIState.ButtonsState.Continue -> callAddInsuranceAndRun { openBasket() }
            AddToBasketRecommendationsUIState.ButtonsState.GoToBasketFromInsurance,
            AddToBasketRecommendationsUIState.ButtonsState.GoToBasketFromRecommendedProducts -> openBasket()
        }
    }

    fun onBasicProductInfoClick(item: BasicProductInfoItem) {
        openProduct(productId)
    }

    fun onChooserItemClick(item: ChooserItem.Item) {
        selectedSectionState.value = item.tag as Section
    }

    fun onProductClick(item: RecommendedProductItem) {
        analyticsEvents.logRecommendationsClick()
        openProduct(item.tag as String)
    }

    private fun openProduct(id: String) {
        emitCommand(
            NavigationCommand.Destination(
                NavigationRoute.Product(ProductViewType.Product(id), EventLocation.AddToCartRecommendedModal)
            )
        )
    }

    fun onAddToBasketClick(item: RecommendedProductItem) {
        val id = item.tag as String
        viewModelScope.launch {
            addedToBasketStates.update { it + (id to RecommendedProductItem.AddedToBasketState.Adding) }
            basketManager.addProduct(
                productId = id,
                count = 1,
                eventLocation = EventLocation.AddToCartRecommendedModal,
            ).fold(
                onSuccess = { addedToBasketStates.update { it + (id to RecommendedProductItem.AddedToBasketState.Added) } },
                onFailure = { error ->
                    addedToBasketStates.update { it + (id to RecommendedProductItem.AddedToBasketState.NotAdded) }
                    errorHandler.handleError(error)
                    errorMessageFlow.value = error.snackbarFromThrowable(action = { onAddToBasketClick(item) })
                }
            )
        }
    }

    /**
     * A selected variant is deselected; otherwise a basic variant replaces the current one and any
     * other variant is added next to it.
     */
    fun onInsuranceVariantClick(item: InsuranceVariantDetailsItem) {
        when {
            item.isSelected && item.isBasicVariant -> insuranceUiDataInteractor.clearBasicVariant()
            item.isSelected -> insuranceUiDataInteractor.removeOtherVariant(item.variantData)
            item.isBasicVariant -> insuranceUiDataInteractor.selectBasicVariant(item.variantData)
            else -> insuranceUiDataInteractor.addOtherVariant(item.variantData)
        }
    }

    fun onInsuranceVariantAdditionalInfoClick(item: InsuranceVariantDetailsItem) {
        emitCommand(insuranceUiDataInteractor.toDetailsDestination(item))
    }

    fun onInsuranceVariantExtraCoverageOptionClick(item: InsuranceVariantDetailsItem.ExtraCoverage) {
        if (item.isSelected) {
            insuranceUiDataInteractor.removeExtraCoverage(item.extraCoverageData, item.variantData, item.isBasicVariant)
        } else {
            insuranceUiDataInteractor.addExtraCoverage(item.extraCoverageData, item.variantData, item.isBasicVariant)
        }
    }

    fun onInsuranceDefaultVariantClick() {
        insuranceUiDataInteractor.clearBasicVariant()
    }

    fun onInsuranceVariantsHeaderButtonClick(coordinates: PopupMenuCoordinates?) {
        viewModelScope.launch {
            // The menu is not opened while a fetch is running.
            if (isLoading.first()) return@launch
            commandState.value = Command.ShowPopupMenu(
                listOf(
                    PopupMenuNavigationItem(text = resource(R.string.insurance_payment_option_monthly), tag = InsurancePaymentOption.Monthly),
                    PopupMenuNavigationItem(text = resource(R.string.insurance_payment_option_single), tag = InsurancePaymentOption.Single),
                ),
                coordinates,
            )
        }
    }

    fun onPopupMenuNavigationItemClick(item: PopupMenuNavigationItem) {
        insuranceUiDataInteractor.setPaymentOption(item.tag as InsurancePaymentOption)
        commandState.value = Command.DismissPopupMenu
    }

    fun clearUIMessage() {
        errorMessageFlow.value = null
    }

    fun onCommandHandled() {
        commandState.value = null
    }

    fun onLeaveCurrentPromotionCodeClick() = Unit

    fun onReplacePromotionCodeClick(promotionCode: String) {
        viewModelScope.launchWithLoading(loadingCounter) {
            setPromotionCode(promotionCode)
        }
    }

    fun onVisibleItemsChange(items: List<Any>) {
        val products = items.filterIsInstance<RecommendedProductItem>()
            .mapNotNull { recommendedProducts[it.tag as String] }
            .map { it.toAnalyticsContentZoneProduct(EventLocation.AddToCartRecommendedModal) }
        if (products.isEmpty()) return
        viewModelScope.launch {
            listEventsHandler.send(
                ViewItemListEventsHandler.ViewItemListEventData(EventLocation.AddToCartRecommendedModal, products)
            )
        }
    }

    fun onResume() {
        screenTracker.showAddedToCartAccessories()
    }

    enum class Section(val label: Int) {
        Insurance(R.string.insurance_toolbar_title),
        Recommended(R.string.label_recommended),
    }

    sealed class Command {
        data class ShowReplacePromotionCodeDialog(val newPromotionCode: String) : Command()
        data object ShowPromotionCodeSetMessage : Command()
        data class ShowPopupMenu(val items: List<PopupMenuNavigationItem>, val coordinates: PopupMenuCoordinates?) : Command()
        data object DismissPopupMenu : Command()
    }
}
