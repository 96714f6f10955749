package pl.velvirix.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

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
