/*
 * Shows a box's current price together with optional reference prices: a struck-through crossed
 * price and an omnibus price, each of which may carry a gain badge. BoxPromotionPrices resolves
 * each DeferrableString against the current Context and passes plain strings to the private
 * CrossedPrice and Price composables. The priceFirst flag decides whether the current price sits
 * above or below the reference block. The preview function stacks five configurations that vary
 * the rarity variant and the gain type.
 */
package pl.velvirix.lib_composables.box

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.box.price.BoxPriceData
import app.text.SPACE
import pl.velvirix.lib_composables.R
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.lib_ui_common.box.toDeferrableString
import pl.velvirix.lib_ui_common.box.toBadgeRarity
import pl.velvirix.lib_ui_common.box.model.BoxPromotionGain
import pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant
import pl.velvirix.ui.BoxBadge
import pl.velvirix.ui.Composables
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker

@Composable
public fun BoxPromotionPrices(
    crossedPriceData: BoxPriceData?,
    omnibusPriceData: BoxPriceData?,
    price: DeferrableString,
    boxPromotionVariant: BoxPromotionVariant,
    modifier: Modifier = Modifier,
    priceFirst: Boolean = true,
    fontWeight: FontWeight? = null,
) {
    val context = LocalContext.current
    // The price is resolved once here, so both Price call sites below show the same string.
    val priceValue = price.resolve(context)

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(2.dp),
        modifier = modifier,
    ) {
        // This check and the !priceFirst check further down are complementary, so Price is drawn
        // exactly once, either above or below the reference prices. The default is above.
        if (priceFirst) {
            Price(price = priceValue, fontWeight = fontWeight)
        }
        // The nested Column is emitted only when at least one reference price exists. With both
        // null, the outer column holds only the price, with no empty child taking part in its 2.dp
        // spacing.
        if (crossedPriceData != null || omnibusPriceData != null) {
            // The rarity is derived once from the variant and shared by both rows, so the crossed
            // and omnibus badges always match in tint.
            val badgeRarity = boxPromotionVariant.toBadgeRarity()

            Column(
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Each reference row is independent, so either one may be absent. The distinct
                // test tags let UI tests tell the two rows apart.
                crossedPriceData?.let {
                    CrossedPrice(
                        label = stringResource(R.string.crossed_price_label),
                        value = it.priceText.resolve(context),
                        testTag = "product_crossed_price",
                        gain = it.promotionGain,
                        rarity = badgeRarity,
                    )
                }

                // The omnibus row is always placed below the crossed row when both are present. It
                // uses the same CrossedPrice layout, including the line-through, and differs only
                // in its label resource and test tag.
                omnibusPriceData?.let {
                    CrossedPrice(
                        label = stringResource(R.string.omnibus_price_label),
                        value = it.priceText.resolve(context),
                        testTag = "product_omnibus_price",
                        gain = it.promotionGain,
                        rarity = badgeRarity,
                    )
                }
            }
        }
        if (!priceFirst) {
            Price(price = priceValue, fontWeight = fontWeight)
        }
    }
}

/**
 * The previews cover currency gains under the Standard, Unique and Legendary variants, percentage
 * gains under Legendary, and a final case with null gains that shows rows without badges.
 */
