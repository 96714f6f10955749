/*
 * Renders what the user sees after a rotator box is opened: a promotion card for the drawn product
 * and a separate bottom panel holding one action button. Both composables are stateless; the
 * caller supplies every value and the click callbacks, and each panel chooses its background
 * colour from whether the system is in dark theme. The card stacks a photo, an optional badge and
 * category, the name, the rating, then either a sold-out notice or a countdown with prices, and
 * ends with a button that forwards to the caller's callback. The preview shows the intended
 * arrangement: the card scales in inside a weighted column, and the button panel fades in beneath
 * it.
 */
package pl.velvirix.ui.feature.box.opening_box.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil3.compose.AsyncImage
import coil3.request.ImageRequest

import f7.e
import f7.u

import java.time.Instant

import pl.velvirix.R
import pl.velvirix.lib_composables.box.boxPromotionPrices
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.box.badgeColor
import pl.velvirix.lib_ui_common.box.model.BoxPromotionGain
import pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant
import pl.velvirix.lib_ui_common.box.model.PromotionData
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.BoxBadge
import pl.velvirix.ui.VerticalSpacer
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.ThemePreview
import pl.velvirix.ui.feature.box.common.BoxPromotionTimer
import pl.velvirix.ui.feature.box.common.RatingWithCount
import pl.velvirix.ui.productImageStyle
import pl.velvirix.ui.util.inactiveColorFilter
import pl.velvirix.ui.xdButton

import app.box.price.BoxPriceData

/**
 * Bottom panel holding a single secondary button. The caller controls its label and enabled state,
 * and the label doubles as the content description so accessibility services announce the same
 * text.
 */
@Composable
fun RotatorBoxOpenedButton(
    label: String,
    enabled: Boolean,
    onButtonClick: () -> Unit,
) {
    // Only the top corners take the container radius and the bottom corners stay square. The same
    // shape feeds both background and clip so the two outlines match.
    val shape = RoundedCornerShape(
        topStart = XDThemeValues.radius.container,
        topEnd = XDThemeValues.radius.container,
    )
    // Padding is applied after clipping, so it insets the button within the rounded panel. The
    // bottom inset is 42 dp against 16 dp on the other sides, leaving extra room below the button.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                shape = shape,
                color = if (isSystemInDarkTheme()) {
                    XDThemeValues.color.boxBackgroundDark
                } else {
                    XDThemeValues.color.boxBackgroundLight
                },
            )
            .clip(shape)
            .padding(start = 16.dp, end = 16.dp, top = 16.dp, bottom = 42.dp),
    ) {
        xdButton(
            modifier = Modifier.fillMaxWidth(),
            label = label,
            onClick = onButtonClick,
            variant = XDButton.Variant.Secondary,
            colorPalette = XDThemeValues.colorPalette.button,
            size = XDButton.Size.L,
            iconPosition = XDButton.IconPosition.None,
            isEnabled = enabled,
            contentDescription = label,
        )
    }
}

@ThemePreview
@Composable
private fun RotatorBoxOpenedPreview() {
    // Preview that wires both composables together with fixed sample data and no-op click
    // handlers.
    Column(
        verticalArrangement = Arrangement.d(),
    ) {
        // weight(1f) makes this column take all height left over after the button panel, which
        // pushes the panel to the bottom of the outer column.
        Column(
            modifier = Modifier
                .padding(horizontal = 32.dp)
                .weight(1f),
        ) {
            VerticalSpacer(164.dp)

            // Scales the card in from half its size over 1000 ms.
            AnimatedVisibility(
                enter = scaleIn(
                    animationSpec = tween(
                        durationMillis = 1_000,
                    ),
                    initialScale = 0.5f,
                ),
                visible = true,
            ) {
                RotatorBoxOpenedPromotionDetails(
                    boxPromotionVariant = BoxPromotionVariant.Standard,
                    badgeLabel = "Standardowa zni\u017cka",
                    photoUrl = null,
                    categoryName = "Laptop\u002fNotebook\u002fUltrabook",
                    name = "HP OMEN Ryzen 7-5800H\u002f16GB\u002f512\u002fWin11x RX6600M 144Hz",
                    rating = 3.0,
                    ratingCount = 2_137,
                    minPriceData = BoxPriceData(
                        price = "21,37 zł".toDeferrableString(),
                        gainInformation = BoxPromotionGain(
                            value = "69",
                            type = BoxPromotionGain.Type.Currency,
                        )
                    ),
                    regularPriceData = BoxPriceData(
                        price = "13,37 zł".toDeferrableString(),
                        gainInformation = BoxPromotionGain(
                            value = "10",
                            type = BoxPromotionGain.Type.Percentage,
                        ),
                    ),
                    price = "12,34 zł".toDeferrableString(),
                    promotionEndDate = java.time.Instant.now().plusSeconds(5 * 3600L),
                    status = PromotionData.Status.Buyable,
                    onBoxOpenedPromotionButtonClick = {},
                )
            }

            VerticalSpacer(24.dp)
        }

        // Fades the button panel in over 500 ms, half the duration of the card's scale-in.
        AnimatedVisibility(
            enter = fadeIn(
                animationSpec = tween(
                    durationMillis = 500,
                ),
            ),
            visible = true,
        ) {
            // Passes enabled = false so the preview shows the button's disabled look.
            RotatorBoxOpenedButton(
                label = "RotatorBoxOpenedButton",
                onButtonClick = {},
                enabled = false,
            )
        }
    }
}

