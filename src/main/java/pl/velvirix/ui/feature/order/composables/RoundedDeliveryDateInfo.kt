/*
 * Shows a delivery-date message as padded, non-clickable text on a rounded, themed background. In
 * the light theme a one-dp border is drawn around it, while the dark theme shows only the
 * background.
 */
package pl.velvirix.ui.feature.order.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary

@Composable
fun RoundedDeliveryDateInfo(
    item: RoundedDeliveryDateInfoItem,
    modifier: Modifier = Modifier,
) {
    val radius = RoundedCornerShape(XDThemeValues.radius.medium)
    val text = item.text
    val baseModifier = modifier
        .background(color = XDThemeValues.color.background, shape = radius)
    // The border is drawn only in the light theme
    val drawModifier = if (isSystemInDarkTheme()) {
        baseModifier
    } else {
        baseModifier
            .border(width = 1.dp, color = XDThemeValues.color.border, shape = radius)
    }

    // Padding comes after the background and border, so the 16 dp inset lies inside the rounded
    // frame and not around it.
    Text(
        modifier = drawModifier
            .padding(16.dp),
        text = text,
        color = XDThemeValues.color.text,
        style = XDThemeValues.typography.textStyle,
    )
}

/**
 * Previews the box with a sample Polish pickup-date sentence.
 */
@Composable
@MethodMarkerSecondary
private fun RoundedDeliveryDateInfoPreview() {
    RoundedDeliveryDateInfo(
        item = RoundedDeliveryDateInfoItem(text = "Zamówienie odbierzesz jutro, 2.02"),
    )
}
