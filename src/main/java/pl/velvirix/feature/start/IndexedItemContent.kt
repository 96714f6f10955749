/*
 * Draws one row of a lazy list, chosen by the runtime type of items[index]: a Toolbar, or a
 * section() whose body is picked by the item's subtype and is followed by optional dividers and a
 * gray spacer. Click handlers are held as fields and passed straight through, except the news and
 * product handlers, which also receive the list's type. The same index is read against both items
 * and sectionItems, so positions in the two lists must correspond.
 */
package pl.velvirix.feature.start

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import pl.velvirix.feature.start.composable.HighVisibilitySectionBannerData
import pl.velvirix.feature.start.composable.Toolbar
import pl.velvirix.feature.start.composable.ToolbarItem
import pl.velvirix.lib_composables.Groups
import pl.velvirix.lib_composables.GroupsItem
import pl.velvirix.lib_composables.Products
import pl.velvirix.lib_composables.ProductsItem
import pl.velvirix.lib_composables.ProductsItemBase
import pl.velvirix.lib_composables.section
import pl.velvirix.lib_composables.start.Banners
import pl.velvirix.lib_composables.start.BannersItem
import pl.velvirix.lib_composables.start.Box
import pl.velvirix.lib_composables.start.BoxItem
import pl.velvirix.lib_composables.start.HotShotItem
import pl.velvirix.lib_composables.start.LastOrder
import pl.velvirix.lib_composables.start.LastOrderItem
import pl.velvirix.lib_composables.start.Movies
import pl.velvirix.lib_composables.start.MoviesItem
import pl.velvirix.lib_composables.start.NewsItem
import pl.velvirix.lib_composables.start.NewsList
import pl.velvirix.lib_composables.start.hotShot
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDThemeValues

class IndexedItemContent(
    private val items: List<Any>,
    private val onNavigationClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val onTertiaryClick: () -> Unit,
    private val onPositioned: (LayoutCoordinates) -> Unit,
    private val onSectionAction: (Any) -> Unit,
    private val sectionItems: List<Any>,
    private val highVisibilitySectionBannerData: HighVisibilitySectionBannerData?,
    private val onBannerClick: (Any) -> Unit,
    private val onBannerClose: (Any) -> Unit,
    private val onBoxAction: () -> Unit,
    private val onBoxItemClick: (Any) -> Unit,
    private val onGroupClick: (Any) -> Unit,
    private val onHotShotClick: () -> Unit,
    private val onOrderClick: (Any) -> Unit,
    private val onOrderStatusClick: (Any) -> Unit,
    private val onOrderButtonClick: () -> Unit,
    private val onMovieClick: (Any) -> Unit,
    private val onNewsClick: (Any, Any) -> Unit,
    private val onProductClick: (ProductsItem.Product, ProductsItem.ProductsType) -> Unit,
    private val onProductsSelected: (List<ProductsItem.Product>, ProductsItem.ProductsType) -> Unit
) {
    /**
     * index must lie within items, since items[index] throws otherwise; an item that is neither a
     * ToolbarItem nor a ProductsItemBase emits nothing.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        when (item) {
            is ToolbarItem -> {
                // onPositioned gets the toolbar's LayoutCoordinates whenever its global position
                // may have changed, letting the caller track where it sits.
                Toolbar(
                    item = item,
                    navigationIconClick = onNavigationClick,
                    secondaryIconClick = onSecondaryClick,
                    tertiaryIconClick = onTertiaryClick,
                    modifier = Modifier.onGloballyPositioned(onPositioned)
                )
            }
            is ProductsItemBase -> {
                // The divider and spacer steps below run for every ProductsItemBase, including
                // subtypes the inner when does not list, which reach else and add no content.
                section(
                    item = item,
                    onAction = onSectionAction
                ) {
                    // The NewsItem and ProductsItem branches wrap their handlers so the caller
                    // also gets item.newsType or item.productsType with the clicked value.
                    when (item) {
                        is BannersItem -> Banners(
                            item = item,
                            onBannerClick = onBannerClick,
                            onBannerClose = onBannerClose
                        )
                        is BoxItem -> Box(
                            item = item,
                            onBoxNavigationClick = onBoxAction,
                            onBoxItemClick = onBoxItemClick
                        )
                        is GroupsItem -> Groups(
                            item = item,
                            onGroupClick = onGroupClick
                        )
                        is HotShotItem -> hotShot(
                            item = item,
                            onProductClick = onHotShotClick
                        )
                        is LastOrderItem -> LastOrder(
                            item = item,
                            onProductClick = onOrderClick,
                            onProductStatusClick = onOrderStatusClick,
                            onTrackOrderItem = onOrderButtonClick
                        )
                        is MoviesItem -> Movies(
                            item = item,
                            onMovieClick = onMovieClick
                        )
                        is NewsItem -> NewsList(
                            item = item,
                            onNewsClick = { onNewsClick(it, item.newsType) }
                        )
                        is ProductsItem -> Products(
                            item = item,
                            onProductClick = { onProductClick(it, item.productsType) },
                            onProductsSelected = { onProductsSelected(it, item.productsType) }
                        )
                        else -> Unit
                    }
                }
                // A GroupsItem row draws divider, spacer and maybe a next divider; a BoxItem row
                // skips this first divider.
                val shouldDisplayDivider = item !is LastOrderItem && item !is BoxItem
                if (shouldDisplayDivider) {
                    XDDivider()
                }
                // A LastOrderItem ends right after its content, with no spacer and no divider into
                // the next section.
                val shouldDisplaySpace = item !is LastOrderItem
                if (shouldDisplaySpace) {
                    // The last section leaves extra room when the high-visibility banner is shown
                    val spaceHeight = if (index >= sectionItems.lastIndex && highVisibilitySectionBannerData != null) {
                        // With five section items lastIndex is 4, so index 4 gets 96 dp when
                        // banner data is present and index 3 gets 16 dp; because of >=, an empty
                        // sectionItems (lastIndex -1) gives every index 96 dp.
                        96.dp
                    } else {
                        16.dp
                    }
                    // The full-width spacer is painted gray5, so the gap between sections shows as
                    // a gray band.
                    Spacer(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(spaceHeight)
                            .background(XDThemeValues.colors.gray5)
                    )
                    // With lastIndex 4, index 4 gets no divider, and index 2 followed by a BoxItem
                    // at 3 gets none; the first check keeps getOrNull in range.
                    val shouldDisplayNextDivider = index < sectionItems.lastIndex
                            && sectionItems.getOrNull(index + 1) !is BoxItem
                    if (shouldDisplayNextDivider) {
                        XDDivider()
                    }
                }
            }
            else -> Unit
        }
    }
}
