/*
 * Shows the product screen as a Compose fragment. It collects the view model's UI state, renders
 * ProductScreen, and passes most user and lifecycle events from an anonymous listener straight to
 * the view model. Results that other screens send back under string keys are registered once the
 * view exists and are forwarded to the same view model. The screen content also reports areas that
 * bubbles must avoid. These are kept in a state flow and exposed as bounds for
 * BubbleBoundsProvider. The view model is created lazily from two navigation arguments, and its
 * commands flow is handed to the base class as defaultFlow.
 */
package pl.velvirix.feature.product

import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.navigation.fragment.navArgs
import app.bubble.BubbleBoundsProvider
import app.bubble.BubblePlacement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.product.PhotoWithOverlay
import pl.velvirix.feature.base.BaseComposeFragment
import pl.velvirix.feature.product.common.composables.ChargerInfoItem
import pl.velvirix.feature.product.common.composables.BuyboxSectionItem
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
import pl.velvirix.lib_composables.ProductVariantGroupItem
import pl.velvirix.lib_ui_common.product_variants.ProductVariantItem
import pl.velvirix.lib_ui_common.shopping_list.result.ShoppingListFragmentResult
import pl.velvirix.lib_ui_common.shopping_list.result.ShoppingListsFragmentResult
import pl.velvirix.ui.PromotionBadgeItem
import pl.velvirix.ui.XDBreadcrumbs

/**
 * Implements BubbleBoundsProvider only through the bounds property, which is fed by the
 * composable's exclusion-area callback rather than by any view measurement in this class.
 */
class ProductFragment : BaseComposeFragment(), BubbleBoundsProvider {

    /**
     * Arguments are parsed from the fragment's arguments bundle on first access, so they are only
     * read once the view model or another member asks for them.
     */
    private val navArgs by navArgs<ProductNavArgs>()
    /**
     * navArgs is read lazily, the first time viewModel is accessed. The view type and the list
     * location are passed in the order the module reads them.
     */
    private val viewModel by viewModel<ProductViewModel> {
        parametersOf(
            navArgs.viewType,
            navArgs.listEventLocation,
        )
    }

    // Exclusion areas reported by the screen content, exposed through [bounds].
    private val _exclusionAreas = MutableStateFlow<List<BubblePlacement>>(emptyList())
    /**
     * The mutable flow is exposed directly but typed as a read-only Flow, so only this class can
     * change it. Collectors get an empty list until the screen first reports its areas.
     */
    override val bounds: Flow<List<BubblePlacement>> = _exclusionAreas

