/*
 * Renders one clickable row for a recently drawn promotion: a fixed-size image, a line with the
 * owner text and draw time, the promotion name, a struck-through old price, and a badge showing
 * the saving next to the box price. Tapping anywhere in the row passes the same promotion back
 * through the callback. The rarity derived from the promotion variant picks the badge palette. A
 * private preview renders the row with positional sample data and an empty callback.
 */
package pl.velvirix.ui.feature.box.common.composables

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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.placeholder
import pl.velvirix.R
import pl.velvirix.lib_ui_common.box.toBadgeRarity
import pl.velvirix.lib_ui_common.box.toDeferrableString
import pl.velvirix.lib_ui_common.box.model.BoxPromotionGain
import pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.BoxBadge
import pl.velvirix.ui.Gap
import pl.velvirix.ui.XDInfoBadge
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.darkModeOverlay
import app.display.PriceFormatter
import app.text.SPACE

@Composable
fun RecentlyDrawnPromotion(
    promotion: DrawnPromotion,
    onPromotionClick: (promotion: DrawnPromotion) -> Unit
) {
    // The context is read once and reused, both for the image request builder and for resolving
    // every deferred string below.
    val context = LocalContext.current
    // The clickable modifier comes before padding, so the ripple and tap target also cover the
    // 16dp padding around the content.
    Row(
        Modifier
            .fillMaxWidth()
            .clickableWithRipple({ onPromotionClick(promotion) })
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The placeholder drawable shows until the photo loads. ContentScale.Fit keeps the photo's
        // aspect ratio inside the fixed 66 by 56 box, so it may leave empty bands.
        AsyncImage(
            model = ImageRequest.Builder(context).data(promotion.photoUrl).placeholder(
                R.drawable.ic_placeholder
            ).build(),
            contentDescription = null,
            modifier = Modifier
                .size(width = 66.dp, height = 56.dp)
                .darkModeOverlay(),
            contentScale = ContentScale.Fit
        )
        Gap(12.dp)
        // weight(1f) gives the column the width left after the image and the gap. Without it, the
        // single-line texts would have no bound to ellipsize against.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 2.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // The format string takes two arguments: the owner text, possibly extended, and the
            // resolved draw time.
            Text(
                text = stringResource(
                    R.string.box_recently_drawn_promotion_owner,
                    // Additional owners are appended only when their count is known
                    if (promotion.additionalRolledCount != null) {
                        // For example, owner "Jan" with a count of 3 becomes "Jan", a space, then
                        // the plural form chosen for 3. The count only selects the plural form,
                        // because no format arguments are passed.
                        promotion.owner + String.SPACE + pluralStringResource(
                            R.plurals.box_recently_drawn_promotion_additional_owners,
                            promotion.additionalRolledCount,
                            *emptyArray<Any>()
                        )
                    } else {
                        // When the count is null, only the owner text is shown and no plural
                        // lookup happens.
                        promotion.owner
                    },
                    promotion.drawTime.resolve(context),
                ),
                color = XDThemeValues.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = XDThemeValues.typography.body,
            )
            Text(
                text = promotion.name,
                color = XDThemeValues.colors.textPrimary,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = XDThemeValues.typography.body,
            )
            Gap(4.dp)
            // Only the old price sits inside the line-through span. The optional suffix is
            // appended after the span closes, so it is not struck through.
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            textDecoration = TextDecoration.LineThrough
                        )
                    ) {
                        append(
                            promotion.oldPrice.resolve(
                                context
                            )
                        )
                    }
                    // A null suffix adds nothing, not even the separating space.
                    promotion.oldPriceSuffix?.let {
                        append(String.SPACE)
                        append(it.resolve(context))
                    }
                },
                color = XDThemeValues.colors.textTertiary,
                style = XDThemeValues.typography.body,
            )
            Gap(8.dp)
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The gain is converted to a deferred string and resolved, then placed into the
                // "save" format string as the badge label.
                XDInfoBadge(
                    label = stringResource(
                        R.string.box_save_value,
                        promotion.boxPromotionGain.toDeferrableString().resolve(context)
                    ),
                    size = XDInfoBadge.Size.S,
                    variant = XDInfoBadge.Variant.Secondary,
                    palette = when (promotion.boxPromotionVariant.toBadgeRarity()) {
                        // The when has no else branch, so every Rarity value must be mapped here.
                        // Standard maps to Neutral, Unique to Info and Legendary to Brand3.
                        BoxBadge.Rarity.Standard -> XDInfoBadge.Palette.Neutral
                        BoxBadge.Rarity.Unique -> XDInfoBadge.Palette.Info
                        BoxBadge.Rarity.Legendary -> XDInfoBadge.Palette.Brand3
                    }
                )
                Gap(8.dp)
                // The box price is a number. PriceFormatter turns it into a deferred string, which
                // is then resolved with the context.
                Text(
                    text = PriceFormatter.formatPrice(
                        promotion.boxPrice
                    ).resolve(context),
                    color = XDThemeValues.colors.textPrimary,
                    style = XDThemeValues.typography.body,
                )
            }
        }
    }
}

/**
 * The DrawnPromotion arguments are positional, so their order must match its constructor. Passing
 * each BoxPromotionVariant renders each badge palette, and the empty callback makes taps do
 * nothing.
 */
@Composable
private fun RecentlyDrawnPromotionPreview(
    itemVariant: BoxPromotionVariant
) {
    RecentlyDrawnPromotion(
        DrawnPromotion(
            null,
            "",
            "1 minutę temu".toDeferrableString(),
            "Jan",
            BoxPromotionGain("132,0", BoxPromotionGain.Type.Currency),
            "".toDeferrableString(),
            "".toDeferrableString(),
            123.0,
            itemVariant,
            null,
            "123"
        ),
        {}
    )
}
