/*
 * Handles user actions on a product screen by turning each one into navigation, a one-shot dialog
 * action in viewState, or an error message in messageState. Actions that need the current product
 * read it from productDetailsFlow, either directly or through runWithProductDetails. The
 * comparator action adds the product, logs analytics and then picks a dialog or an error from the
 * outcome. The UI is expected to call the clear methods once it has consumed an action or message,
 * so that the same value is not handled twice.
 */
package pl.velvirix.ui.feature.product

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.AppDirections
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.toIntOrZero
import pl.velvirix.lib_common.toLongOrZero
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.firstResult
import pl.velvirix.lib_common.util.toSuccessResult
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_repository.common.ComparatorFullException
import pl.velvirix.lib_repository.common.ProductAlreadyInComparisonException
import pl.velvirix.lib_repository.CommentsRepository
import pl.velvirix.lib_repository.ProductDetailsRepository
import pl.velvirix.lib_service.model.ProductDetails
import pl.velvirix.lib_manager.NavManager
import pl.velvirix.lib_navigation.toNavDirection
import pl.velvirix.lib_ui_common.RedirectTo
import pl.velvirix.lib_ui_common.ErrorStateFactory
import pl.velvirix.lib_ui_common.UIMessage
import pl.velvirix.lib_ui_common.countdown_timer.CountdownTimer
import pl.velvirix.lib_ui_common.extensions.toAnalyticsItem
import pl.velvirix.lib_ui_common.login.LoginTrigger
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.toErrorState
import pl.velvirix.manager.SessionManager
import pl.velvirix.ui.feature.product.common.composables.LabelItem
import pl.velvirix.ui.feature.product.common.composables.RecommendedProductItem
import pl.velvirix.ui.feature.product.common.composables.RelatedItemsSection
import pl.velvirix.ui.feature.product.model.ProductMainAction

/**
 * The product identity (productKey, productViewType, productId) is fixed at construction and stays
 * the same for the life of this instance.
 */
