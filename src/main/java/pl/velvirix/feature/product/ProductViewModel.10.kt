/*
 * Handles user actions on a product screen, turning each click into navigation, a snackbar or UI
 * effect, or a repository call. Many handlers act on the current product details, reached either
 * through launchWithDetails or by taking the first value of productDetailsFlow inside
 * viewModelScope. Retry and reload both restart loading of the product details, while choosing a
 * variant loads a different product by its id. Removing the product from comparison goes through
 * ComparatorRepository, logs analytics and reports the outcome as a snackbar.
 */
package pl.velvirix.feature.product

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import pl.velvirix.feature.base.NavigationViewModel
import pl.velvirix.feature.product.common.composables.ProductHeaderItem
import pl.velvirix.feature.product.common.composables.QuestionsAndAnswersItem
import pl.velvirix.feature.product.common.composables.RecommendationsItem
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_common.exhaustive
import pl.velvirix.lib_common.util.firstAsResult
import pl.velvirix.lib_composables.ProductVariantGroupItem
import pl.velvirix.lib_navigation.NavigationRoute
import pl.velvirix.lib_navigation.toDestinationArgs
import pl.velvirix.lib_navigation.toNavArgs
import pl.velvirix.lib_repository.ComparatorRepository
import pl.velvirix.lib_repository.DepartmentsRepository
import pl.velvirix.lib_repository.GlobalParametersRepository
import pl.velvirix.lib_repository.HotShotRepository
import pl.velvirix.lib_repository.RecentProductsRepository
import pl.velvirix.lib_repository.ShoppingListsRepository
import pl.velvirix.lib_ui_common.BuildVersionChecker
import pl.velvirix.lib_ui_common.extensions.toAnalyticsProductDetails
import pl.velvirix.lib_ui_common.product_variants.ProductVariantItem
import pl.velvirix.lib_ui_common.product_variants.ProductVariantsRequestingFragment
import pl.velvirix.lib_ui_common.product_variants.ProductVariantsRoutes
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.snackbarFromThrowableWithDefaults
import pl.velvirix.lib_ui_common.snackbarWithDurationWithDefaults
import pl.velvirix.lib_manager.ScreenTracker
import pl.velvirix.ui.PromotionBadgeItem
import pl.velvirix.ui.composable.XDProductVariant

/**
 * Holds the product id and event location the screen was opened with, along with the repositories
 * and trackers its handlers use.
 */
