/*
 * Renders the comparator's add-product tile from a ComparatorAddProductItem. The item's two flags
 * choose one of three string resources, and addingEnabled also decides whether taps reach the
 * caller and whether a plus icon sits above the text. The preview provider feeds all four flag
 * combinations into the preview function, so each branch can be viewed side by side.
 */
package pl.velvirix.ui.feature.comparator.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_common.emptyAction
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer

@Composable
fun ComparatorAddProduct(
    modifier: Modifier = Modifier,
    item: ComparatorAddProductItem,
    onComparatorAddProductClick: () -> Unit,
) {
    // When adding is disabled, canChangeCategory is ignored and the "full" text is shown.
    val textRes = if (item.addingEnabled) {
        // While adding is enabled, canChangeCategory picks between the combined
        // add-or-change-category text and the plain add text.
        if (item.canChangeCategory) {
            pl.velvirix.R.string.comparator_add_product_or_change_category
        } else {
            pl.velvirix.R.string.comparator_add_product
        }
    } else {
        pl.velvirix.R.string.comparator_full
    }
    // The ripple modifier is attached in both states. When adding is disabled, the caller's
    // callback is swapped for emptyAction(), so taps on a full tile never reach
    // onComparatorAddProductClick. Padding comes after the click modifier, so the tap area
    // includes the 16 dp inset.
    Column(
        modifier = modifier
            .clickableWithRipple(
                onClick = if (item.addingEnabled) onComparatorAddProductClick else emptyAction(),
            )
            .background(XDThemeValues.color.surface)
            .padding(16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The icon and its 12 dp gap appear only while adding is enabled, so a full tile shows
        // just the centred text.
        if (item.addingEnabled) {
            XDIcon(
                icon = XDResources.Icon.Plus24,
                tint = XDThemeValues.color.accent,
            )
            spacer(12.dp)
        }
        // The text keeps the accent colour in every state; only its wording changes.
        Text(
            text = stringResource(textRes),
            color = XDThemeValues.color.accent,
            textAlign = TextAlign.Center,
            style = XDThemeValues.typography.body,
        )
    }
}

/**
 * Rendered once for each value of ComparatorAddStatePreviewProvider, with a no-op click handler.
 */
@MethodMarker
@Composable
private fun ComparatorAddProductPreview(
    @PreviewParameter(ComparatorAddStatePreviewProvider::class) item: ComparatorAddProductItem,
) {
    ComparatorAddProduct(
        item = item,
        onComparatorAddProductClick = {},
    )
}

/**
 * Covers every combination of the two flags. Both entries with addingEnabled false render the same
 * full text, which shows that canChangeCategory has no effect there.
 */
private class ComparatorAddStatePreviewProvider : PreviewParameterProvider<ComparatorAddProductItem> {
    override val values = sequenceOf(
        ComparatorAddProductItem(
            addingEnabled = true,
            canChangeCategory = true,
        ),
        ComparatorAddProductItem(
            addingEnabled = false,
            canChangeCategory = false,
        ),
        ComparatorAddProductItem(
            addingEnabled = true,
            canChangeCategory = false,
        ),
        ComparatorAddProductItem(
            addingEnabled = false,
            canChangeCategory = true,
        ),
    )
}
