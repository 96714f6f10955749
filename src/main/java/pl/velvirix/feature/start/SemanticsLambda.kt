/*
 * Turns on testTagsAsResourceId for the receiving semantics node, so Compose test tags show up as
 * resource ids to UI Automator tools; the property needs the experimental opt-in.
 */
package pl.velvirix.feature.start

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.functions.Function1
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
internal object SemanticsLambda : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
