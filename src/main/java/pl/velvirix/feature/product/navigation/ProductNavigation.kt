/*
 * Wires the product screen into Compose Navigation. navigateToProduct pushes a ProductRoute onto
 * the back stack. productScreen registers that destination, decodes the route from the back stack
 * entry, creates a ProductViewModel from the route's values and renders ProductScreen from the
 * view model's UI state. Screen events go through an anonymous ProductEventListener that forwards
 * all but one of them to the view model. Navigation commands from the view model flow back out
 * through the caller's onNavigate, and bubble exclusion areas go straight to the caller without
 * touching the view model.
 */
package pl.velvirix.feature.product.navigation

import android.webkit.WebResourceError
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptions
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import app.bubble.BubblePlacement
import app.navigation.SerializableNavType
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import kotlin.reflect.typeOf
import ui.product.PhotoWithOverlay
import pl.velvirix.feature.product.ProductEventListener
import pl.velvirix.feature.product.ProductScreen
import pl.velvirix.feature.product.ProductViewModel
import pl.velvirix.feature.product.common.composables.BuyboxSectionItem
import pl.velvirix.feature.product.common.composables.ChargerInfoItem
import pl.velvirix.feature.product.common.composables.EnergyLabelItem
import pl.velvirix.feature.product.common.composables.ProductActionButtonsItem
import pl.velvirix.feature.product.common.composables.ProductBannersItem
import pl.velvirix.feature.product.common.composables.ProductCommentsItem
import pl.velvirix.feature.product.common.composables.ProductDescriptionItem
import pl.velvirix.feature.product.common.composables.ProductHeaderItem
import pl.velvirix.feature.product.common.composables.ProductRecommendationsItem
import pl.velvirix.feature.product.common.composables.ProductSpecificationSummaryItem
import pl.velvirix.feature.product.common.composables.QuestionsAndAnswersItem
import pl.velvirix.feature.product.model.ProductMainAction
import pl.velvirix.lib_analytics.EventLocation
import pl.velvirix.lib_composables.HandleNavigationCommand
import pl.velvirix.lib_composables.NavCommand
import pl.velvirix.lib_composables.ProductVariantGroupItem
import pl.velvirix.lib_ui_common.product.ProductViewType
import pl.velvirix.lib_ui_common.product_variants.ProductVariantItem
import pl.velvirix.ui.PromotionBadgeItem
import pl.velvirix.ui.XDBreadcrumbs

/**
 * Both values become ProductViewModel parameters. listEventLocation may be null, in which case the
 * route carries no list location.
 */
fun NavController.navigateToProduct(
    viewType: ProductViewType,
    listEventLocation: EventLocation?,
    navOptions: NavOptions? = null
) {
    // navOptions defaults to null, so the controller's default behaviour applies unless the caller
    // passes options such as popUpTo or launchSingleTop.
    navigate(ProductRoute(viewType, listEventLocation), navOptions)
}

/**
 * onSetBubbleExclusionAreas receives areas reported by the screen unchanged, and onNavigate
 * receives the view model's navigation commands through HandleNavigationCommand.
 */
