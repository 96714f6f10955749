/*
 * Draws a box tagged with layout id BorderId that applies the caller's modifier and then a label
 * cutout, and composes the optional content inside it.
 */
package pl.velvirix.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.layoutId

internal class DecorationBoxContent(
    private val modifier: Modifier,
    private val state: MutableState<Size>,
    private val paddings: Paddings,
    private val label: (@Composable () -> Unit)?,
    private val content: (@Composable () -> Unit)?

) {

    @Composable
    fun render() {
        // Reading state.value here makes the box recompose when the stored label size changes. The
        // cutout starts at the content start padding and is enabled only when a label is present.
        Box(
            Modifier.layoutId("BorderId").then(modifier).labelCutoutModifier(
                labelSize = state.value,
                labelStart = paddings.contentStartPaddingPx,
                enabled = label != null
            ),
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = true
        ) {
            content?.invoke()
        }
    }

}
