/*
 * Sets testTagsAsResourceId on a semantics receiver so descendant test tags are exposed as
 * resource IDs; invoke allows ProductSemantics(this).
 */
package pl.velvirix.ui

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId

@OptIn(ExperimentalComposeUiApi::class)
object ProductSemantics {
    operator fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.testTagsAsResourceId = true
    }
}