class ProductViewModel(
    private val manager: SessionManager,
    private val productDetailsRepository: ProductDetailsRepository,
    private val commentsRepository: CommentsRepository,
    private val shoppingListRepository: ShoppingListsRepository,
    private val confGlobalParametersRepository: GlobalParametersRepository,
    private val navManager: NavManager,
    private val analytics: AnalyticsEvents,
    private val comparatorRepository: ComparatorRepository,
    private val errorHandler: ErrorStateFactory,
    private val countdownTimer: CountdownTimer,
    private val productKey: String,
    private val productViewType: ProductViewType,
    private val productId: Long,
): NavigationViewModel() {

    /**
     * Holds at most one pending screen action; null means nothing is waiting, and each update
     * replaces any action the UI has not yet consumed.
     */
    private val viewState = MutableStateFlow<ProductAction?>(null)
    /**
     * Holds the current UI message, such as a retryable error; null means no message is shown.
     */
    private val messageState = MutableStateFlow<UIMessage?>(null)

    private companion object

    private enum class ProductKind {
        HOTSHOT,
        PRODUCT,
    }

    /**
     * Collects the flow built from productDetailsFlow with RecommendedProductsCollector inside
     * viewModelScope, so collection stops when the view model is cleared.
     */
    private fun setupRecommendedProductsUpdates() {
        viewModelScope.launch {
            kotlinx.coroutines.flow.e_2.s(productDetailsFlow)
                .collect(RecommendedProductsCollector(this@ProductViewModel))
        }
    }

    /**
     * Has the same effect as clearViewState and drops any pending action.
     */
    fun resetProductState() {
        viewState.update {
            null
        }
    }

    /**
     * Delegates to the repository and leaves both state flows untouched.
     */
    fun clearComparator() {
        comparatorRepository.clear()
    }

    /**
     * Only the related item's productId is used.
     */
    fun onRelatedItemClick(item: RelatedItemsSection.Item) {
        updateProductDetails(item.productId)
    }

    /**
     * Adds the current product to the comparator, logs the addition and then sets either a dialog
     * action or an error message.
     */
    fun onComparatorActionClick() {
        viewModelScope.launch {
            // When the first details result is an error, details becomes null and the method ends
            // without adding anything or showing any message.
            val details = productDetailsFlow.firstResult().getOrDefault(null)
            if (details != null) {
                val addingResult = comparatorRepository.addProducts(
                    listOf(details.id),
                    false,
                    false,
                )

                // Keeps a failed add as an error; a successful add is only a success if the
                // analytics call also completes.
                val result: ResponseResult<Unit> = when (addingResult) {
                    is ResponseResult.Error -> ResponseResult.Error(addingResult.exception)
                    is ResponseResult.Success -> {
                        // If analytics throws, the exception becomes an error result, so the user
                        // sees an error even though the product was already added.
                        try {
                            analytics.logAddToComparator(
                                EventLocation.Product,
                                listOf(
                                    details.toAnalyticsItem(
                                        EventLocation.Product
                                    ),
                                ),
                            )

                            Unit.toSuccessResult()
                        } catch (ex: Exception) {
                            ResponseResult.Error(ex)
                        }
                    }
                }

                // Known comparator errors open a dialog, anything else is reported and shown as a retryable error.
                fun handleComparatorError(exception: Throwable) {
                    when (exception) {
                        is ComparatorFullException -> {
                            viewState.update {
                                ProductAction.ShowComparatorFullDialog
                            }
                        }

                        is ProductAlreadyInComparisonException -> {
                            viewState.update {
                                ProductAction.ShowProductAlreadyInComparatorDialog
                            }
                        }

                        else -> {
                            // Unrecognised exceptions are reported, and the message's retry runs
                            // the whole action again, including reading the product details
                            // afresh.
                            errorReporter.report(
                                exception
                            )
                            messageState.update {
                                exception.toErrorState(
                                    onRetry = { onComparatorActionClick() },
                                )
                            }
                        }
                    }
                }

                when (result) {
                    is ResponseResult.Error -> {
                        // If the handler throws, it is called once more with that new exception; a
                        // second throw escapes the coroutine.
                        try {
                            handleComparatorError(result.exception)
                        } catch (ex: Exception) {
                            handleComparatorError(ex)
                        }
                    }

                    is ResponseResult.Success -> {
                        // The success dialog is set only after the add and the analytics call have
                        // both succeeded.
                        try {
                            viewState.update {
                                ProductAction.ShowProductAddedToComparatorDialog
                            }
                        } catch (ex: Exception) {
                            handleComparatorError(ex)
                        }
                    }
                }.exhaustive
            }
        }
    }

    fun clearViewState() {
        viewState.update {
            null
        }
    }

    /**
     * Missing promotion data falls back to defaults: with promotionInfo null the call becomes
     * toPromotion("", 0, 0L).
     */
    fun onPromotionClick() {
        runWithProductDetails { details ->
            navigateTo(
                toNavDirection(
                    ProductDirections.toPromotion(
                        details.promotionInfo?.link ?: "",
                        details.promotionInfo?.id.toIntOrZero(),
                        details.promotionInfo?.endDate?.toEpochMilli().toLongOrZero(),
                    )
                )
            )
        }
    }

    // Clears the current message state.
    fun clearMessage() {
        messageState.update {
            null
        }
    }

    // Opens the product details destination for the current product.
    fun onRecommendedProductClick(item: RecommendedProductItem) {
        runWithProductDetails { details ->
            navigateTo(
                toNavDirection(
                    ProductDirections.toProductDetails(details.id)
                )
            )
        }
    }

    // Shows the dialog for the tapped energy label.
    fun onEnergyLabelClick(item: LabelItem) {
        (item.tag as EnergyLabelTag).let { label ->
            viewState.update {
                // The tag cast above throws ClassCastException unless the item's tag is an
                // EnergyLabelTag.
                ProductAction.ShowEnergyLabelDialog(label.labelUrl)
            }
        }
    }

    /**
     * Asks the UI to open the label's PDF; the tag must be an EnergyLabelTag or the cast throws.
     */
    fun onEnergyLabelDetailsClick(item: LabelItem) {
        (item.tag as EnergyLabelTag).let { label ->
            viewState.update {
                ProductAction.OpenPdf(label.pdfUrl)
            }
        }
    }

    /**
     * Opens login with no redirect target and no login trigger.
     */
    fun onLoginClick() {
        navigateTo(
            toNavDirection(
                AppDirections.toLogin(RedirectTo.None, LoginTrigger.None),
            )
        )
    }

    /**
     * Maps each main action to a cart, navigation or analytics step; actions not listed here do
     * nothing.
     */
    fun onMainAction(action: ProductMainAction) {
        when (action) {
            ProductMainAction.ADD_TO_BASKET -> addToCart()
            ProductMainAction.CHECK_SIMILAR_PRODUCTS -> {
                runWithProductDetails { productDetails ->
                    navigateTo(
                        toNavDirection(
                            ProductDirections.toSimilarProducts(productDetails.id)
                        )
                    )
                }
            }

            // Needs no product details, so it navigates at once.
            ProductMainAction.ASK_FOR_SIMILAR_PRODUCTS -> {
                navigateTo(
                    toNavDirection(
                        ProductDirections.toAskForSimilarProducts(),
                    )
                )
            }

            ProductMainAction.NOTIFY_ABOUT_AVAILABILITY -> {
                runWithProductDetails { productDetails ->
                    navigateTo(
                        toNavDirection(
                            AppDirections.toAvailabilityNotification(productDetails.id)
                        )
                    )
                }
            }

            // Logs the click with the HotShot location, then opens the regular product view for
            // the same id.
            ProductMainAction.SOLD_OUT -> {
                runWithProductDetails { productDetails ->
                    analytics.logProductClick(
                        item = productDetails.toAnalyticsItem(EventLocation.HotShot),
                        location = EventLocation.HotShot,
                    )

                    navigateTo(
                        toNavDirection(
                            AppDirections.toProduct(ProductViewType.Product(productDetails.id))
                        )
                    )
                }
            }

            else -> Unit
        }
    }
}
