/*
 * Renders a titled, horizontally scrolling strip of promotion cards, followed by a full-width
 * see-more button. Each element of promotions becomes one card, and a custom measure block lays
 * out that card's content. Tapping a card passes that same element back through
 * onPotentialPromotionClick, while the button only calls onShowMoreClick. The wider of the name
 * and the price block sets the card width, with the name never narrower than 200dp, and the image
 * is stretched to that width. A private preview feeds six sample promotions with no-op callbacks.
 */
package pl.velvirix.ui.feature.box.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.box.price.BoxPriceData
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.placeholder
import kotlin.math.max
import pl.velvirix.R
import pl.velvirix.lib_composables.box.boxPromotionPrices
import pl.velvirix.lib_ui_common.box.model.BoxPromotionGain
import pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant
import pl.velvirix.lib_ui_common.deferrableStringOf
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickable
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.feature.box.common.BoxPromotionRatingRow
import pl.velvirix.ui.imageFrame
import pl.velvirix.ui.spacer

/**
 * Holds no state: all data comes from promotions, and both user actions leave through the
 * callbacks, so the caller decides what a tap means. An empty list still shows the title and the
 * button, with an empty row between them.
 */
@Composable
fun BoxPotentialPromotions(
    promotions: List<BoxPotentialPromotion>,
    onPotentialPromotionClick: (BoxPotentialPromotion) -> Unit,
    onShowMoreClick: () -> Unit,
) {
    // One shape instance serves both the card background and the clip, so the painted corners and
    // the clipped content always match.
    val shape = RoundedCornerShape(XDThemeValues.shapes.cornerRadius)
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title colour is chosen from the system theme on each composition: gray8 in dark
        // theme, white otherwise.
        Text(
            text = stringResource(R.string.box_potential_promotions),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            color = if (isSystemInDarkTheme()) {
                XDThemeValues.colors.gray8
            } else {
                XDThemeValues.colors.white
            },
            fontWeight = FontWeight.b(),
            style = XDThemeValues.typography.sectionTitle,
        )

        16.dp.spacer()

        // The 16dp content padding insets the first and last cards to match the title's horizontal
        // padding, and 8dp separates neighbouring cards.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            contentPadding = PaddingValues(horizontal = 16.dp)
        ) {
            // A null key makes LazyRow key each item by its position, so if the list is reordered,
            // per-item state follows the slot rather than the promotion. The index parameter is
            // ignored.
            itemsIndexed(
                items = promotions,
                key = null,
                contentType = { _, _ -> null }
            ) { _, promotion ->
                val background = if (isSystemInDarkTheme()) {
                    XDThemeValues.colors.cardBackgroundDark
                } else {
                    XDThemeValues.colors.cardBackground
                }
                // The content lambda must emit exactly six layout children in this order: image,
                // spacer, name, rating row, spacer, prices. The measure block reads them by index
                // 0 to 5, so inserting, removing or reordering a child changes what each index
                // refers to. Padding comes last in the modifier chain, so the 16dp inset lies
                // inside the painted and clickable area and is not part of the width computed
                // below; a card's outer width is that width plus 32dp.
                Layout(
                    content = {
                        AsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(promotion.photoUrl)
                                .placeholder(R.drawable.ic_placeholder)
                                .build(),
                            contentDescription = null,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(100.dp)
                                .imageFrame(),
                            contentScale = ContentScale.d(),
                        )

                        12.dp.spacer()

                        Text(
                            text = promotion.name,
                            color = XDThemeValues.colors.white,
                            fontWeight = FontWeight.b(),
                            overflow = TextOverflow.b(),
                            maxLines = 1,
                            style = XDThemeValues.typography.productName,
                        )

                        BoxPromotionRatingRow(
                            rating = promotion.rating,
                            ratingCount = promotion.ratingCount
                        )

                        8.dp.spacer()

                        boxPromotionPrices(
                            promotion.regularPriceData,
                            promotion.minPriceData,
                            promotion.price,
                            promotion.boxPromotionVariant
                        )
                    },
                    modifier = Modifier
                        .background(background, shape)
                        .clip(shape)
                        .clickable(onClick = {
                            onPotentialPromotionClick(promotion)
                        })
                        .padding(16.dp),
                ) { measurables, constraints ->
                    // The name is at least 200dp wide and as wide as the prices; the image takes the
                    // wider of name and prices. Children are stacked top to bottom.
                    val prices = measurables[5].measure(constraints)
                    // Prices are measured before anything else because their width sets the name's
                    // upper bound. The 200dp floor is converted to pixels with the current
                    // density.
                    val minNameWidth = 200.dp.roundToPx()
                    // Example: if the prices measure 150dp, the name gets min and max of 200dp and
                    // is exactly 200dp. If they measure 260dp, the name may take anywhere from
                    // 200dp to 260dp. The max is never below the min, so the copied constraints
                    // stay valid.
                    val name = measurables[2].measure(
                        constraints.copy(minWidth = minNameWidth, maxWidth = max(minNameWidth, prices.width))
                    )
                    // Rating and both spacers take the incoming constraints unchanged and play no
                    // part in choosing the card width.
                    val rating = measurables[3].measure(constraints)
                    // This is never below 200dp, because the name's measured width honours its
                    // minimum. Example: a 200dp name with 150dp prices gives 200dp; a 240dp name
                    // with 260dp prices gives 260dp.
                    val width = max(name.width, prices.width)
                    // The image's min and max are both width, so its fillMaxWidth resolves to
                    // exactly the card width, while its height comes from its own 100dp modifier.
                    val image = measurables[0].measure(constraints.copy(minWidth = width, maxWidth = width))
                    val imageSpacer = measurables[1].measure(constraints)
                    val pricesSpacer = measurables[4].measure(constraints)
                    // Total height is the plain sum of all six child heights; any vertical gaps
                    // come only from the two spacer children.
                    layout(
                        width,
                        image.height + imageSpacer.height + name.height + rating.height + pricesSpacer.height + prices.height
                    ) {
                        // Every child gets x 0, so all share the left edge. y is the running total
                        // of the heights above: with a 100dp image and a 12dp spacer, the name
                        // receives 112dp, and each later child adds the previous child's height.
                        image.l(0, 0)
                        var y = image.height
                        imageSpacer.l(0, y)
                        y += imageSpacer.height
                        name.l(0, y)
                        y += name.height
                        rating.l(0, y)
                        y += rating.height
                        pricesSpacer.l(0, y)
                        y += pricesSpacer.height
                        prices.l(0, y)
                    }
                }
            }
        }

        12.dp.spacer()

        // The Box carries the same 16dp horizontal padding as the title, so the button lines up
        // with the title and the first card.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp)
        ) {
            // Only onShowMoreClick is wired here; the button never receives a promotion.
            XDButton(
                text = stringResource(R.string.box_potential_promotions_see_more),
                onClick = onShowMoreClick,
                modifier = Modifier.fillMaxWidth(),
                variant = XDButton.Variant.Secondary,
                palette = XDThemeValues.palettes.standard,
                size = XDButton.Size.L,
            )
        }
    }
}

