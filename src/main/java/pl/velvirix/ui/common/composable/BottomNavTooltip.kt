/*
 * Shows a tooltip card in the arrow-bubble shape, with a message above a single dismiss button,
 * plus a preview that renders it with fixed sample text.
 */
package pl.velvirix.ui.common.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDButton
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.spacer
import pl.velvirix.ui.util.dpToComposePx

@Composable
fun BottomNavTooltip(
    message: String,
    buttonMessage: String,
    onDismiss: () -> Unit
) {
    // ArrowBubbleShape takes plain floats, so each dp size is passed through dpToComposePx first.
    val shape = ArrowBubbleShape(
        radius = 12.dp.dpToComposePx(),
        arrowWidth = 24.dp.dpToComposePx(),
        arrowHeight = 11.dp.dpToComposePx(),
        arrowOffsetFromEnd = 13.dp.dpToComposePx()
    )

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 12.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        // Shadow and background use the same shape, so both follow the arrow. The 16dp padding
        // comes after them and insets only the content, not the bubble. The 11dp arrow drawn below
        // the column fits within the Box's 12dp vertical padding.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .shadow(
                    elevation = XDThemeValues.shadow.elevation,
                    shape = shape
                )
                .background(XDThemeValues.color.background, shape)
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = message,
                color = XDThemeValues.color.textPrimary,
                style = XDThemeValues.typography.body,
            )
            spacer(12.dp)
            // Clicking only forwards to onDismiss. The tooltip holds no visibility state of its
            // own, so the caller must stop showing it.
            XDButton(
                text = buttonMessage,
                onClick = onDismiss,
                variant = XDButton.Variant.Invisible,
                palette = XDThemeValues.colorPalette.neutral,
                size = XDButton.Size.L
            )
        }
    }
}

@MethodMarker
@Composable
fun ShoppingListTooltipPreview() {
    BottomNavTooltip(
        message = "Listy zakupowe znajdziesz teraz w panelu klienta",
        buttonMessage = "Rozumiem",
        onDismiss = {}
    )
}
