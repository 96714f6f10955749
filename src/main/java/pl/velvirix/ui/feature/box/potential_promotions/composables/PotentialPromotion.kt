/*
 * Draws one tappable row for a potential box promotion: a fixed-size product image on the left,
 * then a weighted column with the name, rating, an optional struck-through old price, and a line
 * with an optional savings badge and the current price. Tapping anywhere on the row passes the
 * same item back through onClick. Every deferrable string is resolved against the Context read
 * once at the top. The preview builds a sample item with a Legendary variant and a currency gain.
 */
package pl.velvirix.ui.feature.box.potential_promotions.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.box.price.BoxPriceData
import app.text.space
import coil3.compose.AsyncImage
import pl.velvirix.R
import pl.velvirix.lib_ui_common.box.model.BoxPromotionGain
import pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant
import pl.velvirix.lib_ui_common.box.toBadgeRarity
import pl.velvirix.lib_ui_common.box.toDeferrableString
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.BoxBadge
import pl.velvirix.ui.InfoBadge
import pl.velvirix.ui.XDInfoBadge
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.darkModeOverlay
import pl.velvirix.ui.feature.box.common.RatingWithCount
import pl.velvirix.ui.spacer

@Composable
fun PotentialPromotion(
    item: PotentialPromotionItem,
    onClick: (PotentialPromotionItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The one Context read here is used to resolve the old price, its suffix, the gain and the
    // current price.
    val context = LocalContext.current
    // One painter serves as both placeholder and error image, so a null photoUrl or a failed load
    // shows the same drawable.
    val placeholder = painterResource(R.drawable.ic_placeholder)
    Row(
        modifier = modifier
            .clickableWithRipple(
                onClick = { onClick(item) },
            )
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AsyncImage(
            model = item.photoUrl,
            contentDescription = null,
            modifier = Modifier
                .size(width = 97.dp, height = 81.dp)
                .darkModeOverlay(),
            placeholder = placeholder,
            error = placeholder,
        )
        spacer(8.dp)
        // weight(1f) gives the column the width left after the 97dp image and the 8dp spacer, so
        // the name's fillMaxWidth and ellipsis apply within that width.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Long names are cut to two lines and end with an ellipsis.
            Text(
                text = item.name,
                modifier = Modifier.fillMaxWidth(),
                color = XDThemeValues.color.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = XDThemeValues.typography.body,
            )
            RatingWithCount(
                rating = item.rating,
                ratingCount = item.ratingCount,
            )
            spacer(8.dp)
            // With a null oldPrice, both the struck-through line and its 4dp spacer are skipped,
            // and so is the badge below, which also reads from oldPrice.
            item.oldPrice?.let { oldPrice ->
                Text(
                    text = buildAnnotatedString {
                        // Only the price text is inside the line-through span; the optional suffix
                        // comes after it, separated by a space, and is not struck through.
                        withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                            append(oldPrice.priceText.resolve(context))
                        }
                        oldPrice.priceSuffix?.let { suffix ->
                            append(String.space())
                            append(suffix.resolve(context))
                        }
                    },
                    color = XDThemeValues.color.textSecondary,
                    style = XDThemeValues.typography.body,
                )
                spacer(4.dp)
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The savings badge appears only when oldPrice and its promotionGain are both
                // non-null, and the formatted gain is placed into the box_save_value string.
                item.oldPrice?.promotionGain?.let { gain ->
                    InfoBadge(
                        text = stringResource(
                            R.string.box_save_value,
                            gain.toDeferrableString().resolve(context),
                        ),
                        size = XDInfoBadge.Size.S,
                        variant = XDInfoBadge.Variant.Secondary,
                        palette = when (item.boxPromotionVariant.toBadgeRarity()) {
                            // The badge palette follows the variant's rarity; for example, the
                            // preview's Legendary variant gives Brand3.
                            BoxBadge.Rarity.Standard -> XDInfoBadge.Palette.Neutral
                            BoxBadge.Rarity.Unique -> XDInfoBadge.Palette.Info
                            BoxBadge.Rarity.Legendary -> XDInfoBadge.Palette.Brand3
                        },
                    )
                    spacer(4.dp)
                }
                // The current price is always shown in the highlight colour, after the badge when
                // there is one.
                Text(
                    text = item.price.resolve(context),
                    color = XDThemeValues.color.textHighlight,
                    style = XDThemeValues.typography.body,
                )
            }
        }
    }
}

@MethodMarker
@Composable
private fun PotentialPromotionPreview() {
    // With this sample, the old price has no suffix, so the struck-through line reads only "255,00
    // zł", and the gain turns on the badge.
    PotentialPromotion(
        item = PotentialPromotionItem(
            photoUrl = null,
            name = "Xiaomi Redmi Note 10 Pro 6/64GB",
            oldPrice = BoxPriceData(
                priceText = "255,00 zł".toDeferrableString(),
                promotionGain = BoxPromotionGain("132,0", BoxPromotionGain.Type.Currency),
            ),
            price = "123,00 zł".toDeferrableString(),
            priceValue = 123.0,
            boxPromotionVariant = BoxPromotionVariant.Legendary,
            id = "1",
            productId = "123",
            rating = 3.5,
            ratingCount = 32,
        ),
        onClick = {},
    )
}
