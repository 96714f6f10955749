/*
 * Stand-in for the session-recording SDK's view settings (recording.SessionRecording, not served by
 * Maven Central), like the Clarity stand-in: nothing is recorded, so a recording level applied to
 * a view changes nothing on screen.
 */
package recording

import android.view.View

class SessionRecording private constructor(val level: Int) {

    fun withLevel(level: Int): SessionRecording = SessionRecording(level)

    @Suppress("UNUSED_PARAMETER")
    fun applyTo(view: View) = Unit

    companion object {
        private val instance = SessionRecording(0)

        fun getInstance(): SessionRecording = instance
    }
}
