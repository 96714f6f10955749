package pl.velvirix.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

// Unit conversions at the current composition's density.

/**
 * The receiver in pixels of the current density, as a Float for drawing.
 */
@Composable
fun Dp.dpToComposePx(): Float = with(LocalDensity.current) { toPx() }

/**
 * The receiver is a whole number of pixels.
 */
@Composable
fun Int.intPxToDp(): Dp = with(LocalDensity.current) { toDp() }

/**
 * The receiver is a number of pixels.
 */
@Composable
fun Float.floatPxToDp(): Dp = with(LocalDensity.current) { toDp() }

/**
 * The receiver is a font size; the result follows the font scale.
 */
@Composable
fun TextUnit.spToDp(): Dp = with(LocalDensity.current) { toDp() }
