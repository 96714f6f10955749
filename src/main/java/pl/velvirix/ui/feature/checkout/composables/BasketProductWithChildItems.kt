/*
 * Renders one basket entry as a rounded surface card: a parent product followed by a list of child
 * rows. BasketProductWithChildItems draws the parent through BasketProduct and adds a set divider
 * when children exist. It then sends each child, by its ChildItem subtype, to a private row
 * composable, and after each row decides which divider, if any, separates it from the next child.
 * Every user action goes to a single BasketProductWithChildItemsActions.Listener.
 * SectionActions.Listener adapters turn the generic product callbacks into parent-specific or
 * child-specific calls. A preview builds a sample entry containing each of the four child kinds
 * matched here.
 */
package pl.velvirix.ui.feature.checkout.composables

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.ui.BoxBadge
import pl.velvirix.ui.Spacer
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.util.PopupMenuCoordinates
import pl.velvirix.ui.feature.checkout.composables.BasketProductWithChildItemsItem.ChildItem
import app.text.SPACE
import androidx.compose.ui.platform.LocalContext
import pl.velvirix.lib_ui_common.toDeferrableString

/**
 * Draws a 1.dp-high full-width canvas with 16.dp horizontal insets and a line along its top edge.
 * The line is solid for LineStyle.Normal and dashed for LineStyle.Dashed.
 */
@Composable
private fun BasketChildProductDivider(
    lineStyle: LineStyle,
) {
    val color = XDThemeValues.colors.divider
    // PathEffect lengths are in pixels, so the 4.dp dash is converted with the current density. At
    // density 2.0 this gives 8px on and 8px off, starting at phase 0.
    val dashLength = with(LocalDensity.current) { 4.dp.toPx() }
    val dashEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength, dashLength), 0f)
    // A null path effect makes drawLine stroke a continuous line.
    val pathEffect = when (lineStyle) {
        LineStyle.Normal -> null
        LineStyle.Dashed -> dashEffect
    }
    // The padding comes after fillMaxWidth, so size.width inside onDraw is the full width minus
    // 32.dp. The line therefore runs from inset to inset.
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .padding(horizontal = 16.dp),
        onDraw = {
            drawLine(
                color = color,
                start = Offset(0f, 0f), // we want to draw a line as a start point is top left corner
                end = Offset(
                    size.width,
                    0f
                ), // we want to draw a line as an end point is top right corner
                strokeWidth = 1.dp.toPx(),
                pathEffect = pathEffect,
            )
        },
    )
}

/**
 * Public entry point. Each callback receives the parent item or the specific child object, never
 * an index.
 */