/**
 * Promotion card for the drawn product. A null badgeLabel or categoryName drops that row together
 * with its trailing spacer. status picks which block appears under the rating and whether the
 * photo is greyed. The bottom button calls onBoxOpenedPromotionButtonClick whatever the status.
 */
@Composable
fun RotatorBoxOpenedPromotionDetails(
    boxPromotionVariant: BoxPromotionVariant,
    badgeLabel: String?,
    photoUrl: String?,
    categoryName: String?,
    name: String,
    rating: Double,
    ratingCount: Int,
    minPriceData: BoxPriceData?,
    regularPriceData: BoxPriceData?,
    price: DeferrableString,
    promotionEndDate: Instant,
    status: PromotionData.Status,
    onBoxOpenedPromotionButtonClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                shape = RoundedCornerShape(XDThemeValues.radius.container),
                color = if (isSystemInDarkTheme()) {
                    XDThemeValues.color.boxBackgroundDark
                } else {
                    XDThemeValues.color.boxBackgroundLight
                },
            )
            .padding(16.dp),
    ) {
        // Loads photoUrl through Coil using a request built from the current context. The photo
        // has a fixed 246 by 169 dp size and no content description.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(photoUrl)
                .e(R.drawable.ic_placeholder)
                .u(R.drawable.ic_placeholder)
                .build(),
            modifier = Modifier
                .testTag(tag = "product_photo")
                .width(246.dp)
                .height(169.dp)
                .productImageStyle()
                .align(Alignment.g()),
            contentScale = ContentScale.d(),
            // The filter is applied only to products that are sold out or already bought
            colorFilter = inactiveColorFilter().takeIf { status in listOf(PromotionData.Status.SoldOut, PromotionData.Status.Bought) },
            contentDescription = null,
        )

        // With a badge, the gap from photo to category is 12 + badge + 8 + 12 dp; without one it
        // is 12 + 12 = 24 dp.
        VerticalSpacer(12.dp)

        badgeLabel?.let {
            BoxBadge(
                data = BoxBadge.BadgeData(
                    labelText = it,
                    backgroundColor = boxPromotionVariant.badgeColor(),
                    variant = BoxBadge.Variant.WithLogo,
                ),
            )

            VerticalSpacer(8.dp)
        }

        VerticalSpacer(12.dp)

        // Category caption in the secondary text colour, followed by a 4 dp gap only when a
        // category is present.
        categoryName?.let {
            Text(
                text = it,
                color = XDThemeValues.color.textSecondary,
                style = XDThemeValues.typography.caption,
            )

            VerticalSpacer(4.dp)
        }

        // Long product names are cut at two lines.
        Text(
            modifier = Modifier
                .testTag(tag = "product_name")
                .fillMaxWidth(),
            text = name,
            color = XDThemeValues.color.textPrimary,
            style = XDThemeValues.typography.title,
            overflow = TextOverflow.b(),
            maxLines = 2,
        )

        VerticalSpacer(4.dp)

        RatingWithCount(
            rating = rating,
            ratingCount = ratingCount,
        )

        VerticalSpacer(12.dp)

        // Only SoldOut replaces the timer and prices with the alert text. Every other status,
        // Bought included, shows the countdown to promotionEndDate and the price block. A bought
        // product therefore keeps its timer and prices while its photo is still greyed by the
        // filter above.
        when (status) {
            PromotionData.Status.SoldOut -> {
                Text(
                    text = stringResource(id = R.string.box_promotion_sold_out),
                    color = XDThemeValues.color.textAlert,
                    style = XDThemeValues.typography.caption,
                    fontWeight = FontWeight.b(),
                    textAlign = TextAlign.d(),
                )
            }

            else -> {
                BoxPromotionTimer(endInstant = promotionEndDate)

                VerticalSpacer(4.dp)

                // Receives the nullable minimum and regular price data unchanged, together with
                // the current price and the variant, which is the same value that coloured the
                // badge.
                boxPromotionPrices(
                    minPrice = minPriceData,
                    price = price,
                    regularPrice = regularPriceData,
                    variant = boxPromotionVariant,
                )
            }
        }

        VerticalSpacer(20.dp)

        // Rendered for every status with no isEnabled argument, so the button uses xdButton's
        // default enabled state and variant.
        xdButton(
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(id = R.string.box_promotion_see_product),
            onClick = onBoxOpenedPromotionButtonClick,
            colorPalette = XDThemeValues.colorPalette.button,
            size = XDButton.Size.L,
        )
    }
}
