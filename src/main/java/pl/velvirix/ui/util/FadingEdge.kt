/*
 * Draws colour gradients over the edges of scrollable content to hint that more lies beyond. Each
 * modifier draws the content first and then overlays bands that fade from the given colour to
 * transparent. The ScrollState versions read value and maxValue while drawing and scale each
 * band's alpha with the distance left to scroll. The LazyListState versions copy layout info into
 * remembered state from a snapshotFlow collector and show either a full band or none, depending on
 * whether the first or last item sits at the viewport edge. The top-only helpers forward to the
 * vertical versions with bottom set to false.
 */
package pl.velvirix.ui.util

import android.annotation.SuppressLint
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDThemeValues

/**
 * Top-only variant that forwards to verticalFadingEdge with the bottom band disabled.
 */
@SuppressLint("ComposableModifierFactory")
@Composable
fun Modifier.topFadingEdge(
    scrollState: ScrollState,
    length: Dp = XDThemeValues.shadow.elevation,
    color: Color = XDThemeValues.color.background,
) = verticalFadingEdge(scrollState, length, color, bottom = false)

/**
 * Lazy-list top-only variant; offset is passed through and lifts the band above the node's top
 * bound.
 */
@SuppressLint("ComposableModifierFactory")
@Composable
fun Modifier.topFadingEdge(
    lazyListState: LazyListState,
    length: Dp = XDThemeValues.shadow.elevation,
    color: Color = XDThemeValues.color.background,
    offset: Dp = 0.dp,
) = verticalFadingEdge(lazyListState, length, color, bottom = false, offset = offset)

/**
 * The alpha of each band grows with the distance scrolled from that edge and is full once it
 * equals length. With length 16px and scroll value 4px the top band is drawn at alpha 0.25, and at
 * value 0 it is invisible. scrollState is read while drawing, so scrolling triggers a redraw here.
 */
@SuppressLint("ComposableModifierFactory")
@Composable
fun Modifier.verticalFadingEdge(
    scrollState: ScrollState,
    length: Dp = XDThemeValues.shadow.elevation,
    color: Color = XDThemeValues.color.background,
    top: Boolean = true,
    bottom: Boolean = true,
) = drawWithContent {
    val lengthPx = length.toPx()
    // Content is drawn first so that the gradients paint over it.
    drawContent()
    val colors = listOf(color, Color.Transparent)

    if (top) {
        drawRect(
            brush = Brush.verticalGradient(
                colors = colors,
                startY = 0f,
                endY = lengthPx
            ),
            alpha = scrollState.value.toFloat().coerceAtMost(lengthPx) / lengthPx
        )
    }

    // The bottom alpha uses the scroll still left, maxValue - value, so at the end of the scroll
    // it is 0 and the band disappears.
    if (bottom) {
        drawRect(
            brush = Brush.verticalGradient(
                colors = colors.reversed(),
                startY = size.height - lengthPx,
                endY = size.height
            ),
            alpha = (scrollState.maxValue.toFloat() - scrollState.value).coerceAtMost(lengthPx) / lengthPx
        )
    }
}

/**
 * Unlike the ScrollState version, each band is all or nothing: it shows at full length whenever
 * the list is not resting at that edge, with no alpha ramp. The layout state starts as an empty
 * list, so nothing is drawn until the first layout is collected.
 */
