/*
 * Shows an AlertItem as an info-style XDAlert. It resolves the deferred message with the
 * composition's current Context and passes the close tap on to the caller.
 */
package pl.velvirix.ui.feature.order.list.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.XDAlert
import pl.velvirix.ui.common.XDPreview

@Composable
fun Alert(
    item: AlertItem,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Padding is chained after the caller's modifier, so it sits inside any size or background the
    // caller set.
    XDAlert(
        text = item.message.resolve(LocalContext.current),
        modifier = modifier.padding(16.dp),
        variant = XDAlert.Variant.Info,
        onClose = { onCloseClick() },
    )
}

@XDPreview
@Composable
private fun AlertPreview() {
    Alert(
        item = AlertItem(message = "AlertItem".toDeferrableString()),
        onCloseClick = {},
    )
}