@Composable
fun BasketProductWithChildItems(
    item: BasketProductWithChildItemsItem,
    listener: BasketProductWithChildItemsActions.Listener,
    modifier: Modifier = Modifier,
) {
    // The same shape is used for the background and the clip. Child rows that paint their own
    // background, such as the show-more row, therefore stay inside the rounded corners.
    val shape = RoundedCornerShape(XDThemeValues.radius.radius_8)
    Column(
        modifier = modifier
            .testTag("basket_item")
            .background(XDThemeValues.colors.surface, shape)
            .clip(shape),
    ) {
        // The parent adapter maps edit, remove and select to onItemClick, onItemRemove and
        // onItemSelect, passing along the popup coordinates, which may be null.
        BasketProduct(
            item = item.basketProductItem,
            listener = object : SectionActions.Listener {
                override fun onEdit() = listener.onItemClick(item)

                override fun onRemove() = listener.onItemRemove(item)

                // The parent product has no toggle action, so this callback does nothing.
                override fun onToggle() = Unit

                override fun onSelect(coordinates: PopupMenuCoordinates?) =
                    listener.onItemSelect(item, coordinates)
            },
        )
        // The set divider appears only when at least one child exists. Its label appears only if
        // some child is a Product, so a list of additions alone gets an unlabeled divider.
        if (item.childItems.isNotEmpty()) {
            BasketProductSetDivider(
                modifier = Modifier.padding(horizontal = 16.dp),
                showLabel = item.childItems.any { it is ChildItem.Product },
            )
        }
        // The index is kept so that the divider decision below can look ahead to the following
        // child.
        item.childItems.forEachIndexed { index, childItem ->
            when (childItem) {
                is ChildItem.AvailableAddition -> ChildAvailableAddition(
                    addition = childItem,
                    onSelect = { listener.onAdditionSelect(childItem) },
                    onClick = { listener.onAdditionClick(childItem) },
                )
                is ChildItem.AvailableRelatedProduct -> ChildAvailableRelatedProduct {
                    // The related-product row only reports a click, forwarded together with its
                    // child object.
                    listener.onChildAction(childItem)
                }
                is ChildItem.Product -> BasketProduct(
                    item = childItem.basketProductItem,
                    listener = object : SectionActions.Listener {
                        // Child products get their own adapter. Unlike the parent, toggle is
                        // forwarded here, as onChildToggle.
                        override fun onEdit() = listener.onChildClick(childItem)

                        override fun onRemove() = listener.onChildRemove(childItem)

                        override fun onToggle() = listener.onChildToggle(childItem)

                        override fun onSelect(coordinates: PopupMenuCoordinates?) =
                            listener.onChildSelect(childItem, coordinates)
                    },
                )
                is ChildItem.ShowMoreAvailableAdditions -> ChildShowMoreAvailableAdditions(
                    showMore = childItem,
                    onClick = { listener.onChildChange(childItem) },
                )
                else -> Unit
            }
            // getOrNull returns null past the last child, so no divider is drawn after the final
            // row.
            val next = item.childItems.getOrNull(index + 1)
            // Preview trace for [Add1, Add2, Add3, Related, Product1(showDivider true),
            // Product2(false), ShowMore]. The result is Normal, Normal, none, none, Dashed,
            // Normal, none.
            when {
                // A solid divider goes before any addition or show-more row, whatever the current
                // child is. This branch is checked first, so it wins over the dashed case.
                next is ChildItem.AvailableAddition || next is ChildItem.ShowMoreAvailableAdditions -> {
                    BasketChildProductDivider(LineStyle.Normal)
                }
                // A dashed divider appears only when the current child is a Product whose
                // showDividerForItem is true and some other kind of row follows. Other pairs, such
                // as an addition followed by the related-product button, get no divider.
                next != null && childItem is ChildItem.Product && childItem.basketProductItem.showDividerForItem -> {
                    BasketChildProductDivider(LineStyle.Dashed)
                }
            }
        }
    }
}

/**
 * Design-time preview. It uses one parent and seven children covering all four child kinds, which
 * exercises every divider branch.
 */
