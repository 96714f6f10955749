/*
 * Adds a gift-card section to a lazy list as consecutive items: a bold title, a horizontal row of
 * GiftCard cells, and optionally an add button. Card width is computed once in pixels from the
 * screen width, padding and spacing, then converted back to dp for each cell. Callers own both
 * click callbacks: removal receives the clicked GiftCardItem, and adding takes no argument. The
 * spacing parameter sets the gap after whichever item ends the section, and a preview shows three
 * sample cards.
 */
package pl.velvirix.ui.feature.checkout.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.lib_ui_common.stringArg
import pl.velvirix.lib_ui_common.util.ItemWidthCalculator
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer
import pl.velvirix.ui.util.intPxToDp
import pl.velvirix.ui.xdButton

/**
 * Emits two items, or three when showAddButton is true; only the title item gets a key.
 */
internal fun LazyListScope.giftCards(
    giftCardItems: List<GiftCardItem>,
    showAddButton: Boolean,
    onAddGiftCardClick: () -> Unit,
    onGiftCardRemoveClick: (GiftCardItem) -> Unit,
    modifier: Modifier = Modifier,
    spacing: Dp = 0.dp,
) {
    // The key lets the list keep the title's position when surrounding checkout items change.
    item(key = CheckoutItemKey.GiftCards) {
        Text(
            stringResource(R.string.gift_cards),
            modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
            color = XDThemeValues.color.text,
            fontWeight = FontWeight.Bold,
            style = XDThemeValues.typography.title)
        spacer(12.dp)
    }

    item {
        // Sizes are turned into whole pixels because ItemWidthCalculator takes Int values; for
        // example, 360dp at density 2 gives 720 px.
        val screenWidth = with(LocalDensity.current) { LocalConfiguration.current.screenWidthDp.dp.roundToPx() }

        val lazyRowPadding = 16.dp
        val lazyRowPaddingPx = with(LocalDensity.current) { lazyRowPadding.roundToPx() }
        val lazyRowItemSpacing = 8.dp
        val lazyRowItemSpacingPx = with(LocalDensity.current) { lazyRowItemSpacing.roundToPx() }
        val extraSpacingPx = with(LocalDensity.current) { 8.dp.roundToPx() }

        // This is a single card filling the row inside both paddings: with 720 px and 32 px of
        // padding per side, 720 - 64 = 656 px.
        val desiredItemWidth = screenWidth - lazyRowPaddingPx * 2

        // Item width in pixels, recalculated when the number of cards changes
        val itemWidth = remember(giftCardItems.size) {
            // The card count is the only key for remember, so a change in screen width or density
            // alone does not recompute the width while this item stays composed.
            mutableIntStateOf(
                ItemWidthCalculator.calculate(screenWidth, desiredItemWidth, lazyRowPaddingPx, lazyRowItemSpacingPx, extraSpacingPx)
                    .resolveForItemCount(giftCardItems.size)
                    .itemWidth)
        }

        // The padding and spacing here are the same dp values given to the calculator, so the
        // computed width matches the real layout; change them together.
        LazyRow(
            modifier = modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = lazyRowPadding),
            horizontalArrangement = Arrangement.spacedBy(lazyRowItemSpacing),
        ) {
            // Cells have no key, so they are matched by position when the list changes.
            items(giftCardItems) { item ->
                val onGiftCardRemove = remember(onGiftCardRemoveClick) {
                    { giftCardItem: GiftCardItem ->
                        onGiftCardRemoveClick(giftCardItem)
                    }
                }

                // The stored pixel width is turned back into dp for the width modifier.
                GiftCard(
                    item = item,
                    onRemoveClick = onGiftCardRemove,
                    modifier = Modifier.width(itemWidth.intValue.intPxToDp()),
                )
            }
        }

        // When the button follows, a fixed 8dp gap separates it from the row, and the caller's
        // spacing moves to after the button.
        spacer(if (showAddButton) 8.dp else spacing)
    }

    if (showAddButton) {
        item {
            // The 16dp start padding matches the row's content padding, so the button lines up
            // with the first card.
            Box(modifier = Modifier.padding(start = 16.dp)) {
                xdButton(
                    stringResource(R.string.label_payment_gift_card_add),
                    onClick = onAddGiftCardClick,
                    variant = XDButton.Variant.Secondary,
                    palette = XDThemeValues.colorPalette.primary,
                    iconPosition = XDButton.IconPosition.Left,
                    icon = XDResources.Icon.Plus24)
            }
            // This gap closes the section when the button is present.
            spacer(spacing)
        }
    }
}

/**
 * The preview shows three identical cards with the add button visible; its callbacks do nothing.
 */
@MethodMarker
@Composable
private fun GiftCardsPreview() {
    LazyColumn {
        giftCards(
            (1..3).map {
                GiftCardItem(
                    usedAmount = resource(R.string.label_payment_gift_card_used_amount, stringArg("100,00 zł")),
                    cardCurrentBalance = resource(R.string.label_payment_gift_card_current_balance, stringArg("250,00 zł")),
                    cardBalanceAfterPurchase = resource(R.string.label_payment_gift_card_balance_after_purchase, stringArg("150,00 zł")),
                    cardNumber = resource(R.string.label_payment_gift_card_number, stringArg("2137")),
                )
            },
            showAddButton = true,
            onAddGiftCardClick = {},
            onGiftCardRemoveClick = {})
    }
}
