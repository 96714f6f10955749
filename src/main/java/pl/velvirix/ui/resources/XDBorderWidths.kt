package pl.velvirix.ui.resources

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Defaults are 1dp and 2dp. As a data class, copy can override either width.
 */
data class XDBorderWidths(
    val border_width_m: Dp = 1.dp,
    val border_width_l: Dp = 2.dp,
) {
    // Names the components read; each is one of the widths above.
    val thin: Dp get() = border_width_m
    val small: Dp get() = border_width_m
    val normal: Dp get() = border_width_m
    val regular: Dp get() = border_width_m
    val medium: Dp get() = border_width_m
    val card: Dp get() = border_width_m
    val badge: Dp get() = border_width_m
    val selected: Dp get() = border_width_l
}
