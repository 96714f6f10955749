/*
 * Backs a product detail screen. Each click handler launches a coroutine in viewModelScope and
 * reads the first value of one or more flows. It then does one of three things: emits a navigation
 * command, updates selectionFlow with a UI effect, or reports a failure through errorReporter,
 * usually also posting a snackbar to errorFlow. cancelJobs stops the three jobs held in fields and
 * clears them. Banner impressions are checked against productIds, so each banner id is logged at
 * most once across calls on one instance.
 */
package pl.velvirix.feature.product

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.product.common.composables.ProductBannersItem
import pl.velvirix.feature.product.common.composables.ProductSpecificationSummaryItem
import pl.velvirix.feature.product.model.ProductBannerItemTag
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.AnalyticsPromotion
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.ResponseResults
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.requireValue
import pl.velvirix.lib_common.util.launchWithLoadingWithDefaults
import pl.velvirix.lib_manager.ProductManager
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_repository.CommentRepository
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.ContentRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.ProductRepository
import pl.velvirix.lib_repository.ShoppingListRepository
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_ui_common.BuildVersionChecker
import pl.velvirix.lib_ui_common.extensions.collectAlternativeNames
import pl.velvirix.lib_ui_common.model.ProductQuery
import pl.velvirix.lib_ui_common.products.ProductsViewType
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import resources.ResourceProvider

