/*
 * Backs a product screen by turning repository results into navigation commands, snackbars and
 * delivery state. The fetch helpers wrap repository calls for comment photos, up to five featured
 * comments and badges, each returning a ResponseResult. editShoppingLists waits for the first
 * non-null value of lastUsedListFlow, then emits a dialog route for adding to shopping lists.
 * fetchBoxPrices checks box activation, refreshes the account, and only then loads the rolled item
 * for the product into deliveryState. Failures in both flows go to errorReporter and appear as a
 * snackbar in uiState; the box flow's snackbar offers a retry.
 */
package pl.velvirix.feature.product

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.product.common.composables.TradeInItem
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_common.util.launchWithLoading
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_repository.BoxRepository
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.ContentRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.HotShotRepository
import pl.velvirix.lib_repository.ProductsRepository
import pl.velvirix.lib_repository.RecentProductsRepository
import pl.velvirix.lib_service.model.ProductComment
import pl.velvirix.lib_service.model.ProductCommentPhotoData
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_ui_common.BuildVersionChecker
import pl.velvirix.lib_ui_common.snackbarFromThrowable
import pl.velvirix.lib_ui_common.shopping_list.ShoppingListsDialogRoutes
import pl.velvirix.lib_ui_common.shopping_list.requesting_screens.AddToShoppingListsRequestingScreen
import app.product.ProductBasicDataFactory
import app.product.ProductStateMapper
import tracking.AnalyticsTracker

internal class ProductViewModel : NavigationViewModel() {

    private val analytics: AnalyticsEvents

    private val comparatorRepository: ComparatorRepository

    private val productRepository2: HotShotRepository

    private val shoppingListRepository: RecentProductsRepository

    private var loadJob: Job? = null

    private val commentRepository: ProductsRepository
    private val globalParametersRepository: GlobalParametersRepository
    private val contentRepository2: ContentRepository

    private val productId2: Long

    /**
     * Starts empty as null, and editListsFlow suspends until a non-null value is set here, so the
     * dialog route can only be emitted after some code fills it.
     */
    private val lastUsedListFlow: MutableStateFlow<String?>

    private val navigationEvents: Flow<*>

    private val eventLocation: EventLocation

    private val boxPricesState: MutableStateFlow<*>

    private val boxPricesFlow: Flow<*>

    private val buildVersionProvider: BuildVersionChecker

    private val productBasicDataFactory: ProductBasicDataFactory

    private val analyticsTracker: AnalyticsTracker

    private val productStateMapper: ProductStateMapper

    private val cartRepository: Lazy<*>

    private companion object

    private enum class ProductSource {
        HOTSHOT, PRODUCT
    }

    /**
     * Returns null when the product has no tradeInProduct. The button is shown only when the
     * campaign alias is present, while title and subtitle are copied as they are.
     */
    private fun buildTradeInInfo(productDetails: ProductDetails): TradeInItem? {
        return productDetails.tradeInProduct?.let {
            TradeInItem(
                title = it.widgetTitleAlias,
                subtitle = it.widgetSubtitleAlias,
                buttonVisible = it.tradeInCampaignProductAlias != null
            )
        }
    }

    /**
     * filterNotNull().firstAsResult() waits for the first non-null list value, which is passed on
     * as the productId of the route. An exception from emitCommand replaces a Success with a
     * Failure, so the caller reports it like a failed read. toUnit drops the value either way.
     */
    private suspend fun editListsFlow(): ResponseResult<Unit> {
        var result = lastUsedListFlow.filterNotNull().firstAsResult()
        if (result is ResponseResult.Success) {
            try {
                emitCommand(
                    NavigationRoute.Dialog(
                        ShoppingListsDialogRoutes.AddToLists(
                            AddToShoppingListsRequestingScreen.Product(productId = result.value)
                        )
                    ).toDestinationArgs()
                )
            } catch (e: Exception) {
                result = ResponseResult.Failure(e)
            }
        }
        return result.toUnit()
    }

