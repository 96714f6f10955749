package pl.velvirix.ui.common.util.recycler_view.on_scroll_listener

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Listener notifies callbacks about changes of the snap position of passed [SnapHelper] object
 * which helps to snap appropriate items of [RecyclerView] to the right position.
 *
 * @param snapHelper that listener will have track on
 * @param onSnapPositionChangeListener which will handle events of snap position changes
 */
class RecyclerSnapOnScrollListener(
    private val snapHelper: SnapHelper,
    private val behavior: Behavior = Behavior.NOTIFY_ON_SCROLL_STATE_IDLE,
    private val onSnapPositionChangeListener: OnSnapPositionChangeListener? = null
) : RecyclerView.OnScrollListener() {

    /**
     * Current position of items in [snapHelper].
     */
    private var currentPosition = -1

    /**
     * Provides statements about events when [OnSnapPositionChangeListener.onSnapPositionChanged]
     * should be notified.
     */
    enum class Behavior {

        /**
         * Notifies [OnSnapPositionChangeListener.onSnapPositionChanged] on scroll events
         * triggered by [RecyclerView]. It is related with [RecyclerView.OnScrollListener.onScrolled]
         */
        NOTIFY_ON_SCROLL,

        /**
         * Notifies [OnSnapPositionChangeListener.onSnapPositionChanged] on scroll stage is
         * idle. It is related with [RecyclerView.OnScrollListener.onScrollStateChanged]
         */
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    /**
     * Interface notifies listeners about snap position changes.
     */
    interface OnSnapPositionChangeListener {

        /**
         * Called when the snap position has been changed.
         *
         * @param position of logical item of snapped item after scroll.
         */
        fun onSnapPositionChanged(position: Int)
    }

    /**
     * Calculates snap position of passed [SnapHelper] object which helps to snap appropriate
     * items of [RecyclerView].
     *
     * @param snapHelper which controls to snap appropriate items of [RecyclerView]
     * @param recyclerView which will be calculated
     *
     * @return final position of logical item
     */
    private fun findSnapPosition(snapHelper: SnapHelper, recyclerView: RecyclerView): Int {
        // A missing layout manager or snap view gives NO_POSITION, which is reported like any
        // other position if it differs from the last one.
        val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
        val snapView     = snapHelper.findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION

        return layoutManager.getPosition(snapView)
    }

    /**
     * Calculates the position of item on the current scroll and notifies callback
     * if the value is different than before.
     *
     * @param recyclerView which is base for calculations
     */
    private fun notifyPositionChanged(recyclerView: RecyclerView) {
        val position = findSnapPosition(snapHelper, recyclerView)
        // Only real changes are reported. currentPosition starts at -1, the same as NO_POSITION,
        // so finding no snap view at the start stays silent.
        if (currentPosition != position) {
            onSnapPositionChangeListener?.onSnapPositionChanged(position)
            // This is set only after the callback returns, so if the listener throws, the same
            // position is reported again on the next check.
            currentPosition = position
        }
    }

    /**
     * Acts only when [Behavior.NOTIFY_ON_SCROLL_STATE_IDLE] has been applied.
     *
     * Callback for scroll state changes. It provides information about the idle state
     * of the scroll and notifies [onSnapPositionChangeListener] about the event.
     *
     * @param recyclerView which is base for calculations
     * @param newState which has been changed on scroll
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // The default behavior reports once the scroll has settled, after the snap animation has
        // finished.
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE &&
            newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifyPositionChanged(recyclerView)
        }
    }

    /**
     * Acts only when [Behavior.NOTIFY_ON_SCROLL] has been applied.
     *
     * Callback for scroll triggers. It provides information about scroll's update
     * and notifies [onSnapPositionChangeListener] about the event.
     *
     * @param recyclerView which is base for calculations
     * @param dx on x axis
     * @param dy on y axis
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // onScrolled runs on every scroll step. The check in notifyPositionChanged keeps this to
        // one callback per change of position.
        if (behavior == Behavior.NOTIFY_ON_SCROLL){
            notifyPositionChanged(recyclerView)
        }
    }

}