@SuppressLint("ComposableModifierFactory")
@Composable
fun Modifier.verticalFadingEdge(
    lazyListState: LazyListState,
    length: Dp = XDThemeValues.shadow.elevation,
    color: Color = XDThemeValues.color.background,
    top: Boolean = true,
    bottom: Boolean = true,
    offset: Dp = 0.dp,
) = composed {
    val visibleItems = remember { mutableStateOf(emptyList<LazyListItemInfo>()) }
    val lastIndex = remember { mutableIntStateOf(0) }
    val viewportEndOffset = remember { mutableIntStateOf(0) }
    val viewportStartOffset = remember { mutableIntStateOf(0) }

    // Keyed on the list state, so a new state restarts collection; each layoutInfo snapshot is
    // copied into the remembered states read below.
    LaunchedEffect(lazyListState) {
        snapshotFlow { lazyListState.layoutInfo }.collect { layoutInfo ->
            // Sticky headers are left out of the visible items
            visibleItems.value = layoutInfo.visibleItemsInfo.filter { it.contentType != LazyFadingStickyHeaderItemContentType }
            // With an empty list this becomes -1.
            lastIndex.value = layoutInfo.totalItemsCount - 1
            viewportEndOffset.value = layoutInfo.viewportEndOffset
            viewportStartOffset.value = layoutInfo.viewportStartOffset
        }
    }

    // Fades to the given colour at zero alpha, so the transparent stop keeps its RGB, where the
    // ScrollState versions use Color.Transparent.
    val transparent = color.copy(alpha = 0f)

    drawWithContent {
        val lengthPx = length.toPx()
        val offsetPx = offset.toPx()
        val colors = listOf(color, transparent)

        // With fewer than two visible items neither band is drawn. Otherwise the top band shows
        // when the first visible item is not index 0 or has moved off offset 0; for example, item
        // 0 at offset -30 means the list is scrolled.
        val topFade = derivedStateOf {
            when {
                visibleItems.value.size < 2 -> 0f
                visibleItems.value.first().index != 0 || visibleItems.value.first().offset != 0 -> lengthPx
                else -> 0f
            }
        }
        val bottomFade = derivedStateOf {
            when {
                visibleItems.value.size < 2 -> 0f
                // The bottom band shows when the last item is not visible, or when the end of the
                // last visible item passes viewportEndOffset + viewportStartOffset. With start 0,
                // end 1000, offset 900 and size 150, 1050 - 1000 = 50 > 0, so it fades; an item
                // ending exactly at 1000 gives 0 and no fade.
                visibleItems.value.last().index != lastIndex.value ||
                        visibleItems.value.last().offset + visibleItems.value.last().size - viewportEndOffset.value >
                        viewportStartOffset.value -> lengthPx
                else -> 0f
            }
        }

        drawContent()

        // offset lifts the band above the node: with offset 8px the gradient and the rect span y
        // -8 to length - 8.
        if (topFade.value > 0f && top) {
            drawRect(
                brush = Brush.verticalGradient(
                    colors = colors,
                    startY = -offsetPx,
                    endY = -offsetPx + topFade.value
                ),
                topLeft = Offset(0f, -offsetPx),
                size = Size(size.width, topFade.value)
            )
        }

        // offset pushes the band below the bottom bound by the same amount.
        if (bottomFade.value > 0f && bottom) {
            drawRect(
                brush = Brush.verticalGradient(
                    colors = colors.reversed(),
                    startY = size.height - bottomFade.value + offsetPx,
                    endY = size.height + offsetPx
                ),
                topLeft = Offset(0f, size.height - bottomFade.value + offsetPx),
                size = Size(size.width, bottomFade.value)
            )
        }
    }
}

/**
 * The start band's x range follows scrollState.value, which keeps it at the left of the visible
 * window when the drawn area is the whole scrolled content. Its alpha ramps with the scroll, as in
 * verticalFadingEdge.
 */
