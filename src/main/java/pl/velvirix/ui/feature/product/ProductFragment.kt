/*
 * Hosts the product detail screen: it builds a view model from the navigation arguments, renders
 * the Compose screen from its state, and sends user actions and results from other screens back to
 * that view model. Data moves in one loop. The view model's screen state is collected and passed
 * to ProductScreen, and nearly every callback from the screen goes straight back to the view
 * model. The one exception is the list of exclusion areas. The screen reports it into a local
 * state flow, and the fragment exposes that flow through the ProductHost contract. Result
 * listeners are registered once the view exists, so values returned by dialogs and follow-up
 * screens reach the same view model.
 */
package pl.velvirix.ui.feature.product

import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.navArgs
import exclusion.ExclusionArea
import exclusion.ProductHost
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import photos.Photo
import pl.velvirix.feature.base.BaseFragment
import pl.velvirix.lib_composables.ProductLinkItem
import pl.velvirix.lib_composables.ProductVariantItem
import pl.velvirix.lib_ui_common.shopping_list.result.ShoppingListFragmentResult
import pl.velvirix.lib_ui_common.shopping_list.result.ShoppingListsFragmentResult
import pl.velvirix.ui.NavigationRoutes
import pl.velvirix.ui.Promotion
import pl.velvirix.ui.feature.product.common.composables.BuyboxItem
import pl.velvirix.ui.feature.product.common.composables.CommentSection
import pl.velvirix.ui.feature.product.common.composables.DetailsItem
import pl.velvirix.ui.feature.product.common.composables.EnergyLabel
import pl.velvirix.ui.feature.product.common.composables.MaxBuyCountItem
import pl.velvirix.ui.feature.product.common.composables.ProductBannerComposables
import pl.velvirix.ui.feature.product.common.composables.ProductDataList
import pl.velvirix.ui.feature.product.common.composables.ProductItem
import pl.velvirix.ui.feature.product.common.composables.QuestionSection
import pl.velvirix.ui.feature.product.common.composables.RecommendedProductItem
import pl.velvirix.ui.feature.product.common.composables.SelectableItem
import pl.velvirix.ui.feature.product.model.ProductMainAction

/**
 * Acts both as a BaseFragment that supplies Compose content and as a ProductHost that exposes
 * screen and exclusion-area flows.
 */
class ProductFragment : BaseFragment(), ProductHost {
    private val navArgs: ProductFragmentArgs by navArgs()

    /**
     * The two navigation arguments are passed to Koin by position, so their order must match the
     * parameter order the ProductViewModel definition expects.
     */
    private val viewModel by viewModel<ProductViewModel> {
        parametersOf(navArgs.externalId, navArgs.encryptedId)
    }
    /**
     * Starts as an empty list and changes only when the screen calls updateExclusionAreas, so it
     * stays empty until the composable reports some areas.
     */
    private val exclusionAreaState = MutableStateFlow<List<ExclusionArea>>(emptyList())

    /**
     * Returns the view model's screenStateFlow as it is. FragmentContent collects a separate
     * property, screenState.
     */
    override fun screenFlow() = viewModel.screenStateFlow

