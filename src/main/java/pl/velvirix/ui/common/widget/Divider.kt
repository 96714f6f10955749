/*
 * Renders a divider as up to three filled rectangles: draw picks an orientation branch, then
 * paints either a single line or a line between two edge bands, using only the px fields and
 * paints built at construction. Intrinsic size is reported only on the thin axis. Alpha and color
 * filter calls change nothing.
 */
package pl.velvirix.ui.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

import pl.velvirix.ui.util.dpToPx
import timber.log.Timber

import pl.velvirix.R

/**
 * This drawable draws a line in color. When edgeSize > 0, a band in edgeColor is drawn on each
 * side of the line. The color parameters are resource ids, and all sizes are converted from dp to
 * px once, here at construction.
 */
class Divider(
    private val context: Context,
    private val color: Int = R.color.neutral_300,
    private val edgeColor: Int = R.color.neutral_300,
    private val edgePadding: Float = 0f,
    private val edgeSize: Float = 0f,
    private val orientation: Orientation = Orientation.Horizontal,
    padding: Padding = Padding.ofAll(0f),
    private val thickness: Float = 0.5f
) : Drawable() {

    /**
     * edgePaddingPx insets both edge bands along the line's length, apart from the line's own
     * padding.
     */
    private val edgePaddingPx = context.dpToPx(edgePadding).toFloat()
    private val edgeSizePx = context.dpToPx(edgeSize).toFloat()
    private val paddingLeftPx = context.dpToPx(padding.left).toFloat()
    private val paddingTopPx = context.dpToPx(padding.top).toFloat()
    private val paddingRightPx = context.dpToPx(padding.right).toFloat()
    private val paddingBottomPx = context.dpToPx(padding.bottom).toFloat()
    private val thicknessPx = context.dpToPx(thickness).toFloat()

    private val paint = Paint().apply {
        color = context.getColor(this@Divider.color)
        style = Paint.Style.FILL
    }

    private val edgePaint = Paint().apply {
        color = context.getColor(edgeColor)
        style = Paint.Style.FILL
    }

    enum class Orientation {
        Horizontal,
        Vertical
    }

    data class Padding(
        val left: Float = 0f,
        val top: Float = 0f,
        val right: Float = 0f,
        val bottom: Float = 0f
    ) {

        companion object {
            fun ofAll(value: Float) = Padding(value, value, value, value)
            fun ofHorizontal(value: Float) = Padding(left = value, right = value)
            fun ofVertical(value: Float) = Padding(top = value, bottom = value)
        }
    }

    override fun draw(canvas: Canvas) {
        if (orientation == Orientation.Horizontal) {
            if (edgeSize > 0) {
                canvas.drawRect(
                    bounds.left + edgePaddingPx,
                    bounds.top.toFloat(),
                    bounds.left + bounds.width() - edgePaddingPx,
                    bounds.top + edgeSizePx,
                    edgePaint
                )

                // The line is moved down by paddingTopPx plus the top band and inset by the left
                // and right padding; paddingBottomPx is not used when drawing this orientation.
                canvas.drawRect(
                    bounds.left + paddingLeftPx,
                    bounds.top + paddingTopPx + edgeSizePx,
                    bounds.left + bounds.width() - paddingRightPx,
                    bounds.top + paddingTopPx + edgeSizePx + thicknessPx,
                    paint
                )

                // The lower band starts edgeSizePx + thicknessPx below the top, with no
                // paddingTopPx term, so its place does not follow the top padding.
                canvas.drawRect(
                    bounds.left + edgePaddingPx,
                    bounds.top + edgeSizePx + thicknessPx,
                    bounds.left + bounds.width() - edgePaddingPx,
                    bounds.top + edgeSizePx * 2 + thicknessPx,
                    edgePaint
                )
            } else {
                canvas.drawRect(
                    bounds.left + paddingLeftPx,
                    bounds.top + paddingTopPx,
                    bounds.left + bounds.width() - paddingRightPx,
                    bounds.top + paddingTopPx + thicknessPx,
                    paint
                )
            }
        } else {
            if (edgeSize > 0) {
                // Vertical bands mirror the horizontal case on the x axis: the left band is
                // edgeSizePx wide and spans the height less edgePaddingPx at each end.
                canvas.drawRect(
                    bounds.left.toFloat(),
                    bounds.top + edgePaddingPx,
                    bounds.left + edgeSizePx,
                    bounds.top + bounds.height() - edgePaddingPx,
                    edgePaint
                )

                // The line is moved right by paddingLeftPx and the left band and shortened by top
                // and bottom padding; paddingRightPx is not used here.
                canvas.drawRect(
                    bounds.left + paddingLeftPx + edgeSizePx,
                    bounds.top + paddingTopPx,
                    bounds.left + paddingLeftPx + edgeSizePx + thicknessPx,
                    bounds.top + bounds.height() - paddingBottomPx,
                    paint
                )

                // The right band starts edgeSizePx + thicknessPx from the left edge, leaving
                // paddingLeftPx out, as in the horizontal case.
                canvas.drawRect(
                    bounds.left + edgeSizePx + thicknessPx,
                    bounds.top + edgePaddingPx,
                    bounds.left + edgeSizePx * 2 + thicknessPx,
                    bounds.top + bounds.height() - edgePaddingPx,
                    edgePaint
                )
            } else {
                canvas.drawRect(
                    bounds.left + paddingLeftPx,
                    bounds.top + paddingTopPx,
                    bounds.left + paddingLeftPx + thicknessPx,
                    bounds.top + bounds.height() - paddingBottomPx,
                    paint
                )
            }
        }
    }

    /**
     * Reported as translucent whatever the colors are, so the framework does not treat the divider
     * as covering what lies beneath it.
     */
    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun setAlpha(alpha: Int) {
        // not supported, the call is only logged
        Timber.i("setAlpha ignored")
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        // not supported, the call is only logged
        Timber.i("setColorFilter ignored")
    }

    /**
     * This adds padding, twice edgeSize and thickness, and truncates the
     * result. Example: 4 + 4 + 0 + 1 = 9px. For the other orientation, super's value is used.
     */
    override fun getIntrinsicHeight(): Int {
        // For Horizontal, paddingBottomPx counts here though draw ignores it, so it only adds
        // empty space below the line.
        return if (orientation == Orientation.Horizontal)
            (paddingTopPx + paddingBottomPx + edgeSizePx * 2 + thicknessPx).toInt()
        else
            super.getIntrinsicHeight()
    }

    /**
     * Mirrors getIntrinsicHeight for Vertical: both side paddings, two bands and thickness are
     * summed and truncated, and paddingRightPx likewise only adds space.
     */
    override fun getIntrinsicWidth(): Int {
        return if (orientation == Orientation.Vertical)
            (paddingLeftPx + paddingRightPx + edgeSizePx * 2 + thicknessPx).toInt()
        else
            super.getIntrinsicWidth()
    }
}
