package pl.velvirix.feature.product

import androidx.compose.runtime.MutableState
import n2.q_2
import n2.r_2
import w1.i_2

private class UpdateStateFromResult(
    private val state: MutableState<i_2>,
): Function1<q_2, Unit> {
    /**
     * Overwrites the state on each call, so only the latest converted result is kept.
     */
    override fun invoke(it: q_2) {
        state.value = r_2.c(it)
    }
}
