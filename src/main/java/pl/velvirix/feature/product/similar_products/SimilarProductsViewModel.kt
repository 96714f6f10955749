/*
 * Builds the list shown in a similar-products drawer from the substitute products in one product's
 * details. A fetch started at construction fills productDetailsState, and basket taps update
 * addedToBasketStatuses. productItems maps both into display cards, and uiState combines the cards
 * with the pending navigation event and error message for the UI. The UI must call
 * clearNavigationEvent and clearError after handling a command or message, or the same value stays
 * in the state.
 */
package pl.velvirix.feature.product.similar_products

import androidx.lifecycle.viewModelScope
import app.display.PriceFormatter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.product.similar_products.composables.SimilarProductItem
import pl.velvirix.feature.product.similar_products.composables.SimilarProductItem.AddedToBasketStatus
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.AnalyticsProduct
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_manager.BasketManager
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.extensions.getFirstMarkTextFromMarks
import pl.velvirix.lib_ui_common.extensions.toAnalyticsProduct
import pl.velvirix.lib_ui_common.snackbarFromThrowable

class SimilarProductsViewModel(
    private val basketManager: BasketManager,
    private val productId: String,
    private val productsRepository: ProductsRepository,
    private val analyticsEvents: AnalyticsEvents,
    private val errorReporter: ErrorHandler,
    private val productStringProvider: ProducerNameFormatter,
    private val priceFormatter: PriceFormatter
) : NavigationViewModel() {

    /**
     * Holds at most one pending navigation, kept in the state until clearNavigationEvent resets
     * it.
     */
    private val navigationEvent = MutableStateFlow<UiEvent?>(null)
    /**
     * Keyed by product id. Each update copies the map and assigns the copy, because changing the
     * current map in place would not emit a new value.
     */
    private val addedToBasketStatuses = MutableStateFlow<Map<String, AddedToBasketStatus>>(emptyMap())
    private val errorState = MutableStateFlow<UIMessage?>(null)
    private val productDetailsState = MutableStateFlow<ProductDetails?>(null)

    /**
     * Rebuilds every card whenever the statuses or the details change. While the details are null,
     * such as before the fetch succeeds or after it fails, the list is empty.
     */
    private val productItems = Flows.combineLatest(
        addedToBasketStatuses, productDetailsState
    ) { basketStatuses, productDetails ->
        productDetails?.substituteProducts.orEmpty().map { product ->
            val isPriceAvailable = product.priceInfo.isPriceVisible
            SimilarProductItem(
                mark = product.marks.getFirstMarkTextFromMarks(),
                photoUrl = product.mainPhoto?.thumbnailUrl,
                name = productStringProvider.formatFullProductName(
                    producerId = product.producer.id,
                    producerName = product.producer.name.orEmpty(),
                    productName = product.name
                ),
                price = priceFormatter.formatPrice(product.priceInfo.price, isPriceAvailable),
                oldPrice = product.priceInfo.takeIf { isPriceAvailable }?.oldPrice?.let {
                    priceFormatter.formatPrice(it)
                },
                addedToBasketStatus = basketStatuses.getOrDefault(product.id, AddedToBasketStatus.NotAdded),
                tag = product.toAnalyticsProduct(EventLocation.SimilarProductsDrawer)
            )
        }
    }

    /**
     * Starts as EMPTY until the combined flows produce a value.
     */
    val uiState: StateFlow<SimilarProductsUIState> = Flows.combineLatest(
        navigationEvent, errorState, productItems
    ) { event, error, items ->
        SimilarProductsUIState(
            products = items,
            command = event,
            uiMessage = error
        )
    }.stateInScope(
        SimilarProductsUIState.EMPTY
    )

    init {
        fetchProductDetails()
    }

    fun onProductClick(item: SimilarProductItem) {
        analyticsEvents.logBackPress()
        (item.tag as AnalyticsProduct).let {
            analyticsEvents.logSelectItem(product = it, location = EventLocation.SimilarProductsDrawer)
            navigationEvent.value = UiEvent.NavigateToProduct(it.id)
        }
    }

    fun clearNavigationEvent() {
        navigationEvent.value = null
    }

    fun clearError() {
        errorState.value = null
    }

    fun onAddToBasket(item: SimilarProductItem) {
        // Only NotAdded starts a request, so taps while Loading or after Added do nothing.
        when (item.addedToBasketStatus) {
            AddedToBasketStatus.NotAdded -> addToBasket(item)
            AddedToBasketStatus.Loading,
            AddedToBasketStatus.Added -> Unit
        }
    }

    private fun addToBasket(item: SimilarProductItem) {
        viewModelScope.launchWithLoading(loadingCounter) {
            val productId = (item.tag as AnalyticsProduct).id
            // Marking Loading before the call shows progress on the card and makes further taps on
            // it no-ops.
            addedToBasketStatuses.value = addedToBasketStatuses.value.toMutableMap().apply {
                put(productId, AddedToBasketStatus.Loading)
            }
            // Adds a single piece of the product
            basketManager.addProduct(
                productId,
                1,
                EventLocation.SubstituteInProduct
            ).onSuccess {
                addedToBasketStatuses.value = addedToBasketStatuses.value.toMutableMap().apply {
                    put(productId, AddedToBasketStatus.Added)
                }
            }.onFailure { exception ->
                addedToBasketStatuses.value = addedToBasketStatuses.value.toMutableMap().apply {
                    // Resetting to NotAdded lets the user try again, either by tapping or through
                    // the snackbar action.
                    put(productId, AddedToBasketStatus.NotAdded)
                }
                errorReporter.handleError(exception)
                // The snackbar action calls addToBasket with the same item, which sets Loading
                // again before the retry.
                errorState.value = exception.snackbarFromThrowable(
                    action = { addToBasket(item) }
                )
            }.exhaustive
        }
    }

    private fun fetchProductDetails() {
        viewModelScope.launchWithLoading(loadingCounter) {
            // The list is built only from the details' substituteProducts.
            productsRepository.getProductDetails(productId, true).onSuccess { productDetails ->
                productDetailsState.value = productDetails
            }.onFailure { exception ->
                errorReporter.handleError(exception)
                // The snackbar action reruns the whole fetch. A success then replaces the null
                // details, and the list appears.
                errorState.value = exception.snackbarFromThrowable(
                    action = { fetchProductDetails() }
                )
            }.exhaustive
        }
    }

    sealed class UiEvent {
        data class NavigateToProduct(val productId: String) : UiEvent()
    }
}

/**
 * State of the similar products drawer: the product cards, a pending navigation event and a
 * snackbar message.
 */
data class SimilarProductsUIState(
    val products: List<SimilarProductItem>,
    val command: SimilarProductsViewModel.UiEvent?,
    val uiMessage: UIMessage?,
) {
    /**
     * The initial uiState value, with no cards, no command and no message.
     */
    companion object {
        val EMPTY = SimilarProductsUIState(
            products = emptyList(),
            command = null,
            uiMessage = null,
        )
    }
}
