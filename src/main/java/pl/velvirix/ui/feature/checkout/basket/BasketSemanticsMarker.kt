/*
 * A semantics lambda that passes its receiver and true to s_2.a.
 */
package pl.velvirix.ui.feature.checkout.basket

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import u2.s_2

internal object BasketSemanticsMarker : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p1: SemanticsPropertyReceiver) = s_2.a(p1, true)
}
