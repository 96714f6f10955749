/*
 * Forwards all pointer input and cancellation to one suspending pointer-input delegate whose
 * coroutine runs the stroke detection. Focus events set handwritingActive, which chooses the pass
 * read while waiting for a drag. A focused node, or a down inside its size, reads the Initial pass
 * ahead of descendants; an unfocused node hit outside its size reads Main. Once a stylus drag
 * starts and the provider allows it, the delegate consumes that pointer until it lifts.
 */
package ui.handwriting

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode
import androidx.compose.ui.node.DelegatingNode
import androidx.compose.ui.node.PointerInputModifierNode
import androidx.compose.ui.unit.IntSize

/**
 * Watches pointer gestures that start on this node; once a pointer moves beyond the touch slop
 * before the long-press timeout and [handwritingEnabledProvider] returns true, the rest of the
 * gesture is consumed.
 */
abstract class HandwritingPointerNode(
    var handwritingEnabledProvider: () -> Boolean,
) : DelegatingNode(), PointerInputModifierNode, FocusEventModifierNode {

    /**
     * Mirrors focus; true keeps a down outside the bounds on the Initial pass.
     */
    private var handwritingActive = false

    private val delegate: SuspendingPointerInputModifierNode = delegate(
        SuspendingPointerInputModifierNode {
            awaitEachGesture {
                // Downs already consumed by another node are skipped, and the Initial pass sees
                // the down before descendants do.
                val down = awaitFirstDown(requireUnconsumed = true, pass = PointerEventPass.Initial)
                val type = down.type
                // Finger, mouse and other non-stylus pointer types are ignored for the whole gesture.
                if (type != PointerType.Stylus) return@awaitEachGesture
                val isWithinBoundsPx =
                    (down.position.x >= 0 && down.position.x < size.width) &&
                        (down.position.y >= 0 && down.position.y < size.height)
                // Only an unfocused node hit outside its size falls back to Main, after
                // descendants have seen the event.
                val eventPhase = if (!handwritingActive && !isWithinBoundsPx) PointerEventPass.Main else PointerEventPass.Initial
                val timeout = viewConfiguration.longPressTimeoutMillis
                val touchSlop = viewConfiguration.touchSlop
                var dragEvent: PointerInputChange? = null
                // Waits while the same pointer stays pressed, unconsumed, under the timeout and
                // within touch slop; with an 8px slop, a 5px move keeps waiting and a 9px move
                // ends the loop.
                do {
                    dragEvent =
                        awaitPointerEvent(eventPhase)
                            .changes
                            .firstOrNull { it.id == down.id && it.pressed && !it.isConsumed }
                } while (
                    dragEvent != null &&
                    (dragEvent.uptimeMillis - down.uptimeMillis) < timeout &&
                    ((dragEvent.position - down.position).getDistance() <= touchSlop)
                )
                // Lifting, consumption elsewhere, or reaching the long-press time first ends the
                // gesture without consuming anything.
                if (dragEvent == null || (dragEvent.uptimeMillis - down.uptimeMillis) >= timeout) return@awaitEachGesture
                // The provider is read only once a drag is seen, so its answer at that moment
                // decides.
                if (!handwritingEnabledProvider.invoke()) return@awaitEachGesture
                dragEvent.consume()
                // Every later change of that pointer is consumed on the Initial pass until it
                // lifts or another node consumes it first.
                do {
                    dragEvent =
                        awaitPointerEvent(PointerEventPass.Initial)
                            .changes
                            .firstOrNull { it.id == down.id && it.pressed && !it.isConsumed }
                    dragEvent?.consume()
                } while (dragEvent != null)
            }
        }
    )

    override fun onPointerEvent(pointerEvent: PointerEvent, pass: PointerEventPass, bounds: IntSize) {
        with(delegate) {
            onPointerEvent(pointerEvent, pass, bounds)
        }
    }

    override fun onCancelPointerInput() {
        with(delegate) {
            onCancelPointerInput()
        }
    }

    /**
     * Losing focus clears the flag.
     */
    override fun onFocusEvent(focusState: FocusState) {
        handwritingActive = focusState.isFocused
    }
}
