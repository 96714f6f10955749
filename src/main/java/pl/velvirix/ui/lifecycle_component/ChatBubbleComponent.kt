package pl.velvirix.ui.lifecycle_component

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.bubble.BubbleBoundsProvider
import app.bubble.BubblePlacement
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import pl.velvirix.R
import pl.velvirix.lib_ui_common.extensions.addEndListener
import pl.velvirix.lib_ui_common.util.DialogUtil
import pl.velvirix.lib_ui_common.widget.ChatFabView
import pl.velvirix.manager.ChatBubbleManager
import pl.velvirix.ui.MainActivity
import pl.velvirix.ui.common.util.getScreenHeight
import pl.velvirix.ui.common.util.getScreenWidth
import pl.velvirix.ui.feature.chat.widget.ChatTrashView
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

/**
 * Chat bubble component that manages the chat floating action button (bubble fab).
 *
 * This component:
 * - Handles bubble positioning and movement on screen
 * - Manages interactions with exclusion areas from fragments
 * - Implements snapping behavior to screen edges and trash fab
 */
class ChatBubbleComponent(
    private val activity: MainActivity,
    private val chatBubbleManager: ChatBubbleManager,
    coroutineDispatcher: CoroutineDispatcher = Dispatchers.Main
) : FragmentManager.FragmentLifecycleCallbacks(), LifecycleObserver {

    companion object {
        /** Maximum duration (in ms) for a touch event to be considered a click */
        private const val CLICK_TIMEOUT_MS = 150L
    }

    /**
     * CoroutineScope adds a Job when the context has none, so cancelChildren in onStop stops the
     * collectors but leaves the scope usable for the next onStart.
     */
    private val scope = CoroutineScope(coroutineDispatcher)

    private val chatFab get() = activity.getChatFabView()
    private val chatTrashView get() = activity.getChatTrashView()

    private val fragmentFlow = MutableStateFlow<Flow<List<BubblePlacement>>>(flowOf(emptyList()))
    /**
     * flatMapLatest drops the previous fragment's bounds flow as soon as a new one is set, and
     * distinctUntilChanged keeps equal lists from triggering another snap.
     */
    private val exclusionAreasSourceFlow = fragmentFlow.flatMapLatest { it }.distinctUntilChanged()

    // UI dimensions
    private val edgeMargin by lazy { activity.resources.getDimensionPixelSize(R.dimen.chat_fab_edge_margin) }
    private val fabSize by lazy { activity.resources.getDimensionPixelSize(R.dimen.chat_fab_size) }
    private val trashFabSize by lazy { activity.resources.getDimensionPixelSize(R.dimen.chat_trash_fab_size) }
    private val trashSnapDistance by lazy { activity.resources.getDimensionPixelSize(R.dimen.chat_trash_snap_distance) }
    private val trashSnapReleaseDistance by lazy {
        activity.resources.getDimensionPixelSize(R.dimen.chat_trash_snap_release_distance)
    }
    private val shadowElevation by lazy { activity.resources.getDimensionPixelSize(R.dimen.shadow_04).toFloat() }

    // Animation and timing
    private val animationDuration by lazy {
        // This is the platform's short animation time, used for every snap animation.
        activity.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
    }
    private var touchDownTime = 0L

    // State tracking
    private var pendingInitialPosition = false
    private var snappedToTrash = false
    private var exclusionAreas = emptyList<BubblePlacement>()

    // UI offsets
    private var bottomOffset = 0
    private var topOffset = 0

    // Screen and size helpers
    private val screenHeight get() = activity.getScreenHeight()
    private val screenWidth get() = activity.getScreenWidth()
    /**
     * Integer division truncates an odd size, so 49 gives 24.
     */
    private val halfFabSize get() = fabSize / 2
    /**
     * This is half the size difference between the trash fab and the fab, for example (64 - 48) /
     * 2 = 8. abs keeps it positive if the fab is the larger one.
     */
    private val trashOffset get() = abs(trashFabSize - fabSize) / 2

    // Tracks fragment changes inside the current host fragment
    private val fragmentCallbacks by lazy {
        object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                super.onFragmentResumed(fm, f)
                // Every callback from the child manager makes f the tracked fragment.
                updateCurrentFragment(f)
            }
        }
    }

    /**
     * Collects values from a flow in the component's scope.
     *
     * @param T Type of flow elements
     */
    private inline fun <T> Flow<T>.bind(crossinline collector: (T) -> Unit) {
        scope.launch { collect { collector(it) } }
    }

    /**
     * Calculates the Euclidean distance between two points.
     *
     * @param from First point as Pair(x, y)
     * @param to Second point as Pair(x, y)
     * @return Distance as a Double value
     */
    private fun distanceBetween(
        from: Pair<Int, Int>,
        to: Pair<Int, Int>
    ): Double {
        val leg1 = abs(from.first - to.first)
        val leg2 = abs(from.second - to.second)
        // For example, legs of 3 and 4 give a distance of 5.
        return sqrt(leg1.toDouble().pow(2) + leg2.toDouble().pow(2))
    }

    // region update bubble UI state

    /**
     * Subscribes to bubble position updates from BubbleManager.
     * Updates bubble position and applies initial snap animation if needed.
     */
    private fun handleBubblePositionUpdates() {
        chatBubbleManager.bubblePosition.bind { chatBubblePosition ->
            with(chatFab) {
                x = chatBubblePosition.positionX.toFloat()
                y = chatBubblePosition.positionY.toFloat()

                // Apply initial snap animation if pending
                if (pendingInitialPosition) {
                    pendingInitialPosition = false
                    snapBubbleToEdge()
                }
            }
        }
    }

    /**
     * Collects and forwards exclusion area updates from fragments to the bubble manager.
     */
    private fun handleExclusionAreasSourceUpdates() {
        exclusionAreasSourceFlow.bind { areas ->
            chatBubbleManager.setExclusionAreas(areas)
        }
    }

    /**
     * Collects exclusion areas and adjusts bubble position accordingly.
     * Ensures the bubble avoids overlapping with excluded regions.
     */
    private fun handleExclusionAreasUpdates() {
        chatBubbleManager.exclusionAreas.bind {
            exclusionAreas = it

            // only perform snap if there are exclusion areas
            if (exclusionAreas.isNotEmpty()) {
                snapBubbleToEdge()
            }
        }
    }

    /**
     * Handles bubble visibility updates.
     * Shows or hides the chat fab based on showBubble state.
     */
    private fun handleShowBubbleUpdates() {
        chatBubbleManager.showBubble.bind { visible ->
            chatFab.apply { this.visibility = if (visible) View.VISIBLE else View.GONE }
        }
    }

    /**
     * Handles trash visibility updates.
     * Shows or hides the trash indicator based on visible state.
     */
    private fun handleShowTrashUpdates() {
        chatBubbleManager.visible.bind { visible ->
            chatTrashView.apply { this.visibility = if (visible) View.VISIBLE else View.GONE }
        }
    }

    /**
     * Handles dismissal state changes.
     * Updates UI when the bubble is snapped to or released from trash.
     */
    private fun handleSnappingUpdates() {
        chatBubbleManager.dismissed.bind { dismissed ->
            snappedToTrash = dismissed

            if (snappedToTrash) {
                chatTrashView.shrinkTrashIcon()
                // Haptic feedback fires only on snapping, not on release.
                chatTrashView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
            } else {
                chatTrashView.resetTrashIcon()
            }
        }
    }

    /**
     * Collects offset updates from BubbleManager and applies them to the trash view.
     */
    private fun handleTrashOffsetUpdates() {
        chatBubbleManager.offset.bind { boundsOffset ->
            chatTrashView.moveTrashIcon(boundsOffset.offsetX, boundsOffset.offsetY)
        }
    }

    /**
     * Collects typing and updates FabView ui
     */
    private fun handleTypingUpdates() {
        chatBubbleManager.unreadCount.bind { isTyping ->
            chatFab.setTyping(typing = isTyping)
        }
    }

    /**
     * Collects unreadCounts and updates Fab view ui
     */
    private fun handleUnreadMessageCountUpdates() {
        chatBubbleManager.unreadCountFlow.bind { unreadCount ->
            chatFab.setUnreadMessageCount(unreadCount)
        }
    }

    /**
     * Moves the bubble to the specified screen coordinates.
     * Constrains movement to visible area considering edge margins.
     *
     * @param x Target x-coordinate
     * @param y Target y-coordinate
     */
    private fun moveBubbleTo(x: Int, y: Int) {
        // x is a raw touch position, so half the fab is subtracted to get the view's left edge. x
        // itself is not clamped.
        val finalX = x - halfFabSize
        // y is clamped between topOffset and screenHeight - bottomOffset before halfFabSize is
        // subtracted. With a 2000 px screen, bottomOffset 200, a 48 px fab and y 1900, the result
        // is 1800 - 24 = 1776.
        val finalY = when {
            // don't let over the top edge bound
            y < topOffset -> topOffset

            y > screenHeight - bottomOffset -> screenHeight - bottomOffset
            else -> y
        } - halfFabSize

        chatBubbleManager.updatePosition(finalX, finalY)
    }

    /**
     * Returns the bubble to its last saved position
     */
    private fun moveBubbleToInitialMotionPosition() {
        scope.launch {
            // If positionFlow completes without a value, both coordinates are null and
            // animateBubbleTo does nothing.
            val position = chatBubbleManager.positionFlow.firstOrNull()
            val (defaultX, defaultY) = position?.positionX to position?.positionY

            animateBubbleTo(defaultX, defaultY)
        }
    }

    /**
     * Snaps the bubble to the nearest screen edge or applicable boundary.
     * Considers exclusion areas and screen edges in the snapping logic.
     */
    private fun snapBubbleToEdge() {
        val centerX = chatFab.x.toInt() + halfFabSize
        val centerY = chatFab.y.toInt() + halfFabSize

        // Calculate edge positions
        val leftEdge = edgeMargin + halfFabSize
        // leftEdge and rightEdge are center positions. With a 16 px margin and a 48 px fab,
        // leftEdge is 40.
        val rightEdge = (screenWidth - edgeMargin - halfFabSize)
        val screenCenter = screenWidth / 2

        // Determine target x-coordinate
        var snapX = when {
            // A center left of the screen midpoint snaps to leftEdge. A snapX of null keeps the
            // current x.
            centerX < screenCenter && centerX - halfFabSize != leftEdge -> leftEdge
            centerX != screenWidth - edgeMargin -> rightEdge
            else -> null
        }
        var snapY: Int?

        if (centerY > screenHeight - bottomOffset - fabSize) {
            // not to clutter with corner buttons
            snapY = screenHeight - bottomOffset - fabSize
        } else if (centerY - halfFabSize < topOffset) {
            // don't let over the top edge bound
            snapY = topOffset + fabSize
        } else {
            snapY = null
        }

        // Check exclusion areas
        val updatesPerExcludedAreas = exclusionAreas.mapNotNull { bubblePlacement: BubblePlacement ->
            bubblePlacement.placeBubble(
                bubbleX = snapX ?: centerX,
                bubbleY = snapY ?: centerY,
                tabBarY = screenHeight - bottomOffset,
                toolbarY = topOffset,
                chatBubbleSize = fabSize
            )
        }.sortedBy { it.y }

        // exclusion area found, overlay it
        if (updatesPerExcludedAreas.isNotEmpty()) {
            // The list is sorted by y ascending, so the placement highest on screen wins.
            val position = updatesPerExcludedAreas.first()

            // use the placement's own x-coordinate unless it is -1
            if (position.x != -1) {
                snapX = position.x
            } else {
                // change the side of bubble itself
                snapX = if (position.x == leftEdge) {
                    rightEdge
                } else {
                    leftEdge
                }
            }
            snapY = position.y - halfFabSize
        } else if (centerY - halfFabSize < (topOffset.takeIf { it > 0 } ?: fabSize)) {
            // don't let over the top edge bound
            snapY = (topOffset.takeIf { it > 0 }?.minus(edgeMargin) ?: fabSize)
        } else if (centerY + halfFabSize > screenHeight - bottomOffset) {
            // not to clutter with corner buttons
            snapY = screenHeight - bottomOffset - edgeMargin - halfFabSize
        }

        // snapX holds a center coordinate and is turned into the view's left edge here. snapY is
        // passed on unchanged.
        animateBubbleTo(snapX?.let { it - halfFabSize }, snapY)
    }

    /**
     * Animates the bubble to the specified position.
     *
     * @param x Target x-coordinate (null to keep current)
     * @param y Target y-coordinate (null to keep current)
     */
    private fun animateBubbleTo(x: Int?, y: Int?) {
        // If both targets are null, nothing animates and the manager is not updated.
        if (x != null || y != null) {
            ObjectAnimator.ofPropertyValuesHolder(
                chatFab,
                PropertyValuesHolder.ofFloat(View.X, x?.toFloat() ?: chatFab.x),
                PropertyValuesHolder.ofFloat(View.Y, y?.toFloat() ?: chatFab.y),
            ).apply {
                // The manager receives the same nullable targets, so a null axis is passed on as
                // null.
                addEndListener { chatBubbleManager.updatePosition(x, y) }
                duration = animationDuration
                interpolator = AccelerateDecelerateInterpolator()
                start()
            }
        }
    }

    // endregion

    /**
     * Updates the current fragment tracking.
     * Begins observing exclusion areas if the fragment implements BubbleBoundsProvider.
     *
     * @param fragment The current child fragment to observe
     */
    private fun updateCurrentFragment(fragment: Fragment?) {
        // A null or non-provider fragment gets an empty list, which clears exclusion areas in the
        // manager.
        fragmentFlow.value = if (fragment is BubbleBoundsProvider) {
            fragment.bounds
        } else flowOf(emptyList())
    }

    /**
     * Sets up dragging, clicking and dismissing of the bubble by touch.
     */
    private fun setupTouchListener(chatFab: ChatFabView) {
        chatFab.setOnTouchListener { v: View, s: MotionEvent ->
            when (s.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownTime = System.currentTimeMillis()

                    // store the bubble's current position
                    chatBubbleManager.setPosition(chatFab.x.toInt(), chatFab.y.toInt())
                    chatFab.isPressed = true

                    // Returning true consumes the event so the view's own handler never sees the
                    // gesture.
                    true
                }

                MotionEvent.ACTION_UP -> {
                    // perform a final snapping if not dismissed
                    if (!snappedToTrash) snapBubbleToEdge()

                    // this is a regular click
                    if (System.currentTimeMillis() - touchDownTime <= CLICK_TIMEOUT_MS) {
                        // The touch listener consumes DOWN and UP without calling onTouchEvent, so
                        // the view never detects the click itself and it has to be fired here.
                        // Taps of up to CLICK_TIMEOUT_MS count as clicks, even after the snap
                        // above.
                        chatFab.performClick()
                    }

                    // perform dismiss dialog
                    if (snappedToTrash) showCloseDialog()

                    // hide trash
                    chatBubbleManager.setVisible(false)
                    chatFab.isPressed = false

                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    // perform movements only if the hold time was stable
                    if ((System.currentTimeMillis() - touchDownTime) > CLICK_TIMEOUT_MS) {
                        val (x, y) = s.rawX.toInt() to s.rawY.toInt()

                        // display trash, offset bubble position if came close to trash and disable click

                        chatFab.isPressed = false
                        chatBubbleManager.setVisible(true)

                        // snappedToTrash is set only by the dismissed collector, not directly by
                        // setDismissed here.
                        if (snappedToTrash) {
                            // offset the trash relative to the touch position
                            chatBubbleManager.setOffset(
                                offsetX = (s.rawX / screenWidth) - 0.5f,
                                offsetY = (s.rawY / screenHeight) - 1f
                            )

                            // also pull the fab towards the trash itself
                            val (bubbleX, bubbleY) = chatTrashView.getTrashFabPosition().x + trashOffset to
                                    chatTrashView.getTrashFabPosition().y + trashOffset

                            chatBubbleManager.updatePosition(bubbleX, bubbleY)

                            // This returns true when the touch is farther than
                            // trashSnapReleaseDistance, which clears the dismissed state. Snapping
                            // uses trashSnapDistance, so the two thresholds can differ.
                            if (isOverTrash(x, y)) {
                                chatBubbleManager.setDismissed(false)
                            }
                        } else {
                            moveBubbleTo(x, y)

                            if (isNearTrash(x, y)) {
                                chatBubbleManager.setDismissed(true)
                            }

                            chatBubbleManager.setOffset(
                                offsetX = ((chatFab.x + halfFabSize) / screenWidth) - 0.5f,
                                offsetY = ((chatFab.y + halfFabSize) / screenHeight) - 1f
                            )
                        }
                    }

                    true
                }

                else -> {
                    // hide trash and pass other events on to the view
                    chatBubbleManager.setVisible(false)
                    chatFab.isPressed = false

                    // Other actions, such as cancel, go to the view's own handling, and its result
                    // is returned.
                    v.onTouchEvent(s)
                }
            }
        }
    }

    /**
     * Determines if the current position is close enough to snap to trash.
     *
     * @param x Current x-coordinate
     * @param y Current y-coordinate
     * @return `true` if close enough to trigger snapping
     */
    private fun isNearTrash(x: Int, y: Int): Boolean {
        val distanceToTrash = distanceBetween(
            x to y, chatTrashView.getTrashFabCenter()
        )
        return distanceToTrash < trashSnapDistance
    }

    /**
     * Determines if the bubble should be released from trash.
     *
     * @param x Current x-coordinate
     * @param y Current y-coordinate
     * @return `true` if far enough to release from trash
     */
    private fun isOverTrash(x: Int, y: Int): Boolean {
        val distanceToTrash = distanceBetween(
            x to y, chatTrashView.getTrashFabCenter()
        )
        return distanceToTrash > trashSnapReleaseDistance
    }

    // region life cycle functions

    /**
     * Called when the component is first created.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        // snap the bubble once its first position arrives
        pendingInitialPosition = true

        with(chatFab) {
            elevation = shadowElevation
            setOnClickListener { v -> onBubbleClicked(this, v) }
            setupTouchListener(this)
        }

        chatTrashView.elevation = shadowElevation
    }

    /**
     * Called when the activity becomes visible to the user.
     * Registers fragment lifecycle callbacks and updates the current fragment.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // track current host fragment's child
        updateCurrentFragment(activity.getNavHostFragment().childFragmentManager.fragments.firstOrNull())

        // track the activity's fragments themselves
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(this, false)

        // track current fragment's inner content changes
        activity.getNavHostFragment().childFragmentManager.run {
            // Unregistering first keeps repeated resumes from stacking duplicate registrations of
            // the same callbacks on this manager.
            unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
            registerFragmentLifecycleCallbacks(fragmentCallbacks, false)
        }
    }

    /**
     * Called when the activity becomes visible to the user.
     * Begins collecting and applying configuration updates.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // handle bubble position
        handleBubblePositionUpdates()

        // perform exclusion areas management both to receive exclusion areas from
        // fragments and notify about changes
        handleExclusionAreasSourceUpdates()
        handleExclusionAreasUpdates()

        // handle enable/disable states
        handleShowBubbleUpdates()
        handleShowTrashUpdates()
        handleSnappingUpdates()

        // handle snapped to trash offset
        handleTrashOffsetUpdates()

        // handle chat Fab items
        handleTypingUpdates()
        handleUnreadMessageCountUpdates()
    }

    /**
     * Called when the activity is no longer visible to the user.
     * Stops coroutine operations and cleans up resources.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        // onStart launches a fresh set of collectors every time, so they must be cancelled here or
        // a second start would collect every flow twice.
        scope.coroutineContext.cancelChildren()
    }

    // endregion

    // region chat bubble interactions

    /**
     * Opens the chat from the bubble's center on screen.
     *
     * @param chatFabView The chat fab view being clicked
     * @param view The clicked view
     */
    private fun onBubbleClicked(chatFabView: ChatFabView, view: View) {
        // Screen coordinates are used so the chat opens from the bubble's center. For example, a
        // location of (900, 1500) with a 48 px fab gives (924, 1524).
        val location = IntArray(2).apply { chatFabView.getLocationOnScreen(this) }

        val x = location[0] + chatFabView.width / 2
        val y = location[1] + chatFabView.height / 2

        activity.openChatAt(x, y)
    }

    /**
     * Shows a confirmation dialog when the bubble is snapped to trash.
     * Allows users to close the chat or restore the bubble position.
     */
    private fun showCloseDialog() {
        DialogUtil.showDialog(
            activity.getDialogComposeView()
        ) {
            setTitleRes(R.string.chat_close_dialog_title)
            setPositiveButton(R.string.chat_close_dialog_positive) { chatBubbleManager.disconnect() }
            setNegativeButton(R.string.chat_close_dialog_negative) {
                // The negative button returns the bubble to the position read from positionFlow.
                moveBubbleToInitialMotionPosition()
            }
            // Any dismissal of the dialog clears the dismissed state in the manager.
            setOnDismiss { chatBubbleManager.setDismissed(false) }
        }
    }

    /**
     * Fragment lifecycle callback from the activity's fragment manager.
     * Tracks when the current host fragment changes.
     */
    override fun onFragmentResumed(
        fm: FragmentManager,
        f: Fragment
    ) {
        super.onFragmentResumed(fm, f)

        // Only the first child fragment of the current host is tracked. A host with no children
        // clears the exclusion areas.
        updateCurrentFragment(
            fragment = activity.getNavHostFragment().childFragmentManager.fragments.firstOrNull()
        )

        // track current fragment's content changes
        activity.getNavHostFragment().childFragmentManager.run {
            // Unregistering first keeps the same callbacks object from being registered twice on
            // this manager.
            unregisterFragmentLifecycleCallbacks(fragmentCallbacks)
            registerFragmentLifecycleCallbacks(fragmentCallbacks, false)
        }
    }

    // endregion

    /**
     * Sets the bottom offset for bubble positioning.
     * Updates the bubble snap position when the offset changes.
     *
     * @param offset The bottom offset in pixels
     */
    fun setBottomOffset(offset: Int) {
        // A positive offset is stored with half the fab added, for example 100 + 24 = 124. Zero or
        // a negative offset resets to 0 and does not re-snap.
        bottomOffset = if (offset <= 0) 0 else halfFabSize + offset
        if (bottomOffset > 0) {
            snapBubbleToEdge()
        }
    }

    /**
     * Sets the top offset for bubble positioning.
     * Updates the bubble snap position when the offset changes.
     *
     * @param offset The top offset in pixels
     */
    fun setTopOffset(offset: Int) {
        // A positive offset is stored with half the fab added. Zero or a negative offset resets to
        // 0 and does not re-snap.
        topOffset = if (offset <= 0) 0 else halfFabSize + offset
        if (topOffset > 0) {
            snapBubbleToEdge()
        }
    }
}
