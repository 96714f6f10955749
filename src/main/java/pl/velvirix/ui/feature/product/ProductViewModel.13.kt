/*
 * Handles the taps and actions of a product screen and turns them into navigation, analytics
 * events and state updates. Most handlers first get the current product, either by awaiting the
 * first value of productDetailsFlow inside a viewModelScope coroutine or through
 * runWithProductDetails and runWithBasicData. Directions are then wrapped in
 * directionsDestination, and routes in routeDestination, before navigateTo. Each step catches its
 * own exceptions and passes them to errorReporter. Removing a product from the comparator also
 * writes either a confirmation or an error message with a retry action into viewState.
 */
package pl.velvirix.ui.feature.product

import androidx.lifecycle.viewModelScope
import gallery.GalleryPhoto
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.MainNavDirections
import pl.velvirix.R
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.lib_analytics.AnalyticsEvents
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.CommonUtils
import pl.velvirix.lib_common.util.ResponseResult
import pl.velvirix.lib_common.util.awaitFirst
import pl.velvirix.lib_common.util.toSuccess
import pl.velvirix.lib_composables.ProductParameterItem
import pl.velvirix.lib_composables.ProductVariantItem
import pl.velvirix.lib_manager.NavManager
import pl.velvirix.lib_navigation.NavigationRoutes
import pl.velvirix.lib_navigation.directionsDestination
import pl.velvirix.lib_navigation.routeDestination
import pl.velvirix.lib_repository.CommentsRepository
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.ProductDetailsRepository
import pl.velvirix.lib_repository.ProductRepository
import pl.velvirix.lib_repository.QuestionsRepository
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_ui_common.ErrorHandler
import pl.velvirix.lib_ui_common.extensions.toAnalyticsProduct
import pl.velvirix.lib_ui_common.extensions.toPromotionAnalyticsItem
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.toErrorMessage
import pl.velvirix.lib_ui_common.toMessage
import pl.velvirix.lib_ui_common.uiText
import pl.velvirix.ui.PromotionBadge
import pl.velvirix.ui.composable.XDProductVariant
import pl.velvirix.ui.feature.product.common.composables.ProductBannerComposables
import pl.velvirix.ui.feature.product.common.composables.ProductDataComposables
import pl.velvirix.ui.feature.product.common.composables.ProductItemData
import pl.velvirix.ui.feature.product.common.composables.QuestionComposables
import pl.velvirix.ui.feature.product_variants.ProductVariantsRequestingFragment
import pl.velvirix.ui.feature.product_variants.ProductVariantsRoutes

/**
 * Each instance serves one product screen, fixed by productId and productViewType, and keeps its
 * repositories, analytics and error handler for its whole lifetime.
 */
