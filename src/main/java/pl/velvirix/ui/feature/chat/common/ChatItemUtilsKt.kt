/*
 * Builds the optional label text and colour shown under a chat message from its place in a
 * sequence, sender, timestamp and delivery state. The label functions return null when nothing
 * should be shown.
 */
package pl.velvirix.ui.feature.chat.common

import java.time.Instant
import pl.velvirix.R
import pl.velvirix.lib_ui_common.DateTextFormatter
import pl.velvirix.lib_ui_common.DeferrableString
import pl.velvirix.lib_ui_common.deferrableStringArg
import pl.velvirix.lib_ui_common.resource
import pl.velvirix.ui.XDResources

// Only the last message of a sequence gets a label: sender and time, or whichever of them is known.
internal fun senderAndDateLabel(
    isLastInSequence: Boolean,
    senderName: DeferrableString?,
    timestamp: Long?,
): DeferrableString? {
    // The time is formatted before the sequence check. A null timestamp gives a null date, so a
    // named message without a time is labelled with the name alone.
    val formattedDate = timestamp?.let { DateTextFormatter.formatTimeOfDay(Instant.ofEpochMilli(timestamp)) }
    return if (isLastInSequence) {
        when {
            // When both are known they are merged through one string resource, with the name
            // passed first and the time second.
            senderName != null && formattedDate != null ->
                resource(
                    R.string.chat_message_sender_and_date,
                    deferrableStringArg(senderName),
                    deferrableStringArg(formattedDate)
                )

            senderName != null -> senderName
            formattedDate != null -> formattedDate
            else -> null
        }
    } else {
        null
    }
}

/**
 * Error and Sending get a text label. Default returns null, so no label is shown.
 */
internal fun ChatItem.State.stateLabel(): DeferrableString? {
    return when (this) {
        ChatItem.State.Error -> resource(R.string.chat_message_not_delivered_error)
        ChatItem.State.Sending -> resource(R.string.chat_sending_indicator)
        ChatItem.State.Default -> null
    }
}

/**
 * Only Error uses the danger colour. Sending and Default share the neutral one.
 */
internal fun ChatItem.State.stateColor() = when (this) {
    ChatItem.State.Error -> XDResources.Color.Danger700
    else -> XDResources.Color.Neutral700
}
