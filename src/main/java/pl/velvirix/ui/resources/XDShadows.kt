package pl.velvirix.ui.resources

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Suffix is the default dp size padded to two digits: shadow_08 is 8.dp.
 */
data class XDShadows(
    val shadow_02: Dp = 2.dp,
    val shadow_04: Dp = 4.dp,
    val shadow_08: Dp = 8.dp
) {
    // The shadow the components read by name.
    val elevation: Dp get() = shadow_04
}
