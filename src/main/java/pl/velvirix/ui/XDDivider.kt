/*
 * Draws one straight divider line, horizontal or vertical, as a Drawable inside its bounds. At
 * construction, spacing in dp is passed through dpToPx into pixel fields, and a single Paint is
 * set up. The init block rejects colour and orientation pairs that are not allowed and adds a dash
 * effect for the dashed style. draw then places the line from the top-left of the bounds, offset
 * by padding minus negative margin. Intrinsic size is reported only along the thickness axis:
 * height for horizontal lines and width for vertical ones.
 */
package pl.velvirix.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import pl.velvirix.ui.util.dpToPx
import pl.velvirix.ui.util.dpToPxInt

/**
 * Drawable that draws a divider line
 *
 * @property context Context
 * @param color [XDResources.Color] of the line
 * @property orientation of the line
 * @param padding of the line
 * @param negativeMargin of the line
 * @property style of the line
 */
class XDDivider(
    private val context: Context,
    color: XDResources.Color = XDResources.Color.Neutral300,
    private val orientation: Orientation = Orientation.Horizontal,
    padding: Spacing = Spacing.uniform(0f),
    negativeMargin: Spacing = Spacing.uniform(0f),
    private val style: Style = Style.Normal,
) : Drawable() {
    /**
     * Only the left and top of negativeMargin are kept. draw subtracts each from both ends of the
     * line, so the line shifts left and up rather than getting longer.
     */
    private val negativeMarginLeft: Float = context.dpToPx(negativeMargin.left).toFloat()
    private val negativeMarginTop: Float = context.dpToPx(negativeMargin.top).toFloat()

    private val paddingLeft: Float = context.dpToPx(padding.left).toFloat()
    private val paddingTop: Float = context.dpToPx(padding.top).toFloat()
    private val paddingRight: Float = context.dpToPx(padding.right).toFloat()
    private val paddingBottom: Float = context.dpToPx(padding.bottom).toFloat()

    /**
     * The stroke is DEFAULT_STROKE_WIDTH dp thick. The same pixel value is added into the
     * intrinsic size.
     */
    private val strokeWidthPx: Float = context.dpToPx(DEFAULT_STROKE_WIDTH).toFloat()
    /**
     * Used for both the dash and the gap in the dashed style.
     */
    private val dashLengthPx: Int = context.dpToPxInt(4)

    /**
     * The colour resource is resolved once here, so the line colour is fixed for the life of the
     * drawable.
     */
    private val paint = Paint().apply {
        this.color = context.getColor(color.resId)
        style = Paint.Style.STROKE
        isAntiAlias = true
        strokeWidth = strokeWidthPx
    }

    init {
        // A horizontal line accepts Neutral300 or Black, and a vertical line accepts only
        // Neutral300. For example, Black with Vertical fails the check below, and the constructor
        // throws IllegalStateException.
        val isColorSupported = when (orientation) {
            Orientation.Horizontal -> listOf(XDResources.Color.Neutral300, XDResources.Color.Black).contains(color)

            Orientation.Vertical -> listOf(XDResources.Color.Neutral300).contains(color)
        }

        check(isColorSupported) {
            "XDDivider doesn't allow for color ${color.name} to be used with orientation ${orientation.name}"
        }

        if (style == Style.Dashed) {
            // The intervals are on then off, and phase 0 makes the line begin with a full dash.
            paint.pathEffect = DashPathEffect(
                floatArrayOf(
                    dashLengthPx.toFloat(),
                    dashLengthPx.toFloat(),
                ),
                0f,
            )
        }
    }

    override fun draw(canvas: Canvas) {
        if (orientation == Orientation.Horizontal) {
            // The line runs along y = top − marginTop + paddingTop, and paddingBottom is not used
            // here. For example, with left 0, width 100, padding 8 on each side and no margin, the
            // line spans x 8 to 92.
            canvas.drawLine(
                bounds.left - negativeMarginLeft + paddingLeft,
                bounds.top - negativeMarginTop + paddingTop,
                bounds.left + bounds.width() - negativeMarginLeft - paddingRight,
                bounds.top - negativeMarginTop + paddingTop,
                paint,
            )
        } else {
            // The line runs along x = left − marginLeft + paddingLeft, from the top padding down
            // to height minus paddingBottom. paddingRight is not used here.
            canvas.drawLine(
                bounds.left - negativeMarginLeft + paddingLeft,
                bounds.top - negativeMarginTop + paddingTop,
                bounds.left - negativeMarginLeft + paddingLeft,
                bounds.top + bounds.height() - negativeMarginTop - paddingBottom,
                paint,
            )
        }
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(filter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    override fun getIntrinsicHeight(): Int {
        // The value is truncated by toInt. For example, padding 8 + 8 plus stroke 2 px gives 18.
        return if (orientation == Orientation.Horizontal) {
            (paddingTop + paddingBottom + strokeWidthPx).toInt()
        } else {
            // The base Drawable returns −1, meaning the drawable has no intrinsic height.
            super.getIntrinsicHeight()
        }
    }

    override fun getIntrinsicWidth(): Int {
        // This mirrors getIntrinsicHeight: only a vertical line reports a width, and a horizontal
        // one falls back to −1.
        return if (orientation == Orientation.Vertical) {
            (paddingLeft + paddingRight + strokeWidthPx).toInt()
        } else {
            super.getIntrinsicWidth()
        }
    }

    companion object {
        private const val DEFAULT_STROKE_WIDTH = 1f
    }

    /**
     * Spacing
     * @property left in dp
     * @property top in dp
     * @property right in dp
     * @property bottom in dp
     */
    data class Spacing(
        val left: Float = 0f,
        val top: Float = 0f,
        val right: Float = 0f,
        val bottom: Float = 0f,
    ) {
        companion object Factory {
            fun uniform(space: Float): Spacing = Spacing(space, space, space, space)

            /**
             * Only left and right are set; top and bottom stay 0.
             */
            fun horizontal(space: Float): Spacing = Spacing(left = space, right = space)

            /**
             * Only top and bottom are set; left and right stay 0.
             */
            fun vertical(space: Float): Spacing = Spacing(top = space, bottom = space)
        }
    }

    /**
     * Style of the line
     */
    enum class Style {
        Normal,
        Dashed,
    }

    /**
     * Orientation of the line
     */
    enum class Orientation {
        Horizontal,
        Vertical,
    }
}
