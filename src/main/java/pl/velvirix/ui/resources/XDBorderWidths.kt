package pl.velvirix.ui.resources

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Defaults are 1dp and 2dp. As a data class, copy can override either width.
 */
data class XDBorderWidths(
    val border_width_m: Dp = 1.dp,
    val border_width_l: Dp = 2.dp,
)
