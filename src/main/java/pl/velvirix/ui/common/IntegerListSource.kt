/*
 * Preview parameter provider that yields the given integers in list order, one preview per value.
 */
package pl.velvirix.ui.common

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

open class IntegerListSource(ints: List<Int>) : PreviewParameterProvider<Int> {
    private val intsFlow = ints.asSequence()

    override val values: Sequence<Int> get() = intsFlow
}
