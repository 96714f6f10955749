/*
 * Renders a titled block of alternative product variants: a bold heading, a rounded card that
 * stacks one ProductVariantGroup per entry of item.variantGroups, and a full-width secondary
 * button beneath. The composable keeps no state of its own. Every click is forwarded to the
 * caller's lambdas: the three group callbacks go unchanged to each ProductVariantGroup, and the
 * button invokes onShowAllAlternativeProductsClick. The preview fills it with one sample group of
 * two variants.
 */
package pl.velvirix.feature.product.common.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material3.Text
import pl.velvirix.feature.product.R
import pl.velvirix.lib_composables.ProductVariantGroup
import pl.velvirix.lib_composables.ProductVariantGroupItem
import pl.velvirix.lib_ui_common.product_variants.ProductVariantItem
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.Composables
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.composable.XDProductVariant
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.xdButton
import androidx.compose.ui.res.stringResource

@Composable
internal fun ProductAlternativeVariants(
    item: ProductAlternativeVariantsItem,
    onProductShowMoreVariantsClick: (ProductVariantGroupItem) -> Unit,
    onProductVariantClick: (ProductVariantItem) -> Unit,
    onTitleClick: (ProductVariantGroupItem) -> Unit,
    onShowAllAlternativeProductsClick: () -> Unit
) {
    // One shape feeds both background and clip, so the fill and the clipped content share the same
    // rounded corners.
    val shape = RoundedCornerShape(XDThemeValues.radius.medium)
    // The empty Modifier is the base for the outer column, the card and the button, so each chain
    // starts fresh and styling from one does not leak into another.
    val modifier = Modifier
    Column(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.product_alternative_variants_title),
            modifier = Modifier.fillMaxWidth(),
            color = XDThemeValues.color.textPrimary,
            fontWeight = FontWeight.Bold,
            style = XDThemeValues.typography.bodyMedium,
        )
        Composables.spacer(12.dp)
        // background and clip come before padding, so the rounded fill covers the padded area and
        // the group content sits inside it.
        Column(
            modifier = modifier
                .fillMaxWidth().background(XDThemeValues.color.backgroundSecondary, shape)
                .clip(shape)
                .padding(
                    start = 16.dp,
                    top = 12.dp,
                    end = 16.dp,
                    bottom = 16.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val groupsList: List<ProductVariantGroupItem> = item.variantGroups
            groupsList.forEachIndexed { index, group ->

                ProductVariantGroup(
                    group = group,
                    onProductShowMoreVariantsClick = onProductShowMoreVariantsClick,
                    onProductVariantClick = onProductVariantClick,
                    onTitleClick = onTitleClick
                )
                // Spacers go only between groups. With three groups, lastIndex is 2, so spacers
                // follow indices 0 and 1 only. An empty list leaves the card showing just its
                // padding.
                if (index < groupsList.lastIndex) {
                    Composables.spacer(12.dp)
                }
            }
        }
        Composables.spacer(12.dp)

        // The lambda wrapper calls the caller's callback with no arguments. fillMaxWidth stretches
        // the button to the column width inside the 16dp outer padding.
        xdButton(
            text = stringResource(R.string.product_alternative_variants_show_all),
            onClick = { onShowAllAlternativeProductsClick() },
            modifier = modifier.fillMaxWidth(),
            variant = XDButton.Variant.Secondary,
            palette = XDThemeValues.colorPalette.neutral,
            size = XDButton.Size.M
        )
    }
}

@MethodMarker
@Composable
fun ProductAlternativeVariantsPreview() {


    // The two sample variants differ only in state, Selected versus Available, and both use empty
    // product ids.
    val productVariants = listOf(
        ProductVariantItem("ProductVariant", "1000 zł".toDeferrableString(), XDProductVariant.Data.State.Selected, mainProductId = "", variantProductId = ""),
        ProductVariantItem("ProductVariant","1000 zł".toDeferrableString(), XDProductVariant.Data.State.Available, mainProductId = "", variantProductId = "")
    )

    // This list holds one ProductVariantGroupItem, which is passed to
    // ProductAlternativeVariantsItem as its group list.
    val samplePromotionId = listOf(
        ProductVariantGroupItem(
            title = "Title",
            items = productVariants,
            description = "Description"
        )
    )

    ProductAlternativeVariants(
        item = ProductAlternativeVariantsItem(samplePromotionId),
        onProductShowMoreVariantsClick = {},
        onProductVariantClick = {},
        onTitleClick = {},
        onShowAllAlternativeProductsClick = {}
    )

}
