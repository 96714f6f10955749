/*
 * Builds the shipment cost screen for one product from three sources: the product details, a
 * global parameter and a shipment method dictionary. The constructor starts two independent loads.
 * One load fills the shipment cost and product info states, and the other fills the free mobile
 * shipment note. Each change to these states passes through itemsFlow and then uiState, along with
 * errorState and the base class isLoading, to produce the rendered list. Both loads report
 * failures through the shared errorState as a snackbar whose action re-runs the failed load.
 */
package pl.velvirix.feature.product.shipment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.product.ProductStrings
import pl.velvirix.feature.product.shipment.composables.ProductShipmentCostItem
import pl.velvirix.feature.product.shipment.composables.ShipmentInfoItem
import pl.velvirix.lib_common.ProducerNameFormatter
import pl.velvirix.lib_common.StaticPageUrls
import pl.velvirix.lib_common.error.ErrorHandler
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_common.util.Flows
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_composables.BasicProductInfoItem
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_repository.DictionariesRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_service.model.ProductShipmentCostTarget
import pl.velvirix.lib_service.model.ShipmentMethodType
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.WebModelInitParams
import pl.velvirix.lib_ui_common.deferrableStringArg
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDResources
import app.display.PriceFormatter

/**
 * productId is fixed for the lifetime of the view model and is used both for the details request
 * and for the product click navigation.
 */
