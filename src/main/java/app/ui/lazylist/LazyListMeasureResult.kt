/*
 * Holds the outcome of one list measurement and exposes it through the n_2 overrides, while e0_2
 * members it does not override go to measureDelegate. Only firstItemScrollOffset,
 * pendingScrollDelta and hasScrolledAtLeastOnce can change, and only inside applyScrollDelta. That
 * method tries to absorb a scroll delta into the items already measured. If every check passes, it
 * updates those fields, passes the delta to each item, header and footer through a(delta), and
 * returns true. Otherwise it changes nothing and returns false.
 */
package app.ui.lazylist

import androidx.compose.foundation.gestures.Orientation
import g0.k_2
import app.ui.lazylist.e_2
import app.ui.lazylist.n_2
import n2.e0_2
import zp.o0_2

/**
 * Result of measuring the list. Keeps the measured items and can shift them by a small scroll delta.
 */
class LazyListMeasureResult(
    private val items: List<e_2>,
    private val firstVisibleItemIndex: Int,
    private val totalItemsCount: Int,
    private val viewportEndOffset: Int,
    private val orientation: Orientation,
    private val viewportStartOffset: Int,
    private val afterContentPadding: Int,
    private val reverseLayout: Boolean,
    private val firstVisibleItemScrollOffset: Int,
    private val firstItem: e_2?,
    private val lastItem: e_2?,
    private var firstItemScrollOffset: Float,
    private var pendingScrollDelta: Int,
    private var hasScrolledAtLeastOnce: Boolean,
    private val scrollState: k_2,
    private val measureDelegate: e0_2,
    private val hasPendingScrollDelta: Boolean,
    private val headerItems: List<e_2> = emptyList(),
    private val footerItems: List<e_2> = emptyList(),
    private val measureScope: o0_2
) : n_2, e0_2 by measureDelegate {

    override fun a(): Long = l3.s_2.a(u(), t())

    override fun b(): Int = viewportEndOffset

    override fun c(): Orientation = orientation

    override fun d(): Int = afterContentPadding

    override fun e(): Int = -f()

    override fun f(): Int = viewportStartOffset

    override fun h(): Boolean = reverseLayout

    override fun i(): Int = firstVisibleItemIndex

    override fun j(): List<e_2> = items

    override fun m(): Int = totalItemsCount

    override fun n(): Int = firstVisibleItemScrollOffset

    override fun o(): k_2 = scrollState

    /**
     * This is true when a first item exists whose index is not 0, or when pendingScrollDelta is
     * not zero. With no first item and a pendingScrollDelta of 0, it is false.
     */
    fun hasPendingScroll(): Boolean = (firstItem != null && firstItem.index != 0) || pendingScrollDelta != 0

    fun hasScrolledAtLeastOnce(): Boolean = hasScrolledAtLeastOnce

    fun getLastItem(): e_2? {
        return lastItem
    }

    fun getFirstItemScrollOffset(): Float {
        return firstItemScrollOffset
    }

    fun getFirstItem(): e_2? {
        return firstItem
    }

    fun getPendingScrollDelta(): Int {
        return pendingScrollDelta
    }

    fun applyScrollDelta(delta: Int): Boolean {
        // measuredItemsCount both bounds the remaining pending delta and divides the delta. For
        // example, a first visible index of 3 with 10 items gives 13.
        val measuredItemsCount = (firstVisibleItemIndex + totalItemsCount)
        var consumedScroll = false
        // nothing to do
        if (hasPendingScrollDelta || items.isEmpty() || (firstItem == null)) {
            consumedScroll = false
        }
        // the remaining pending scroll would leave the measured range
        else if (pendingScrollDelta - delta < 0 || pendingScrollDelta - delta >= measuredItemsCount) {
            // For example, with a count of 13 and a pendingScrollDelta of 5, a delta of 7 leaves
            // -2 and a delta of -8 leaves 13, so both are rejected.
            consumedScroll = false
        } else {
            val measuredDelta = if (measuredItemsCount != 0) {
                delta.toFloat() / measuredItemsCount
            } else {
                0f
            }
            // The delta is scaled per measured item and must not move firstItemScrollOffset by
            // half a unit or more. For example, an offset of 0.2 with a delta of 13 over 13 gives
            // -0.8 and is rejected, while a delta of 3 gives about -0.03 and continues.
            val hasNewSnappedItem = (firstItemScrollOffset - measuredDelta >= 0.5f
                    || firstItemScrollOffset - measuredDelta <= -0.5f)
            if ((lastItem == null) || hasNewSnappedItem) {
                consumedScroll = false
            } else {
                val first = items.first()
                val last = items.last()
                // The size of the delta is compared strictly against the smaller of two margins,
                // which come from b() of the first and last items and the viewport offsets. For a
                // negative delta, measuredItemsCount is added to each margin.
                val canConsumeScroll = if (delta < 0) {
                    (minOf(
                        first.b() + measuredItemsCount - viewportStartOffset,
                        last.b() + measuredItemsCount - viewportEndOffset
                    ) > -delta)
                } else {
                    (minOf(
                        viewportStartOffset - first.b(),
                        viewportEndOffset - last.b()
                    ) > delta)
                }
                if (canConsumeScroll) {
                    // Both counters drop by the amount just accepted, so the next call's bounds
                    // check and half-unit check start from the new values.
                    firstItemScrollOffset -= measuredDelta
                    pendingScrollDelta -= delta
                    items.forEach {
                        it.a(delta)
                    }
                    headerItems.forEach {
                        it.a(delta)
                    }
                    footerItems.forEach {
                        it.a(delta)
                    }
                    // This flag is set only by a positive delta and is never cleared here.
                    if (!hasScrolledAtLeastOnce && delta > 0) {
                        hasScrolledAtLeastOnce = true
                    }
                    consumedScroll = true
                } else {
                    consumedScroll = false
                }
            }
        }
        return consumedScroll
    }
}
