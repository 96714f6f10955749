/*
 * Adds a per-side switch for fading edges to a ScrollView: setFadingEdges stores which sides fade,
 * sets the fade length and enables the framework's vertical or horizontal fading, and each
 * strength getter then returns zero for a side that is off. Padding offsets stretch the fade
 * region over the padding, and fades blend toward a fixed neutral color.
 */
package pl.velvirix.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

import pl.velvirix.ui.XDResources

class FadingEdgeScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    private var bottomFadingEnabled: Boolean = false
    private var leftFadingEnabled: Boolean = false
    private var rightFadingEnabled: Boolean = false
    private var topFadingEnabled: Boolean = false

    /**
     * Each side flag defaults to false, so a call passing only length turns every side off; an
     * axis is enabled when either of its two sides is on, since View only asks for strengths on an
     * enabled axis.
     */
    fun setFadingEdges(
        length: Int,
        topFadingEnabled: Boolean = false,
        bottomFadingEnabled: Boolean = false,
        leftFadingEnabled: Boolean = false,
        rightFadingEnabled: Boolean = false
    ) {
        this.topFadingEnabled = topFadingEnabled
        this.bottomFadingEnabled = bottomFadingEnabled
        this.leftFadingEnabled = leftFadingEnabled
        this.rightFadingEnabled = rightFadingEnabled
        setFadingEdgeLength(length)
        isVerticalFadingEdgeEnabled = topFadingEnabled || bottomFadingEnabled
        isHorizontalFadingEdgeEnabled = leftFadingEnabled || rightFadingEnabled
    }

    override fun getBottomFadingEdgeStrength(): Float {
        return if (bottomFadingEnabled) {
            super.getBottomFadingEdgeStrength()
        } else {
            0f
        }
    }

    /**
     * With isPaddingOffsetRequired true, View widens the fade region by these offsets; negative
     * left and top and positive right and bottom push the fades out into the padding.
     */
    override fun getBottomPaddingOffset(): Int {
        return paddingBottom
    }

    override fun getLeftFadingEdgeStrength(): Float {
        return if (leftFadingEnabled) {
            super.getLeftFadingEdgeStrength()
        } else {
            0f
        }
    }

    override fun getLeftPaddingOffset(): Int {
        return -paddingLeft
    }

    override fun getRightFadingEdgeStrength(): Float {
        return if (rightFadingEnabled) {
            super.getRightFadingEdgeStrength()
        } else {
            0f
        }
    }

    override fun getRightPaddingOffset(): Int {
        return paddingRight
    }

    /**
     * A nonzero solid color lets View draw fades as a gradient toward that color, so they blend
     * only over a matching background.
     */
    override fun getSolidColor(): Int {
        return context.getColor(XDResources.Color.Neutral200.resId)
    }

    override fun getTopFadingEdgeStrength(): Float {
        return if (topFadingEnabled) {
            super.getTopFadingEdgeStrength()
        } else {
            0f
        }
    }

    override fun getTopPaddingOffset(): Int {
        return -paddingTop
    }

    override fun isPaddingOffsetRequired(): Boolean {
        // We provide our own padding offsets to ensure they are always applied
        return true
    }
}
