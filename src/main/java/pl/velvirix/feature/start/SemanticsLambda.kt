package pl.velvirix.feature.start

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.functions.Function1
import u2.s_2

/**
 * Holds no state, so the single object is reusable, and it always passes true.
 */
internal object SemanticsLambda : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        s_2.a(semantics, true)
    }
}
