package pl.velvirix.ui.resources

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Suffix equals the default dp size, except radius_100; copy() can change one radius and keep the
 * rest.
 */
data class XDRadiuses(
    val radius_0: Dp = 0.dp,
    val radius_2: Dp = 2.dp,
    val radius_4: Dp = 4.dp,
    val radius_8: Dp = 8.dp,
    val radius_10: Dp = 10.dp,
    val radius_12: Dp = 12.dp,
    val radius_14: Dp = 14.dp,
    val radius_16: Dp = 16.dp,
    val radius_18: Dp = 18.dp,
    val radius_20: Dp = 20.dp,
    val radius_24: Dp = 24.dp,
    val radius_28: Dp = 28.dp,
    // Large enough to fully round any corner.
    val radius_100: Dp = 10000.dp
) {
    // Names the screens and components read; each is one of the radii above.
    val small: Dp get() = radius_4
    val regular: Dp get() = radius_8
    val medium: Dp get() = radius_12
    val card: Dp get() = radius_12
    val large: Dp get() = radius_16
    val container: Dp get() = radius_16
}