@SuppressLint("ComposableModifierFactory")
@Composable
fun Modifier.horizontalFadingEdge(
    scrollState: ScrollState,
    length: Dp = XDThemeValues.shadow.elevation,
    color: Color = XDThemeValues.color.background,
) = drawWithContent {
    val fadingEdgeWidthPx = length.toPx()
    drawContent()
    val startColors = listOf(color, Color.Transparent)
    val endColors = listOf(Color.Transparent, color)

    drawRect(
        brush = Brush.horizontalGradient(
            colors = startColors,
            startX = scrollState.value.toFloat(),
            endX = scrollState.value.toFloat() + fadingEdgeWidthPx
        ),
        alpha = scrollState.value.toFloat().coerceAtMost(fadingEdgeWidthPx) / fadingEdgeWidthPx
    )

    // The end band's right edge is size.width - maxValue + value. For content 500px wide with
    // maxValue 200 (a 300px window) and value 50, this is 350, the window's right edge. Its alpha
    // ramps with the scroll left, maxValue - value.
    drawRect(
        brush = Brush.horizontalGradient(
            colors = endColors,
            startX = size.width - scrollState.maxValue.toFloat() + scrollState.value.toFloat() - fadingEdgeWidthPx,
            endX = size.width - scrollState.maxValue.toFloat() + scrollState.value.toFloat(),
        ),
        alpha = (scrollState.maxValue.toFloat() - scrollState.value.toFloat()).coerceAtMost(fadingEdgeWidthPx) / fadingEdgeWidthPx
    )
}

/**
 * Horizontal counterpart of the lazy vertical version, with the same all-or-nothing edge checks
 * but no sticky-header filtering and no flags to turn off either side.
 */
@SuppressLint("ComposableModifierFactory")
@Composable
fun Modifier.horizontalFadingEdge(
    lazyListState: LazyListState,
    length: Dp = XDThemeValues.shadow.elevation,
    color: Color = XDThemeValues.color.background,
    offset: Dp = 0.dp,
) = composed {
    val visibleItems = remember { mutableStateOf(emptyList<LazyListItemInfo>()) }
    val lastIndex = remember { mutableIntStateOf(0) }
    val viewportEndOffset = remember { mutableIntStateOf(0) }
    val viewportStartOffset = remember { mutableIntStateOf(0) }

    LaunchedEffect(lazyListState) {
        snapshotFlow { lazyListState.layoutInfo }.collect { layoutInfo ->
            visibleItems.value = layoutInfo.visibleItemsInfo
            lastIndex.value = layoutInfo.totalItemsCount - 1
            viewportEndOffset.value = layoutInfo.viewportEndOffset
            viewportStartOffset.value = layoutInfo.viewportStartOffset
        }
    }

    drawWithContent {
        val lengthPx = length.toPx()
        val offsetPx = offset.toPx()
        val startColors = listOf(color, Color.Transparent)
        val endColors = listOf(Color.Transparent, color)

        val start = derivedStateOf {
            when {
                visibleItems.value.size < 2 -> 0f
                visibleItems.value.first().index != 0 || visibleItems.value.first().offset != 0 -> lengthPx
                else -> 0f
            }
        }
        val end = derivedStateOf {
            when {
                visibleItems.value.size < 2 -> 0f
                visibleItems.value.last().index != lastIndex.value ||
                        visibleItems.value.last().offset + visibleItems.value.last().size - viewportEndOffset.value >
                        viewportStartOffset.value -> lengthPx
                else -> 0f
            }
        }

        drawContent()

        // The start band always spans lengthPx, which equals start.value whenever it is drawn;
        // offset shifts it left past the start bound.
        if (start.value > 0f) {
            drawRect(
                brush = Brush.horizontalGradient(
                    colors = startColors,
                    startX = -offsetPx,
                    endX = -offsetPx + lengthPx
                ),
                topLeft = Offset(-offsetPx, 0f),
                size = Size(lengthPx, size.height)
            )
        }

        // The end band shifts right past the end bound by offset.
        if (end.value > 0f) {
            drawRect(
                brush = Brush.horizontalGradient(
                    colors = endColors,
                    startX = size.width - end.value + offsetPx,
                    endX = size.width + offsetPx
                ),
                topLeft = Offset(size.width - end.value + offsetPx, 0f),
                size = Size(end.value, size.height)
            )
        }
    }
}

/**
 * Items with this contentType are left out of the vertical lazy edge checks, so a header held at
 * the top is not taken for the first item sitting at offset 0.
 */
private const val LazyFadingStickyHeaderItemContentType = "FadingEdgeStickyHeaderItemContentType"