class ProductShipmentsViewModel(
    private val productId: String,
    private val productsRepository: ProductsRepository,
    private val globalParametersRepository: GlobalParametersRepository,
    private val errorReporter: ErrorHandler,
    private val currentScreenManager: ScreenTracker,
    private val priceFormatter: PriceFormatter,
    private val productStringProvider: ProducerNameFormatter,
    private val urlProvider: StaticPageUrls,
    private val dictionariesRepository: DictionariesRepository,
) : NavigationViewModel() {

    private val errorState = MutableStateFlow<UIMessage?>(null)
    /**
     * Holds the free mobile shipment text, or null when the parameter response carries no value.
     * It is attached only to rows flagged with showAdditionalInfoText.
     */
    private val onlyFreeShipmentMobileState = MutableStateFlow<DeferrableString?>(null)
    /**
     * Holds one entry per distinct shipment method, in the order groupBy first met each method in
     * the product response.
     */
    private val shipmentCostsState = MutableStateFlow<List<ShipmentCostsData>>(listOf())
    private val productInfoState = MutableStateFlow<BasicProductInfoItem?>(null)

    /**
     * Recomputed whenever any of the three states changes, so rows can appear before the free
     * shipment note arrives and gain it later.
     */
    private val itemsFlow: Flow<List<Any>> = Flows
        .combineLatest(
            shipmentCostsState,
            onlyFreeShipmentMobileState,
            productInfoState
        ) { shipmentCostsList, onlyFreeShipmentMobileParameter, productInfo ->
            buildList {
                // Nothing is shown until the product itself has been loaded
                if (productInfo != null) {
                    // The product header always comes first.
                    add(productInfo)
                    // Rounds only the outer corners of the block. For three methods, index 0 gets
                    // a top Radius8, index 2 gets a bottom Radius8, and the middle row is square.
                    // A single method gets both corners rounded.
                    addAll(
                        shipmentCostsList.mapIndexed { index, shipmentCosts ->
                            ProductShipmentCostItem(
                                shipmentName = shipmentCosts.shipmentMethodName,
                                shipmentPrice = if (shipmentCosts.multiplePricesAvailable) {
                                    // When a method has more than one distinct price, only the
                                    // lowest is shown, wrapped in the "from" string. For example,
                                    // prices 0.0 and 9.99 display as "from" plus the formatted
                                    // 0.0.
                                    resource(
                                        ProductStrings.Strings.shipmentPriceFrom,
                                        deferrableStringArg(
                                            value = priceFormatter.formatPrice(shipmentCosts.lowestPrice)
                                        )
                                    )
                                } else {
                                    priceFormatter.formatPrice(shipmentCosts.lowestPrice)
                                },
                                additionalInfo = if (shipmentCosts.showAdditionalInfoText) onlyFreeShipmentMobileParameter else null,
                                topCornerRadius = if (index == 0) XDResources.Radius.Radius8 else XDResources.Radius.Radius0,
                                bottomCornerRadius = if (index == shipmentCostsList.lastIndex) XDResources.Radius.Radius8 else XDResources.Radius.Radius0
                            )
                        }
                    )
                    // The info row closes the list and leads to onShipmentInfoClick.
                    add(ShipmentInfoItem)
                }
            }
        }

    /**
     * Emits the empty state from getEmpty until the first combined value arrives.
     */
    val uiState: StateFlow<ProductShipmentsUIState> = Flows
        .combineLatest(itemsFlow, errorState, isLoading) { items, errorDelegate, isLoading ->
            ProductShipmentsUIState(
                items = items,
                uiMessage = errorDelegate,
                loading = isLoading
            )
        }
        .stateInScope(ProductShipmentsUIState.getEmpty())

    /**
     * The two loads run concurrently. Their order only matters in that items stay empty until the
     * product details succeed.
     */
    init {
        fetchOnlyFreeShipmentMobileParameter()
        fetchProductShipmentCosts()
    }

    private fun fetchOnlyFreeShipmentMobileParameter() {
        // Both loads share loadingCounter, which is what the isLoading flow combined into uiState
        // is tied to.
        viewModelScope.launchWithLoading(loadingCounter) {
            globalParametersRepository
                .getParameter(GlobalParametersRepository.Parameter.OnlyFreeShipmentMobile)
                .fold(
                    onSuccess = { response ->
                        onlyFreeShipmentMobileState.update { response.toNullable()?.toDeferrableString() }
                    },
                    onFailure = { error ->
                        errorReporter.handleError(error)
                        errorState.update {
                            // Overwrites any message already shown by the other load, so only the
                            // latest failure is displayed. The snackbar action retries this load
                            // alone.
                            error.snackbarFromThrowable(
                                action = { fetchOnlyFreeShipmentMobileParameter() }
                            )
                        }
                    }
                )
        }
    }

    /**
     * Fills shipmentCostsState before productInfoState in the same success branch. Because the
     * item list is gated on product info, the rows are therefore already present when the list
     * first appears.
     */
    private fun fetchProductShipmentCosts() {
        viewModelScope.launchWithLoading(loadingCounter) {
            productsRepository
                .getProductDetails(
                    id = productId,
                    getFromCache = true
                )
                .fold(
                    onSuccess = { product ->
                        shipmentCostsState.update {
                            // Replaces the whole list rather than merging it, so a retry does not
                            // duplicate methods.
                            buildList {
                                (product.shipmentCosts ?: emptyList())
                                    .groupBy { apiResponse -> apiResponse.shipmentMethod }
                                    .forEach { (shipmentMethod, shipmentBeanList) ->
                                        val minPriceShipmentOption = shipmentBeanList.minBy { it.value }
                                        // groupBy never creates an empty group, so minBy always
                                        // finds a value. The name comes from the dictionary entry,
                                        // falls back through orDefault to the title of the group's
                                        // first entry, and ends with an empty string if that is
                                        // null as well.
                                        add(
                                            ShipmentCostsData(
                                                shipmentMethodName = dictionariesRepository.shipmentMethods[shipmentMethod]?.name
                                                    .orDefault(shipmentBeanList.firstOrNull()?.title) ?: "",
                                                lowestPrice = minPriceShipmentOption.value,
                                                multiplePricesAvailable = shipmentBeanList.distinctBy { it.value }.size > 1,
                                                showAdditionalInfoText = when (shipmentMethod) {
                                                    // The note is shown only for the two InPost types,
                                                    // and only when their cheapest option costs 0.0 and
                                                    // targets MOBILE. A free option with any other
                                                    // target leaves the flag false.
                                                    ShipmentMethodType.InPost,
                                                    ShipmentMethodType.InPostWeekend ->
                                                        minPriceShipmentOption.value == 0.0 && minPriceShipmentOption.target == ProductShipmentCostTarget.MOBILE
                                                    else -> false
                                                }
                                            )
                                        )
                                    }
                            }
                        }
                        productInfoState.update {
                            // A missing main photo becomes an empty URL. The displayed price is
                            // the product's own price, not a shipment price.
                            BasicProductInfoItem(
                                productPhotoUrl = product.mainPhoto?.url ?: "",
                                productName = product.producer.run {
                                    // A null producer name is passed as an empty string, and the
                                    // producer id is handed over alongside it.
                                    productStringProvider
                                        .formatFullProductName(
                                            producerId = id,
                                            producerName = name ?: "",
                                            productName = product.name
                                        )
                                },
                                productPrice = priceFormatter.formatPrice(
                                    price = product.priceInfo.price
                                )
                            )
                        }
                    },
                    onFailure = { error ->
                        errorReporter.handleError(error)
                        errorState.update {
                            error.snackbarFromThrowable(
                                action = { fetchProductShipmentCosts() }
                            )
                        }
                    }
                )
        }
    }

    /**
     * Called after the message has been shown. Setting it to null removes uiMessage from the next
     * uiState.
     */
    fun clearError() {
        errorState.value = null
    }

    /**
     * Passes the same productId that this screen was created with.
     */
    fun onProductClick() {
        currentScreenManager.openProductDelivery(productId = productId)
    }

    /**
     * Opens the static delivery page in the in-app web screen through a navigation command, rather
     * than through the screen tracker.
     */
    fun onShipmentInfoClick() {
        emitCommand(NavigationRoute.Web(initParams = WebModelInitParams.Url(urlProvider.deliveryUrl)).toDestinationArgs())
    }

    fun onNavigateBack() {
        navigateBack()
    }

    /**
     * Holds one row per shipment method, computed once per successful load. The price text and
     * corner radii are derived later in itemsFlow.
     */
    private data class ShipmentCostsData(
        val shipmentMethodName: String,
        val lowestPrice: Double,
        val multiplePricesAvailable: Boolean,
        val showAdditionalInfoText: Boolean
    )
}
