/*
 * Draws the chat welcome string from resources as medium-weight, centered text in the theme's
 * secondary color across the full width, plus a preview that renders it with no arguments.
 */
package pl.velvirix.ui.feature.chat.composable

import androidx.compose.ui.text.font.FontWeight

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import pl.velvirix.R
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarker

@Composable
fun ChatWelcomeMessage() {
    // fillMaxWidth comes before padding, so the 16dp side insets sit inside the full width and the
    // centered text is aligned within the remaining space.
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 2.dp),
        text = stringResource(id = R.string.welcome_chat_message),
        color = XDThemeValues.color.textSecondary,
        fontWeight = FontWeight.Medium,
        textAlign = TextAlign.Center
    )
}

@MethodMarker
@Composable
private fun ChatWelcomeMessagePreview() {
    ChatWelcomeMessage()
}
