/*
 * Supplies true then false as preview parameters, so each preview renders in both states.
 */
package pl.velvirix.ui.common

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

class BooleanOptionsSource : PreviewParameterProvider<Boolean> {
    private val options = sequenceOf(true, false)

    override val values: Sequence<Boolean> get() = options
}
