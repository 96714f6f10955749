package pl.velvirix.ui.util

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/**
 * Additional ellipse width in pixels, depending on orientation and screen width.
 */
@Composable
fun Configuration.getEllipseAdditionalWidthPx(): Float = with(LocalDensity.current) {
    // A width of exactly 600 dp still counts as a phone.
    val isTablet = screenWidthDp > 600
    val isLandscapeOrientation = orientation == Configuration.ORIENTATION_LANDSCAPE
    val paddingToFitInEllipseDp = when {
        isLandscapeOrientation && isTablet -> 520 // Tablet Landscape Orientation
        isLandscapeOrientation -> 96 // Phone Landscape Orientation
        isTablet -> 144 // Tablet Portrait Orientation
        else -> 56 // Phone Portrait Orientation
    }
    // For example, 56 dp at density 2.75 gives 154 px.
    paddingToFitInEllipseDp.dp.toPx()
}
