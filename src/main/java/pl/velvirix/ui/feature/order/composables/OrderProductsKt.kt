/*
 * Draws an order's products as one rounded, shadowed card, tinted with a blurred gradient when a
 * box promotion variant is set. OrderProducts walks the card's rows in list order and hands each
 * to Product or SectionMark. Product rows send clicks back up through onProductClick, and only
 * when marked clickable. Product loads its picture asynchronously with SVG support and lays out
 * the name, count, price and an optional tranches label beside it. The preview functions pass
 * sample data through these same composables.
 */
package pl.velvirix.ui.feature.order.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.svg.SvgDecoder
import pl.velvirix.R
import pl.velvirix.lib_ui_common.box.model.BoxPromotionVariant
import pl.velvirix.lib_ui_common.box.toBadgeRarity
import pl.velvirix.lib_ui_common.extensions.loadImageToBuilder
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.BoxBadge
import pl.velvirix.ui.XDDivider
import pl.velvirix.ui.XDProductMark
import pl.velvirix.ui.XDSpacer
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.ImageSource
import pl.velvirix.ui.common.XDPreview
import pl.velvirix.ui.common.XDPreviews
import pl.velvirix.ui.feature.box.common.boxBlurredGradientBackground
import pl.velvirix.ui.feature.order.composables.OrderProductsItem.OrderProductsRow
import pl.velvirix.ui.xdClickable
import pl.velvirix.ui.imageFrame

@Composable
fun OrderProducts(
    item: OrderProductsItem,
    onProductClick: (OrderProductsRow.Product) -> Unit,
    modifier: Modifier = Modifier,
) {
    // One shape is shared by the shadow and the background, so both follow the same rounded
    // corners.
    val shape = RoundedCornerShape(XDThemeValues.radius.large)
    val backgroundColor = XDThemeValues.colors.backgroundPrimary
    // The shadow comes before the background in the chain, so the fill is drawn inside the
    // shadowed shape. With no gradient variant the plain Modifier is appended, which changes
    // nothing.
    Column(
        modifier = modifier
            .shadow(XDThemeValues.shadow.elevation, shape)
            .background(backgroundColor, shape)
            .then(
                item.boxPromotionVariantForGradient?.let { variant ->
                    Modifier.boxBlurredGradientBackground(variant)
                } ?: Modifier
            ),
        horizontalAlignment = Alignment.Start
    ) {
        // Any row type other than Product or SectionMark falls into the empty else branch and
        // draws nothing.
        item.items.forEach { product ->
            when (product) {
                is OrderProductsRow.Product -> Product(product, onItemClick = { onProductClick(it) })
                is OrderProductsRow.SectionMark -> SectionMark(product.label.resolveComposable())
                else -> {}
            }
        }
    }
}

/**
 * Combines the shared sample item, a section mark and a product that has an empty image source, no
 * badge and no click handling.
 */
@XDPreviews
@Composable
private fun OrderProductsPreview() {
    OrderProducts(
        item = OrderProductsItem(
            boxPromotionVariantForGradient = BoxPromotionVariant.Legendary,
            items = listOf(
                SampleItemProvider.sampleItem,
                OrderProductsRow.SectionMark("W zestawie".toDeferrableString()),
                OrderProductsRow.Product(
                    image = ImageSource.EmptySource,
                    name = "Folia ochronna na ekran".toDeferrableString(),
                    productCount = "2 sztuki".toDeferrableString(),
                    price = "69,00 zł".toDeferrableString(),
                    withImagePadding = false,
                    isClickable = false,
                    boxPromotionVariant = null
                )
            )
        ),
        onProductClick = {},
        modifier = Modifier
    )
}

@Composable
private fun Product(
    item: OrderProductsRow.Product,
    onItemClick: (OrderProductsRow.Product) -> Unit
) {
    val context = LocalContext.current
    // Clipping comes before xdClickable, so the click indication stays inside the rounded corners.
    // The 16dp padding comes after it, so the padding area also reacts to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                if (item.isClickable) Modifier
                    .clip(RoundedCornerShape(XDThemeValues.radius.large))
                    .xdClickable(
                        onClick = {
                            onItemClick(item)
                        }
                    )
                else Modifier
            )
            .padding(16.dp)
    ) {
        // The same placeholder drawable is shown while loading and on error. With withImagePadding
        // the 76x64dp frame keeps its size while the picture shrinks to 60x48dp (8dp taken from
        // each side).
        AsyncImage(
            model = ImageRequest.Builder(context)
                .loadImageToBuilder(item.image)
                .decoderFactory(SvgDecoder.Factory())
                .error(R.drawable.ic_placeholder)
                .placeholder(R.drawable.ic_placeholder)
                .build(),
            contentDescription = null,
            modifier = Modifier
                .size(76.dp, 64.dp)
                .imageFrame()
                .padding(
                    if (item.withImagePadding) 8.dp else 0.dp
                )
        )
        XDSpacer(12.dp)
        // The text column takes all width left after the image and the 12dp spacer. Its 64dp
        // minimum height matches the image height. SpaceBetween then pushes the count and price
        // row to the image's bottom edge when the name is short.
        Column(
            modifier = Modifier
                .weight(1f)
                .heightIn(min = 64.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Column {
                // The badge appears only for products with a promotion variant. Its label is a
                // fixed string resource and its rarity is mapped from the variant.
                item.boxPromotionVariant?.let { variant ->
                    BoxBadge(
                        BoxBadge.BadgeData(
                            labelText = stringResource(
                                id = R.string.un_box
                            ),
                            rarityLevel = variant.toBadgeRarity(),
                            variant = BoxBadge.Variant.WithLogo
                        )
                    )
                    XDSpacer(4.dp)
                }
                Text(
                    text = item.name.resolveComposable(),
                    color = XDThemeValues.colors.textPrimary,
                    style = XDThemeValues.typography.bodyMedium
                )
            }
            XDSpacer(16.dp)
            // Bottom alignment keeps the count level with the last line on the right, including
            // when a tranches label adds a second line under the price.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {
                Text(
                    text = item.productCount.resolveComposable(),
                    color = XDThemeValues.colors.textSecondary,
                    style = XDThemeValues.typography.bodyMedium
                )
                XDSpacer(4.dp)
                Column(
                    horizontalAlignment = Alignment.End
                ) {
                    Text(
                        text = item.price.resolveComposable(),
                        color = XDThemeValues.colors.textPrimary,
                        style = XDThemeValues.typography.bodyMedium
                    )
                    // The optional instalment label sits under the price in the tertiary text
                    // color and smaller type.
                    item.tranchesNumberLabel?.let {
                        Text(
                            text = it.resolveComposable(),
                            color = XDThemeValues.colors.textTertiary,
                            style = XDThemeValues.typography.bodySmall
                        )
                    }
                }
            }
        }
    }
}

@XDPreview
@Composable
private fun ProductPreview() {
    Product(
        item = SampleItemProvider.sampleItem,
        onItemClick = {}
    )
}

/**
 * Takes a label that is already resolved to a String. OrderProducts resolves the deferrable label
 * before calling.
 */
@Composable
private fun SectionMark(
    label: String
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The small product mark comes first, then a 4dp gap and a divider on the same centered
        // row.
        XDProductMark(
            text = label,
            size = XDProductMark.Size.Small
        )
        XDSpacer(4.dp)
        XDDivider()
    }
}

@XDPreview
@Composable
private fun SectionMarkPreview() {
    // Shows the section mark alone, with the same label text as the card preview.
    SectionMark(
        label = "W zestawie"
    )
}
