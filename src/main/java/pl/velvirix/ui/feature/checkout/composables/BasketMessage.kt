/*
 * Shows a basket message as a closable XDAlert. When the alert is closed, the whole item is handed
 * back to the caller.
 */
package pl.velvirix.ui.feature.checkout.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import pl.velvirix.ui.XDAlert
import pl.velvirix.ui.common.MethodMarker

@Composable
fun BasketMessage(
    item: BasketMessageItem,
    onCloseActionClick: (BasketMessageItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The close lambda passes the rendered item itself, so a caller showing several messages can
    // tell which one was closed.
    XDAlert(
        text = item.message,
        modifier = modifier,
        variant = item.variant,
        onClose = { onCloseActionClick(item) },
    )
}

@MethodMarker
@Composable
private fun BasketMessagePreview(variant: XDAlert.Variant) {
    BasketMessage(
        item = BasketMessageItem("message", variant),
        onCloseActionClick = {}
    )
}
