package pl.velvirix.ui.feature.box

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import u2.s_2

/** Sets a boolean semantics property to `true` on the receiver. */
private object Semantics : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * The flag is fixed at true; this object has no path that passes false.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        s_2.a(semantics, true)
    }
}
