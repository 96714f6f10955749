/*
 * Passes its content the whole seconds left until endDate, never below zero, and refreshes that
 * count about once a second.
 */
package pl.velvirix.lib_composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.delay
import java.time.Instant

@Composable
fun SecondsTimer(
    endDate: Instant,
    content: @Composable (seconds: Int) -> Unit,
) {
    val now = remember { mutableStateOf(Instant.now()) }
    val seconds = remember(endDate) {
        derivedStateOf {
            // The remaining time is endDate minus now in millis, and integer division truncates
            // it, so 2,999 ms left shows 2.
            val diff = endDate.minusMillis(now.value.toEpochMilli())
            (diff.toEpochMilli() / 1_000L).toInt()
        }
    }

    content(seconds.value.coerceAtLeast(0))

    // Keyed on Unit, the tick loop starts once and runs while the composable stays composed, and
    // each tick updates now, which re-derives seconds.
    LaunchedEffect(Unit) {
        while (true) {
            delay(1_000L)
            now.value = Instant.now()
        }
    }
}
