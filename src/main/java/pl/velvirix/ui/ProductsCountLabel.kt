package pl.velvirix.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Floating label over a list with the position of the first visible product, e.g. "7 of 120".
 */
@Composable
fun ProductsCountLabel(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = text,
        modifier = modifier
            .background(XDThemeValues.color.inverseSurface, RoundedCornerShape(XDThemeValues.radius.medium))
            .padding(horizontal = 12.dp, vertical = 6.dp),
        color = XDThemeValues.color.inverseText,
        style = XDThemeValues.typography.caption,
    )
}