@MethodMarker
@Composable
private fun BasketProductWithChildItemsPreview() {
    Box(
        modifier = Modifier.padding(16.dp),
    ) {
        // Child order here matters for the preview, because the divider choice depends on each
        // child's successor.
        BasketProductWithChildItems(
            item = BasketProductWithChildItemsItem(
                basketProductItem = BasketProductItem(
                    image = ImageSource.EmptySource,
                    name = "name name name name name name name name name name".toDeferrableString(),
                    descriptionAvailable = true,
                    count = 9,
                    showCountDropdown = true,
                    maxCount = 9,
                    menuType = BasketProductItem.MenuType.Menu,
                    oldPrice = "".toDeferrableString(),
                    price = "".toDeferrableString(),
                    showMinPriceLabel = false,
                    showDividerForItem = false,
                    isHotShot = false,
                    boxBadgeRarity = BoxBadge.Rarity.Unique,
                ),
                childItems = listOf(
                    ChildItem.AvailableAddition(
                        name = "AvailableAddition1".toDeferrableString(),
                        descriptionAvailable = true,
                        price = "".toDeferrableString(),
                        oldPrice = "".toDeferrableString(),
                        type = ChildItem.AvailableAddition.AdditionType.Simple,
                        tranchesNumberLabel = null,
                    ),
                    ChildItem.AvailableAddition(
                        name = "AvailableAddition2".toDeferrableString(),
                        descriptionAvailable = true,
                        price = null,
                        oldPrice = "".toDeferrableString(),
                        type = ChildItem.AvailableAddition.AdditionType.Complex,
                        tranchesNumberLabel = null,
                    ),
                    ChildItem.AvailableAddition(
                        name = "AvailableAddition3".toDeferrableString(),
                        descriptionAvailable = true,
                        price = "".toDeferrableString(),
                        oldPrice = "".toDeferrableString(),
                        type = ChildItem.AvailableAddition.AdditionType.Redirect,
                        tranchesNumberLabel = null,
                    ),
                    ChildItem.AvailableRelatedProduct(),
                    ChildItem.Product(
                        basketProductItem = BasketProductItem(
                            image = ImageSource.EmptySource,
                            name = "childProductName1".toDeferrableString(),
                            descriptionAvailable = true,
                            count = 10,
                            showCountDropdown = true,
                            maxCount = 10,
                            menuType = BasketProductItem.MenuType.Menu,
                            oldPrice = "".toDeferrableString(),
                            price = "".toDeferrableString(),
                            showMinPriceLabel = false,
                            showDividerForItem = true,
                            isHotShot = false,
                            boxBadgeRarity = BoxBadge.Rarity.Legendary,
                        ),
                    ),
                    ChildItem.Product(
                        basketProductItem = BasketProductItem(
                            image = ImageSource.EmptySource,
                            name = "childProductName2".toDeferrableString(),
                            descriptionAvailable = true,
                            count = 11,
                            showCountDropdown = true,
                            maxCount = 11,
                            menuType = BasketProductItem.MenuType.None,
                            oldPrice = "".toDeferrableString(),
                            price = "".toDeferrableString(),
                            showMinPriceLabel = false,
                            showDividerForItem = false,
                            isHotShot = false,
                            boxBadgeRarity = BoxBadge.Rarity.Standard,
                        ),
                    ),
                    ChildItem.ShowMoreAvailableAdditions(showMore = true),
                ),
            ),
            listener = object : BasketProductWithChildItemsActions.Listener {
                // Every listener method is a no-op, since the preview only needs rendering.
                override fun onItemRemove(item: BasketProductWithChildItemsItem) = Unit

                override fun onChildRemove(child: ChildItem.Product) = Unit

                override fun onChildToggle(child: ChildItem.Product) = Unit

                override fun onItemClick(item: BasketProductWithChildItemsItem) = Unit

                override fun onChildClick(child: ChildItem.Product) = Unit

                override fun onItemSelect(
                    item: BasketProductWithChildItemsItem,
                    coordinates: PopupMenuCoordinates?,
                ) = Unit

                override fun onAdditionSelect(addition: ChildItem.AvailableAddition) = Unit

                override fun onAdditionClick(addition: ChildItem.AvailableAddition) = Unit

                override fun onChildAction(child: ChildItem.AvailableRelatedProduct) = Unit

                override fun onChildChange(child: ChildItem.ShowMoreAvailableAdditions) = Unit

                override fun onChildSelect(child: ChildItem.Product, coordinates: PopupMenuCoordinates?) = Unit
            },
        )
    }
}

/**
 * One addition row: a weighted text column fills the space left by the button on the right.
 * onSelect comes from the name's info icon and onClick from the button.
 */
