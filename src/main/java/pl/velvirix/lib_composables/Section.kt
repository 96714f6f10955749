/*
 * Renders one titled home-screen section as a full-width column: an optional title, then the
 * caller's content, then an optional "show all" row that passes the item back through onAllClick.
 * The item drives all of it. Its concrete type picks the test tag and the show-all label, title
 * and withShowAllButton decide which parts appear, and showSkeleton swaps text and icon for
 * shimmer placeholders and removes the show-all click. The private previews pair each PreviewData
 * item with its matching content composable inside a Section.
 */
package pl.velvirix.lib_composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_composables.common.PreviewData
import pl.velvirix.lib_composables.start.Banners
import pl.velvirix.lib_composables.start.BannersItem
import pl.velvirix.lib_composables.start.Box
import pl.velvirix.lib_composables.start.BoxItem
import pl.velvirix.lib_composables.start.HotShot
import pl.velvirix.lib_composables.start.HotShotItem
import pl.velvirix.lib_composables.start.LastOrder
import pl.velvirix.lib_composables.start.Movies
import pl.velvirix.lib_composables.start.MoviesItem
import pl.velvirix.lib_composables.start.News
import pl.velvirix.lib_composables.start.NewsItem
import pl.velvirix.lib_ui_common.news.NewsType
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer
import pl.velvirix.ui.util.shimmerPlaceholder

/**
 * Section adds no padding or spacing around content, so the content composable must inset itself;
 * only the title and the show-all row carry their own 16 dp horizontal padding.
 */
@Composable
fun Section(
    item: ProductsItemBase,
    onAllClick: (ProductsItemBase) -> Unit,
    content: @Composable () -> Unit
) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(XDThemeValues.color.background)
            .then(
                // Tag the section by its content type so UI tests can find it
                when (item) {
                    is ProductsItem -> when (item.type) {
                        // Only these three product types are tagged; any other ProductsType falls
                        // to the else branch and gets a plain Modifier, so UI tests cannot find
                        // those sections by tag.
                        ProductsItem.ProductsType.BESTSELLERS -> Modifier.testTag("section_bestsellers")
                        ProductsItem.ProductsType.RECOMMENDED -> Modifier.testTag("section_recommended")
                        ProductsItem.ProductsType.WEEK_PROMOTIONS -> Modifier.testTag("section_week_promotion")
                        else -> Modifier
                    }
                    is MoviesItem -> Modifier.testTag("section_movies")
                    is NewsItem -> when (item.type) {
                        // This inner when has no else branch, so it must list every NewsType;
                        // adding a NewsType value breaks compilation here until it gets a branch.
                        NewsType.News -> Modifier.testTag("section_news")
                        NewsType.Guide -> Modifier.testTag("section_guides")
                    }
                    else -> Modifier
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null title emits nothing, so the content sits directly under the top edge with no 16
        // dp header.
        item.title?.also {
            // While showSkeleton is true the title gets shimmerPlaceholder(true); otherwise the
            // empty Modifier leaves it as is.
            Text(
                text = it.resolve(LocalContext.current),
                modifier = Modifier
                    .padding(16.dp)
                    .then(
                        if (item.showSkeleton) Modifier.shimmerPlaceholder(true)
                        else Modifier
                    ),
                color = XDThemeValues.color.textPrimary,
                fontWeight = FontWeight.SemiBold,
                style = XDThemeValues.typography.title
            )
        }
        content()
        // When withShowAllButton is false, the column ends right after content, with no divider
        // and no row.
        if (item.withShowAllButton)
            Column {
                XDDivider(modifier = Modifier.padding(horizontal = 16.dp))

                // The click handler is attached only when showSkeleton is false, so taps during
                // loading do nothing. Because clickable comes before padding, the ripple and hit
                // area span the full width, padding included. heightIn keeps the row at least 48
                // dp tall.
                Row(
                    modifier = Modifier
                        .testTag("btn_show_all")
                        .fillMaxWidth()
                        .heightIn(min = 48.dp)
                        .then(
                            if (item.showSkeleton) Modifier
                            else Modifier.clickableWithRipple({ onAllClick(item) })
                        )
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The label resource is chosen by the item's concrete type, and MoviesItem,
                    // NewsItem and ProductsItem share one label. Any other item type that has
                    // withShowAllButton set reaches error() and throws IllegalStateException
                    // during composition.
                    Text(
                        text = stringResource(
                            id = when(item){
                                is BannersItem -> R.string.section_show_all_banners
                                is GroupsItem -> R.string.section_show_all_groups
                                is MoviesItem -> R.string.see_all_button_label
                                is NewsItem -> R.string.see_all_button_label
                                is ProductsItem -> R.string.see_all_button_label
                                else -> error("Unsupported content item: $item")
                            }
                        ),
                        modifier = Modifier
                            .weight(1f)
                            .shimmerPlaceholder(item.showSkeleton),
                        color = XDThemeValues.color.textAction,
                        style = XDThemeValues.typography.body
                    )
                    // The label's weight(1f) takes all free width, so after this 8 dp gap the
                    // arrow icon sits at the row's end edge.
                    spacer(8.dp)
                    XDIcon(
                        modifier = Modifier
                            .shimmerPlaceholder(item.showSkeleton),
                        icon = XDResources.Icon.ArrowRight20,
                        tint = XDThemeValues.color.textAction
                    )
                }
            }
    }
}

