package pl.velvirix.ui.feature.chat.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.bumptech.glide.request.target.c_2

import pl.velvirix.GlideApp
import pl.velvirix.R
import pl.velvirix.ui.XDResources
import pl.velvirix.ui.util.dpToPx
import pl.velvirix.ui.util.dpToPxFloat
import pl.velvirix.ui.util.isDarkTheme

import y7.d_2

/**
 * Chat bubble view. Might contains another view like TextView to display text.
 */
class BubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val avatarPaint = Paint().apply {
        color = context.getColor(R.color.neutral_600)
        strokeWidth = context.dpToPxFloat(0.5f)
        style = Paint.Style.STROKE
        isAntiAlias = true
    }

    /**
     * Assigned by createBubblePaint, which runs at construction and from the color and
     * drawOnlyOutline setters, because dispatchDraw reads this.
     */
    private lateinit var paint: Paint
    private val bubblePath = Path()

    private val defaultAvatar = ContextCompat.getDrawable(context, R.drawable.ic_chat_agent_logo)!!
    /**
     * The avatar icon is 20dp square inside a circle of 12dp radius, which leaves 2dp of ring on
     * each side.
     */
    private val avatarSize = context.dpToPx(20)

    private var avatarDrawable: Drawable? = null
        set(value) {
            field = value
            requestLayout()
        }
    var avatarUrl: String? = null
        set(value) {
            field = value
            if (value == null) {
                avatarDrawable = defaultAvatar
            } else {
                // The image is requested at avatarSize square. Whichever drawable the target
                // receives, loaded or placeholder, replaces avatarDrawable and triggers a new
                // layout.
                GlideApp.with(context).C(value)
                    .r(R.drawable.ic_chat_agent_logo).u0(R.drawable.ic_chat_agent_logo)
                    .g1(object : c_2<Drawable>(avatarSize, avatarSize) {
                        override fun h(resource: Drawable, transition: d_2<in Drawable>?) {
                            avatarDrawable = resource
                        }

                        override fun e(placeholder: Drawable?) {
                            avatarDrawable = placeholder
                        }
                    })
            }
        }

    /**
     * When true, the bubble is right-aligned with its tail on the right and no avatar. When false,
     * it is left-aligned with the avatar beside it.
     */
    var fromUser = true
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * The paint copies the color when it is built, so it has to be rebuilt here.
     */
    var color: Int = context.getColor(R.color.brand_700)
        set(value) {
            field = value
            createBubblePaint()
            invalidate()
        }

    var withTail = true
        set(value) {
            field = value
            requestLayout()
        }

    var drawOnlyOutline = false
        set(value) {
            field = value
            createBubblePaint()
            invalidate()
        }

    /**
     * Indicates if it's last bubble from sequence. An avatar will be shown only next to the
     * last bubble.
     */
    var lastInSequence = true

    /**
     * Indicates should chat content fill whole bubble or bubble has spacing from sides.
     */
    var contentShouldFillWholeBubble = false

    // Sizing
    private var contentWidth = 0
    private var contentHeight = 0
    private var maxContentWidth = 0
    /**
     * This is the left column for the avatar. Its circle spans 6dp to 30dp, and the agent tail tip
     * reaches 32dp (leftOffset - tailWidth).
     */
    private val leftOffset = context.dpToPx(40).toFloat()
    private val avatarBottomMargin = context.dpToPx(3)
    private val avatarCenterX = context.dpToPx(18).toFloat()
    private val avatarYOffset = context.dpToPx(1)
    private val cornerRadius = context.dpToPx(16).toFloat()
    private val avatarCircleRadius = context.dpToPx(12).toFloat()
    private val tailWidth = context.dpToPx(8).toFloat()
    private val tailInset = context.dpToPx(4)
    /**
     * The top edge is traced at y = strokeWidth, and onMeasure adds this value to the height, so
     * an outline stroke stays inside the view.
     */
    private val strokeWidth = context.dpToPxFloat(0.5f)

    init {
        createBubblePaint()
    }

    private fun buildBubblePath() {
        /**
         * Actual bubble width may be lower than `maxContentWidth`.
         * In the case of left aligned bubbles, xOffset is the same.
         *
         * In case of right aligned bubbles, xOffset is used to move the bubble closer to
         * the screen edge.
         */
        val xOffset = if (fromUser) leftOffset + (maxContentWidth - contentWidth) else leftOffset
        // When content fills the bubble, onLayout shifts the child by defaultSpace so that one
        // edge lines up with the bubble and the overflow is clipped. A user bubble's left edge
        // moves right by tailWidth, and an agent bubble's right edge moves left by cornerRadius.
        // Keep both in step with onLayout.
        val leftSideFactor = when {
            contentShouldFillWholeBubble -> if (fromUser) tailWidth else 0f
            else -> 0f
        }
        val rightSideFactor = when {
            contentShouldFillWholeBubble -> if (fromUser) 0f else cornerRadius
            else -> 0f
        }
        // Example at 1px per dp: a view width of 300 gives maxContentWidth 244. A user bubble with
        // contentWidth 100 gets xOffset 184, so its right edge lands at 284 and its tail tip at
        // 292, inside the view.
        val innerWidth = contentWidth - cornerRadius
        val innerHeight = contentHeight - cornerRadius * 2
        val left = xOffset + leftSideFactor
        val right = innerWidth + xOffset
        val topRight = right - rightSideFactor
        val edgeRight = innerWidth + cornerRadius + xOffset - rightSideFactor
        // This equals contentHeight, since the bubble starts at y = 0.
        val bottom = cornerRadius + innerHeight + cornerRadius
        bubblePath.reset()
        bubblePath.moveTo(left, cornerRadius)
        //left corner
        bubblePath.quadTo(left, strokeWidth, cornerRadius + xOffset + leftSideFactor, strokeWidth)
        //top
        bubblePath.lineTo(topRight, strokeWidth)
        //right corner
        bubblePath.quadTo(edgeRight, strokeWidth, edgeRight, cornerRadius)
        //right
        bubblePath.lineTo(edgeRight, cornerRadius + innerHeight)
        // handle case when this is the last bubble in sequence
        if (withTail && lastInSequence) {
            // The path leaves the bottom corner, swings out tailWidth past the right edge, curves
            // back, then continues along the bottom.
            if (fromUser) { // Right facing path
                //bottom right corner
                bubblePath.quadTo(innerWidth + cornerRadius + xOffset, bottom,
                    innerWidth + cornerRadius + tailWidth + xOffset, bottom)
                // tail
                bubblePath.quadTo(innerWidth + cornerRadius + xOffset, bottom,
                    innerWidth + avatarCircleRadius + xOffset, cornerRadius + innerHeight + avatarCircleRadius)
                bubblePath.quadTo(innerWidth + tailWidth + xOffset, bottom, right, bottom)
                //bottom
                bubblePath.lineTo(xOffset + cornerRadius + leftSideFactor, bottom)
                // bottom left corner
                bubblePath.quadTo(left, bottom, left, cornerRadius + innerHeight)
            } else { // Left facing path
                //bottom right corner
                bubblePath.quadTo(edgeRight, bottom, topRight, bottom)
                //bottom
                bubblePath.lineTo(xOffset + cornerRadius, bottom)
                // tail pointing towards the avatar
                bubblePath.quadTo(tailWidth + xOffset, bottom,
                    tailInset + xOffset, cornerRadius + innerHeight + avatarCircleRadius)
                // The tail tip sits at xOffset - tailWidth on the bottom line, just to the right
                // of the avatar circle.
                bubblePath.quadTo(xOffset, bottom, xOffset - tailWidth, bottom)
                //bottom left corner
                bubblePath.quadTo(xOffset, bottom, xOffset, cornerRadius + innerHeight)
            }
        } else { //handle other bubbles
            bubblePath.lineTo(edgeRight, cornerRadius + innerHeight)
            //bottom right corner
            bubblePath.quadTo(edgeRight, bottom, topRight, bottom)
            //bottom
            bubblePath.lineTo(xOffset + cornerRadius + leftSideFactor, bottom)
            //bottom left corner
            bubblePath.quadTo(left, bottom, left, cornerRadius + innerHeight)
        }
        //left
        bubblePath.lineTo(left, cornerRadius)
        bubblePath.close()
    }

    private fun createBubblePaint() {
        paint = Paint().apply {
            color = this@BubbleView.color
            strokeWidth = this@BubbleView.strokeWidth
            style = if (drawOnlyOutline) Paint.Style.STROKE else Paint.Style.FILL
            isAntiAlias = true
        }
    }

    /**
     * The order matters. The avatar lies left of the bubble, so it is drawn before the clip. The
     * fill goes under the child. The child is clipped to the bubble shape so it cannot spill past
     * the corners. An outline is drawn last so the child does not cover it.
     */
    override fun dispatchDraw(canvas: Canvas) {
        if (!fromUser && avatarDrawable != null && lastInSequence) {
            // avatarPaint is shared by the fill pass and the ring pass, so each pass sets its own
            // color and style.
            avatarPaint.color = context.getColor(
                (if (context.isDarkTheme()) XDResources.Color.Black else XDResources.Color.White).colorRes
            )
            avatarPaint.style = Paint.Style.FILL
            // The circle centre is at y = contentHeight - 13dp, the same as the centre of the
            // avatar bounds set below.
            canvas.drawCircle(avatarCenterX, contentHeight - avatarCircleRadius - avatarYOffset,
                avatarCircleRadius, avatarPaint)

            avatarPaint.color = context.getColor(XDResources.Color.Neutral600.colorRes)
            avatarPaint.style = Paint.Style.STROKE
            canvas.drawCircle(avatarCenterX, contentHeight - avatarCircleRadius - avatarYOffset,
                avatarCircleRadius, avatarPaint)

            val avatar = avatarDrawable!!
            // This is 8dp from the left, giving bounds from 8dp to 28dp, centred on avatarCenterX
            // (18dp).
            val left = cornerRadius.toInt() / 2
            val right = left + avatarSize

            avatar.setBounds(left, contentHeight - avatarSize - avatarBottomMargin, right,
                contentHeight - avatarBottomMargin)
            avatar.draw(canvas)
        }

        // Draw background bubble unless only stroke is requested.
        if (!drawOnlyOutline) {
            canvas.drawPath(bubblePath, paint)
        }

        // Set clip bounds over children.
        canvas.save()
        canvas.clipPath(bubblePath)

        // Make children draw.
        super.dispatchDraw(canvas)

        // Restore clip, so it does not influence anything else.
        canvas.restore()

        // Draw stroke if requested.
        if (drawOnlyOutline) {
            canvas.drawPath(bubblePath, paint)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // This view should have one child.
        if (childCount != 1) {
            // Only one child is supported. Both onMeasure and onLayout throw otherwise.
            throw RuntimeException("This view should have exactly one child.")
        }
        // Layout the only child properly.
        val defaultSpace = if (contentShouldFillWholeBubble) (if (fromUser) tailWidth else cornerRadius).toInt() else 0
        // User content is pushed right by the unused width (maxContentWidth - contentWidth),
        // matching xOffset in buildBubblePath.
        val l: Int = if (fromUser) leftOffset.toInt() + (maxContentWidth - contentWidth) + defaultSpace
        else leftOffset.toInt() - defaultSpace
        getChildAt(0).layout(l, 0, l + contentWidth, contentHeight)
        // Build bubble shape path (calculate its dimensions, of course).
        buildBubblePath()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // This view should have one child.
        if (childCount != 1) {
            throw RuntimeException("This view should have exactly one child.")
        }
        // Measure child.
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val child = getChildAt(0)
        // This reserves leftOffset on the left and cornerRadius on the right. The right margin is
        // wide enough for the user tail (tailWidth).
        maxContentWidth = widthSize - (leftOffset.toInt() + cornerRadius.toInt())

        // The height is unspecified, so the child takes its natural height and the bubble wraps
        // it.
        measureChild(child, MeasureSpec.makeMeasureSpec(maxContentWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        // Calculate frame size.
        contentWidth = child.measuredWidth
        contentHeight = child.measuredHeight
        // Apply child state.
        val state = View.combineMeasuredStates(0, child.measuredState)
        // Apply our min size.
        contentWidth = maxOf(contentWidth, suggestedMinimumWidth)
        contentHeight = maxOf(contentHeight, suggestedMinimumHeight)
        // Report our new size.
        setMeasuredDimension(
            resolveSizeAndState(widthSize, widthMeasureSpec, state),
            resolveSizeAndState(contentHeight + strokeWidth.toInt(), heightMeasureSpec,
                state shl View.MEASURED_HEIGHT_STATE_SHIFT)
        )
    }
}
