package pl.velvirix.feature.product

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Stateless, so one shared instance always sets testTagsAsResourceId to true.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal object SemanticsEnabler : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.testTagsAsResourceId = true
    }
}