@Composable
@MethodMarker
private fun BoxPromotionPricesPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BoxPromotionPrices(
            crossedPriceData =
                BoxPriceData(
                    promotionGain = BoxPromotionGain("130,0", BoxPromotionGain.Type.Currency),
                    priceText = "6 499,00 zł".toDeferrableString(),
                ),
            omnibusPriceData =
                BoxPriceData(
                    promotionGain = BoxPromotionGain("100,0", BoxPromotionGain.Type.Currency),
                    priceText = "6 399,00 zł".toDeferrableString(),
                ),
            price = "6 369,00 zł".toDeferrableString(),
            boxPromotionVariant = BoxPromotionVariant.Standard,
        )
        Composables.Spacer(8.dp)
        BoxPromotionPrices(
            crossedPriceData =
                BoxPriceData(
                    promotionGain = BoxPromotionGain("130,0", BoxPromotionGain.Type.Currency),
                    priceText = "6 499,00 zł".toDeferrableString(),
                ),
            omnibusPriceData =
                BoxPriceData(
                    promotionGain = BoxPromotionGain("100,0", BoxPromotionGain.Type.Currency),
                    priceText = "6 399,00 zł".toDeferrableString(),
                ),
            price = "6 369,00 zł".toDeferrableString(),
            boxPromotionVariant = BoxPromotionVariant.Unique,
        )
        Composables.Spacer(8.dp)
        BoxPromotionPrices(
            crossedPriceData =
                BoxPriceData(
                    promotionGain = BoxPromotionGain("130,0", BoxPromotionGain.Type.Currency),
                    priceText = "6 499,00 zł".toDeferrableString(),
                ),
            omnibusPriceData =
                BoxPriceData(
                    promotionGain = BoxPromotionGain("100,0", BoxPromotionGain.Type.Currency),
                    priceText = "6 399,00 zł".toDeferrableString(),
                ),
            price = "6 369,00 zł".toDeferrableString(),
            boxPromotionVariant = BoxPromotionVariant.Legendary,
        )
        Composables.Spacer(8.dp)
        BoxPromotionPrices(
            crossedPriceData =
                BoxPriceData(
                    promotionGain = BoxPromotionGain("15", BoxPromotionGain.Type.Percentage),
                    priceText = "6 499,00 zł".toDeferrableString(),
                ),
            omnibusPriceData =
                BoxPriceData(
                    promotionGain = BoxPromotionGain("10", BoxPromotionGain.Type.Percentage),
                    priceText = "6 399,00 zł".toDeferrableString(),
                ),
            price = "6 369,00 zł".toDeferrableString(),
            boxPromotionVariant = BoxPromotionVariant.Legendary,
        )
        Composables.Spacer(8.dp)
        BoxPromotionPrices(
            crossedPriceData =
                BoxPriceData(
                    promotionGain = null,
                    priceText = "6 499,00 zł".toDeferrableString(),
                ),
            omnibusPriceData =
                BoxPriceData(
                    promotionGain = null,
                    priceText = "6 399,00 zł".toDeferrableString(),
                ),
            price = "6 369,00 zł".toDeferrableString(),
            boxPromotionVariant = BoxPromotionVariant.Legendary,
        )
    }
}

/**
 * Draws one reference-price row: a single Text whose label and value share one line, optionally
 * followed by a badge. The caller supplies the label and test tag, so one layout serves both kinds
 * of reference price.
 */
@Composable
private fun CrossedPrice(
    label: String,
    value: String,
    testTag: String,
    gain: BoxPromotionGain?,
    rarity: BoxBadge.Rarity,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            text =
                buildAnnotatedString {
                    // The label and separator are appended outside the styled span, so only the
                    // amount is struck through. For example, the label plus a space stays plain
                    // and "6 499,00 zł" gets the line-through.
                    append(label)
                    append(String.SPACE)
                    withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                        append(value)
                    }
                },
            modifier = Modifier.testTag(testTag),
            color = XDThemeValues.color.textSecondary,
            style = XDThemeValues.typography.captionRegular,
        )
        // A null gain omits both the 6.dp spacer and the badge, so the row ends directly after the
        // text with no trailing gap.
        gain?.let {
            Composables.Spacer(6.dp)
            BoxBadge(
                BoxBadge.BadgeData(
                    labelText = stringResource(
                        R.string.box_badge_gain,
                        it.toDeferrableString().resolve(LocalContext.current),
                    ),
                    rarityLevel = rarity,
                    variant = BoxBadge.Variant.Gain,
                ),
            )
        }
    }
}

/**
 * Draws the current price with the fixed tag "product_price" in either position. A null fontWeight
 * defers to the weight in bodyRegular, and a non-null value overrides only the weight.
 */
@Composable
private fun Price(
    price: String,
    fontWeight: FontWeight?,
) {
    Text(
        text = price,
        modifier = Modifier.testTag("product_price"),
        color = XDThemeValues.color.textPrimary,
        fontWeight = fontWeight,
        style = XDThemeValues.typography.bodyRegular,
    )
}
