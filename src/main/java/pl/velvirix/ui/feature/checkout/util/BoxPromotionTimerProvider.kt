/*
 * Holds the promotion's remaining seconds in a state flow that setTimeLeft writes and timeLeft
 * exposes read-only.
 */
package pl.velvirix.ui.feature.checkout.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class BoxPromotionTimerProvider {
    private val timeLeftState = MutableStateFlow<Long?>(null)
    val timeLeft = timeLeftState as Flow<Long?>

    fun setTimeLeft(timeLeft: Long?) {
        timeLeftState.value = timeLeft
    }
}
