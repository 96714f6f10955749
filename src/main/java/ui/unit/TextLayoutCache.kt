/*
 * Derives minimum-height constraints for a required number of text lines by measuring sample text
 * once per instance and extrapolating from one-line and two-line heights. Each instance is tied to
 * one layout direction, style, density and resource loader, and getOrCreate reuses a matching
 * instance before building a new one.
 */
package ui.unit

import androidx.compose.ui.unit.LayoutDirection
import nn.o_2
import w2.x0_2
import w2.x_2
import w2.y0_2

internal class TextLayoutCache private constructor(
    val layoutDirection: LayoutDirection,
    val fontFamilyResolver: x0_2,
    val density: l3.d_2,
    val resourceLoader: b3.i_2.b,
) {
    private val resolvedStyle = y0_2.d(fontFamilyResolver, layoutDirection)

    /**
     * NaN until constraintsForLine first measures; both values are then kept for the life of the
     * instance, whose style, density and direction are fixed.
     */
    private var firstLineHeight = Float.NaN
    private var lineSpacing = Float.NaN

    fun constraintsForLine(constraints: Long, line: Int): Long {
        // Measure one and two lines of sample text once to derive the per-line height
        if (firstLineHeight.isNaN() || lineSpacing.isNaN()) {
            val firstLine = x_2.b(
                singleLineSampleText,
                resolvedStyle,
                l3.c_2.b(0, 0, 0, 0, 15, null),
                density,
                resourceLoader,
                null,
                null,
                1,
                false,
                96,
                null,
            )

            firstLineHeight = firstLine.t()

            val twoLines = x_2.b(
                twoLineSampleText,
                resolvedStyle,
                l3.c_2.b(0, 0, 0, 0, 15, null),
                density,
                resourceLoader,
                null,
                null,
                2,
                false,
                96,
                null,
            )

            lineSpacing = twoLines.t() - firstLineHeight
        }

        val targetHeight = if (line == 1) {
            l3.b.m(constraints)
        } else {
            o_2.l(o_2.g(Math.round(firstLineHeight + lineSpacing * (line - 1)), 0), l3.b.k(constraints))
        }

        return l3.c_2.a(l3.b.n(constraints), l3.b.l(constraints), targetHeight, l3.b.k(constraints))
    }

    companion object {
        private var cached: TextLayoutCache? = null

        fun getOrCreate(
            cache: TextLayoutCache?,
            direction: LayoutDirection,
            textStyle: x0_2,
            density: l3.d_2,
            resourceLoader: b3.i_2.b,
        ): TextLayoutCache {
            // Looks first at the caller's instance, then at the shared cached one, then builds a
            // new one and stores it as cached. A match needs equal direction, equal
            // fontFamilyResolver against textStyle, equal density value with font scale not
            // compared, and the identical resource loader.
            val current = cache
                ?.takeIf { it.layoutDirection == direction }
                ?.takeIf { it.fontFamilyResolver == textStyle }
                ?.takeIf { it.density.density == density.density }
                ?.takeIf { it.resourceLoader === resourceLoader }
                ?: cached
                    ?.takeIf { it.layoutDirection == direction }
                    ?.takeIf { it.fontFamilyResolver == textStyle }
                    ?.takeIf { it.density.density == density.density }
                    ?.takeIf { it.resourceLoader === resourceLoader }
                ?: TextLayoutCache(direction, y0_2.d(textStyle, direction), l3.f_2.a(density.density, density.q1()), resourceLoader)
                    .also { cached = it }

            return current
        }
    }
}