class ProductViewModel(
    private val comparatorRepository: ComparatorRepository,
    private val manager: ScreenTracker,
    private val departmentsRepository: DepartmentsRepository,
    private val hotShotRepository: HotShotRepository,
    private val recentProductsRepository: RecentProductsRepository,
    private val shoppingListsRepository: ShoppingListsRepository,
    private val globalParametersRepository: GlobalParametersRepository,
    private val productId: Long,
    private val eventLocation: EventLocation,
    private val buildVersionProvider: BuildVersionChecker
) : NavigationViewModel() {

    fun onItemClick(item: ProductHeaderItem) {
        // Opens the web URL taken from the loaded product details.
        launchWithDetails { productDetails ->
            openUrl(productDetails.webUrl)
        }
    }

    fun onRetry() {
        loadProductDetails()
    }

    fun onProductVariantsClick(item: ProductVariantGroupItem) {
        // Sends the group's alternate title and items to the variants screen, marking Product as
        // the requesting fragment.
        navigate(
            NavigationRoute.ProductVariants(
                ProductVariantsRoutes.ProductVariants.Data(item.titleAlt, item.itemsAlt),
                ProductVariantsRequestingFragment.Product
            ).toDestinationArgs()
        )
    }

    fun onVariantSelected(item: ProductVariantItem) {
        // Loads the selected variant's product; a message resource is passed only when the
        // variant's state is AvailableWithOtherParameterChanges, and null in every other case.
        getProduct(
            item.variantProductId,
            if (item.state == XDProductVariant.Data.State.AvailableWithOtherParameterChanges) {
                R.string.product_variant_other_parameters_changed
            } else {
                null
            }
        )
    }

    fun onProductLinkClick(item: ProductVariantGroupItem) {
        // The !! operator throws a NullPointerException when descriptionAlt is null, so this
        // handler expects groups that carry a description id.
        val descriptionTagId = item.descriptionAlt!!
        val descriptionTagTitle = item.titleAlt
        navigate(NavigationRoute.FeatureDescription(descriptionTagId, descriptionTagTitle).toDestinationArgs())
    }

    fun onPromotionBadgeClick(item: PromotionBadgeItem) {
        viewModelScope.launch {
            // getOrNull lets a failed or missing details read skip only the analytics call, not
            // the navigation below.
            val productDetails = productDetailsFlow.firstAsResult().getOrNull()
            if (productDetails != null) {
                analytics.logPromotionBadgeClick(
                    productDetails.toAnalyticsProductDetails(EventLocation.Product, listOf(item.promotionName))
                )
            }
            // Navigation to the promotion details runs whether or not the badge click was logged.
            navigate(NavigationRoute.PromotionDetails(item.productId, item.seller).toDestinationArgs())
        }
    }

    fun onQuestionDataClick(questionData: QuestionsAndAnswersItem.QuestionData) {
        showAnswersOrAnswerQuestionBasedOnAnswerCount(questionData)
    }

    fun onProductDataClick(productData: RecommendationsItem.ProductData) {
        // Delegates the click to RecommendationProductClickHandler, giving it the clicked product
        // data and this view model.
        launchWithDetails(RecommendationProductClickHandler(productData, this))
    }

    fun onRemoveFromComparison() {
        viewModelScope.launch {
            // Returns early when no details can be read, so nothing is removed without a known
            // product id.
            val productDetails = productDetailsFlow.firstAsResult().getOrDefault(null) ?: return@launch
            comparatorRepository.removeProduct(productDetails.id)
                .mapCatching {
                    val location = EventLocation.Product
                    analytics.logRemoveFromComparison(
                        location,
                        listOf(productDetails.toAnalyticsProductDetails(location))
                    )
                }
                .foldCatching(
                    onSuccess = {
                        _uiMessages.update {
                            // On success the confirmation snackbar replaces the current UI
                            // message.
                            resource(R.string.product_removed_from_comparison).snackbarWithDurationWithDefaults()
                        }
                    },
                    onFailure = { error ->
                        errorReporter.handleError(error)
                        _uiMessages.update {
                            // On failure the error is reported and the snackbar's action calls
                            // this same method again, retrying the whole read, remove and log
                            // sequence.
                            error.snackbarFromThrowableWithDefaults(onAction = { onRemoveFromComparison() })
                        }
                    }
                )
                .exhaustive
        }
    }

    fun onShowProductDetails() {
        launchWithDetails { productDetails ->
            navigate(ProductFragments.Factory.productDetails(productDetails.id).toNavArgs())
        }
    }

    fun onReload() {
        loadProductDetails()
    }

    fun onSeeAllQuestionsClick() {
        runWithBasicData { currentProductBasicData ->
            val hasHotShot = hotShotFlow.value != null
            // hasHotShot is true only when hotShotFlow currently holds a non-null value; it is
            // read once, at click time.
            navigate(
                ProductFragments.Factory.questions(currentProductBasicData, hasHotShot).toNavArgs()
            )
        }
    }

    fun onCompareClick() {
        launchWithDetails { productDetails ->
            _uiEffect.update {
                // Emits a copy-to-clipboard effect whose label is the product link resource and
                // whose content is the product's web URL.
                ProductUiEffect.CopyToClipboard(
                    resource(R.string.product_link),
                    productDetails.webUrl
                )
            }
        }
    }

    private enum class ProductSource {
        HOTSHOT,
        PRODUCT
    }

    private companion object
}
