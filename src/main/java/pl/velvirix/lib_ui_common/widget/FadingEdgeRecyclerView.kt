/*
 * A RecyclerView whose fading edges can be switched on per side and tinted. setFadingEdges stores
 * the side flags, length and color. The framework's edge drawing then asks the strength overrides,
 * which return zero for sides that were not chosen, and getSolidColor for the fade color. The
 * padding offset overrides cancel the padding, so the fades are drawn at the view's outer edges.
 */
package pl.velvirix.lib_ui_common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import pl.velvirix.ui.XDResources

class FadingEdgeRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private var topFadingEdge = false
    private var bottomFadingEdge = false
    private var leftFadingEdge = false
    private var rightFadingEdge = false

    /**
     * Kept as Neutral200 until a non-null color is passed.
     */
    private var fadingEdgeColor: XDResources.Color = XDResources.Color.Neutral200

    /**
     * Sets which recycler view edges should have the fading effect.
     * It also sets the [fadingEdgeLength] value.
     */
    fun setFadingEdges(
        length: Int,
        top: Boolean = false,
        bottom: Boolean = false,
        left: Boolean = false,
        right: Boolean = false,
        color: XDResources.Color? = null
    ) {
        topFadingEdge = top
        bottomFadingEdge = bottom
        leftFadingEdge = left
        rightFadingEdge = right

        fadingEdgeLength = length
        // Fading is enabled per axis, and the per-side flags then mute the unwanted side. For
        // example, top=true with bottom=false turns vertical fading on, but
        // getBottomFadingEdgeStrength returns 0.
        isVerticalFadingEdgeEnabled = top || bottom
        isHorizontalFadingEdgeEnabled = left || right

        // A null color keeps the previous color rather than resetting it to the default.
        if (color != null) {
            fadingEdgeColor = color
        }
    }

    override fun getBottomFadingEdgeStrength() =
        if (bottomFadingEdge) super.getBottomFadingEdgeStrength() else 0.0f

    override fun getBottomPaddingOffset(): Int {
        return paddingBottom
    }

    override fun getLeftFadingEdgeStrength() =
        if (leftFadingEdge) super.getLeftFadingEdgeStrength() else 0.0f

    override fun getLeftPaddingOffset(): Int {
        return -paddingLeft
    }

    override fun getRightFadingEdgeStrength() =
        if (rightFadingEdge) super.getRightFadingEdgeStrength() else 0.0f

    override fun getRightPaddingOffset(): Int {
        return paddingRight
    }

    /**
     * Edges fade toward this opaque color instead of toward transparency. The color resource is
     * looked up on every call.
     */
    override fun getSolidColor(): Int {
        return context.getColor(fadingEdgeColor.resId)
    }

    override fun getTopFadingEdgeStrength() =
        if (topFadingEdge) super.getTopFadingEdgeStrength() else 0.0f

    override fun getTopPaddingOffset(): Int {
        return -paddingTop
    }

    override fun isPaddingOffsetRequired(): Boolean {
        return true
    }
}
