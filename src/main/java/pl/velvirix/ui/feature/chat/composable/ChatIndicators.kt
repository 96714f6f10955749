package pl.velvirix.ui.feature.chat.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import pl.velvirix.ui.common.MethodMarker

@Composable
fun ChatIndicators(item: ChatIndicatorsItem) {
    // Nothing is drawn while nobody is typing, so no empty bubble takes up space.
    if (!item.typing) return

    // A standalone incoming bubble: first, last and tailed at once.
    ChatBubble(
        modifier = Modifier.fillMaxWidth(),
        own = false,
        isFirst = true,
        isLast = true,
        showTail = true,
        content = { typingIndicator() }
    )
}

@MethodMarker
@Composable
private fun ChatIndicatorsPreview(
    typing: Boolean,
) {
    ChatIndicators(ChatIndicatorsItem(typing = typing))
}
