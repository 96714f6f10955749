/*
 * Shows a full-width, centered status line for the chat screen based on the current ScreenState.
 * renderStatus turns the state into text through toText, which either resolves the error message
 * or looks up a string resource. XDText then draws that text, using the error background for an
 * Error state and the normal background otherwise. Both steps read the same uiState captured at
 * construction.
 */
package pl.velvirix.ui.feature.chat.v2

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import pl.velvirix.R
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.feature.chat.ChatUIState
import pl.velvirix.ui.feature.chat.screens.ScreenState
import androidx.compose.material.Text

internal class AnimatedVisibilityContent(
    private val uiState: ChatUIState,
    private val context: Context
) {
    @Composable
    fun renderStatus() {
        XDText(
            status = uiState.state.toText(context = context)
        )
    }

    @Composable
    private fun ScreenState.toText(context: Context): String {
        // This when is an expression with no else branch, so every ScreenState case must have a
        // branch here or the code won't compile.
        return when (this) {
            is ScreenState.Error -> errorMessage.resolve(context)
            ScreenState.Content2 -> stringResource(
                id = R.string.chat_readonly
            )
            // Empty and Content produce no text, but the row is still drawn with the normal
            // background.
            ScreenState.Empty, ScreenState.Content -> ""
            ScreenState.Loading -> stringResource(
                id = R.string.chat_closed
            )
        }
    }

    @Composable
    private inline fun XDText(status: String) {
        // The background depends on uiState.state, not on the status string, so an Error with an
        // empty message still gets the error color.
        val isError = uiState.state is ScreenState.Error
        Text(
            text = status,
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = if (isError) {
                        XDThemeValues.color.error
                    } else {
                        XDThemeValues.color.background
                    }
                ),
            color = XDThemeValues.color.text,
            textAlign = TextAlign.Center
        )
    }
}
