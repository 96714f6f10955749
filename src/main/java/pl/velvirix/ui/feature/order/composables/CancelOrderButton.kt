/*
 * Draws a cancel-order button: an invisible-variant button with the localized label, inside a Box
 * that carries the caller's modifier, plus a preview with a no-op click.
 */
package pl.velvirix.ui.feature.order.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import pl.velvirix.R
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.xdButton
import pl.velvirix.ui.common.MethodMarker

@Composable
fun CancelOrderButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
    ) {
        // Fills the Box's width, so the caller's modifier decides how wide the button is.
        xdButton(
            text = stringResource(R.string.cancel_order_button),
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            variant = XDButton.Variant.Invisible
        )
    }
}

@MethodMarker
@Composable
private fun CancelOrderButtonPreview() {
    CancelOrderButton(
        onClick = {}
    )
}
