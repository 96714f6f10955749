/*
 * Draws a full-width banner whose background and text both follow chatState.state. An Error state
 * gets the error background and its own message, resolved with the Context given at construction.
 * Loading, Empty and Content2 share the neutral background, and each maps to a fixed string
 * resource or to empty(). The text goes to f2_2.b together with the theme's banner text colour.
 */
package pl.velvirix.ui.feature.chat

import android.content.Context
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import b1.f2_2
import pl.velvirix.R
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.feature.chat.screens.ScreenState
import util.empty

internal class ChatStatusText(
    private val chatState: ChatUIState,
    private val context: Context
) {

    @Composable
    fun renderStatusText(
        animatedVisibilityScope: AnimatedVisibilityScope
    ) {
        // Both when blocks are expressions without else, so adding a ScreenState case stops this
        // file from compiling until each block maps it.
        val backgroundColor = when (chatState.state) {
            is ScreenState.Error -> XDThemeValues.getColor().errorBackground
            ScreenState.Loading,
            ScreenState.Empty,
            ScreenState.Content2 -> XDThemeValues.getColor().neutralBackground
        }
        val modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
        val text = when (val state = chatState.state) {
            ScreenState.Loading -> stringResource(R.string.chat_closed)
            ScreenState.Content2 -> stringResource(R.string.chat_readonly)
            is ScreenState.Error -> state.errorMessage.asString(context)
            ScreenState.Empty -> empty()
        }

        f2_2.b(
            text = text,
            modifier = modifier,
            color = XDThemeValues.getColor().bannerText,
            textAlign = TextAlign.Companion.a()
        )
    }
}