fun NavGraphBuilder.productScreen(
    onSetBubbleExclusionAreas: (List<BubblePlacement>) -> Unit,
    onNavigate: (NavCommand) -> Unit,
) {
    // ProductRoute holds two non-primitive types, so each needs a NavType in typeMap for the route
    // to be encoded into arguments and decoded from them. The keys must match the declared
    // property types exactly, including the nullability of EventLocation?, or type-safe navigation
    // will not find the mapping.
    composable<ProductRoute>(
        typeMap = mapOf(
            typeOf<ProductViewType>() to SerializableNavType<ProductViewType>(),
            typeOf<EventLocation?>() to SerializableNavType<EventLocation>(true)
        )
    ) {
        // toRoute rebuilds the ProductRoute passed to navigateToProduct, using the typeMap
        // registered above.
        val route = it.toRoute<ProductRoute>()
        // koinViewModel is scoped to this back stack entry, so the parameters lambda takes effect
        // only when the view model is first created. Recompositions and configuration changes
        // reuse that instance with its original viewType and listEventLocation.
        val viewModel = koinViewModel<ProductViewModel>(
            parameters = { parametersOf(route.viewType, route.listEventLocation) }
        )
        // Collection pauses while the entry's lifecycle is below STARTED, so state stops updating
        // while the screen is in the background.
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // The listener is an object expression created inside the composable, so a new instance is
        // built on each recomposition of this block.
        ProductScreen(
            state = state,
            eventListener = object : ProductEventListener {
                override fun onDescriptionOfferClick(item: ProductDescriptionItem) =
                    viewModel.onProductDescriptionItemOfferClick(item)

                override fun onBackClick() = viewModel.onBackClick()
                override fun onShareClick() = viewModel.onShareClick()
                override fun onCommentClick(comment: ProductCommentsItem.Comment) =
                    viewModel.onCommentClick(comment)

                override fun onMainActionClick(productMainAction: ProductMainAction) =
                    viewModel.onProductMainActionClicked(productMainAction)

                override fun onDescriptionClick(item: ProductDescriptionItem) =
                    viewModel.onProductDescriptionItemClick(item)

                override fun onBuyboxSectionClick(item: BuyboxSectionItem) = viewModel.onBuyboxSectionClick(item)
                override fun onWebError(url: String, error: WebResourceError) =
                    viewModel.onWebError(url, error)

                override fun onChargerInfoClick(item: ChargerInfoItem) = viewModel.onChargerInfoClick(item)
                // Refresh does not reload directly; it maps to resetUiState, which has a different
                // name from the handler.
                override fun onRefresh() = viewModel.resetUiState()
                override fun onCompareClick() = viewModel.onComparatorActionClick()
                override fun onShoppingListClick() = viewModel.onShoppingListActionClick()
                override fun onHeaderItemClick(item: ProductHeaderItem) = viewModel.onProductHeaderClick(item)
                override fun onSeeAllClick() = viewModel.onSectionClick()
                override fun onBannerClick(banner: ProductBannersItem.ProductBanner) =
                    viewModel.onBannerClick(banner)

                // Reviews taps are routed to onAskReviewClick, and See all taps go to the generic
                // onSectionClick.
                override fun onReviewsClick() = viewModel.onAskReviewClick()
                override fun onShowAllAlternativesClick() = viewModel.onShowAllAlternativeProductsClick()
                override fun onDeliveryMethodsClick() = viewModel.onDeliveryMethodsClick()
                // Banner impressions go to onBannersPrint, which is separate from onBannerClick
                // for taps.
                override fun onBannersShown(banners: List<ProductBannersItem.ProductBanner>) =
                    viewModel.onBannersPrint(banners)

                // onErrorRetry, onReload and onRetryClick each call a different view model method
                // (onReload, onStartingReload, reload), so changing one retry path leaves the
                // other two untouched.
                override fun onErrorRetry() = viewModel.onReload()
                override fun onSpecificationSummaryClick(item: ProductSpecificationSummaryItem) =
                    viewModel.onSpecificationSummaryClick(item)

                override fun onQuestionClick(questionData: QuestionsAndAnswersItem.QuestionData) =
                    viewModel.onQuestionClick(questionData)

                override fun onEnergyLabelClick(item: EnergyLabelItem) = viewModel.onEnergyLabelClick(item)
                override fun onPromotionBadgeClick(item: PromotionBadgeItem) =
                    viewModel.onPromotionBadgeClick(item)

                override fun onActionButtonClick(item: ProductActionButtonsItem) = viewModel.onActionButtonClick(item)
                override fun onVariantGroupClick(item: ProductVariantGroupItem) = viewModel.onVariantGroupClick(item)
                // This is the only callback that bypasses the view model; the areas go straight to
                // the caller's callback unchanged.
                override fun onExclusionAreasChanged(exclusionAreas: List<BubblePlacement>) {
                    onSetBubbleExclusionAreas(exclusionAreas)
                }

                override fun onSpecsClick() = viewModel.onShowProductSpecsAndDescriptionItemClick()
                override fun onScreenDisplayed() = viewModel.onScreenDisplayed()
                override fun onReload() = viewModel.onStartingReload()
                override fun onVariantGroupMoreClick(item: ProductVariantGroupItem) =
                    viewModel.onVariantGroupMoreClick(item)

                override fun onDismiss() = viewModel.onDismiss()
                override fun onPhotoClick(photo: PhotoWithOverlay) = viewModel.onPhotoClick(photo)
                override fun onVariantClick(item: ProductVariantItem) = viewModel.onProductVariantClick(item)
                override fun onRetryClick() = viewModel.reload()
                override fun onConfirm() = viewModel.onConfirm()
                override fun onBreadcrumbClick(breadcrumb: XDBreadcrumbs.Breadcrumb) =
                    viewModel.onBreadcrumbClick(breadcrumb)

                override fun onCloseClick() = viewModel.onCloseClick()
                // onStart and onStop forward the lifecycle signals reported by ProductScreen to
                // the view model.
                override fun onStart() = viewModel.onStart()
                override fun onStop() = viewModel.onStop()
                // printItemIndex and items are passed through unchanged, and the view model's
                // onScroll interprets them.
                override fun onScrolled(printItemIndex: Int, items: Int) =
                    viewModel.onScroll(printItemIndex, items)

                override fun onCollapseClick() = viewModel.onCollapseClick()
                override fun onLoadMore() = viewModel.onLoadMore()
                override fun onExpandClick() = viewModel.onExpandClick()
                override fun onItemsLoaded(items: List<ProductRecommendationsItem.ProductData>) =
                    viewModel.onItemsLoaded(items)

                override fun onPlayVideoClick() = viewModel.onPlayVideoClick()
                override fun onAddToCartClick() = viewModel.onAddToCartClick()
                override fun onProductDataChanged(productData: ProductRecommendationsItem.ProductData) =
                    viewModel.onProductItemDataChanged(productData)

                override fun onFullscreenChanged(isFullscreen: Boolean) =
                    viewModel.onFullscreenChanged(isFullscreen)

                override fun onBuyClick() = viewModel.onBuyClick()
                override fun onQuestionSubmit(questionData: QuestionsAndAnswersItem.QuestionData) =
                    viewModel.onQuestionSubmit(questionData)
            }
        )
        // Runs after ProductScreen in the same composition and turns commands emitted on
        // viewModel.commands into calls to onNavigate.
        HandleNavigationCommand(viewModel.commands, onNavigate)
    }
}
