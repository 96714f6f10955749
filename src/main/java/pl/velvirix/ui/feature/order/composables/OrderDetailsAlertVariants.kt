/*
 * Supplies the Failed and Succeeded variants as preview parameters, so each one gets its own
 * preview.
 */
package pl.velvirix.ui.feature.order.composables

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

private class OrderDetailsAlertVariants : PreviewParameterProvider<OrderDetailsAlertItem.Variant> {
    override val values = sequenceOf(
        OrderDetailsAlertItem.Variant.Failed,
        OrderDetailsAlertItem.Variant.Succeeded
    )
}