/**
 * Preview entry point, composed with sample data only.
 */
@MethodMarker
@Composable
private fun BoxPotentialPromotionsPreview() {
    // The samples alternate the Legendary and Unique variants and include both Currency and
    // Percentage gain types. Each has a distinct id from "0" to "5" and a null photoUrl. Several
    // share the same name, which makes it easy to compare cards whose widths are set by their
    // prices.
    val promotions = listOf(
        BoxPotentialPromotion(
            photoUrl = null,
            ratingCount = 10,
            price = deferrableStringOf("123,00 zł"),
            priceValue = 123.0,
            rating = 3.5,
            boxPromotionVariant = BoxPromotionVariant.Legendary,
            name = "Xiaomi Redmi Note 10 Pro 6/64GB",
            id = "0",
            regularPriceData = BoxPriceData(
                price = deferrableStringOf("255,00 zł"),
                gain = BoxPromotionGain(amount = "132,0", type = BoxPromotionGain.Type.Currency),
            ),
            minPriceData = BoxPriceData(
                price = deferrableStringOf("255,00 zł"),
                gain = BoxPromotionGain(amount = "132,0", type = BoxPromotionGain.Type.Currency),
            ),
        ),
        BoxPotentialPromotion(
            photoUrl = null,
            ratingCount = 10,
            price = deferrableStringOf("512,00 zł"),
            priceValue = 512.0,
            rating = 3.5,
            boxPromotionVariant = BoxPromotionVariant.Unique,
            name = "Xiaomi Redmi Note 10 Pro 6/64GB",
            id = "1",
            regularPriceData = BoxPriceData(
                price = deferrableStringOf("768,00 zł"),
                gain = BoxPromotionGain(amount = "256,0", type = BoxPromotionGain.Type.Currency),
            ),
            minPriceData = BoxPriceData(
                price = deferrableStringOf("768,00 zł"),
                gain = BoxPromotionGain(amount = "256,0", type = BoxPromotionGain.Type.Currency),
            ),
        ),
        BoxPotentialPromotion(
            photoUrl = null,
            ratingCount = 10,
            price = deferrableStringOf("1 024,00 zł"),
            priceValue = 1024.0,
            rating = 3.5,
            boxPromotionVariant = BoxPromotionVariant.Legendary,
            name = "Xiaomi Redmi Note 10 Pro 6/64GB",
            id = "2",
            regularPriceData = BoxPriceData(
                price = deferrableStringOf("2 048,00 zł"),
                gain = BoxPromotionGain(amount = "1024,0", type = BoxPromotionGain.Type.Currency),
            ),
            minPriceData = BoxPriceData(
                price = deferrableStringOf("2 048,00 zł"),
                gain = BoxPromotionGain(amount = "1024,0", type = BoxPromotionGain.Type.Currency),
            ),
        ),
        BoxPotentialPromotion(
            photoUrl = null,
            ratingCount = 10,
            price = deferrableStringOf("9 998,99 zł"),
            priceValue = 9998.99,
            rating = 3.5,
            boxPromotionVariant = BoxPromotionVariant.Unique,
            name = "Xiaomi Redmi Note 10 Pro 6/64GB",
            id = "3",
            regularPriceData = BoxPriceData(
                price = deferrableStringOf("9 999,99 zł"),
                gain = BoxPromotionGain(amount = "1,0", type = BoxPromotionGain.Type.Currency),
            ),
            minPriceData = BoxPriceData(
                price = deferrableStringOf("9 999,99 zł"),
                gain = BoxPromotionGain(amount = "1,0", type = BoxPromotionGain.Type.Currency),
            ),
        ),
        BoxPotentialPromotion(
            photoUrl = null,
            ratingCount = 10,
            price = deferrableStringOf("111,00 zł"),
            priceValue = 111.0,
            rating = 3.5,
            boxPromotionVariant = BoxPromotionVariant.Legendary,
            name = "Xiaomi Redmi Note 10 Pro 6/64GB",
            id = "4",
            regularPriceData = BoxPriceData(
                price = deferrableStringOf("777,00 zł"),
                gain = BoxPromotionGain(amount = "666,0", type = BoxPromotionGain.Type.Currency),
            ),
            minPriceData = BoxPriceData(
                price = deferrableStringOf("777,00 zł"),
                gain = BoxPromotionGain(amount = "666,0", type = BoxPromotionGain.Type.Currency),
            ),
        ),
        BoxPotentialPromotion(
            photoUrl = null,
            ratingCount = 10,
            price = deferrableStringOf("111,00 zł"),
            priceValue = 111.0,
            rating = 3.5,
            boxPromotionVariant = BoxPromotionVariant.Unique,
            name = "Xiaomi Redmi Note 10 Pro 6/64GB",
            id = "5",
            regularPriceData = BoxPriceData(
                price = deferrableStringOf("777,00 zł"),
                gain = BoxPromotionGain(amount = "49,0", type = BoxPromotionGain.Type.Percentage),
            ),
            minPriceData = BoxPriceData(
                price = deferrableStringOf("777,00 zł"),
                gain = BoxPromotionGain(amount = "49,0", type = BoxPromotionGain.Type.Percentage),
            ),
        ),
    )

    // Both callbacks are empty lambdas, so tapping a card or the button in the preview has no
    // effect.
    BoxPotentialPromotions(
        promotions = promotions,
        onPotentialPromotionClick = {},
        onShowMoreClick = {}
    )
}
