package pl.velvirix.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A square gap of size, so the same call spaces items in a Row and in a Column. Passing only
 * width or only height gives a gap along that axis alone.
 */
@Composable
fun spacer(size: Dp = 0.dp, width: Dp = size, height: Dp = size) {
    Spacer(Modifier.size(width = width, height = height))
}

/**
 * The receiver is the gap's size, as in spacer(size).
 */
@Composable
fun Dp.spacer() {
    spacer(this)
}

@Composable
fun XDSpacer(space: Dp) {
    Spacer(Modifier.size(space))
}

@Composable
fun Gap(size: Dp) {
    Spacer(Modifier.size(size))
}

@Composable
fun VerticalSpacer(height: Dp) {
    Spacer(Modifier.height(height))
}

@Composable
fun verticalSpacer(height: Dp) {
    Spacer(Modifier.height(height))
}

@Composable
fun hSpacer(height: Dp) {
    Spacer(Modifier.height(height))
}

@Composable
fun HorizontalSpacer(width: Dp) {
    Spacer(Modifier.width(width))
}

@Composable
fun wSpacer(width: Dp) {
    Spacer(Modifier.width(width))
}
