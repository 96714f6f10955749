/*
 * A bottom sheet container that slides a content view, an optional header and footer, a drag
 * handle and a background container up from its own bottom edge. One clamped value,
 * expandedPixels, drives every child's translationY through applyTranslations. That value changes
 * in three ways: finger drags in onTouchEvent, nested scrolls and flings from scrolling children,
 * and a spring animation toward the selected snap height. computePositions turns positions into
 * pixel heights and is rerun on every layout, and currentPositionIndex chooses the target. When a
 * gesture ends, snapToNearestPosition picks an index, whose setter starts the spring, and the
 * spring's end listener reports the settled position.
 */
package pl.velvirix.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Scroller
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.isVisible
import androidx.dynamicanimation.animation.FloatPropertyCompat
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import pl.velvirix.ui.util.dpToPx
import pl.velvirix.ui.util.dpToPxInt

class XDBottomDrawer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    backgroundRes: Int = R.drawable.rectangle_white_with_16dp_top_rounded_shadow,
) : ViewGroup(context, attrs, defStyleAttr) {

    companion object {
        private const val DEBUG = false
        /**
         * Elevation, in dp, given to the handle, the background container, the header container
         * and the content view; the footer uses 32dp instead.
         */
        private const val ELEVATION_DP = 16
        /**
         * Space in dp kept above the header at the top of the sheet; every non-zero computed
         * position includes it.
         */
        private const val GAP_DP = 28
    }

    /**
     * Snap height descriptions: AbsoluteSize is in dp, RelativeSize is a percentage of the space
     * left after gap, header and footer, and ContentSize follows the content's measured height. A
     * size of zero or less resolves to 0 pixels, a fully hidden sheet.
     */
    sealed class Position {
        data class AbsoluteSize(val size: Float) : Position()
        data class RelativeSize(val percentSize: Float) : Position()
        object ContentSize : Position()
    }

    /**
     * Establishing is set by animateToPosition while the spring runs, ControlledByUser on touch
     * down or nested scroll start, and Established only by the spring's end listener. The initial
     * Establishing lets onLayout jump straight to the first target instead of animating from 0.
     */
    enum class MovementState {
        Established,
        ControlledByUser,
        Establishing,
    }

    private val scroller = ScrollerHelper(context)
    private val gapPx = context.dpToPxInt(GAP_DP)
    private val scrollContainer = View(context)
    /**
     * Runnable last posted by scheduleAnimation, kept so the next request can remove it and a
     * burst of changes yields one animation.
     */
    private var pendingAnimation: Runnable? = null
    /**
     * Pixel heights above the bottom edge, one per entry of positions at the same index.
     */
    private var computedPositions: List<Float> = emptyList()
    /**
     * Copy of computedPositions taken when the last animation started; ensureSettled compares the
     * two to notice size changes made after that.
     */
    private var animationTargets: List<Float> = emptyList()
    private val handleDrawable: Drawable =
        AppCompatResources.getDrawable(context, R.drawable.rounded_rect_for_resize)!!
    private val handleView = View(context)
    /**
     * Only toggles the handle's visibility; the handle is still measured and laid out.
     */
    var isHandleVisible = true
        set(value) {
            field = value
            handleView.isVisible = value
        }
    private val headerContainer = FrameLayout(context)
    private val footerContainer = FrameLayout(context)
    private var lastTouchY = 0f
    private var pendingSnap: Runnable? = null
    private var movementState = MovementState.Establishing
        set(value) {
            field = value
            log("movementState=$value")
        }

    /**
     * How far the sheet reaches above the bottom edge. The setter clamps to 0..height, so with
     * height 1000 a value of 1200 stores 1000 and -50 stores 0. Unchanged values return early, so
     * translations and the listener run only on a real change.
     */
    private var expandedPixels = 0f
        set(value) {
            val x = value.coerceAtMost(height.toFloat()).coerceAtLeast(0f)
            if (field == x) {
                return
            }
            field = x
            applyTranslations()
            expandedPixelsListener?.onExpandedPixelsChanged(field)
        }

    var isUserScrollEnabled: Boolean = true

    /**
     * The header is replaced only when a different view is passed. computePositions reads header
     * and footer heights, which a just-added view does not have until it is laid out; onLayout
     * recomputes them.
     */
    var headerView: View? = null
        set(value) {
            if (headerContainer.getChildAt(0) != value) {
                headerContainer.removeAllViews()
                value?.let {
                    headerContainer.addView(it, LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT,
                    ))
                }
            }
            field = value
            computePositions()
            scheduleAnimation()
        }
    var footerView: View? = null
        set(value) {
            if (footerContainer.getChildAt(0) != value) {
                footerContainer.removeAllViews()
                value?.let {
                    footerContainer.addView(it, LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT,
                    ))
                }
            }
            field = value
            computePositions()
            scheduleAnimation()
        }
    /**
     * An empty list fails check with IllegalStateException. If the index no longer fits, it is
     * clamped to the last entry, e.g. index 2 with a new two-entry list becomes 1; that assignment
     * animates at once, and a delayed animation is posted afterwards as well.
     */
    var positions: List<Position> = listOf(Position.AbsoluteSize(0f))
        set(value) {
            if (field == value) {
                return
            }
            check(value.isNotEmpty())
            field = value
            log("positions=$field")
            if (currentPositionIndex >= field.size) {
                currentPositionIndex = field.size - 1
            }
            computePositions()
            scheduleAnimation()
        }
    /**
     * Assigning the current value again still recomputes and posts a delayed animation, so it can
     * be used to re-settle; a new value animates immediately. Values at or past positions.size
     * fail check.
     */
    var currentPositionIndex: Int = 0
        set(value) {
            if (field == value) {
                computePositions()
                scheduleAnimation()
                return
            }
            check(value < positions.size)
            field = value
            log("currentPositionIndex=$value")
            computePositions()
            animateToPosition()
        }
    /**
     * Any previous content view is removed first, and the new one is added with the shared
     * elevation so it draws at the same depth as the containers.
     */
    var contentView: View? = null
        set(value) {
            if (field == value) {
                return
            }
            field?.let {
                removeView(it)
            }
            field = value
            field?.let {
                it.elevation = context.dpToPxInt(ELEVATION_DP).toFloat()
                addView(it, LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
                ))
            }
            computePositions()
            scheduleAnimation()
        }
    var positionChangeListener: PositionChangeListener? = null
    var clickOutsideListener: ClickOutsideListener? = null
    var expandedPixelsListener: ExpandedPixelsListener? = null

    /**
     * Lets SpringAnimation read and write expandedPixels through its setter, so animated values
     * are clamped and reach the listener too.
     */
    private val EXPANDED_PIXELS_PROPERTY =
            object : FloatPropertyCompat<XDBottomDrawer>("expanded_pixels") {
                override fun getValue(layout: XDBottomDrawer): Float {
                    return expandedPixels
                }

                override fun setValue(layout: XDBottomDrawer, value: Float) {
                    expandedPixels = value
                }
            }

    private val heightAnimation =
            SpringAnimation(this, EXPANDED_PIXELS_PROPERTY).apply {
                spring = SpringForce().apply {
                    dampingRatio = SpringForce.DAMPING_RATIO_LOW_BOUNCY
                    stiffness = SpringForce.STIFFNESS_MEDIUM
                }
                // Runs only when the spring reaches its target, not when a touch or nested scroll
                // cancels it.
                addEndListener { _, canceled, _, _ ->
                    if (!canceled) {
                        log("heightAnimation ended")
                        // Below the largest position the scroll container is reset to its top, so
                        // a smaller sheet shows the start of the content.
                        if (!isAtLargestPosition && scrollContainer.scrollY != 0) {
                            // scroller should be at top after move established
                            scrollContainer.scrollY = 0
                        }
                        movementState = MovementState.Established
                        positionChangeListener?.onPositionChanged(currentPosition)
                    }
                }
            }

    /**
     * Obtained once and reused for every drag; cleared on each ACTION_DOWN.
     */
    private val velocityTracker = VelocityTracker.obtain()
    /**
     * Release speed, in pixels per 100 ms, above which the velocity shifts the snap target.
     */
    private val flingThreshold = context.dpToPxInt(8)
    /**
     * With exactly two positions, the sheet must be dragged more than this far from its current
     * end before it switches to the other one.
     */
    private val minFlingDistance = context.dpToPxInt(80)
    /**
     * Scroll offset of the nested scrolling child when its scroll began, compared in
     * onStopNestedScroll.
     */
    private var nestedScrollStartY = 0

    val currentPosition
        get() = positions[currentPositionIndex]

    init {
        scrollContainer.apply {
            setBackgroundResource(backgroundRes)
            elevation = context.dpToPxInt(ELEVATION_DP).toFloat()
            overScrollMode = OVER_SCROLL_NEVER
        }
        handleView.apply {
            background = handleDrawable
            elevation = context.dpToPxInt(ELEVATION_DP).toFloat()
        }
        headerContainer.apply {
            setBackgroundResource(backgroundRes)
            elevation = context.dpToPxInt(ELEVATION_DP).toFloat()
        }
        footerContainer.apply {
            setBackgroundResource(backgroundRes)
            elevation = context.dpToPxInt(32).toFloat()
        }
        // The footer has a higher elevation, so it draws over the other children regardless of
        // this order.
        addView(scrollContainer)
        addView(footerContainer)
        addView(headerContainer)
        addView(handleView)
        // While not attached, handler is null and scheduleAnimation does nothing, so the first
        // visible height comes from onLayout.
        computePositions()
        scheduleAnimation()
    }

    override fun getNestedScrollAxes(): Int {
        return SCROLL_AXIS_VERTICAL
    }

    /**
     * Gets only touches above the sheet's top edge. onDown claims the gesture only when a
     * click-outside listener is set; otherwise the touch is not consumed.
     */
    private val gestureHelper = GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            return clickOutsideListener != null
        }

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            clickOutsideListener?.let {
                it.onClickOutside()
                return true
            }

            return false
        }
    })

    fun interface PositionChangeListener {
        fun onPositionChanged(position: Position)
    }

    fun interface ClickOutsideListener {
        fun onClickOutside()
    }

    fun interface ExpandedPixelsListener {
        fun onExpandedPixelsChanged(pixels: Float)
    }

    /**
     * Posts animateToPosition 100 ms later, replacing any earlier pending request; it does nothing
     * while the view has no handler.
     */
    private fun scheduleAnimation() {
        val handler = handler ?: return
        pendingAnimation?.let {
            handler.removeCallbacks(it)
        }
        val runnable = Runnable {
            animateToPosition()
        }
        handler.postDelayed(runnable, 100)
        pendingAnimation = runnable
    }

    /**
     * Called after every layout. Changed targets animate immediately; a settled sheet that is off
     * its target gets a delayed animation.
     */
    private fun ensureSettled() {
        // Re-animate when settled away from the target or when the targets changed.
        if (expandedPixels != computedPositions[currentPositionIndex] &&
                movementState == MovementState.Established ||
                computedPositions != animationTargets
        ) {
            log("fallback animation")
            if (computedPositions != animationTargets) {
                animateToPosition()
            } else {
                scheduleAnimation()
            }
        }
    }

    private fun animateToPosition() {
        log("animateToPosition")
        movementState = MovementState.Establishing
        animationTargets = computedPositions
        // animateToFinalPosition starts the spring or retargets a running one, keeping its current
        // velocity.
        heightAnimation.animateToFinalPosition(animationTargets[currentPositionIndex])
    }

    /**
     * Example with height 1000, gapPx 28, header 50 and no footer: RelativeSize(50f) gives 28 +
     * (1000 - 28 - 50) * 0.5 + 50 = 539. AbsoluteSize(100f) at density 1 gives 28 + 100 + 50 =
     * 178. ContentSize with content measured at 300 gives 378, and content taller than the view
     * gives exactly height.
     */
    private fun computePositions() {
        computedPositions = positions.map {
            val headerHeight = headerView?.height ?: 0
            val footerHeight = footerView?.height ?: 0
            val extraHeight = headerHeight + footerHeight

            when (it) {
                is Position.ContentSize -> {
                    val contentHeight = contentView?.measuredHeight ?: 0
                    if (contentHeight <= 0) {
                        0f
                    } else if (contentHeight > height) {
                        height.toFloat()
                    } else {
                        gapPx + contentHeight + extraHeight.toFloat()
                    }
                }
                is Position.RelativeSize -> {
                    if (it.percentSize <= 0) {
                        0f
                    } else {
                        gapPx + (height - gapPx - extraHeight) * (it.percentSize * .01f) +
                                extraHeight.toFloat()
                    }
                }
                is Position.AbsoluteSize -> {
                    if (it.size <= 0) {
                        0f
                    } else {
                        gapPx + context.dpToPx(it.size) + extraHeight.toFloat()
                    }
                }
            }
        }
        log("computedPositions=${computedPositions}")
    }

    /**
     * The first index holding the maximum wins ties because the comparison is strict, e.g. [0,
     * 500, 500] gives index 1.
     */
    private val isAtLargestPosition: Boolean
        get() {
            var largestIndex = 0
            computedPositions.forEachIndexed { index, value ->
                if (computedPositions[largestIndex] < value) {
                    largestIndex = index
                }
            }
            return currentPositionIndex == largestIndex
        }

    /**
     * True when the space inside the scroll container below gap, header and footer is smaller than
     * the content's measured height.
     */
    private val isContentOverflowing: Boolean
        get() {
            return (scrollContainer.height - gapPx - headerContainer.height - footerContainer.height) <
                    (contentView?.measuredHeight ?: 0)
        }

    private val isContentScrolledToTop: Boolean
        get() {
            return scrollContainer.scrollY == 0
        }

    private fun log(message: String) {
        if (DEBUG) {
            Log.i(XDBottomDrawer::class.java.simpleName, message)
        }
    }

    /**
     * Waits 50 ms, and the runnable gives up if a spring has started meanwhile, e.g. because a
     * nested fling already chose the target.
     */
    private fun scheduleSnap() {
        pendingSnap?.let {
            handler.removeCallbacks(it)
        }
        val runnable = Runnable {
            if (movementState == MovementState.Establishing) {
                return@Runnable
            }
            snapToNearestPosition(expandedPixels)
        }
        handler.postDelayed(runnable, 50)
        pendingSnap = runnable
    }

    /**
     * velocityY is in pixels per 100 ms, and an upward release is negative, so subtracting it
     * raises the target: at 400 with velocity -30 and threshold 8 the target becomes 430. With
     * three or more positions the nearest wins, so [0, 300, 700] and 430 picks index 1. Assigning
     * currentPositionIndex starts the animation.
     */
    private fun snapToNearestPosition(startPixels: Float, velocityY: Float? = null) {
        var tmpPixels = startPixels
        if (velocityY != null && abs(velocityY) > flingThreshold) {
            tmpPixels -= velocityY
        }
        val pixels = tmpPixels
        currentPositionIndex = when (computedPositions.size) {
            0, 1 -> 0
            2 -> {
                val min =
                    computedPositions.withIndex().minByOrNull { it.value }!!.index
                val max =
                    computedPositions.withIndex().maxByOrNull { it.value }!!.index
                // Two-position case: with [0, 600], current at index 0 and minFlingDistance 80, a
                // target of 90 switches and 70 stays.
                val shouldSwitch = if (currentPositionIndex == min) {
                    pixels > computedPositions[min] &&
                            pixels - computedPositions[min] > minFlingDistance
                } else {
                    pixels < computedPositions[max] &&
                            computedPositions[max] - pixels > minFlingDistance
                }
                if (shouldSwitch) {
                    // with two positions, switching means taking the other index
                    1.takeIf { currentPositionIndex == 0 } ?: 0
                } else {
                    currentPositionIndex
                }
            }
            else -> {
                computedPositions.withIndex().minByOrNull { abs(pixels - it.value) }!!.index
            }
        }
    }

    private fun applyTranslations() {
        // All children are laid out just below the bottom edge, so translating by -expandedPixels
        // lifts each one into view.
        scrollContainer.translationY = -expandedPixels
        // The bottom padding equals the part still hidden plus the footer, so scrolled content
        // ends above the visible footer.
        scrollContainer.setPadding(
            0,
            gapPx + headerContainer.height,
            0,
            (scrollContainer.height - expandedPixels).toInt() + footerContainer.height
        )
        // The footer hangs under the header until it fully fits, then stays pinned to the bottom
        // edge. With gap 28, header 50 and footer 100: at 300 the space is 222 > 100, so the
        // translation is -100; at 150 it is -150 + 78 = -72.
        footerContainer.translationY =
            if (expandedPixels - gapPx - headerContainer.height > footerContainer.height) {
                -footerContainer.height.toFloat()
            } else {
                (-expandedPixels) + gapPx + headerContainer.height
            }
        headerContainer.translationY = (-expandedPixels) + gapPx
        handleView.translationY = (-expandedPixels)
        contentView?.translationY = (-expandedPixels)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Children start at this view's bottom edge, below the visible area, and are revealed
        // only through translationY from applyTranslations.
        val w = right - left
        val h = bottom - top
        // The background container is one full view height tall and starts at the bottom edge.
        scrollContainer.layout(0, h, w, h + h)
        footerContainer.layout(0, h,
            w, h + (footerView?.measuredHeight ?: 0)
        )
        headerContainer.layout(0, h,
            w, h + (headerView?.measuredHeight ?: 0)
        )
        val handleLeft = (right - left) / 2  - handleView.measuredWidth / 2
        handleView.layout(handleLeft, h,
            handleLeft + handleView.measuredWidth,
            h + handleView.measuredHeight
        )
        contentView?.let {
            // The content starts below the header and gap and ends a footer height above the
            // bottom of the background container.
            it.layout(0,
                h + (headerView?.measuredHeight ?: 0) + gapPx,
                w,
                h + h - (footerView?.measuredHeight ?: 0)
            )
        }
        computePositions()
        applyTranslations()
        // Jumps without animating when the bounds changed, or when nothing is shown yet and the
        // first animation is still pending. Positions are recomputed first so the jump uses the
        // current sizes.
        if (changed || expandedPixels == 0f && movementState == MovementState.Establishing) {
            expandedPixels = computedPositions[currentPositionIndex]
        }
        ensureSettled()
    }

    /**
     * height here is the size from the previous layout, not the one just measured. While it is 0
     * or too small, contentHeight is 0 or less and contentView is not measured in this pass.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        scrollContainer.measure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
        footerContainer.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        headerContainer.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        handleView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
        // Example: height 1000, footer 100, header 50 and gap 28 give the content at most 822
        // pixels.
        val contentHeight = height - footerContainer.measuredHeight - headerContainer.measuredHeight -
                gapPx
        if (contentHeight > 0) {
            contentView?.measure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(contentHeight, MeasureSpec.AT_MOST)
            )
        }
    }

    /**
     * A RecyclerView that is not at its first item, or overflowing content that is scrolled down,
     * keeps the fling. Otherwise the Scroller's fling distance is added and the sheet snaps
     * without a velocity argument, since the distance already includes it.
     */
    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        log("onNestedFling")
        if (target is RecyclerView)
            if (((target.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0) != 0) {
                return false
            }

        if (isContentOverflowing && !isContentScrolledToTop) {
            return false
        }
        val targetPixels = expandedPixels + scroller.computeFlingDistance(velocityY)
        log("onNestedFling target = ${targetPixels}")
        snapToNearestPosition(targetPixels)
        return true
    }

    /**
     * Before the child flings, the sheet takes every fling while it is below its largest position,
     * so a fling resizes the sheet instead of scrolling the list.
     */
    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        log("onNestedPreFling")
        if (target is RecyclerView)
            if (((target.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: 0) != 0) {
                return false
            }
        when {
            !isAtLargestPosition -> {
                val targetPixels = expandedPixels + scroller.computeFlingDistance(velocityY)
                log("onNestedPreFling target = $targetPixels")
                snapToNearestPosition(targetPixels)
                return true
            }
            else -> {
                return false
            }
        }
    }

    /**
     * Takes the scroll before the child when the sheet can still grow over overflowing content, or
     * when it sits below its smallest position and the scroll moves up (dy > 0).
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        log("onNestedPreScroll $dy")
        val canIncreasePosition = !isAtLargestPosition && isContentOverflowing
        val isContentVisible = expandedPixels >= (computedPositions.minOrNull() ?: 0f)
        val canDecreaseSize = !isContentVisible && dy > 0
        when {
            canIncreasePosition || canDecreaseSize -> {
                expandedPixels += dy
                consumed[1] = dy
                log("onNestedPreScroll consumed $dy")
            }
            else -> {
            }
        }
    }

    /**
     * Scroll left over by the child moves the sheet. For example, a drag down on a list already at
     * its top gives a negative dyUnconsumed and lowers the sheet; pushing further up at the
     * largest position with overflowing content is the one exception.
     */
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int,
                                dxUnconsumed: Int, dyUnconsumed: Int) {
        log("onNestedScroll $dyUnconsumed $dyConsumed")
        if (dyUnconsumed == 0) {
            return
        }
        val doNotScroll = isAtLargestPosition && dyUnconsumed > 0 && isContentOverflowing
        when {
            doNotScroll -> {
            }
            else -> {
                expandedPixels += dyUnconsumed
                log("consumed $dyUnconsumed")
            }
        }
    }

    /**
     * When enabled, accepts every nested scroll, cancels a pending snap and the spring, and gives
     * control to the user.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int): Boolean {
        if (!isUserScrollEnabled) {
            return false
        }
        log("onStartNestedScroll")
        pendingSnap?.let {
            handler.removeCallbacks(it)
        }
        heightAnimation.cancel()
        movementState = MovementState.ControlledByUser
        nestedScrollStartY = child.scrollY
        return true
    }

    /**
     * A RecyclerView whose scrollY moved during the gesture gets no snap. Otherwise the delayed
     * snap lets a following fling choose the target first.
     */
    override fun onStopNestedScroll(child: View) {
        log("onStopNestedScroll")
        if (child is RecyclerView) {
            if (child.scrollY - nestedScrollStartY != 0) {
                return
            }
        }
        this.scheduleSnap()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when {
            !isUserScrollEnabled || (movementState != MovementState.ControlledByUser &&
                    (event.y <= height - expandedPixels)) -> {
                return gestureHelper.onTouchEvent(event)
            }
            else -> when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    log("onTouchEvent DOWN")
                    heightAnimation.cancel()
                    velocityTracker.clear()
                    movementState = MovementState.ControlledByUser
                    lastTouchY = event.y
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    log("onTouchEvent MOVE")
                    velocityTracker.addMovement(event)
                    expandedPixels += lastTouchY - event.y
                    lastTouchY = event.y
                    return true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    log("onTouchEvent UP")
                    when {
                        movementState != MovementState.Establishing -> {
                            log("onTouchEvent UP - snap")
                            // Units of 100 ms match flingThreshold and the subtraction in
                            // snapToNearestPosition.
                            velocityTracker.computeCurrentVelocity(100)
                            snapToNearestPosition(expandedPixels, velocityTracker.yVelocity)
                            return true
                        }
                        else -> return true
                    }
                }
            }
        }
        return true
    }

    /**
     * Matches by equality, so an equal, separately created AbsoluteSize or RelativeSize works and
     * duplicates resolve to the first index; unknown positions throw IllegalArgumentException.
     */
    fun setCurrentPosition(position: Position) {
        val index = positions.indexOf(position)
        if (index < 0) {
            throw IllegalArgumentException("Unknown position")
        }
        currentPositionIndex = index
    }

    fun resetContentScroll() {
        scrollContainer.scrollY = 0;
    }

    /**
     * Uses a Scroller only to compute where a fling with platform deceleration would end, never to
     * animate. It is forced to finish before and after each run, and the integer extremes as
     * bounds mean the result is not clamped.
     */
    private class ScrollerHelper(context: Context) {
        private val scroller = Scroller(context)

        fun computeFlingDistance(velocityY: Float): Int {
            scroller.finalY = 0
            scroller.forceFinished(true)
            scroller.fling(0, 0, 0, velocityY.toInt(), 0, 0,
                Int.MIN_VALUE, Int.MAX_VALUE)
            val result = scroller.finalY
            scroller.finalY = 0
            scroller.forceFinished(true)
            return result
        }
    }
}
