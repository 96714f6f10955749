/*
 * Shows the chat item panel in the screen's bottom area. When chatState gains a chatItem, the
 * panel slides up from below its own height while fading in, and it reverses both when the item
 * becomes null. The slide and the fade share one duration, so they finish together.
 */
package pl.velvirix.ui.feature.chat

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import b0.e0_2
import pl.velvirix.ui.AppTheme

@Composable
internal fun ChatScreenBoxContent(
    chatState: ChatUIState,
    animationDuration: Long,
) {
    Box(modifier = Modifier.background(AppTheme.colors.background)) {
        // The panel is shown only while chatItem is non-null. AnimatedVisibility keeps
        // ChatScreenBoxItem composed until the exit animation ends, and the background box stays
        // drawn throughout.
        val visible = chatState.chatItem != null
        val durationMillis = animationDuration.toInt()
        AnimatedVisibility(
            visible = visible,
            enter = slideInVertically(
                animationSpec = tween(durationMillis, easing = e0_2.d()),
                initialOffsetY = { it },
            ).plus(
                fadeIn(
                    animationSpec = tween(durationMillis),
                ),
            ),
            exit = slideOutVertically(
                animationSpec = tween(durationMillis, easing = e0_2.d()),
                targetOffsetY = { it },
            ).plus(
                fadeOut(
                    animationSpec = tween(durationMillis),
                ),
            ),
        ) {
            ChatScreenBoxItem(
                chatState = chatState,
            )
        }
    }
}
