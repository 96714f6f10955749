/*
 * On each call, derives a value from the given coordinates with r_2.c and stores it through
 * setBounds.
 */
package pl.velvirix.ui.feature.product

import androidx.compose.runtime.MutableState
import n2.q_2
import n2.r_2
import w1.i_2

internal class SizeChangedListener(private val boundsState: MutableState<i_2?>) : (q_2) -> Unit {
    override fun invoke(coordinates: q_2) {
        setBounds(boundsState, r_2.c(coordinates))
    }
}
