package pl.velvirix.ui.feature.box

import android.os.Looper
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/**
 * Waits up to thirty seconds of real time for a view model's state to match: keeps one collector on
 * the state (its upstream runs only while collected), lets the test dispatcher, the main looper
 * and the virtual clock move along while responses come from MockWebServer's threads, and names
 * the last state when it never matches.
 */
internal fun <T> TestScope.awaitState(state: StateFlow<T>, matches: (T) -> Boolean): T {
    val collector = backgroundScope.launch { state.collect { } }
    try {
        repeat(1500) {
            runCurrent()
            shadowOf(Looper.getMainLooper()).idle()
            val value = state.value
            if (matches(value)) return value
            Thread.sleep(20)
            advanceTimeBy(20)
        }
        fail("The state never matched; the last one was ${state.value}")
        throw AssertionError()
    } finally {
        collector.cancel()
    }
}
