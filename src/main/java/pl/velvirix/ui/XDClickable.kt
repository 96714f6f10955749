package pl.velvirix.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The design system's clickable: a bounded ripple in the theme's colour. A disabled element gets
 * no click handling at all.
 */
@Composable
fun Modifier.xdClickable(onClick: () -> Unit, enabled: Boolean = true): Modifier =
    clickableWithRipple(onClick = onClick, clickable = enabled)
