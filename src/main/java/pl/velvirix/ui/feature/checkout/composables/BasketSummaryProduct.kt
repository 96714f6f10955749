/*
 * Renders one basket summary entry inside a single rounded column filled with the theme
 * background. The main product comes first. When there are child products, a divider follows, then
 * each child in list order. Every product is drawn by BasketProduct with its own anonymous
 * SectionActions.Listener. Only onRemove is wired: it reports its product through onProductClick,
 * and the edit, toggle and select callbacks ignore their events.
 */
package pl.velvirix.ui.feature.checkout.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.BoxBadge
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.util.PopupMenuCoordinates
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.common.MethodMarker

@Composable
fun BasketSummaryProduct(
    item: BasketSummaryProductItem,
    onProductClick: Function1<BasketProductItem, Unit>,
    modifier: Modifier = Modifier
) {
    // One shape is used for both the background and the clip, so the painted corners and the
    // clipped content corners match at the theme's medium radius.
    val shape: RoundedCornerShape = RoundedCornerShape(XDThemeValues.radius.medium)
    Column(
        modifier = modifier
            .background(XDThemeValues.color.background, shape)
            .clip(shape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BasketProduct(
            item = item.mainItem,
            listener = object : SectionActions.Listener {
                override fun onEdit() {
                    // Intentionally empty
                }

                // A remove action on the main product reaches the caller as
                // onProductClick(mainItem), so the caller gets the product and not a separate
                // remove event.
                override fun onRemove() {
                    onProductClick(item.mainItem)
                }

                override fun onToggle() {
                    // Intentionally empty
                }

                override fun onSelect(coordinates: PopupMenuCoordinates?) {
                    // Intentionally empty
                }
            }
        )
        // With an empty childItems list neither the divider nor any child row is drawn, and the
        // entry shows only the main product.
        if (!item.childItems.isEmpty()) {
            // The divider is drawn once, between the main product and the first child, and not
            // between children. It is inset 16 dp on each side.
            BasketProductSetDivider(
                modifier = Modifier.padding(horizontal = 16.dp)
            )
            // Each child gets a new listener object that captures that childItem. Removing the
            // second child, for example, passes childItems[1] to onProductClick.
            for (childItem in item.childItems) {
                BasketProduct(
                    item = childItem,
                    listener = object : SectionActions.Listener {
                        override fun onEdit() {
                            // Intentionally empty
                        }

                        override fun onRemove() {
                            onProductClick(childItem)
                        }

                        override fun onToggle() {
                            // Intentionally empty
                        }

                        override fun onSelect(coordinates: PopupMenuCoordinates?) {
                            // Intentionally empty
                        }
                    }
                )
            }
        }
    }
}

@MethodMarker
@Composable
fun BasketSummaryProductPreview() {
    // childItems is empty here, so the preview shows the main product without a divider or
    // children.
    BasketSummaryProduct(
        item = BasketSummaryProductItem(
            mainItem = BasketProductItem(
                image = ImageSource.EmptySource,
                name = "name name name name name name name name name name".toDeferrableString(),
                showCountDropdown = false,
                count = 2,
                editable = false,
                maxCount = 9,
                menuType = BasketProductItem.MenuType.None,
                price = "69 zł".toDeferrableString(),
                oldPrice = "21,37 zł".toDeferrableString(),
                showMinPriceLabel = true,
                showDividerForItem = true,
                isHotShot = false,
                boxBadgeRarity = BoxBadge.Rarity.Unique,
                showOnlyForPrivateConsumerNotice = false
            ),
            childItems = emptyList()
        ),
        onProductClick = { }
    )
}
