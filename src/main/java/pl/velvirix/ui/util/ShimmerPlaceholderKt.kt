/*
 * Adds an accompanist placeholder over the content while visible is true. It is drawn in the given
 * color, clipped to a rounded shape with the theme's small radius, and overlaid with a shimmer
 * highlight.
 */
package pl.velvirix.ui.util

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import com.google.accompanist.placeholder.PlaceholderHighlight
import com.google.accompanist.placeholder.placeholder
import com.google.accompanist.placeholder.shimmer
import pl.velvirix.ui.XDThemeValues

@Composable
fun Modifier.shimmerPlaceholder(
    visible: Boolean,
    color: Color = XDThemeValues.color.placeholder
): Modifier = then(
    Modifier.composed {
        // Inside composed, the radius and highlight color are read from XDThemeValues when the
        // element's modifier is materialized; the fill color comes from the caller's argument.
        placeholder(
            visible = visible,
            color = color,
            shape = RoundedCornerShape(XDThemeValues.radius.small),
            highlight = PlaceholderHighlight.shimmer(
                highlightColor = XDThemeValues.color.placeholderHighlight
            )
        )
    }
)
