/*
 * Forwards legacy text input service calls to one session object. a() and g() start a coroutine
 * job on the node returned by i(). That job builds a service from view, wraps it in an r1_2
 * session and publishes the session in a field while a(session) runs. c, h and e forward to that
 * session and do nothing when none is active, b cancels the job, and k emits into a shared flow
 * that the running job turns into calls to f() on the service.
 */
package app.text.input

import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.geometry.Rect
import c3.i0_2
import c3.r0_2
import c3.s_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.text.input.q1_2
import app.text.input.r1_2
import w2.p0_2
import x1.l4_2

/**
 * Forwards the legacy text input service calls to a text input session
 * launched on the current input node.
 */
class TextInputAdapter : LegacyPlatformTextInputServiceAdapter() {
    /**
     * Set by startInput and cancelled and cleared by b().
     */
    private var job: Job? = null
    private var session: r1_2? = null
    private var events: MutableSharedFlow<Unit>? = null

    // Created on first use, and only when r0.c_2.a() allows it
    private val eventsView: MutableSharedFlow<Unit>?
        get() = events ?: if (r0.c_2.a()) {
            MutableSharedFlow<Unit>(
                replay = 1,
                onBufferOverflow = BufferOverflow.DROP_LATEST
            ).also { events = it }
        } else {
            null
        }

    private fun startInput(prepare: (r1_2.() -> Unit)?) {
        // If i() returns null, no job is started and job keeps its previous value.
        val node = i() ?: return

        fun localToScreen(matrix: l4_2) {
            // The matrix is changed only when s0() is non-null and its k() returns true; otherwise
            // it is left as is.
            node.s0()?.takeIf { it.k() }?.k0(matrix)
        }

        job = node.K {
            coroutineScope {
                val textService = q1_2.c().invoke(view)

                val session = r1_2(view, ::localToScreen, textService)

                if (r0.c_2.a()) {
                    // Launched inside coroutineScope, so it is cancelled together with the job.
                    launch {
                        // wait for the next frame before listening for events
                        withFrameNanos { }
                        eventsView?.collect {
                            textService.f()
                        }
                    }
                }

                prepare?.invoke(session)

                // The session is published only after prepare has run, so forwarded calls never
                // see it unconfigured; finally clears it on completion or cancellation.
                this@TextInputAdapter.session = session
                try {
                    a(session)
                } finally {
                    this@TextInputAdapter.session = null
                }
            }
        }
    }

    override fun a() = startInput(null)

    override fun b() {
        job?.cancel()
        job = null
        // Clearing the replay cache stops a signal left from this session from reaching the next
        // collector.
        eventsView?.resetReplayCache()
    }

    override fun e(rect: Rect) {
        session?.j(rect)
    }

    override fun g(value: r0_2, imeOptions: s_2, onEditCommand: (Any) -> Unit, onImeAction: (Any) -> Unit) = startInput {
        l(value, this@TextInputAdapter.i(), imeOptions, onEditCommand, onImeAction)
    }

    /**
     * Evaluates to Unit when no session is active.
     */
    override fun c(oldValue: r0_2?, newValue: r0_2) =
        session?.m(oldValue, newValue) ?: Unit

    override fun h(
        value: r0_2,
        newValue: i0_2,
        layout: p0_2,
        onEditCommand: (Any) -> Unit,
        rect1: Rect?,
        rect2: Rect?
    ) = session?.n(value, newValue, layout, rect1, rect2) ?: Unit

    override fun k() {
        eventsView?.tryEmit(Unit)
    }
}
