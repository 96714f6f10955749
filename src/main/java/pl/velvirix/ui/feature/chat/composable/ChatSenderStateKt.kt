/*
 * Draws up to two caption lines under a chat message: a delivery-state label tinted by its state,
 * then a sender-and-date label. Each line appears only when its helper in the common chat code
 * returns a non-null DeferrableString, so either line, both or neither may show. Both lines share
 * the same padding and typography, and they align to the end for own messages and to the start
 * otherwise.
 */
package pl.velvirix.ui.feature.chat.composable

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.ui.XDThemeValues
import pl.velvirix.ui.feature.chat.common.ChatItem
import pl.velvirix.ui.feature.chat.common.senderAndDateLabel
import pl.velvirix.ui.feature.chat.common.stateColor
import pl.velvirix.ui.feature.chat.common.stateLabel

@Composable
fun ChatSenderState(
    isOwnMessage: Boolean,
    isLastInSequence: Boolean,
    state: ChatItem.State,
    senderName: DeferrableString?,
    timestamp: Long?,
) {
    // The context is needed to resolve the DeferrableString labels into text.
    val context = LocalContext.current
    // A state with no label returns null, and then no state line is drawn.
    state.stateLabel()?.let {
        // The 40dp start inset is applied whichever side the message is on. The colour comes from
        // a resource id chosen per state.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 40.dp,
                    top = 4.dp,
                    end = 16.dp,
                    bottom = 4.dp
                ),
            text = it.resolve(context),
            color = colorResource(state.stateColor().resId),
            fontWeight = FontWeight.Medium,
            textAlign = if (isOwnMessage) TextAlign.End else TextAlign.Start,
            style = XDThemeValues.typography.caption,
        )
    }

    // Whether this line shows depends on isLastInSequence, the sender name and the timestamp
    // together. A null result leaves the line out.
    senderAndDateLabel(
        isLastInSequence,
        senderName,
        timestamp
    )?.let {
        // This uses the same layout as the state line, but in the secondary text colour instead of
        // a state colour.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 40.dp,
                    top = 4.dp,
                    end = 16.dp,
                    bottom = 4.dp
                ),
            text = it.resolve(context),
            color = XDThemeValues.color.textSecondary,
            fontWeight = FontWeight.Medium,
            textAlign = if (isOwnMessage) TextAlign.End else TextAlign.Start,
            style = XDThemeValues.typography.caption,
        )
    }
}
