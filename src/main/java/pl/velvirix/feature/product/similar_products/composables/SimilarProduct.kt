/*
 * Renders one similar-product card: a square photo, a name of at most two lines, a price block and
 * a basket button, with an optional mark drawn over the top-left corner. The caller owns all
 * state: the composable only reads a SimilarProductItem and reports taps through two callbacks,
 * each given that same item back. Prices and the mark are DeferrableString values resolved with
 * the current Android context during composition. The basket button's look follows the item's
 * AddedToBasketStatus, so the caller changes the button by supplying an item with another status.
 */
package pl.velvirix.feature.product.similar_products.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import pl.velvirix.feature.product.R
import pl.velvirix.lib_common.orDefault
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDIconButton
import pl.velvirix.ui.XDProductMark
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDSpacer
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarkerSecondary
import pl.velvirix.ui.darkModeOverlay

@Composable
fun SimilarProduct(
    item: SimilarProductItem,
    onClick: (SimilarProductItem) -> Unit,
    onAddToBasketClick: (SimilarProductItem) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current

    // Background and click are applied before padding, so the whole card, including its 8 dp
    // inset, is tinted and tappable. The caller's modifier comes first and can size the card.
    Box(
        modifier = modifier
            .background(XDThemeValues.color.surface)
            .clickableWithRipple(onClick = { onClick(item) })
            .padding(8.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // With the outer 8 dp, the photo starts 16 dp below the card's top edge. The mark, a later
        // child of this Box, is drawn at TopStart on top of this column.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Shown while loading, on error and when there is no photo
            val placeholder = painterResource(R.drawable.product_placeholder)

            // aspectRatio(1f) makes the image a square as wide as the column, so the size of the
            // loaded photo does not change the card's layout.
            AsyncImage(
                model = item.photoUrl.orDefault(placeholder),
                contentDescription = null,
                modifier = Modifier
                    .darkModeOverlay(
                        shape = RoundedCornerShape(XDThemeValues.radius.regular),
                        bordered = false
                    )
                    .aspectRatio(1f),
                placeholder = placeholder,
                error = placeholder,
            )

            XDSpacer(8.dp)

            Text(
                text = item.name,
                color = XDThemeValues.color.onSurface,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = XDThemeValues.typography.body
            )

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the prices all the width the spacer and button leave, which
                // keeps the button at the row's end.
                Column(
                    modifier = Modifier
                        .weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The struck-through old price appears only when oldPrice is non-null. run
                    // makes that value the receiver, so resolve(context) here resolves oldPrice.
                    item.oldPrice?.run {
                        Text(
                            text = resolve(context),
                            color = XDThemeValues.color.textSecondary,
                            textDecoration = TextDecoration.LineThrough,
                            style = XDThemeValues.typography.caption
                        )
                    }

                    Text(
                        text = item.price.resolve(context),
                        color = XDThemeValues.color.primary,
                        style = XDThemeValues.typography.body
                    )
                }

                XDSpacer(8.dp)

                // Each status gives a variant, icon and loading flag. For example, Loading keeps
                // the Outline basket icon but sets loading to true, while Added switches to the
                // Invisible variant with a check icon. The when covers every enum value, so a new
                // status must be mapped here.
                val (variant, icon, loading) = when (item.addedToBasketStatus) {
                    SimilarProductItem.AddedToBasketStatus.NotAdded ->
                        Triple(XDIconButton.Variant.Outline, XDResources.Icon.BasketAdd20, false)
                    SimilarProductItem.AddedToBasketStatus.Loading ->
                        Triple(XDIconButton.Variant.Outline, XDResources.Icon.BasketAdd20, true)
                    SimilarProductItem.AddedToBasketStatus.Added ->
                        Triple(XDIconButton.Variant.Invisible, XDResources.Icon.Check20, false)
                }

                // The whole item is passed back whatever its status.
                XDIconButton(
                    onClick = { onAddToBasketClick(item) },
                    variant = variant,
                    palette = XDThemeValues.colorPalette.black,
                    size = XDIconButton.Size.XS,
                    iconName = icon,
                    loading = loading,
                )
            }
        }

        // Drawn last in the Box, the mark paints over the top-left corner; a null mark draws
        // nothing.
        item.mark?.run {
            XDProductMark(
                text = resolve(context),
                size = XDProductMark.Size.Small
            )
        }
    }
}

/**
 * A null photoUrl and a non-null oldPrice show the placeholder and the struck-through price
 * together.
 */
@MethodMarkerSecondary
@Composable
private fun SimilarProductPreview() {
    SimilarProduct(
        onClick = {},
        onAddToBasketClick = {},
        item = SimilarProductItem(
            mark = "Niepolecany".toDeferrableString(),
            photoUrl = null,
            name = "Szamszung S69",
            price = "666 zł".toDeferrableString(),
            oldPrice = "2137 zł".toDeferrableString(),
            addedToBasketStatus = SimilarProductItem.AddedToBasketStatus.NotAdded
        )
    )
}
