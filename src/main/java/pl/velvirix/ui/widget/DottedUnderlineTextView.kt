/*
 * Draws dotted underlines under text ranges marked by an Annotation span whose value equals
 * SPAN_TAG, then lets the normal text drawing paint over them. onDraw shifts the canvas by the
 * padding and takes a color from the first ForegroundColorSpan, or else the view's text color. It
 * then finds each tagged range's start and end lines and x positions in the Layout and passes them
 * to the single-line or multi-line Renderer. Each Renderer stamps small circles along a line with
 * its own Paint, placed at the line bottom with added line spacing removed. createAnnotation
 * builds the marker span to attach to text.
 */
package pl.velvirix.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathDashPathEffect
import android.text.Annotation
import android.text.Layout
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.withTranslation
import kotlin.math.max
import kotlin.math.min

/**
 * A view that displays dotted underline beneath text.
 */
class DottedUnderlineTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Both renderers are singleton objects, so these delegates only hand back the same shared
     * instances.
     */
    private val singleLineRenderer: Renderer by lazy { Renderer.SingleLineRenderer }
    private val multiLineRenderer: Renderer by lazy { Renderer.MultiLineRenderer }

    override fun onDraw(canvas: Canvas) {
        // Only spanned text can carry annotations, and layout is null before the first layout
        // pass, so no underline is drawn until then.
        if (text is Spanned && layout != null) {
            val xOffset = totalPaddingLeft.toFloat()
            val yOffset = totalPaddingTop.toFloat()

            // Layout coordinates are relative to the text area, so translating by the total
            // padding lines them up with the view.
            canvas.withTranslation(xOffset, yOffset) {
                // Get current color
                val color: Int
                // Trying to get color to use the same color for underlining
                // Default color is view's text color
                val colorSpan = (text as Spanned)
                        .getSpans(0, text.length, Any::class.java)
                        .firstOrNull { it is ForegroundColorSpan }
                // The first ForegroundColorSpan anywhere in the text is used, whether or not it
                // covers the annotated range.
                color = if (colorSpan != null) (colorSpan as ForegroundColorSpan).foregroundColor else currentTextColor

                var annotations = (text as Spanned).getSpans(0, (text as Spanned).length, Annotation::class.java)

                for (annotation in annotations) {
                    // Only the annotation's value is compared; its key is ignored.
                    if (annotation.value == SPAN_TAG) {
                        val textStart = (text as Spanned).getSpanStart(annotation)
                        val textEnd = (text as Spanned).getSpanEnd(annotation)
                        if (layout != null) {
                            val startLine = layout.getLineForOffset(textStart)
                            val endLine = layout.getLineForOffset(textEnd)

                            // getParagraphDirection gives 1 for left-to-right and -1 for
                            // right-to-left, so each end moves one pixel outward. For example,
                            // left-to-right offsets at 10.0 and 50.0 give startX 9 and endX 51.
                            val startX = (layout.getPrimaryHorizontal(textStart)
                                    - layout.getParagraphDirection(startLine)).toInt()
                            val endX = (layout.getPrimaryHorizontal(textEnd)
                                    + layout.getParagraphDirection(endLine)).toInt()

                            val renderer = if (startLine == endLine) singleLineRenderer else multiLineRenderer
                            renderer.drawUnderline(canvas, layout, color, startLine, endLine, startX, endX)
                        }
                    }
                }
            }
        }
        super.onDraw(canvas)
    }

    sealed class Renderer {
        /**
         * Each renderer object owns one Paint, and its color is overwritten on every drawUnderline
         * call.
         */
        protected val paint: Paint = Paint().apply {
            isAntiAlias = true
            style = Paint.Style.FILL

            val path = Path().apply { addCircle(0f, 0f, 2f, Path.Direction.CCW) }
            // A radius-2 circle is stamped every 8 pixels, starting 1 pixel in. With FILL style
            // the stamps are solid dots.
            pathEffect = PathDashPathEffect(path, 8f, 1f, PathDashPathEffect.Style.ROTATE)
        }

        private fun getBaselineY(layout: Layout, line: Int): Int {
            var b = getAdjustedLineBottom(layout, line)
            // On the last line the layout's bottom padding is also removed, so the dots sit
            // against the text rather than below the padding.
            if (line == layout.lineCount - 1) b -= layout.bottomPadding

            return b
        }

        private fun getAdjustedLineBottom(layout: Layout, line: Int): Int {
            var lb = layout.getLineBottom(line).toFloat()
            val ld = line == layout.lineCount - 1
            var spacingAdd = layout.spacingAdd
            val spacingMultiplier: Float
            spacingMultiplier = layout.spacingMultiplier

            // Nothing is adjusted when spacing is at its defaults, and the last line is always
            // left as is.
            if (spacingAdd != DEFAULT_SPACING_ADD || spacingMultiplier != DEFAULT_SPACING_MULTIPLIER) {
                // Leave the extra line spacing out of the line bottom
                if (!ld) {

                    if (spacingMultiplier != DEFAULT_SPACING_MULTIPLIER) {
                        val lineHeight = getLineHeight(layout, line).toFloat()
                        // This gives the extra height the multiplier and addition put on the line.
                        // For example, a 30-pixel line with multiplier 1.5 and add 0 gives 30 - 30
                        // / 1.5 = 10, so the bottom moves up 10 pixels.
                        spacingAdd = lineHeight - (lineHeight - spacingAdd) / spacingMultiplier
                    }
                    lb -= spacingAdd
                }
            }

            return lb.toInt()
        }

        private fun getLineHeight(layout: Layout, line: Int): Int {
            // The height is the distance between consecutive line tops, so it includes any added
            // spacing.
            return layout.getLineTop(line + 1) - layout.getLineTop(line)
        }

        /**
         * The y is the adjusted line bottom from getBaselineY, converted to float.
         */
        protected fun getUnderlineY(layout: Layout, line: Int): Float {
            return getBaselineY(layout, line).toFloat()
        }

        abstract fun drawUnderline(
                canvas: Canvas, layout: Layout, color: Int,
                startLine: Int, endLine: Int, startX: Int, endX: Int
        )

        object SingleLineRenderer : Renderer() {

            override fun drawUnderline(
                    canvas: Canvas, layout: Layout, color: Int,
                    startLine: Int, endLine: Int, startX: Int, endX: Int
            ) {
                val y = getUnderlineY(layout, startLine)
                // Ordering the two x values lets right-to-left ranges, where startX exceeds endX,
                // draw the same way.
                val start = min(startX, endX).toFloat()
                val end = max(startX, endX).toFloat()

                paint.color = color
                canvas.drawLine(start, y, end, y, paint)
            }
        }

        object MultiLineRenderer : Renderer() {

            override fun drawUnderline(
                    canvas: Canvas, layout: Layout, color: Int,
                    startLine: Int, endLine: Int, startX: Int, endX: Int
            ) {
                val direction = layout.getParagraphDirection(startLine)
                // The first segment runs from startX to the line's trailing edge: the left edge
                // for right-to-left paragraphs, otherwise the right edge.
                val right = (if (direction == -1) layout.getLineLeft(startLine) else layout.getLineRight(startLine)).toInt()
                val y = getUnderlineY(layout, startLine)

                paint.color = color
                canvas.drawLine(startX.toFloat(), y, right.toFloat(), y, paint)

                // Lines strictly between the first and last are underlined across their full
                // width.
                for (line in startLine + 1 until endLine) {
                    val lineY = getUnderlineY(layout, line)
                    val lineLeft = layout.getLineLeft(line)
                    val lineRight = layout.getLineRight(line)
                    canvas.drawLine(lineLeft, lineY, lineRight, lineY, paint)
                }

                // The last segment starts at endLine's leading edge and runs to endX. The
                // direction is taken from startLine.
                val left = (if (direction == -1) layout.getLineRight(endLine) else layout.getLineLeft(endLine)).toInt()

                val endLineY = getUnderlineY(layout, endLine)
                canvas.drawLine(left.toFloat(), endLineY, endX.toFloat(), endLineY, paint)
            }
        }

        private companion object {
            private const val DEFAULT_SPACING_ADD = 0f
            private const val DEFAULT_SPACING_MULTIPLIER = 1f
        }
    }

    companion object {
        internal const val SPAN_TAG = "DottedUnderlineSpanTag"

        fun createAnnotation(): Annotation {
            // The key is empty because onDraw matches on the value alone.
            return Annotation("", SPAN_TAG)
        }
    }
}
