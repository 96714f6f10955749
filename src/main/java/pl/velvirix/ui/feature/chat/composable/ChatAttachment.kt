/*
 * Holds one attachment's display data: optional upload progress, error and action label, plus its
 * click callbacks.
 */
package pl.velvirix.ui.feature.chat.composable

import pl.velvirix.lib_ui_common.DeferrableString

data class ChatAttachment(
    val photoUrl: String,
    val fileName: String,
    val uploadProgress: Float?,
    val error: DeferrableString?,
    val actionLabel: DeferrableString?,
    val onActionClick: () -> Unit,
    val onRemoveButtonClick: () -> Unit
)
