/*
 * Helpers for measuring, colouring and sizing UI, for both classic Views and Compose. View code
 * uses MeasureSpec adjustments, dp and sp to pixel conversions through display metrics, and
 * on-screen positions. Colours get their alpha replaced from an opacity resource. Composables
 * convert units with LocalDensity and remember either a previous value or the list items currently
 * visible.
 */
package pl.velvirix.ui.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import pl.velvirix.ui.XDResources
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Shifts the size inside a measure spec by delta and keeps its mode. AT_MOST 100 with delta -30
 * gives AT_MOST 70, and with delta -150 the size is clamped to 0.
 */
internal fun adjustMeasureSpec(
    measureSpec: Int,
    delta: Int
): Int {
    val mode = View.MeasureSpec.getMode(measureSpec)
    val size = View.MeasureSpec.getSize(measureSpec)

    return when (mode) {
        // An UNSPECIFIED spec sets no real bound, so its size passes through without the delta.
        View.MeasureSpec.UNSPECIFIED -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.UNSPECIFIED)
        else -> View.MeasureSpec.makeMeasureSpec(max(size + delta, 0), mode)
    }
}

/**
 * Divides by the screen density and rounds, so at density 2.625, 42 px becomes 16 dp.
 */
internal fun Context.pxToDp(px: Int) =
    (px / resources.displayMetrics.density).roundToInt()

internal fun Context.dpToPx(dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics).roundToInt()

internal fun Context.dpToPxInt(dp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources.displayMetrics).roundToInt()

internal fun Context.spToPx(sp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, resources.displayMetrics).roundToInt()

internal fun Context.spToPxInt(sp: Int): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), resources.displayMetrics).roundToInt()

/**
 * Opacity100 returns the colour unchanged. Any other level replaces the colour's own alpha with
 * the integer stored in the opacity's resource and keeps red, green and blue.
 */
internal fun applyOpacity(context: Context, colorInt: Int, opacity: XDResources.Opacity) =
    if (opacity == XDResources.Opacity.Opacity100) {
        colorInt
    } else {
        Color.argb(
            context.resources.getInteger(opacity.resId),
            Color.red(colorInt),
            Color.green(colorInt),
            Color.blue(colorInt)
        )
    }

internal fun resolveColor(context: Context, color: XDResources.Color, opacity: XDResources.Opacity): Int {
    val colorInt = context.getColor(color.resId)
    return applyOpacity(context, colorInt, opacity)
}

@SuppressLint("ComposableNaming")
@Composable
internal fun Int.toSp(): TextUnit = with(LocalDensity.current) { toSp() }

@SuppressLint("ComposableNaming")
@Composable
internal fun Float.toDp(): Float = with(LocalDensity.current) { toDp() }.value

@SuppressLint("ComposableNaming")
@Composable
internal fun Int.toDp(): Float = with(LocalDensity.current) { toDp() }.value

@SuppressLint("ComposableNaming")
@Composable
internal fun TextUnit.toDp(): Float = with(LocalDensity.current) { toDp().value }

/**
 * Treats the receiver as dp and returns unrounded pixels for the current LocalDensity; roundToPx
 * below returns a rounded Int instead.
 */
@SuppressLint("ComposableNaming")
@Composable
internal fun Float.toPx(): Float = with(LocalDensity.current) { dp.toPx() }

@SuppressLint("ComposableNaming")
@Composable
internal fun Float.roundToPx(): Int = with(LocalDensity.current) { dp.roundToPx() }

/**
 * Coordinates are absolute on the screen, not relative to the parent or the window.
 */
internal fun View.getScreenPosition(): Point {
    val array = IntArray(2)
    getLocationOnScreen(array)
    return Point(array[0], array[1])
}

/**
 * Pairs the value seen on the previous call with the current one, and the list keeps at most one
 * value between calls. A first call with A returns (A, A). A later call with B appends B, returns
 * (A, B) and drops A. Calling again with B returns (B, B).
 */
@SuppressLint("ComposableNaming")
@Composable
internal fun <T : Any> rememberWithPrevious(newValue: T): Pair<T, T> {
    val storedValues = remember { mutableStateListOf<T>() }
    if (!storedValues.contains(newValue)) {
        storedValues.add(newValue)
    }
    val previous = if (storedValues.size == 1)
        newValue
    else
        storedValues.first()

    if (storedValues.size > 1) {
        storedValues.removeAt(0)
    }
    return previous to newValue
}

/**
 * Returns, as observable state, the entries of items that sit at the lazy list's visible indexes
 * and are instances of itemClass.
 */
@Composable
internal fun <T> rememberVisibleItemsUpdates(
    lazyListState: LazyListState,
    items: List<Any>,
    itemClass: Class<T>
): State<List<T>> {
    // Reading layoutInfo inside derivedStateOf makes readers recompute only when the first or last
    // visible index changes; -1 marks a layout with no visible items.
    val indexes = remember {
        derivedStateOf {
            val layoutInfo = lazyListState.layoutInfo
            val maxIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
            val minIndex = layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: -1

            minIndex to maxIndex
        }
    }

    // items is the latest list passed in. Indexes are the lazy list's, so items must
    // hold an entry at every visible index.
    val visibleItems = remember(items) {
        derivedStateOf {
            val range = indexes.range
            // With no visible items there is nothing to slice.
            if (range.first == -1) return@derivedStateOf emptyList<T>()

            // Visible indexes 3 to 5 take subList(3, 6), and entries of other classes are dropped.
            items.subList(range.first, range.second + 1).filterIsInstance(itemClass).ifEmpty { emptyList() }
        }
    }

    return visibleItems
}

private val State<Pair<Int, Int>>.range: Pair<Int, Int>
    get() {
        return value
    }

// Colour filter with zero saturation, rendering content in grayscale
internal fun createIdentity(): ColorFilter {
    val matrix = ColorMatrix().also { it.setToSaturation(0f) }
    return ColorFilter.colorMatrix(matrix)
}

/**
 * Picks the final size for onMeasure. EXACTLY takes the spec's size, AT_MOST the smaller of the
 * desired size and the spec size, and UNSPECIFIED the desired size. With desired 200 and AT_MOST
 * 150 the result is 150, and a warning is logged.
 */
internal fun View.resolveMeasuredSize(desiredSize: Int, measureSpec: Int): Int {
    val mode = View.MeasureSpec.getMode(measureSpec)
    var size = View.MeasureSpec.getSize(measureSpec)
    size = when (mode) {
        View.MeasureSpec.EXACTLY -> size
        View.MeasureSpec.AT_MOST -> min(desiredSize, size)
        else -> desiredSize
    }

    if (size < desiredSize) {
        Log.w(javaClass.simpleName, "The view is too small, the content might get cut")
    }

    return size
}
