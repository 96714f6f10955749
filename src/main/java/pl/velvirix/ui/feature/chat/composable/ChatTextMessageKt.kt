/*
 * Renders one chat text message as a full-width column: a colored bubble, then a sender and state
 * row, then a 4 dp gap. parseLinks splits the message into plain and link parts in text order. A
 * click on a link part opens its URL with an ACTION_VIEW intent started from the composition's
 * context.
 */
package pl.velvirix.ui.feature.chat.composable

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_common.ValidationPatterns
import pl.velvirix.lib_ui_common.link.LinkTextData
import pl.velvirix.lib_ui_common.link.LinkText
import pl.velvirix.lib_ui_common.toDeferrableString
import pl.velvirix.ui.common.MethodMarker
import pl.velvirix.ui.feature.chat.common.ChatItem
import pl.velvirix.ui.VerticalSpacer
import pl.velvirix.ui.XDThemeValues

/**
 * Tag attached to every link part that parseLinks creates.
 */
private const val CHAT_TEXT_MESSAGE_TAG = "CHAT_TEXT_MESSAGE_TAG"

/**
 * isOwnMessage selects the bubble's side and color and the text color, while isLastInSequence both
 * gives the bubble a tail and is passed on to the sender row.
 */
@Composable
fun ChatTextMessage(item: ChatTextMessageItem) {
    // Read in composable scope because the click lambda runs later, outside composition, and needs
    // a context to start the activity.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The bubble is filled with this color, which is its border color too.
        val backgroundColor =
            if (item.isOwnMessage) XDThemeValues.color.primary else XDThemeValues.color.background

        // Avatar and outline are always off here, so only side, color and tail vary with the item.
        ChatBubble(
            modifier = Modifier
                .fillMaxWidth(),
            isOutgoing = item.isOwnMessage,
            bubbleColor = backgroundColor,
            hasTail = item.isLastInSequence,
            isOutlined = false,
            showAvatar = false,
        ) {
            // Own messages use the inverse text color only in the light theme
            val textColor = if (item.isOwnMessage) {
                if (isSystemInDarkTheme()) {
                    XDThemeValues.color.textPrimary
                } else {
                    XDThemeValues.color.inverseText
                }
            } else {
                XDThemeValues.color.textPrimary
            }

            // Each link part's click turns its URL string into a Uri and starts a view intent with
            // it.
            LinkText(
                linkTextData = parseLinks(
                    item.message,
                    onClick = { url ->
                        Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            .also { context.startActivity(it) }
                    }
                ),
                style = XDThemeValues.typography.body.copy(fontWeight = FontWeight.Normal),
                color = textColor,
                linkStyle = SpanStyle(textDecoration = TextDecoration.Underline),
                modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp)
            )
        }

        ChatSenderState(
            isOwnMessage = item.isOwnMessage,
            isLastInSequence = item.isLastInSequence,
            state = item.state,
            senderName = item.senderName,
            timestamp = item.timestamp
        )

        VerticalSpacer(4.dp)
    }
}

/**
 * The sample message holds two URLs, so plain text and links alternate; isOwnMessage switches
 * between the outgoing and incoming look.
 */
@MethodMarker
@Composable
private fun ChatTextMessagePreview(isOwnMessage: Boolean) {
    ChatTextMessage(
        ChatTextMessageItem(
            messageId = "42",
            timestamp = 42L,
            message = "Go to http://site1.com and then https://site2.org please.",
            isOwnMessage = isOwnMessage,
            isLastInSequence = true,
            state = ChatItem.State.Default,
            senderName = "Konsultant".toDeferrableString(),
            senderImageUrl = null,
            quickReplies = emptyList()
        )
    )
}

/**
 * Walks the regex matches left to right. currentIndex is the first character not yet emitted, so
 * the parts join back into the original text with no gaps or overlaps.
 */
private fun parseLinks(
    text: String,
    onClick: (String) -> Unit
): List<LinkTextData> {
    val parts = mutableListOf<LinkTextData>()
    // Empty text yields no parts at all, not a single empty plain part.
    if (text.isEmpty()) return emptyList()

    // findAll yields non-overlapping matches in ascending position, and the currentIndex
    // bookkeeping below relies on that order.
    val matches = ValidationPatterns.urlRegex.findAll(text)
    var currentIndex = 0

    matches.forEach { match ->
        val matchStart = match.range.first

        // Add text before link
        if (matchStart > currentIndex) {
            val substr = text.substring(currentIndex, matchStart)
            if (substr.isNotEmpty()) parts.add(LinkTextData(substr.toDeferrableString(), null))
        }

        // Add link
        val link = match.value
        // An empty match is dropped. Its range.last is range.first - 1, so currentIndex stays put
        // and no text is skipped.
        if (link.isNotEmpty()) {
            parts.add(
                LinkTextData(
                    text = link.toDeferrableString(),
                    tag = CHAT_TEXT_MESSAGE_TAG,
                    onClick = { onClick(link) },
                )
            )
        }

        // range.last is inclusive, hence the + 1; in the example above currentIndex becomes 22.
        currentIndex = match.range.last + 1
    }

    // Add remaining text
    if (currentIndex < text.length) {
        // Emits whatever follows the last link, or the whole text when nothing matched.
        val substr = text.substring(currentIndex)
        if (substr.isNotEmpty()) parts.add(LinkTextData(substr.toDeferrableString(), null))
    }

    return parts
}