@Composable
private fun ChildAvailableAddition(
    addition: ChildItem.AvailableAddition,
    onSelect: () -> Unit,
    onClick: () -> Unit,
) = Row(
    modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp),
    verticalAlignment = Alignment.CenterVertically,
) {
    // The context is needed to resolve each DeferrableString into displayable text.
    val context = LocalContext.current
    Column(
        modifier = Modifier.weight(1f),
    ) {
        // name
        TextWithDescriptionIcon(
            text = addition.name.resolve(context),
            showInfoIcon = addition.descriptionAvailable,
            style = XDThemeValues.typography.body,
            color = XDThemeValues.colors.textPrimary,
            onClick = onSelect,
        )
        // separator
        if (addition.oldPrice != null || addition.price != null) {
            // The 4.dp gap is added only when at least one price line will follow the name.
            Spacer(4.dp)
        }
        // oldPrice
        if (addition.oldPrice != null) {
            // The old price is shown struck through above the current price.
            Text(
                text = addition.oldPrice.resolve(context),
                color = XDThemeValues.colors.textSecondary,
                style = XDThemeValues.typography.caption,
                textDecoration = TextDecoration.LineThrough,
            )
        }
        // price
        if (addition.price != null) {
            // The price and the optional tranches label are joined by one space. For example, "A"
            // and "B" become "A B", and with a null label only "A" remains.
            val priceAndTranchesText = buildString {
                append(addition.price.resolve(context))
                if (addition.tranchesNumberLabel != null) {
                    append(String.SPACE)
                    append(addition.tranchesNumberLabel.resolve(context))
                }
            }
            // With an old price present, the current price is shown in the highlight color and
            // bold to mark the discount. Without one, it uses the secondary color and the style's
            // default weight.
            Text(
                text = priceAndTranchesText,
                color = when (addition.oldPrice) {
                    null -> XDThemeValues.colors.textSecondary
                    else -> XDThemeValues.colors.textHighlight
                },
                fontWeight = when (addition.oldPrice) {
                    null -> null
                    else -> FontWeight.Bold
                },
                style = XDThemeValues.typography.caption,
            )
        }
    }
    // 8.dp gap between the text column and the button.
    Spacer(8.dp)
    // button
    val (text, palette, iconPosition) = when (addition.type) {
        ChildItem.AvailableAddition.AdditionType.Simple ->
            Triple(
                first = stringResource(R.string.basket_item_available_addition_add),
                second = XDThemeValues.palettes.brand,
                third = XDButton.IconPosition.Left
            )
        ChildItem.AvailableAddition.AdditionType.Complex ->
            Triple(
                first = stringResource(R.string.basket_item_available_addition_choose),
                second = XDThemeValues.palettes.neutral,
                third = XDButton.IconPosition.None
            )
        ChildItem.AvailableAddition.AdditionType.Redirect ->
            Triple(
                first = stringResource(R.string.basket_item_available_addition_go),
                second = XDThemeValues.palettes.brand,
                third = XDButton.IconPosition.Left
            )
    }
    // The icon is chosen separately: Redirect gets the external-link icon, and every other type
    // the basket-add icon. Complex still passes one, paired with IconPosition.None.
    val icon = when (addition.type) {
        ChildItem.AvailableAddition.AdditionType.Redirect -> XDResources.Icon.ExternalLink20
        else -> XDResources.Icon.BasketAdd20
    }
    // defaultMinSize keeps the button at least 93.dp wide, so the short labels of different types
    // line up. Longer text can still grow it.
    XDButton(
        text = text,
        onClick = { onClick() },
        modifier = Modifier.defaultMinSize(minWidth = 93.dp),
        variant = XDButton.Variant.Secondary,
        size = XDButton.Size.S,
        icon = icon,
        iconPosition = iconPosition,
        palette = palette,
    )
}

/**
 * A full-width neutral secondary button that only reports taps, with no state of its own.
 */
@Composable
private fun ChildAvailableRelatedProduct(
    onClick: () -> Unit,
) = Box(
    modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp),
) {
    XDButton(
        text = stringResource(R.string.basket_add_related_products),
        onClick = { onClick() },
        modifier = Modifier.fillMaxWidth(),
        variant = XDButton.Variant.Secondary,
        palette = XDThemeValues.palettes.neutral,
        size = XDButton.Size.S,
    )
}

/**
 * A toggle row. When showMore is true, it offers "show all" with a down arrow; otherwise it offers
 * "hide all" with an up arrow. A tap forwards the same child to onChildChange, and the new state
 * has to arrive back through item.childItems.
 */
@Composable
private fun ChildShowMoreAvailableAdditions(
    showMore: ChildItem.ShowMoreAvailableAdditions,
    onClick: () -> Unit,
) = Box(
    modifier = Modifier
        .fillMaxWidth()
        .background(XDThemeValues.colors.surface)
        .padding(horizontal = 16.dp, vertical = 8.dp),
    contentAlignment = Alignment.Center,
) {
    // The label and icon below both depend only on showMore, so they always change together.
    val text = when {
        showMore.showMore -> stringResource(R.string.basket_show_all_available_additions)
        else -> stringResource(R.string.basket_hide_all_available_additions)
    }
    // The arrow always sits to the right of the label, in both states.
    val iconPosition = XDButton.IconPosition.Right
    val icon = when {
        showMore.showMore -> XDResources.Icon.ArrowDown24
        else -> XDResources.Icon.ArrowUp24
    }
    XDButton(
        text = text,
        onClick = { onClick() },
        variant = XDButton.Variant.Invisible,
        palette = XDThemeValues.palettes.neutral,
        icon = icon,
        iconPosition = iconPosition,
    )
}
