/*
 * Shows an order's cancellation status as an info alert, with an optional action button. Both
 * strings are resolved against the current Context, and clicking the button passes the whole item
 * back to the caller.
 */
package pl.velvirix.ui.feature.order.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDAlert
import pl.velvirix.ui.common.MethodMarker

@Composable
fun OrderCancellationStatusAlert(
    item: OrderCancellationStatusAlertItem,
    onClick: (OrderCancellationStatusAlertItem) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val description = item.message.resolve(context)
    val variant = XDAlert.Variant.Info
    // The button exists only when a label is given; otherwise the alert has no primary action.
    val action = item.mainActionLabel?.resolve(context)?.let {
        // The callback receives the full item rather than just the click.
        XDAlert.ActionButton2(label = it) { onClick(item) }
    }
    XDAlert(
        text = description,
        modifier = modifier,
        variant = variant,
        primaryAction = action
    )
}

@MethodMarker
@Composable
private fun OrderCancellationStatusAlertPreview() {
    OrderCancellationStatusAlert(
        item = OrderCancellationStatusAlertItem(
            message = "OrderCancellationStatusAlertContentPreview".toDeferrableString(),
            mainActionLabel = "Button".toDeferrableString()
        ),
        onClick = {}
    )
}