@MethodMarker
@Composable
private fun SectionWithBannersPreview() {
    // Each preview casts a PreviewData factory result to the item type that its content composable
    // needs; if the factory returns a different type, the cast throws ClassCastException when the
    // preview renders.
    val item = PreviewData.startFactory(false) as BannersItem
    Section(item = item, onAllClick = {}) { Banners(item = item, onBannerClick = {}, onVisibleBannersChange = {}) }
}

@MethodMarker
@Composable
private fun SectionWithBoxPreview() {
    val item = PreviewData.bannerFactory(false) as BoxItem
    Section(item = item, onAllClick = {}) { Box(item = item, onButtonClick = {}, onViewPromotion = {}) }
}

@MethodMarker
@Composable
private fun SectionWithGroupsPreview() {
    val item = PreviewData.categoriesFactory(false) as GroupsItem
    Section(item = item, onAllClick = {}) { Groups(item = item, onGroupClick = {}) }
}

@MethodMarker
@Composable
private fun SectionWithHotShotPreview() {
    val item = PreviewData.productFactory(false) as HotShotItem
    Section(item = item, onAllClick = {}) { HotShot(item = item, onClick = {}) }
}

@MethodMarker
@Composable
private fun SectionWithLastOrderPreview() {
    // productPreview is passed without a cast, so its declared type must already be accepted by
    // both Section and LastOrder.
    val item = PreviewData.productPreview
    Section(item = item, onAllClick = {}) { LastOrder(item = item, onLastOrderClick = {}, onStatusButtonClick = {}, onAllOrdersClick = {}) }
}

@MethodMarker
@Composable
private fun SectionWithMoviesPreview() {
    val item = PreviewData.timeSlotsFactory(false) as MoviesItem
    Section(item = item, onAllClick = {}) { Movies(item = item, onMovieClick = {}) }
}

@MethodMarker
@Composable
private fun SectionWithNewsPreview() {
    val item = PreviewData.newsFactory(false) as NewsItem
    Section(item = item, onAllClick = {}) { News(item = item, onNewsClick = {}) }
}

@MethodMarker
@Composable
private fun SectionWithProductsPreview() {
    val item = PreviewData.productsFactory(false) as ProductsItem
    Section(item = item, onAllClick = {}) { Products(item = item, onProductClick = {}, onProductsSelected = {}) }
}
