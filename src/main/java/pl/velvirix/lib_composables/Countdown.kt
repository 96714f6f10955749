package pl.velvirix.lib_composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.delay
import java.time.Duration
import java.time.Instant

/**
 * Draws [content] with the whole seconds left until [endTime], refreshed once a second until it
 * reaches zero. An end time in the past gives 0 at once.
 */
@Composable
fun Countdown(
    endTime: Instant,
    content: @Composable (remainingSeconds: Int) -> Unit
) {
    var remainingSeconds by remember(endTime) { mutableStateOf(secondsUntil(endTime)) }

    LaunchedEffect(endTime) {
        while (remainingSeconds > 0) {
            delay(1_000L)
            remainingSeconds = secondsUntil(endTime)
        }
    }

    content(remainingSeconds)
}

private fun secondsUntil(endTime: Instant): Int =
    Duration.between(Instant.now(), endTime).seconds.coerceIn(0L, Int.MAX_VALUE.toLong()).toInt()
