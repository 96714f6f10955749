/*
 * Provides Modifier extensions that turn a stroke, a colour or a brush border into one
 * BorderModifierNodeElement. Private helpers build a rounded-rect border path, draw a brush border
 * over the content, and shrink corner values by an inset.
 */
package border

import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.Dp

fun Modifier.borderModifierStroke(border: BorderStroke, shape: Shape
): Modifier {
	// Unpacks the stroke into width and brush so all three entry points reach the same element.
	return this.borderModifierBrush(border.width, border.brush, shape)
}

fun Modifier.borderModifierColor(width: Dp, color: Color, shape: Shape
): Modifier {
	// A plain colour is wrapped in SolidColor so it can take the brush route.
	return this.borderModifierBrush(width, SolidColor(color), shape)
}

fun Modifier.borderModifierBrush(width: Dp, brush: Brush, shape: Shape
): Modifier {
	return this.then(BorderModifierNodeElement(width, brush, shape))
}

private fun insetRoundRect(inset: Float, roundRect: RoundRect): RoundRect {
	// Left and top are the inset alone, not added to the rect's own edges. Each of the four corner
	// values is shrunk by the same inset.
	return RoundRect(inset, inset, roundRect.j() - inset, roundRect.d() - inset, roundRect.h().insetSizeBy(inset), roundRect.i().insetSizeBy(inset), roundRect.c().insetSizeBy(inset), roundRect.b().insetSizeBy(inset))
}

// Outer outline of the rounded rect; unless only the outline is wanted, the inset inner outline is cut out of it.
private fun Path.buildBorderPath(roundRect: RoundRect, width: Float, outerOnly: Boolean): Path {
	a()
	Path.s(this, roundRect, null, 2, null)
	if (!outerOnly) {
		// A separate Path holds the inner outline so it can be combined with this one.
		val innerRoundRect = Path()
		Path.s(innerRoundRect, insetRoundRect(width, roundRect), null, 2, null)
		w(this, innerRoundRect, androidx.compose.ui.graphics.i_2.a.a())
	}
	return this
}

private fun CacheDrawScope.drawContentOnly(): DrawResult {
	return this.d { I1() }
}

private fun CacheDrawScope.drawBorderWithBrush(brush: Brush, offset: Long, size: Long, outerOnly: Boolean, strokeWidth: Float): DrawResult {
	// With outerOnly, the offset, size and style are fixed. Otherwise the given offset and size
	// are used, and strokeWidth sets the style.
	val borderPathOffset = if (outerOnly) w1.g_2.b.c() else offset
	val borderPathSize = if (outerOnly) b() else size
	val drawStyle = if (outerOnly) z1.j_2.a else z1.k_2(strokeWidth)
	return this.d {
		I1()
		z1.f_2.H0(this, brush, borderPathOffset, borderPathSize, 0.0f, drawStyle, null, 0, 104, null)
	}
}

private fun Long.insetSizeBy(inset: Float): Long {
	// Both values are reduced by the inset and clamped at zero. For example, 8 with inset 12 gives
	// 0 rather than -4.
	return w1.b.a(maxOf(0.0f, w1.a_2.d(this) - inset), maxOf(0.0f, w1.a_2.e(this) - inset))
}