    /**
     * The getter runs on every access and goes through the lazy view model, so reading defaultFlow
     * is enough to create the view model if it does not exist yet.
     */
    override val defaultFlow: Flow<*>
        get() = viewModel.commands

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated so the listeners are attached once the base class has set
        // up the view. Each key must match the key used by the screen that sends the result.
        registerResultListeners()
    }

    private fun registerResultListeners() {
        observeResult<ShoppingListFragmentResult>("addListFragmentProductResult") {
            viewModel.onAddListResult(it)
        }
        observeResult<ShoppingListsFragmentResult>("addToShoppingListFragmentProductResult") {
            viewModel.onAddToShoppingListsResult(it.listsModified)
        }
        // The variant picked in the dialog goes to the same handler as onVariantClick in the
        // listener below, so both paths select a variant the same way.
        observeResult<ProductVariantItem>("ProductVariantsDialogFragmentResultForProduct") {
            viewModel.onSelectProductVariant(it)
        }
        // The Boolean payload is ignored, so any value delivered under this key counts as
        // confirmation, the same as onConfirm in the listener.
        observeResult<Boolean>("ProductBuyLimitResult") {
            viewModel.onBuyLimitConfirmed()
        }
        // Both this key and the next one refresh questions whatever Boolean arrives, unlike the
        // answers key below.
        observeResult<Boolean>("AskOrAnswerRequestAddedReloadProductPageResult") {
            viewModel.onShouldRefreshQuestions()
        }
        observeResult<Boolean>("ShouldRefreshQuestionsResult") {
            viewModel.onShouldRefreshQuestions()
        }
        observeResult<Boolean>("AnswersShouldRefreshQuestionsResult") {
            // Only a true payload triggers a refresh. A false result from the answers flow is
            // dropped.
            if (it) {
                viewModel.onShouldRefreshQuestions()
            }
        }
    }

    @Composable
    override fun FragmentContent() {
        // collectAsState recomposes FragmentContent whenever uiState emits. The current value is
        // read here and handed to the screen as a plain snapshot.
        val state = viewModel.uiState.collectAsState()
        // The listener object is created again on each recomposition. It holds no state of its
        // own, and its only side effect outside the view model is writing exclusion areas.
        ProductScreen(
            uiState = state.value,
            listener = object : ProductEventListener {
                // Buy and add-to-cart share validateAndAddToCart, so both go through the same
                // validation before anything is added.
                override fun onBuyClick() = viewModel.validateAndAddToCart()

                override fun onCompareClick() = viewModel.compareProduct()

                override fun onFavoriteClick() = viewModel.onShoppingListActionClick()

                override fun onShareClick() = viewModel.openShareProductSheet()

                override fun onAddToCartClick() = viewModel.validateAndAddToCart()

                override fun onSpecsClick() = viewModel.specsButtonClick()

                override fun onReviewsClick() = viewModel.onReviewsClick()

                // onErrorRetry, onRefresh, onRetryClick and onReload all map to reloadProduct, so
                // every retry or refresh gesture reloads the whole product.
                override fun onErrorRetry() = viewModel.reloadProduct()

                override fun onQuestionSubmit(question: QuestionsAndAnswersItem.QuestionData) =
                    viewModel.onQuestionSubmit(question)

                override fun onQuestionClick(question: QuestionsAndAnswersItem.QuestionData) =
                    viewModel.onQuestionClick(question)

                override fun onCommentClick(comment: ProductCommentsItem.Comment) = viewModel.onCommentClick(comment)

                override fun onItemClick(item: EnergyLabelItem) = viewModel.onEnergyLabelItemClick(item)

                override fun onItemAction(item: EnergyLabelItem) = viewModel.onEnergyLabelItemAction(item)

                override fun onSeeAllClick() = viewModel.onSeeAllClick()

                override fun onGalleryItemClick(item: ChargerInfoItem) = viewModel.onGalleryItemClick(item)

                override fun onBreadcrumbClick(breadcrumb: XDBreadcrumbs.XDBreadcrumb) =
                    viewModel.onBreadcrumbClick(breadcrumb)

                override fun onLinkClick(item: ProductVariantGroupItem) = viewModel.onLinkClick(item)

                // A tag click passes the group item to onProductVariantClick, while a link click
                // on the same item type goes to onLinkClick.
                override fun onTagClick(item: ProductVariantGroupItem) = viewModel.onProductVariantClick(item)

                override fun onBannerClick(item: ProductBannersItem.ProductBanner) = viewModel.onBannerClick(item)

                override fun onInfoItemClick(item: BuyboxSectionItem) = viewModel.onInfoItemClick(item)

                override fun onExpandClick() = viewModel.onExpandClick()

                override fun onOfferClick(item: ProductDescriptionItem) =
                    viewModel.onOfferClick(item)

                override fun onBackClick() = viewModel.onBackClick()

                override fun onVariantClick(item: ProductVariantItem) = viewModel.onSelectProductVariant(item)

                override fun onRelatedClick(data: ProductHeaderItem) = viewModel.onRelatedClick(data)

                override fun onRefresh() = viewModel.reloadProduct()

                override fun onScrolled(dx: Int, dy: Int) = viewModel.onScrolled(dx, dy)

                override fun onBannersShown(list: List<ProductBannersItem.ProductBanner>) =
                    viewModel.onBannersShown(list)

                override fun onFullscreenChanged(isFullscreen: Boolean) =
                    viewModel.onFullscreenChanged(isFullscreen)

                override fun onWebError(url: String, error: WebResourceError) =
                    viewModel.onWebError(url, error)

                override fun onCollapseClick() {
                    viewModel.onCollapseSection()
                }

                override fun onItemsLoaded(items: List<ProductRecommendationsItem.ProductData>) =
                    viewModel.onItemsLoaded(items)

                // The screen-displayed callback and the lifecycle onStart both call
                // viewModel.onStart, so the view model gets the same signal from either source.
                override fun onScreenDisplayed() = viewModel.onStart()

                override fun onStart() = viewModel.onStart()

                override fun onStop() = viewModel.onStop()

                override fun onRetryClick() = viewModel.reloadProduct()

                override fun onExclusionAreasChanged(areas: List<BubblePlacement>) {
                    // update ignores the previous list and replaces it. Because StateFlow skips
                    // values equal to the current one, collectors of bounds are not notified when
                    // an identical list is reported again.
                    _exclusionAreas.update { areas }
                }

                override fun onReload() = viewModel.reloadProduct()

                override fun onLoadMore() = viewModel.onLoadMore()

                override fun onProductDataChanged(product: ProductRecommendationsItem.ProductData) =
                    viewModel.onProductDataChanged(product)

                override fun onPlayVideoClick() = viewModel.onPlayVideoClick()

                // Cancel, dismiss and close all go to onDismissDialog, so each one closes the
                // current dialog the same way.
                override fun onCancel() = viewModel.onDismissDialog()

                // Confirming here reaches the same handler as the ProductBuyLimitResult fragment
                // result.
                override fun onConfirm() = viewModel.onBuyLimitConfirmed()

                override fun onDismiss() = viewModel.onDismissDialog()

                override fun onCloseClick() = viewModel.onDismissDialog()

                override fun onPhotoClick(photo: PhotoWithOverlay) = viewModel.onPhotoClick(photo)

                override fun onTradeInClick() = viewModel.onTradeInClick()

                override fun onSectionClick(item: PromotionBadgeItem) = viewModel.onSectionClick(item)

                override fun onTileClick(item: ProductSpecificationSummaryItem) = viewModel.onTileClick(item)
                override fun onMainActionClick(action: ProductMainAction) = viewModel.onMainActionClick(action)
                override fun onWarrantyClick(item: ProductActionButtonsItem) = viewModel.onWarrantyClick(item)

                // The screen also reports these; the view model answers each one.
                override fun onChatClick() = viewModel.onChatClick()
                override fun onSnackbarActionClick() = viewModel.onSnackbarActionClick()
                override fun onMessageShown() = viewModel.onMessageShown()
                override fun onLoginClick() = viewModel.onLoginClick()
                override fun onGoToComparatorClick() = viewModel.onGoToComparatorClick()
                override fun onClearComparatorClick() = viewModel.onClearComparatorClick()
                override fun onReplaceInComparatorClick() = viewModel.onClearComparatorClick()
                override fun onGoToBasketClick() = viewModel.onGoToBasketClick()
                // The chat position, the first visible item and the chat button anchor are
                // accepted but not used. The screen may report them, and nothing follows.
                override fun onChatOpened(x: Int, y: Int) = Unit
                override fun onFirstVisibleItemChanged(item: Any?) = Unit
                override fun onChatFabAnchorChanged(isScrolled: Boolean, anchorY: Float) = Unit
                override fun onProductPromotionInfoClick() = viewModel.onProductPromotionInfoClick()
                override fun onRentActionClick() = viewModel.onRentActionClick()
                // Showing all promotions is handled by the view model's product-banner handler,
                // not by a handler with a promotion name.
                override fun onShowAllPromotionsClick() = viewModel.onAllProductBannersClick()
                override fun onShowAllAlternativeProductsClick() = viewModel.onShowAllAlternativeProductsClick()
                override fun onAskQuestionClick() = viewModel.onAskQuestionClick()
                override fun onAddCommentClick() = viewModel.onAddCommentClick()
                // Info message clicks are ignored whatever item is passed.
                override fun onInfoMessageClick(item: Any) = Unit
            },
        )
    }
}
