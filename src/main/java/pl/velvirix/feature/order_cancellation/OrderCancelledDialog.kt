/*
 * Shows an order-cancellation notice inside a drawer with a transparent container, so only the
 * column's surface background is drawn. The notice is a line with the order number emphasised, a
 * helper message and a full-width button whose click calls the caller's close lambda. The
 * composable keeps no state of its own apart from the remembered scroll position, and the preview
 * renders it with a sample number and a no-op close.
 */
package pl.velvirix.feature.order_cancellation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import pl.velvirix.lib_composables.DrawerContent
import pl.velvirix.ui.VerticalSpacer
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDHelper
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import resources.R
import pl.velvirix.ui.xdButton

@Composable
fun OrderCancelledDialog(
    orderNumber: String,
    close: () -> Unit
) {
    DrawerContent(
        containerColor = Color.Transparent
    ) {
        // The background comes before padding, so the surface colour also fills the 24dp side
        // gutters. verticalScroll lets the content scroll when it is taller than the drawer.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(XDThemeValues.color.surface)
                .padding(horizontal = 24.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // Only the order number gets the highlight colour and bold weight; the label and the
            // separating space keep the textDefault colour set on the Text.
            Text(
                text = buildAnnotatedString {
                    append(stringResource(R.string.order_cancelled_order_number))
                    append(" ")
                    withStyle(
                        SpanStyle(
                            color = XDThemeValues.color.textHighlight,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(orderNumber)
                    }
                },
                color = XDThemeValues.color.textDefault,
                style = XDThemeValues.typography.body
            )
            VerticalSpacer(16.dp)
            // The helper message takes the full width, so it lines up with the button below it.
            XDHelper(
                message = stringResource(R.string.order_cancelled_message),
                modifier = Modifier.fillMaxWidth()
            )
            VerticalSpacer(32.dp)
            // Clicking passes straight to close with no extra logic, so the caller decides how the
            // drawer is dismissed.
            xdButton(
                text = stringResource(R.string.order_cancelled_close),
                onClick = close,
                modifier = Modifier.fillMaxWidth(),
                size = XDButton.Size.L
            )
            // The bottom spacer keeps the button clear of the drawer's lower edge, which matters
            // most once the content scrolls.
            VerticalSpacer(24.dp)
        }
    }
}

/**
 * Marked for preview only; its no-op close means clicking the button there does nothing.
 */
@MethodMarker
@Composable
private fun OrderCancelledDialogPreview() {
    OrderCancelledDialog(
        orderNumber = "2137",
        close = { }
    )
}
