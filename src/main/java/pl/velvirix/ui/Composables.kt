/*
 * Wraps the foundation Spacer into fixed empty gaps: height only, width only, square, or separate
 * width and height. Each gap is built from a single size modifier on one Spacer.
 */
package pl.velvirix.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun HSpacer(height: Dp) {
    Spacer(Modifier.height(height))
}

@Composable
fun WSpacer(width: Dp) {
    Spacer(Modifier.width(width))
}

@Composable
fun Spacer(size: Dp) {
    Spacer(Modifier.size(size))
}

/**
 * The gaps above under the names screens call them by through Composables.
 */
object Composables {

    /**
     * Width and height default to size, so spacer(8.dp) gives an 8 by 8 gap and spacer(width =
     * 4.dp) gives a 4 by 0 gap.
     */
    @Composable
    fun spacer(size: Dp = 0.dp, width: Dp = size, height: Dp = size) {
        Spacer(Modifier.size(width = width, height = height))
    }

    @Composable
    fun Spacer(size: Dp) {
        Spacer(Modifier.size(size))
    }

    @Composable
    fun wSpacer(width: Dp) {
        Spacer(Modifier.width(width))
    }
}
