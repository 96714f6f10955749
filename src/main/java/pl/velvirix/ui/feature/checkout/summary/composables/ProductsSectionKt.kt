/*
 * Renders the products part of the checkout summary: a section header followed by one
 * BasketSummaryProduct per entry of a ProductsSectionItem. Header and product clicks are passed
 * straight to the caller's callbacks. No state is held here, so what is shown depends only on the
 * item. A private preview builds one product with no child items.
 */
package pl.velvirix.ui.feature.checkout.summary.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_composables.SectionHeader
import pl.velvirix.lib_composables.SectionHeaderItem
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.Composables
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.BoxBadge
import pl.velvirix.ui.feature.checkout.composables.BasketProductItem
import pl.velvirix.ui.feature.checkout.composables.BasketSummaryProduct
import pl.velvirix.ui.feature.checkout.composables.BasketSummaryProductItem
import pl.velvirix.lib_ui_common.toDeferrableString

/**
 * The header action and each product click only forward their argument, and the caller decides
 * what they lead to.
 */
@Composable
fun ProductsSection(
    item: ProductsSectionItem,
    onSectionHeaderActionClick: (SectionHeaderItem) -> Unit,
    onProductClick: (BasketProductItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SectionHeader(
            item = item.sectionHeaderItem,
            modifier = Modifier.fillMaxWidth(),
            onActionClick = onSectionHeaderActionClick,
        )

        Composables.spacer(16.dp)

        // Products are stacked in list order with 12dp between neighbours and none after the last.
        // Two products give one spacer and one product gives none. An empty list leaves only the
        // header and its 16dp spacer.
        item.basketSummaryProductItems.forEachIndexed { index, product ->
            BasketSummaryProduct(
                item = product,
                onProductClick = onProductClick,
            )
            if (index < item.basketSummaryProductItems.lastIndex) {
                Composables.spacer(12.dp)
            }
        }
    }
}

/**
 * Preview with a single product, so index 0 equals lastIndex and no trailing spacer is drawn. The
 * product has a long name, a current and old price and a badge rarity.
 */
@MethodMarker
@Composable
private fun ProductsSectionPreview() {
    ProductsSection(
        item = ProductsSectionItem(
            sectionHeaderItem = SectionHeaderItem(
                text = resource(R.string.title_basket),
                action = resource(R.string.label_change),
            ),
            basketSummaryProductItems = listOf(
                BasketSummaryProductItem(
                    mainItem = BasketProductItem(
                        image = ImageSource.EmptySource,
                        name = "name name name name name name name name name name".toDeferrableString(),
                        descriptionAvailable = false,
                        count = 2,
                        showCountDropdown = false,
                        maxCount = 9,
                        menuType = BasketProductItem.MenuType.None,
                        price = "69 zł".toDeferrableString(),
                        oldPrice = "21,37 zł".toDeferrableString(),
                        showMinPriceLabel = true,
                        showDividerForItem = true,
                        isHotShot = false,
                        boxBadgeRarity = BoxBadge.Rarity.Unique,
                    ),
                    childItems = emptyList(),
                ),
            ),
        ),
        onSectionHeaderActionClick = { },
        onProductClick = { },
    )
}
