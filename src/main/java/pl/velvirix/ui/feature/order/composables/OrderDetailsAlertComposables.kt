/*
 * Shows an order-details alert by resolving the item's deferred message with the current Android
 * context and mapping its variant to an XDAlert variant. A close click hands the whole item back
 * to the caller.
 */
package pl.velvirix.ui.feature.order.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDAlert
import pl.velvirix.ui.common.MethodMarker

@Composable
fun OrderDetailsAlert(
    item: OrderDetailsAlertItem,
    onCloseClick: (OrderDetailsAlertItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The message is resolved here, during composition, because resolving needs the Context from
    // LocalContext.
    val message = item.message.resolve(LocalContext.current)
    XDAlert(
        message,
        modifier,
        item.variant.toUiModel(),
    ) { onCloseClick(item) }
}

@MethodMarker
@Composable
private fun OrderDetailsAlertItemContentPreview(variant: OrderDetailsAlertItem.Variant) {
    OrderDetailsAlert(
        item = OrderDetailsAlertItem(
            message = "OrderDetailsAlertItemContentPreview".toDeferrableString(),
            variant = variant,
        ),
        onCloseClick = {},
    )
}

/**
 * This is an exhaustive when expression, so Succeeded maps to Success and Failed maps to Danger,
 * and any new item variant needs its own branch here.
 */
private fun OrderDetailsAlertItem.Variant.toUiModel(): XDAlert.Variant =
    when (this) {
        OrderDetailsAlertItem.Variant.Succeeded -> XDAlert.Variant.Success
        OrderDetailsAlertItem.Variant.Failed -> XDAlert.Variant.Danger
    }
