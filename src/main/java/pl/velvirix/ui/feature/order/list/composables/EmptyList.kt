/*
 * Draws the empty state of the active-orders list: a fixed string resource in secondary text
 * colour and body style, centred in a Box.
 */
package pl.velvirix.ui.feature.order.list.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import pl.velvirix.R
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.XDPreview

@XDPreview
@Composable
fun EmptyList(
    modifier: Modifier = Modifier
) {

    // Box wraps its content by default, so the centring only shows when the caller's modifier
    // gives it more room.
    Box(
        modifier, contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(R.string.label_orders_active_empty),
            color = XDThemeValues.color.textSecondary,
            style = XDThemeValues.typography.body
        )
    }
}
