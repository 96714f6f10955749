package pl.velvirix.ui.util

import android.annotation.SuppressLint
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import pl.velvirix.ui.XDThemeValues

// The fading edges of FadingEdge.kt under the names the screens call them by.

/**
 * Fades both the top and the bottom edge of a vertically scrolled content.
 */
@SuppressLint("ComposableModifierFactory")
@Composable
fun Modifier.fadingEdge(
    scrollState: ScrollState,
    edgeWidth: Dp = XDThemeValues.shadow.elevation,
    color: Color = XDThemeValues.color.background,
) = verticalFadingEdge(scrollState, edgeWidth, color)

@SuppressLint("ComposableModifierFactory")
@Composable
fun Modifier.topFadingEdgeForScrollState(
    scrollState: ScrollState,
    edgeWidth: Dp = XDThemeValues.shadow.elevation,
    color: Color = XDThemeValues.color.background,
) = topFadingEdge(scrollState, edgeWidth, color)

@SuppressLint("ComposableModifierFactory")
@Composable
fun Modifier.horizontalFadingEdgeForScrollState(
    scrollState: ScrollState,
    edgeWidth: Dp = XDThemeValues.shadow.elevation,
    color: Color = XDThemeValues.color.background,
) = horizontalFadingEdge(scrollState, edgeWidth, color)

@SuppressLint("ComposableModifierFactory")
@Composable
fun Modifier.horizontalFadingEdgeForLazyList(
    lazyListState: LazyListState,
    edgeWidth: Dp = XDThemeValues.shadow.elevation,
    color: Color = XDThemeValues.color.background,
) = horizontalFadingEdge(lazyListState, edgeWidth, color)