class ProductViewModel(
    private val manager: NavManager,
    private val basketRepository: ProductDetailsRepository,
    private val basketRepository2: QuestionsRepository,
    private val productRepository: ProductRepository,
    private val productRepository2: CommentsRepository,
    private val shoppingListsRepository: ShoppingListsRepository,
    private val commonUtils: CommonUtils,
    private val comparatorRepository: ComparatorRepository,
    private val analytics: AnalyticsEvents,
    private val errorHandler: ErrorHandler,
    private val productViewType: ProductViewType,
    private val productId: Long
) : NavigationViewModel() {

    private companion object {}

    enum class ProductSource {
        HOTSHOT,
        PRODUCT
    }

    /**
     * Opens the photo gallery only when the product has some media. The click is silently dropped
     * when the first product details result is missing or failed, because getOrDefault(null) then
     * yields null and the coroutine returns.
     */
    fun onPhotoClick(photo: GalleryPhoto) {
        viewModelScope.launch {
            val productDetails = productDetailsFlow.awaitFirst().getOrDefault(null) ?: return@launch
            // Combines the first contentState result with the details into a pair of whether any
            // media exists and the product id. A failed contentState is passed on unchanged as a
            // Failure.
            val preferredPosition: ResponseResult<Pair<Boolean, String>> = contentState.awaitFirst().let { result ->
                when (result) {
                    is ResponseResult.Failure -> ResponseResult.Failure(result.throwable)
                    is ResponseResult.Success -> {
                        val mapped: ResponseResult<Pair<Boolean, String>> = try {
                            val list = result.value
                            // The gallery is opened only when the product has any media to show.
                            val hasAdditionalData = productDetails.photos.isNullOrEmpty().not() ||
                                list.isNullOrEmpty().not() ||
                                productDetails.movies.isNullOrEmpty().not() ||
                                productDetails.photoPositions.isNullOrEmpty().not()
                            ResponseResult.Success(hasAdditionalData to productDetails.id)
                        } catch (e: Exception) {
                            ResponseResult.Failure(e)
                        }
                        // Cancellation is rethrown instead of being reported, so a cancelled
                        // coroutine stops rather than showing up as an ordinary error.
                        if (mapped is ResponseResult.Failure && mapped.throwable is CancellationException) {
                            throw mapped.throwable
                        }
                        mapped
                    }
                }
            }
            when (preferredPosition) {
                is ResponseResult.Failure -> try {
                    // If reporting the original error itself throws, that second exception is
                    // reported in its place.
                    errorReporter.report(preferredPosition.throwable)
                } catch (e: Exception) {
                    errorReporter.report(e)
                }
                is ResponseResult.Success -> try {
                    // When no media exists, the tap does nothing and no error is raised.
                    if (preferredPosition.value.first) {
                        val productId = preferredPosition.value.second
                        // The string payload is used only when the photo also has a position. For
                        // example, position 2 with payload "abc" gives "abc", while a null
                        // position falls back to photo.url.
                        val photoId = if (photo.position != null && photo.payload != null && photo.payload is String) {
                            photo.payload as String
                        } else {
                            photo.url
                        }
                        val route = ProductDirections.toPhotoGallery(photoId, productId)
                        navigateTo(directionsDestination(route))
                    }
                } catch (e: Exception) {
                    errorReporter.report(e)
                }
            }.exhaustive()
        }
    }

    fun onItemClick(item: ProductBannerComposables.ProductBannerArgs) {
        // The banner item and this view model are handed to BannerClickHandler, which runs once
        // product details are available.
        runWithProductDetails(BannerClickHandler(item, this))
    }

    fun onItemSelected(item: ProductItemData) {
        // Only the item's id is passed on; the rest of the ProductItemData is not used here.
        fetchProductIdForItem(item.id)
    }

    fun onRefresh() {
        // Does the same as onRetryClick: both simply reset the screen state.
        resetState()
    }

    fun onProductVariantsClick(item: ProductParameterItem) {
        // The variant picker is opened with the parameter's title and id and is tagged with
        // Product as the requesting fragment.
        val route = ProductVariantsRoutes.ProductVariants.Data(
            item.title,
            item.id
        )
        navigateTo(
            directionsDestination(
                MainNavDirections.toProductVariants(
                    route,
                    ProductVariantsRequestingFragment.Product
                )
            )
        )
    }

    fun onProductVariantClick(item: ProductVariantItem) {
        // The alert text is chosen only when picking this variant also changes other parameters.
        // In every other state loadProduct receives null and shows no alert.
        val alertResId = if (
            item.state == XDProductVariant.Data.State.AvailableWithOtherParameterChanges
        ) {
            R.string.product_variants_changed
        } else {
            null
        }
        loadProduct(item.productId, alertResId)
    }

    fun onProductLinkClick(item: ProductParameterItem) {
        // The !! requires item.url to be non-null; a parameter without a url throws here.
        val action = MainNavDirections.toWebPage(
            item.url!!,
            item.title
        )
        navigateTo(directionsDestination(action))
    }

    fun onPromotionBadgeClick(item: PromotionBadge) {
        viewModelScope.launch {
            // Analytics is sent only when details are available. The navigation below always
            // happens, even if the details failed or were null.
            val productDetails = productDetailsFlow.awaitFirst().getOrNull()
            if (productDetails != null) {
                analytics.trackPromotionClick(
                    productDetails.toPromotionAnalyticsItem(
                        EventLocation.Product,
                        listOf(item.name)
                    )
                )
            }
            navigateTo(routeDestination(NavigationRoutes.ProductDetailsRoute(item.id, item.title)))
        }
    }

    fun onQuestionClick(questionData: QuestionComposables.QuestionData) {
        handleQuestion(questionData)
    }

    fun onProductDataClick(productData: ProductDataComposables.ProductData) {
        // The clicked data and this view model are handed to ProductDetailsCallback, run with the
        // current product details.
        runWithProductDetails(ProductDetailsCallback(productData, this))
    }

    fun onRemoveFromComparison() {
        viewModelScope.launch {
            // Returns without any message when no product details are available.
            val productDetails = productDetailsFlow.awaitFirst().getOrDefault(null) ?: return@launch
            // The analytics event is sent only after the repository reports success. If tracking
            // throws, the removal counts as a Failure even though the repository call succeeded.
            val result: ResponseResult<Unit> = comparatorRepository.removeProduct(productDetails.id).let { result ->
                when (result) {
                    is ResponseResult.Failure -> ResponseResult.Failure(result.throwable)
                    is ResponseResult.Success -> try {
                        val eventLocation = EventLocation.Product
                        analytics.trackRemoveFromComparison(
                            eventLocation,
                            listOf(
                                productDetails.toAnalyticsProduct(eventLocation)
                            )
                        )
                        Unit.toSuccess()
                    } catch (e: Exception) {
                        ResponseResult.Failure(e)
                    }
                }
            }

            // Reports the error and shows it with a retry action.
            fun showError(error: Throwable) {
                errorReporter.report(error)
                // The retry action calls onRemoveFromComparison again, so every retry first awaits
                // fresh product details.
                viewState.update { error.toErrorMessage(onRetry = { onRemoveFromComparison() }) }
            }

            // If showing the error itself throws, showError is called again with that new
            // exception.
            when (result) {
                is ResponseResult.Failure -> try {
                    showError(result.throwable)
                } catch (e: Exception) {
                    showError(e)
                }
                is ResponseResult.Success -> try {
                    // Replaces the view state with a confirmation message that the product was
                    // removed.
                    viewState.update { uiText(R.string.comparator_product_removed).toMessage() }
                } catch (e: Exception) {
                    showError(e)
                }
            }.exhaustive()
        }
    }

    fun onProductDetailsClick() {
        // Navigates to the full product details using only the product id.
        runWithProductDetails { productDetails ->
            val action = ProductDirections.toProductDetails(
                productDetails.id
            )
            navigateTo(directionsDestination(action))
        }
    }

    fun onRetryClick() {
        // Retry resets state the same way a refresh does; it does not repeat any single failed
        // call.
        resetState()
    }

    fun onSeeAllQuestionsClick() {
        runWithBasicData { productData ->
            val hasVariant = variantFlow.value != null
            navigateTo(
                directionsDestination(
                    ProductDirections.toQuestions(
                        productData,
                        hasVariant
                    )
                )
            )
        }
    }

    fun onShareClick() {
        runWithProductDetails { productDetails ->
            actionsState.update {
                ActionState.Share(uiText(R.string.action_share), productDetails.url)
            }
        }
    }

}
