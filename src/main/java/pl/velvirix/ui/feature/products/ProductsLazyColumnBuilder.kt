/*
 * Fills a LazyListScope with the products screen content in a fixed order. First comes a header
 * chosen by state.headerState, then a sticky filters header when there are items, then one lazy
 * item per entry of items. The header and sticky content read state and stickyHeaderState along
 * with their own callbacks. Each row is drawn by ProductsItemContent, which gets every remaining
 * callback, and ContentTypeGetter supplies each row's content type.
 */
package pl.velvirix.ui.feature.products

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance

internal class ProductsLazyColumnBuilder(
    private val state: ProductsUiState,
    private val onPromotionClick: (Any?) -> Unit,
    private val onPromotionAction: () -> Unit,
    private val items: List<Any?>,
    private val onInspirationHeaderClick: () -> Unit,
    private val onInspirationHeaderAction: () -> Unit,
    private val stickyHeaderState: State<Int>,
    private val onFiltersClick: (Any?) -> Unit,
    private val onStickyHeaderAction: (Any?) -> Unit,
    private val onNoFilterResultsClick: () -> Unit,
    private val onFirstContactClick: () -> Unit,
    private val onSecondContactClick: () -> Unit,
    private val onThirdContactClick: () -> Unit,
    private val onFourthContactClick: () -> Unit,
    private val onCorrectedQueryClick: () -> Unit,
    private val onEvdaLiaClick: (Any?) -> Unit,
    private val onProductClick: (Any?) -> Unit,
    private val onProductAction: (Any?, Any?) -> Unit,
    private val onProductSecondaryClick: (Any?) -> Unit,
    private val onProductTertiaryClick: (Any?) -> Unit,
    private val onProductExtraClick: (Any?) -> Unit,
    private val onProductExtraAction: (Any?, Any?) -> Unit,
    private val onGroupClick: (Any?) -> Unit,
    private val onProductsProductClick: (Any?, Any?) -> Unit,
    private val onProductsListClick: (Any?, Any?) -> Unit,
) : Function1<LazyListScope, Unit> {

    override operator fun invoke(lazyListScope: LazyListScope) {

        // Inspiration adds one keyed item. Promotion hands the scope to
        // ProductsScreenStickyFiltersHeader, which adds its own content. None adds nothing.
        when (state.headerState) {
            is ProductsUiState.HeaderState.Inspiration -> {
                lazyListScope.item(key = "inspirationDetailsHeaderItemKey") {
                    ProductsScreenHeaderItem(state, onInspirationHeaderClick, onInspirationHeaderAction)
                }
            }

            is ProductsUiState.HeaderState.Promotion -> {
                // Unlike the Inspiration case, the scope itself is passed in, so the called
                // function decides what to add. The refreshing flag is passed along with the
                // promotion state.
                ProductsScreenStickyFiltersHeader(
                    lazyListScope,
                    onPromotionClick,
                    onPromotionAction,
                    state.headerState as ProductsUiState.HeaderState.Promotion,
                    state.refreshing
                )
            }

            ProductsUiState.HeaderState.None -> {
            }
        }

        // The sticky filters header is added only for a non-empty list, so an empty list shows at
        // most the top header. Its fixed key keeps it identified across recompositions.
        if (items.isNotEmpty()) {
            lazyListScope.stickyHeader(
                key = "stickyFiltersItemKey",
                contentType = "FadingEdgeStickyHeaderItemContentType"
            ) {
                ProductsScreenStickyFiltersHeaderItem(state, stickyHeaderState, onFiltersClick, onStickyHeaderAction)
            }
        }

        // Rows get no keys, so they are identified by position. ContentTypeGetter gives
        // ProductItem rows one shared content type, so the lazy list can reuse them for one
        // another, while all other rows get null.
        lazyListScope.items(
            count = items.size,
            key = null,
            contentType = ContentTypeGetter(items),
            itemContent = composableLambdaInstance(
                -1091073711,
                true,
                ProductsItemContent(
                    items = items,
                    lookaheadItems = items,
                    onNoFilterResultsClick = onNoFilterResultsClick,
                    onFirstContactClick = onFirstContactClick,
                    onSecondContactClick = onSecondContactClick,
                    onThirdContactClick = onThirdContactClick,
                    onFourthContactClick = onFourthContactClick,
                    onCorrectedQueryClick = onCorrectedQueryClick,
                    onEvdaLiaClick = onEvdaLiaClick,
                    onProductClick = onProductClick,
                    onProductAction = onProductAction,
                    onProductSecondaryClick = onProductSecondaryClick,
                    onProductTertiaryClick = onProductTertiaryClick,
                    onProductExtraClick = onProductExtraClick,
                    onProductExtraAction = onProductExtraAction,
                    onGroupClick = onGroupClick,
                    onProductsProductClick = onProductsProductClick,
                    onProductsListClick = onProductsListClick
                )
            )
        )
    }
}
