/*
 * Draws a fixed-size card for one box product: an image, a row naming the promotion tier, an
 * optional two-line name and a rarity badge. The promotion variant picks one set of colours and a
 * label string, which then tints the border, the background gradient, the icon and the label. The
 * badge is built once and placed in one of two spots, chosen by the item's floating flag. The
 * private preview feeds the card every sample from the preview provider.
 */
package pl.velvirix.ui.feature.box.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.components.rememberImageComponent
import com.skydoves.landscapist.glide.GlideImage
import com.skydoves.landscapist.placeholder.placeholder.PlaceholderPlugin
import pl.velvirix.R
import pl.velvirix.lib_ui_common.box.toBadgeRarity
import pl.velvirix.ui.BoxBadge
import pl.velvirix.ui.HorizontalSpacer
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.darkModeOverlay
import pl.velvirix.ui.util.toDp

@Composable
fun BoxProductToDraw(
    item: BoxProductToDrawItem,
    modifier: Modifier = Modifier,
) {
    // The dark or light box background serves both as the flat fill and as the top stop of the
    // gradient below.
    val backgroundColor = if (isSystemInDarkTheme()) XDThemeValues.color.boxBackgroundDark else XDThemeValues.color.boxBackgroundLight

    // The when covers each enum entry, so a new variant fails to compile until it is given its
    // colours here. Standard fades into its own background colour at 24% alpha and uses the plain
    // border and primary text colour. Unique and Legendary fade into their accent colour instead.
    val data = when (item.boxPromotionVariant) {
        pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant.Standard -> BoxProductToDrawData(
            borderColor = XDThemeValues.color.border,
            gradientEndColor = backgroundColor.copy(alpha = 0.24f),
            discountTypeColor = XDThemeValues.color.textPrimary,
            discountTypeTextStringRes = R.string.box_promotion_gain_standard,
        )

        pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant.Unique -> BoxProductToDrawData(
            borderColor = XDThemeValues.color.boxUnique,
            gradientEndColor = XDThemeValues.color.boxUnique.copy(alpha = 0.24f),
            discountTypeColor = XDThemeValues.color.boxUnique,
            discountTypeTextStringRes = R.string.box_promotion_gain_unique,
        )

        pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant.Legendary -> BoxProductToDrawData(
            borderColor = XDThemeValues.color.boxLegendary,
            gradientEndColor = XDThemeValues.color.boxLegendary.copy(alpha = 0.24f),
            discountTypeColor = XDThemeValues.color.boxLegendary,
            discountTypeTextStringRes = R.string.box_promotion_gain_legendary,
        )
    }

    // One shape is shared by background, border and clip so the three outlines match.
    val shape = RoundedCornerShape(XDThemeValues.radius.card)

    // Modifier order matters: the clip comes before drawBehind, so the gradient is cut to the
    // rounded corners. The padding comes last, so it insets only the content, leaving 164 of the
    // 180 dp for the column.
    Box(
        modifier = modifier
            .size(180.dp)
            .background(color = backgroundColor, shape = shape)
            .border(width = XDThemeValues.borderWidth.card, color = data.borderColor, shape = shape)
            .clip(shape)
            .drawBehind {
                // The gradient runs from the opaque background at the top to the variant's 24%
                // alpha colour at the bottom, painted over the flat background fill.
                drawRect(
                    brush = Brush.verticalGradient(listOf(backgroundColor, data.gradientEndColor)),
                )
            }
            .padding(8.dp),
    ) {
        // The badge is built here, outside the column, so the inline and the floating placement
        // show the same label and rarity. Its label text is resolved against the current Android
        // context.
        val badge = BoxBadge.BadgeData(
            labelText = item.promotionGainText.resolve(LocalContext.current),
            rarityLevel = item.boxPromotionVariant.toBadgeRarity(),
            variant = BoxBadge.Variant.Tag,
        )

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // A single painter serves both while the image loads and when loading fails.
            // Separately, the preview tooling is given the drawable ID.
            val placeholder = painterResource(R.drawable.ic_placeholder)
            // The image fills the width at a fixed 134 dp height. That leaves 30 dp of the 164 dp
            // inner height, minus 8 dp spacing, for the rows below, so content past that is
            // clipped by the card shape.
            GlideImage(
                imageModel = { item.productImageUrl },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(134.dp)
                    .darkModeOverlay(),
                imageOptions = ImageOptions(contentScale = ContentScale.FillWidth),
                component = rememberImageComponent {
                    +PlaceholderPlugin.Loading(placeholder)
                    +PlaceholderPlugin.Failure(placeholder)
                },
                previewPlaceholder = R.drawable.ic_placeholder,
            )

            // The icon and label take the variant's colour and are centred as a group. The label
            // is cut to one line with an ellipsis.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                XDIcon(
                    icon = XDResources.Icon.Unbox20,
                    tint = data.discountTypeColor,
                )

                HorizontalSpacer(4.dp)

                Text(
                    text = stringResource(data.discountTypeTextStringRes),
                    color = data.discountTypeColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = XDThemeValues.typography.label,
                )
            }

            // A null product name leaves out the text entirely, with no reserved space.
            item.productName?.let { name ->
                val textStyle = XDThemeValues.typography.label
                // The name is centred and capped at two lines with an ellipsis. Its minimum height
                // is twice the style's line height, so one-line names do not shift the badge up.
                Text(
                    text = name,
                    // Keeps room for two lines of text
                    modifier = Modifier
                        .fillMaxWidth()
                        .heightIn(min = (textStyle.lineHeight * 2).toDp().dp),
                    color = XDThemeValues.color.textPrimary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = textStyle,
                )
            }

            // In inline mode the badge spans the full width as the last entry in the column.
            if (!item.isFloatingPromotionGain) {
                BoxBadge(
                    data = badge,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }

        // In floating mode the badge is drawn after the column, so it sits on top of the image in
        // the top-end corner, inset by the card's 8 dp padding.
        if (item.isFloatingPromotionGain) {
            BoxBadge(
                data = badge,
                modifier = Modifier.align(Alignment.TopEnd),
            )
        }
    }
}

/**
 * One preview is rendered for each item from the provider.
 */
@MethodMarkerSecondary
@Composable
private fun BoxProductToDrawPreview(
    @PreviewParameter(BoxProductPreviewProvider::class)
    item: BoxProductToDrawItem,
) {
    BoxProductToDraw(item)
}
