package pl.velvirix.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId

class DecorationBoxContent(
    private val modifier: Modifier,
    private val state: androidx.compose.runtime.m1_2<w1.m_2>,
    private val paddings: Paddings,
    private val label: (@Composable () -> Unit)?,
    private val content: (@Composable () -> Unit)?

) {

    @Composable
    fun render() {
        Box(
            labelCutoutModifier(
                modifier = Modifier.layoutId("BorderId").then(modifier),
                state = state.value.n(),
                contentStartPadding = paddings.contentStartPadding,
                hasLabel = label != null
            ),
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = true
        ) {
            content?.invoke()
        }
    }

}
