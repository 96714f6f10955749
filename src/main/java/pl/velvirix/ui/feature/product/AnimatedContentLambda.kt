/*
 * Shows ChatFabPublic inside an animated-visibility block, sends its clicks to the presenter and
 * records where it is placed. The bottom padding grows with an animated fraction. The pixel height
 * in intState is converted by pxToDp, scaled by one minus the value in floatState, floored at zero
 * and added to baseBottom. The position listener is reused on later recompositions, so the button
 * always receives the same lambda, and that lambda always writes into the same offsetState.
 */
package pl.velvirix.ui.feature.product

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.c_2
import androidx.compose.ui.unit.Dp
import kotlin.ranges.coerceAtLeast
import pl.velvirix.ui.util.pxToDp

class AnimatedContentLambda(private val presenter: ProductScreenPresenter, private val baseBottom: Float, private val extraOffset: Float, private val intState: MutableIntState, private val floatState: State<Float>, private val offsetState: MutableState<Offset>) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        Content(scope, composer, changed)
    }

    fun Content(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        // The start and end trace calls are both guarded by isTraceInProgress and must stay
        // paired. If one is removed, the trace section is left unbalanced.
        if (isTraceInProgress()) {
            traceEventStart(
                -296030255,
                changed,
                -1,
                "pl.velvirix.ui.feature.product.ProductScreen.<anonymous>.<anonymous>.<anonymous> (ProductScreen.kt:300)"
            )
        }
        val onClick = ChatFabClickRef(presenter)
        // Example: pxToDp gives 60 for the stored height, floatState reads 0.25 and baseBottom is
        // 16. The bottom value is then 16 + 60 × 0.75 = 61. When floatState is 1 or more, the
        // scaled part is coerced up to zero, leaving just baseBottom.
        val modifier = SizeKt.p(
            PaddingKt.m(
                Modifier,
                0.0f,
                0.0f,
                16.0f,
                baseBottom + Dp(
                    pxToDp(getIntStateValuePublic(intState), composer, 0) * (1 - readFloatStateValue(floatState))
                ).coerceAtLeast(Dp(0.0f)).value,
                3,
                null
            ),
            extraOffset
        )
        // The position listener is created once and kept in the composition
        composer.W(-1113570339)
        var listener = composer.B()
        // Composer.Empty means nothing has been stored in this slot yet. Only in that case is a
        // new PositionListener built around offsetState and stored. Later passes cast and reuse
        // the stored instance.
        if (listener === Composer.Empty) {
            listener = PositionListener(offsetState)
            composer.t(listener)
        }
        @Suppress("UNCHECKED_CAST")
        val positionListener = listener as (LayoutCoordinates) -> Unit
        composer.P()
        // The button receives the presenter-bound click reference. Its modifier is combined with
        // positionListener through c_2.a, so placement updates can reach offsetState.
        ChatFabPublic(onClick, c_2.a(modifier, positionListener), composer, 0, 0)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
