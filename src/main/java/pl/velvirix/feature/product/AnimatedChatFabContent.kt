/*
 * Shows the chat button and forwards its clicks to onChatClick on the listener. It lifts the
 * button above bottomOffset by a converted width value scaled by the part of heightFraction still
 * remaining. The button's layout coordinates are reported through a SizeChangeListener into
 * priceLabel.
 */
package pl.velvirix.feature.product

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.p
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.a
import androidx.compose.ui.unit.dp

import pl.velvirix.ui.util.toDpU

import w1.g_2

private class AnimatedChatFabContent(
    private val listener: ProductEventListener,
    private val bottomOffset: Float,
    private val endOffset: Float,
    private val mutableWidth: MutableIntState,
    private val heightFraction: State<Float>,
    private val priceLabel: MutableState<g_2>
) {
    @Composable
    fun AnimatedVisibilityScope.content() {
        // Example: if the width converts to 100.dp, heightFraction is 0.25 and bottomOffset is 20,
        // bottom padding is 20 + 75 = 95 dp. A fraction above 1 would make the product negative,
        // so it is clamped at 0 and padding never drops below bottomOffset. remember has no keys,
        // so the first SizeChangeListener is kept across recompositions.
        showChatFab(
            ChatFabClickRef(listener),
            modifier = Modifier
                .padding(
                    bottom = (bottomOffset + (
                        mutableWidth.fetchMutableInt().toDpU() * (1F - heightFraction.fetchFloatState())
                    ).coerceAtLeast(0.dp).value).dp,
                    end = 16.dp
                )
                .p(endOffset.dp)
                .a(remember { SizeChangeListener(priceLabel) })
        )
    }
}
