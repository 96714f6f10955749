/*
 * Lays out quick-reply options from the messaging transport as chips in a full-width row that
 * wraps. The chips keep the order of the list, and tapping one passes back the matching
 * ButtonResponse object.
 */
package pl.velvirix.ui.feature.chat.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.genesys.cloud.messenger.transport.core.ButtonResponse
import pl.velvirix.ui.spacer
import pl.velvirix.ui.XDChips
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.common.MethodMarkerSecondary

/**
 * FlowRow moves chips to a new line when the width runs out, with 8dp between rows. An empty list
 * still draws the padded background strip.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ChatQuickReplies(
    data: List<ButtonResponse>,
    onReplyClick: (ButtonResponse) -> Unit
) = FlowRow(
    modifier = Modifier
        .fillMaxWidth()
        .background(XDThemeValues.color.background)
        .padding(horizontal = 16.dp, vertical = 16.dp),
    horizontalArrangement = Arrangement.Start,
    verticalArrangement = Arrangement.spacedBy(8.dp)
) {
    data.forEach {
        XDChips(
            text = it.text,
            size = XDChips.Size.L,
            onClick = { onReplyClick(it) },
        )
        // An 8dp spacer follows every chip, the last one too, because the Start arrangement adds
        // no gap of its own.
        spacer(8.dp)
    }
}

/**
 * The preview has six replies whose second and third fields are empty strings, to show wrapping
 * across several lines.
 */
@MethodMarkerSecondary
@Composable
private fun ChatQuickRepliesPreview() = ChatQuickReplies(
    data = listOf(
        ButtonResponse("Zapytaj eksperta Apple", "", ""),
        ButtonResponse("Pytanie o produkt", "", ""),
        ButtonResponse("Status zamówienia", "", ""),
        ButtonResponse("Zwroty", "", ""),
        ButtonResponse("Reklamacje", "", ""),
        ButtonResponse("Płatności", "", "")
    ),
    onReplyClick = {}
)
