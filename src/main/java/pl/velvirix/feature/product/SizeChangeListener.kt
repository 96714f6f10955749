package pl.velvirix.feature.product

import n2.g
import n2.q_2
import w1.g_2

import androidx.compose.runtime.MutableState

/**
 * Each size report overwrites the price label state with a value derived from that size.
 */
private class SizeChangeListener(private val priceLabel: MutableState<g_2>) : (q_2) -> Unit {
    override fun invoke(size: q_2) = storeSize(size)
    private fun storeSize(size: q_2) {
        storePriceLabelState(priceLabel, size.g())
    }
}
