/*
 * Renders a products count line from a ProductsCountItem as a pluralised string on the primary
 * background. A private preview shows it with a sample count.
 */
package pl.velvirix.ui.feature.products.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker

@Composable
fun ProductsCount(item: ProductsCountItem, modifier: Modifier = Modifier) {
    // item.count only selects the plural form, and the empty spread array passes no format
    // arguments. The background is applied before the padding, so it also fills the 16 by 12 dp
    // inset.
    Text(
        text = pluralStringResource(R.plurals.products_count_on_listing_plural, item.count, *arrayOf<Any>()),
        modifier = modifier
            .background(XDThemeValues.color.backgroundPrimary)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        color = XDThemeValues.color.textSecondary,
        style = XDThemeValues.typography.bodySmall,
    )
}

/**
 * Preview entry point that renders the count line with 2137 products.
 */
@MethodMarker
@Composable
private fun ProductsCountPreview() {
    ProductsCount(
        item = ProductsCountItem(
            count = 2137,
        ),
    )
}