    /**
     * Launched in viewModelScope, so the work is cancelled once the view model is cleared.
     */
    private fun editShoppingLists() {
        viewModelScope.launch {
            when (val result = editListsFlow()) {
                is ResponseResult.Failure -> try {
                    // Reports the error and shows a snackbar without a retry action. The
                    // surrounding try catches an exception thrown by the reporting or the snackbar
                    // update and handles it the same way.
                    errorReporter.handleError(result.exception)
                    uiState.update { result.exception.snackbarFromThrowable() }
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    uiState.update { e.snackbarFromThrowable() }
                }
                is ResponseResult.Success -> try {
                    // Success needs no further work. The dialog has already been emitted inside
                    // editListsFlow.
                    result.value
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                    uiState.update { e.snackbarFromThrowable() }
                }
            }.exhaustive
        }
    }

    private suspend fun fetchPhotos(productId: String): ResponseResult<List<ProductCommentPhotoData>> =
        commentRepository.getCommentsPhotos(productId = productId)

    /**
     * Requests at most 5 featured comments, for example a product with 12 comments yields a list
     * of 5 or fewer.
     */
    private suspend fun fetchComments(productId: String): ResponseResult<List<ProductComment>> =
        commentRepository.getFeaturedComments(
            productId = productId,
            limit = 5
        )

    private suspend fun fetchContents(productId: String): ResponseResult<List<ContentRepository.BadgeData>> =
        contentRepository2.getBadges(productId = productId)

    /**
     * Runs under launchWithLoading with loadingCounter, and each retry from a snackbar starts a
     * new call of this method from the activation check.
     */
    private fun fetchBoxPrices(productId: String) {
        viewModelScope.launchWithLoading(loadingCounter) {
            when (val activated = boxRepository.isBoxActivated()) {
                is ResponseResult.Failure -> try {
                    // A failed activation check is only reported: no snackbar or retry is shown
                    // and deliveryState is left untouched.
                    errorReporter.handleError(activated.exception)
                } catch (e: Exception) {
                    errorReporter.handleError(e)
                }
                is ResponseResult.Success -> try {
                    if (!activated.value) {
                        // With no active box, null is written so that earlier delivery data is
                        // cleared.
                        deliveryState.update { null }
                    } else {
                        // The box item is only requested once the account has been refreshed.
                        val itemInActiveBox: ResponseResult<BoxRepository.DetailedRolledItem> =
                            when (val refreshed = accountService.refreshAccount()) {
                                is ResponseResult.Failure -> ResponseResult.Failure(refreshed.exception)
                                is ResponseResult.Success -> try {
                                    refreshed.value
                                    // An exception thrown here is turned into a Failure, so it
                                    // reaches the same snackbar-and-retry path as a failed
                                    // refresh.
                                    boxRepository.getRolledItemForProduct(productId)
                                } catch (e: Exception) {
                                    ResponseResult.Failure(e)
                                }
                            }

                        // A Failure here can come from either the account refresh or the
                        // rolled-item request, and both lead to the same handling.
                        when (itemInActiveBox) {
                            is ResponseResult.Success -> try {
                                deliveryState.update { itemInActiveBox.value }
                            } catch (e: Exception) {
                                uiState.update {
                                    // The retry action reruns fetchBoxPrices for the same
                                    // productId, repeating the activation check and the account
                                    // refresh.
                                    e.snackbarFromThrowable(action = { fetchBoxPrices(productId) })
                                }
                                errorReporter.handleError(e)
                            }
                            is ResponseResult.Failure -> try {
                                val throwable = itemInActiveBox.exception
                                uiState.update {
                                    // The snackbar is set before the error is reported, so the
                                    // user sees it even if reporting then throws and falls into
                                    // the catch below.
                                    throwable.snackbarFromThrowable(action = { fetchBoxPrices(productId) })
                                }
                                errorReporter.handleError(throwable)
                            } catch (e: Exception) {
                                uiState.update {
                                    e.snackbarFromThrowable(action = { fetchBoxPrices(productId) })
                                }
                                errorReporter.handleError(e)
                            }
                        }.exhaustive
                    }
                } catch (e: Exception) {
                    // Catches anything thrown while handling the Success branch and only reports
                    // it, with no snackbar at this level.
                    errorReporter.handleError(e)
                }
            }.exhaustive
        }
    }

}
