/*
 * Composable that draws one design-system icon centered in a Box. The icon's drawable resource is
 * loaded as a painter and drawn at the size carried by the icon value. It is tinted with the
 * theme's default icon color unless the caller passes another tint, and the content description
 * defaults to an empty string rather than null.
 */
package pl.velvirix.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.common.MethodMarker

@MethodMarker
@Composable
fun XDIcon(
    modifier: Modifier = Modifier,
    icon: XDResources.Icon = XDResources.Icon.BasketAdd20,
    tint: Color = XDThemeValues.color.iconDefault,
    contentDescription: String? = "",
) {
    // The caller's modifier sizes only the Box, while the inner Icon keeps the icon's own size.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        val iconPainter =
            painterResource(
                id = icon.drawableRes,
            )
        Icon(
            painter = iconPainter,
            contentDescription = contentDescription,
            modifier =
                Modifier
                    .size(
                        icon.size.value.dp,
                    ).testTag("icon"),
            tint = tint,
        )
    }
}