class ProductViewModel(
    private val analytics: AnalyticsEvents,
    private val comparatorRepository: ComparatorRepository,
    private val manager: ProductManager,
    private val productRepository: ProductRepository,
    private val shoppingListRepository: ShoppingListRepository,
    private val commentRepository: CommentRepository,
    private val productId2: Long,
    private val buildVersionProvider: BuildVersionChecker,
    private val resourceProvider: ResourceProvider,
    private val contentRepository: ContentRepository,
) : NavigationViewModel() {

    /**
     * The three job fields are only cancelled and reset to null in the code here, by cancelJobs.
     */
    private var loadJob: Job? = null
    private var availabilityJob: Job? = null
    private var descriptionJob: Job? = null

    // Banner ids whose impressions were already reported
    private var productIds: MutableList<Int> = mutableListOf()

    val uiState: StateFlow<ProductScreenState>

    private enum class ProductSource { HOTSHOT, PRODUCT }

    fun onShoppingListActionClick() {
        viewModelScope.launch {
            // Availability flag, current product id and the customer's shopping lists
            val combined = ResponseResults.zip(
                shoppingListAvailability.enabledFlow().firstAsResult(),
                productIdFlow2.firstAsResult().requireValue(),
                shoppingListsFlow.firstAsResult(),
            )
            // A zip failure keeps its exception as is. On success the triple is unpacked and
            // exactly one action is chosen for it.
            val result = when (combined) {
                is ResponseResult.Failure -> ResponseResult.Failure(combined.exception)
                is ResponseResult.Success -> try {
                    val (isEnabled, productId, lists) = combined.value
                    // The enabled flag is checked first, so a disabled feature wins over any list
                    // count. For example, if the feature is enabled with one list, the product is
                    // added straight to that list. With no lists it goes to onAddToListClick, and
                    // with two or more it goes to editLists.
                    when {
                        !isEnabled -> onShoppingListUnavailable()
                        lists.isEmpty() -> onAddToListClick()
                        lists.size == 1 -> {
                            val list = lists.first()
                            addToShoppingList(list.id, productId, list.name)
                        }
                        else -> editLists()
                    }
                } catch (e: Exception) {
                    // A throw inside the chosen action becomes a Failure, so it takes the same
                    // reporting path as a zip failure.
                    ResponseResult.Failure(e)
                }
            }
            // Each Failure is reported and shown as a snackbar. If reporting or the snackbar
            // conversion throws, that new exception is reported and shown instead. The Success
            // branch only reads the value, so it adds no further effect.
            when (result) {
                is ResponseResult.Failure -> try {
                    val exception = result.exception
                    errorReporter.handleError(exception)
                    errorFlow.update { exception.snackbarFromThrowable() }
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    errorFlow.update { e.snackbarFromThrowable() }
                }

                is ResponseResult.Success -> try {
                    result.value
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    errorFlow.update { e.snackbarFromThrowable() }
                }
            }.exhaustive
        }
    }

    fun onShowAllAlternativeProductsClick() {
        viewModelScope.launch {
            val result = productDetailsFlow.firstAsResult().requireValue()
            // A failure here is only passed to errorReporter. Unlike the other handlers, no
            // snackbar is posted.
            when (result) {
                is ResponseResult.Failure -> try {
                    errorReporter.handleError(result.exception)
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                }

                is ResponseResult.Success -> try {
                    val details: ProductDetails = result.value
                    // Opens the products list, filtered by the names collected from the loaded
                    // details' alternative products, with onlyOneTaxRate set to true.
                    emitCommand(
                        toDestinationArgs(
                            NavigationRoute.Products(
                                ProductsViewType.Query(
                                    productQuery = ProductQuery(
                                        alternativeNames = collectAlternativeNames(details.alternativeProductsNames),
                                    ),
                                    onlyOneTaxRate = true,
                                )
                            )
                        )
                    )
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                }
            }.exhaustive
        }
    }

    fun onBackClick() {
        emitCommand(toDestinationArgs(NavigationRoute.Comparator2))
    }

    fun onProductClick(item: ProductSpecificationSummaryItem) {
        // launchWithDetails hands the loaded ProductDetails to the block. The destination is built
        // from details.id.
        launchWithDetails { productDetails: ProductDetails ->
            emitCommand(toNavArgs(Factory.productDestination(productDetails.id)))
        }
    }

    /**
     * Runs the four setup steps in this fixed order each time it is called.
     */
    fun onSubscribe() {
        appendRecommendedUpdates()
        handleAvailabilityCollector()
        handleFreeDeliveryCollector()
        startObserveStocks()
    }

    /**
     * Each job is cancelled before its field is cleared. Calling this a second time does nothing
     * more, because the safe calls skip null fields.
     */
    fun cancelJobs() {
        loadJob?.cancel()
        loadJob = null
        availabilityJob?.cancel()
        availabilityJob = null
        descriptionJob?.cancel()
        descriptionJob = null
    }

    fun onTradeInClick() {
        viewModelScope.launchWithLoadingWithDefaults(loadingFlow) {
            val result = globalParametersRepository.getParameter(GlobalParametersRepository.Parameter.TradeInWebUrl)
            when (result) {
                is ResponseResult.Failure -> try {
                    val exception = result.exception
                    errorReporter.handleError(exception)
                    // Assigning errorFlow.value directly has the same effect as the update calls
                    // used in the other handlers.
                    errorFlow.value = exception.snackbarFromThrowable()
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    errorFlow.value = e.snackbarFromThrowable()
                }

                is ResponseResult.Success -> try {
                    // If the parameter has no value, orNull yields null and nothing is emitted.
                    // The call still counts as a success.
                    result.value.orNull()?.let { url ->
                        selectionFlow.update {
                            // The query is appended with "?" whatever the url already contains.
                            // For example, url "u" with product id 42 gives "u?productId=42".
                            ProductUiEffect.InitializeTradeInWebView("${url}?productId=${productIdFlow2.value}")
                        }
                    }
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    errorFlow.value = e.snackbarFromThrowable()
                }
            }.exhaustive
        }
    }

    fun trackBannerImpressions(items: List<ProductBannersItem.ProductBanner>) {
        // Drops banners whose id was logged by an earlier call. The filter runs once, before the
        // loop. So two banners with the same new id in one list are both logged. A tag that is not
        // a ProductBannerItemTag makes the cast throw.
        val analyticsBanners = items.filterNot {
            (it.tag as ProductBannerItemTag).bannerId in productIds
        }

        for (banner in analyticsBanners) {
            val tag = banner.tag as ProductBannerItemTag
            // The promotion id comes from bannerType.value and the position from the banner's
            // index. The name is the banner id as text, and the creative is the banner title.
            analytics.logOrderDetails(
                AnalyticsPromotion(
                    id = tag.bannerType.value,
                    position = banner.index,
                    name = tag.bannerId.toString(),
                    creative = banner.title,
                )
            )
            // The id is recorded only after a successful log call. If logging throws, this banner
            // will be tried again on the next call.
            productIds.add(tag.bannerId)
        }
    }

    private companion object
}
