package pl.velvirix.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * The design system's clickable: a ripple in the theme's colour, bounded to the element unless
 * bounded is false. A disabled element gets no click handling at all. A caller that reads the
 * press, hover or focus state passes its own interactionSource.
 */
@Composable
fun Modifier.xdClickable(
    onClick: () -> Unit,
    enabled: Boolean = true,
    bounded: Boolean = true,
    interactionSource: MutableInteractionSource? = null,
): Modifier =
    clickableWithRipple(
        onClick = onClick,
        interactionSource = interactionSource ?: remember { MutableInteractionSource() },
        bounded = bounded,
        clickable = enabled,
    )
