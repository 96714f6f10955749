/*
 * Shows the agent's typing state as an incoming, tailed chat bubble holding three dots, or nothing
 * when not typing; the preview wraps a bare boolean into the item.
 */
package pl.velvirix.ui.feature.chat.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import pl.velvirix.ui.common.MethodMarker

@Composable
fun ChatIndicators(item: ChatIndicatorsItem) {
    // Returning before ChatBubble emits no node at all, so no empty row remains when typing is
    // false.
    if (!item.typing) return

    ChatBubble(
        modifier = Modifier.fillMaxWidth(),
        isOutgoing = false,
        hasTail = true,
        content = { typingIndicator() }
    )
}

// Three dots in the agent's bubble while they type.
@Composable
private fun typingIndicator() {
    Text("• • •", modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp))
}

@MethodMarker
@Composable
private fun ChatIndicatorsPreview(
    typing: Boolean,
) {
    ChatIndicators(ChatIndicatorsItem(typing = typing))
}