    /**
     * Returns the same mutable flow instance under the cq.b type, so callers see every later
     * update the listener writes into it.
     */
    override fun exclusionAreaFlow(): cq.b<List<ExclusionArea>> = exclusionAreaState

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super.onViewCreated, so the listeners are registered again each time the
        // fragment's view is recreated.
        registerFragmentResultListeners()
    }

    /**
     * Each string key must exactly match the key the sending screen uses for its result. If they
     * differ, that result never reaches this fragment.
     */
    private fun registerFragmentResultListeners() {
        setResultListener<ShoppingListFragmentResult>(
            "addListFragmentProductResult"
        ) {
            // A newly created shopping list is handed to the view model as the whole result
            // object.
            viewModel.onAddListResult(it)
        }

        setResultListener<ShoppingListsFragmentResult>(
            "addToShoppingListFragmentProductResult"
        ) {
            // Only the shoppingLists field of the result is passed on. Any other data the result
            // holds is dropped here.
            viewModel.onAddToShoppingListsResult(it.shoppingLists)
        }

        // A variant picked in the variants dialog follows the same view-model path as a variant
        // tapped directly on the screen.
        setResultListener<ProductVariantItem>(
            "ProductVariantsDialogFragmentResultForProduct"
        ) {
            viewModel.onProductVariantClick(it)
        }

        // The Boolean payload is ignored. Any result under this key opens the regulations, even a
        // false one.
        setResultListener<Boolean>(
            "ProductBuyLimitResult"
        ) {
            viewModel.openRegulations()
        }

        // The payload is ignored here as well, so the questions are refreshed whatever value
        // arrives.
        setResultListener<Boolean>(
            "AskOrAnswerRequestAddedReloadProductPageResult"
        ) {
            viewModel.refreshQuestions()
        }

        setResultListener<Boolean>(
            "ShouldRefreshQuestionsResult"
        ) {
            viewModel.refreshQuestions()
        }

        // Unlike the two question keys above, this key checks its payload, and a false result
        // leaves the questions unchanged.
        setResultListener<Boolean>(
            "AnswersShouldRefreshQuestionsResult"
        ) { shouldRefresh ->
            if (shouldRefresh) {
                viewModel.refreshQuestions()
            }
        }
    }

    @Composable
    override fun FragmentContent() {
        // collectAsState subscribes while this composable is in composition and triggers
        // recomposition whenever the view model emits new screen state.
        val state by viewModel.screenState.collectAsState()
        ProductScreen(
            state = state,
            listener = object : ProductScreenListener {
                override fun reload() = viewModel.reload()

                override fun navigateToDefaultScreen() = viewModel.navigateToDefaultScreen()

                override fun clearMessage() = viewModel.clearMessage()

                override fun setProductWidgetsVisible(visible: Boolean) =
                    viewModel.setProductWidgetsVisible(visible)

                override fun onWebResourceError(url: String, error: WebResourceError) =
                    viewModel.onWebResourceError(url, error)

                override fun clearComparator() = viewModel.clearComparator()

                override fun resetProductState() = viewModel.resetProductState()

                override fun clearProductState() = viewModel.clearProductState()

                override fun onBreadcrumbClick(breadcrumb: NavigationRoutes.Breadcrumb) =
                    viewModel.onBreadcrumbClick(breadcrumb)

                override fun onProductDataClick(productData: ProductDataList.ProductData) =
                    viewModel.onProductDataClick(productData)

                override fun onRecommendedProductClick(item: RecommendedProductItem) =
                    viewModel.onRecommendedProductClick(item)

                override fun onPromotionBadgeClick(item: Promotion) =
                    viewModel.onPromotionBadgeClick(item)

                override fun onShoppingListActionClick() = viewModel.onShoppingListActionClick()

                override fun onComparatorActionClick() = viewModel.onComparatorActionClick()

                override fun onRemoveFromComparison() = viewModel.onRemoveFromComparison()

                override fun onPromotionClick() = viewModel.onPromotionClick()

                override fun onLoginClick() = viewModel.onLoginClick()

                override fun openProfile() = viewModel.openProfile()

                override fun onRetryClick() = viewModel.onRetryClick()

                override fun onRefresh() = viewModel.onRefresh()

                override fun onTradeInClick() = viewModel.onTradeInClick()

                override fun onMaxBuyCountClicked(item: MaxBuyCountItem) =
                    viewModel.onMaxBuyCountClicked(item)

                override fun onEnergyLabelClick(item: EnergyLabel) =
                    viewModel.onEnergyLabelClick(item)

                override fun onAllProductBannersClick() =
                    viewModel.onAllProductBannersClick()

                override fun onBuyboxItemClicked(item: BuyboxItem) =
                    viewModel.onBuyboxItemClicked(item)

                override fun onItemDetailsClicked(item: DetailsItem) =
                    viewModel.onItemDetailsClicked(item)

                override fun onProductMainAction(productMainAction: ProductMainAction) =
                    viewModel.onProductMainAction(productMainAction)

                override fun onEnergyLabelDetailsClick(item: EnergyLabel) =
                    viewModel.onEnergyLabelDetailsClick(item)

                // This callback and onQuestionClick further down take the same QuestionData but
                // call different view-model methods, so each must stay wired to its own
                // counterpart.
                override fun onQuestionClick2(questionData: QuestionSection.QuestionData) =
                    viewModel.onQuestionClick2(questionData)

                override fun openRegulations() =
                    viewModel.openRegulations()

                // These are the screen's own start and stop callbacks passed to the view model,
                // not the fragment lifecycle methods.
                override fun onStart() = viewModel.onStart()

                override fun onStop() = viewModel.onStop()

                override fun onSeeAllQuestionsClick() =
                    viewModel.onSeeAllQuestionsClick()

                override fun onAskQuestionClick() = viewModel.onAskQuestionClick()

                override fun onQuestionClick(questionData: QuestionSection.QuestionData) =
                    viewModel.onQuestionClick(questionData)

                override fun trackBannerImpressions(banners: List<ProductBannerComposables.ProductBannerArgs>) =
                    viewModel.trackBannerImpressions(banners)

                override fun onShowAllAlternativeProductsClick() =
                    viewModel.onShowAllAlternativeProductsClick()

                override fun onItemClick(banner: ProductBannerComposables.ProductBannerArgs) =
                    viewModel.onItemClick(banner)

                override fun onItemsChanged(items: List<ProductDataList.ProductData>) =
                    viewModel.onItemsChanged(items)

                override fun openProductReviews() =
                    viewModel.openProductReviews()

                override fun onItemSelected(item: SelectableItem) =
                    viewModel.onItemSelected(item)

                // The index and offset go to the view model unchanged, with no checks on their
                // values here.
                override fun updateChatBubble(index: Int, offset: Int) =
                    viewModel.updateChatBubble(index, offset)

                override fun onProductLinkClick(item: ProductLinkItem) =
                    viewModel.onProductLinkClick(item)

                // The lambda ignores the previous value and replaces the whole list, so each call
                // overwrites the areas rather than adding to them. An empty list clears them.
                override fun updateExclusionAreas(exclusionAreas: List<ExclusionArea>) =
                    exclusionAreaState.update { exclusionAreas }

                override fun onPhotoClick(photo: Photo) =
                    viewModel.onPhotoClick(photo)

                override fun onProductItemClick(item: ProductItem) =
                    viewModel.onProductItemClick(item)

                override fun onRelatedItemClick(comment: CommentSection.Comment) =
                    viewModel.onRelatedItemClick(comment)

                override fun onProductVariantsClick(item: ProductLinkItem) =
                    viewModel.onProductVariantsClick(item)

                override fun onShareClick() = viewModel.onShareClick()

                // The same view-model method also handles the variants-dialog result registered
                // earlier, so a change to it affects both ways of picking a variant.
                override fun onProductVariantClick(item: ProductVariantItem) =
                    viewModel.onProductVariantClick(item)

                override fun onProductDetailsClick() =
                    viewModel.onProductDetailsClick()
            }
        )
    }
}
