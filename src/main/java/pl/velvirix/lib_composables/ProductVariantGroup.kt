package pl.velvirix.lib_composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import pl.velvirix.lib_ui_common.product_variants.ProductVariantItem
import pl.velvirix.ui.composable.XDProductVariantGroup

/**
 * One variant group of a product, drawn by the design system's variant group; every click is
 * reported with the group or variant item it came from.
 */
@Composable
fun ProductVariantGroup(
    group: ProductVariantGroupItem,
    onProductShowMoreVariantsClick: (ProductVariantGroupItem) -> Unit,
    onProductVariantClick: (ProductVariantItem) -> Unit,
    onTitleClick: (ProductVariantGroupItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    XDProductVariantGroup(
        data = group.toUiState(LocalContext.current),
        onProductShowMoreVariantsClick = { onProductShowMoreVariantsClick(group) },
        onProductVariantClick = { onProductVariantClick(it.toProductVariantItem()) },
        onTitleClick = { onTitleClick(group) },
        modifier = modifier,
    )
}
