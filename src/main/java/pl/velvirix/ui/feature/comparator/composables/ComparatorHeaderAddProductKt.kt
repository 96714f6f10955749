/*
 * Draws the comparator header row for adding a product, using the item's flags to pick the label,
 * show or hide the plus icon, and decide whether the click callback is wired. When adding is
 * disabled, the row still gets a click handler, but emptyAction() replaces the callback and the
 * label reports the comparator as full.
 */
package pl.velvirix.ui.feature.comparator.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.lib_common.emptyAction
import pl.velvirix.ui.Composables
import pl.velvirix.ui.XDIcon
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.clickableWithRipple
import pl.velvirix.ui.common.MethodMarker

@Composable
fun ComparatorHeaderAddProduct(
    modifier: Modifier,
    item: ComparatorHeaderAddProductItem,
    onComparatorHeaderAddProductClick: () -> Unit
) {
    // Branch order matters because the full label wins whenever adding is disabled, so
    // addingEnabled=false with canChangeCategory=true still shows comparator_full;
    // canChangeCategory only picks between the two add labels.
    val textId = when  {
        !item.addingEnabled -> R.string.comparator_full
        item.canChangeCategory -> R.string.comparator_add_product_or_change_category
        else -> R.string.comparator_add_product
    }
    // The click modifier comes before the background and padding, so the clickable area is the
    // whole 64 dp row, padding included.
    Row(
        modifier = modifier
            .height(64.dp)
            .clickableWithRipple(
                onClick = if (item.addingEnabled) onComparatorHeaderAddProductClick else emptyAction()
            )
            .background(XDThemeValues.color.surface)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The icon and its 12 dp spacer are added together, so a disabled row starts directly with
        // the text.
        if (item.addingEnabled) {
            XDIcon(
                icon = XDResources.Icon.Plus20,
                tint = XDThemeValues.color.accent
            )
            Composables.spacer(12.dp)
        }
        Text(
            text = stringResource(id = textId),
            color = XDThemeValues.color.accent,
            style = XDThemeValues.typography.body
        )
    }
}

@MethodMarker
@Composable
private fun ComparatorAddProductPreview(
    @PreviewParameter(ComparatorHeaderAddProductPreviewProvider::class)
    item: ComparatorHeaderAddProductItem
) {
    ComparatorHeaderAddProduct(
        modifier = Modifier.fillMaxWidth(),
        item = item,
        onComparatorHeaderAddProductClick = { }
    )
}
