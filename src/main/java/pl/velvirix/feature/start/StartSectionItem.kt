package pl.velvirix.feature.start

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.dp
import app.layout.LayoutData
import pl.velvirix.feature.start.composable.HighVisibilitySectionBannerData
import pl.velvirix.feature.start.composable.Toolbar
import pl.velvirix.feature.start.composable.ToolbarItem
import pl.velvirix.lib_composables.Groups
import pl.velvirix.lib_composables.GroupsItem
import pl.velvirix.lib_composables.Products
import pl.velvirix.lib_composables.ProductsItem
import pl.velvirix.lib_composables.ProductsItemBase
import pl.velvirix.lib_composables.SectionHeader
import pl.velvirix.lib_composables.SectionHeaderItem
import pl.velvirix.lib_composables.start.Banners
import pl.velvirix.lib_composables.start.BannersItem
import pl.velvirix.lib_composables.start.Box
import pl.velvirix.lib_composables.start.BoxItem
import pl.velvirix.lib_composables.start.HotShot
import pl.velvirix.lib_composables.start.HotShotItem
import pl.velvirix.lib_composables.start.LastOrder
import pl.velvirix.lib_composables.start.LastOrderItem
import pl.velvirix.lib_composables.start.Movies
import pl.velvirix.lib_composables.start.MoviesItem
import pl.velvirix.lib_composables.start.News
import pl.velvirix.lib_composables.start.NewsItem
import pl.velvirix.lib_ui_common.news.NewsType
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDThemeValues

/**
 * Draws one row of the start screen list. Toolbar items draw the toolbar; section items draw
 * their header, content, a divider and the gap to the next section; any other type draws nothing.
 */
@Composable
internal fun StartSectionItem(
    index: Int,
    item: Any,
    items: List<Any>,
    headerData: HighVisibilitySectionBannerData?,
    onToolbarNotificationHistoryClick: () -> Unit,
    onToolbarSearchInputClick: () -> Unit,
    onToolbarSearchScanClick: () -> Unit,
    onToolbarLayoutDataChange: (LayoutData) -> Unit,
    onSectionAllClick: (ProductsItemBase) -> Unit,
    onBannerClick: (BannersItem.Banner) -> Unit,
    onVisibleBannersChange: (List<BannersItem.Banner>) -> Unit,
    onBoxButtonClick: () -> Unit,
    onBoxPromotionViewed: (String) -> Unit,
    onGroupClick: (GroupsItem.Group) -> Unit,
    onHotShotClick: () -> Unit,
    onLastOrderClick: (LastOrderItem) -> Unit,
    onLastOrderStatusButtonClick: (LastOrderItem) -> Unit,
    onLastOrderAllOrdersClick: () -> Unit,
    onMovieClick: (MoviesItem.Movie) -> Unit,
    onNewsClick: (NewsItem.News, NewsType) -> Unit,
    onProductClick: (ProductsItem.Product, ProductsItem.ProductsType) -> Unit,
    onVisibleProductsChange: (List<ProductsItem.Product>, ProductsItem.ProductsType) -> Unit,
) {
    when (item) {
        is ToolbarItem -> Toolbar(
            item = item,
            onNotificationsHistoryClick = onToolbarNotificationHistoryClick,
            onSearchInputClick = onToolbarSearchInputClick,
            onSearchScanClick = onToolbarSearchScanClick,
            // The toolbar's bounds are reported each time its position changes; the search screen
            // opens from them.
            modifier = Modifier.onGloballyPositioned {
                onToolbarLayoutDataChange(LayoutData(it.positionInRoot(), it.size))
            },
        )
        is ProductsItemBase -> Column {
            // Skeletons have no header action, so a loading section cannot be opened.
            item.title?.let { title ->
                SectionHeader(
                    item = SectionHeaderItem(
                        title,
                        resource(R.string.see_all_button_label).takeIf { item.withShowAllButton && !item.showSkeleton },
                    ),
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                    onActionClick = { onSectionAllClick(item) },
                )
            }
            when (item) {
                is BannersItem -> Banners(item, onBannerClick, onVisibleBannersChange)
                is BoxItem -> Box(item, onBoxButtonClick, onBoxPromotionViewed)
                is GroupsItem -> Groups(item, onGroupClick)
                is HotShotItem -> HotShot(item, onHotShotClick)
                is LastOrderItem -> LastOrder(item, onLastOrderClick, onLastOrderStatusButtonClick, onLastOrderAllOrdersClick)
                is MoviesItem -> Movies(item, onMovieClick)
                is NewsItem -> News(item) { onNewsClick(it, item.type) }
                is ProductsItem -> Products(
                    item,
                    { onProductClick(it, item.type) },
                    { onVisibleProductsChange(it, item.type) },
                )
                else -> Unit
            }
            // Last-order and box sections never draw a divider beneath themselves.
            if (item !is LastOrderItem && item !is BoxItem) {
                XDDivider()
            }
            // Last-order sections get no gap before the next section.
            if (item !is LastOrderItem) {
                // The last section leaves extra room when the high-visibility banner is shown.
                val spaceHeight = if (index >= items.lastIndex && headerData != null) 96.dp else 16.dp
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(spaceHeight)
                        .background(XDThemeValues.color.backgroundSecondary)
                )
                // No divider sits directly above a box or after the last section.
                if (index < items.lastIndex && items.getOrNull(index + 1) !is BoxItem) {
                    XDDivider()
                }
            }
        }
        else -> Unit
    }
}
