/*
 * Supplies the Root and Child variants to the preview, so the chat top bar is rendered once for
 * each.
 */
package pl.velvirix.ui.feature.chat.composable

import androidx.compose.ui.tooling.preview.PreviewParameterProvider

internal class ChatTopBarVariantProvider : PreviewParameterProvider<ChatTopBarVariant> {

    override val values: Sequence<ChatTopBarVariant> = sequenceOf(ChatTopBarVariant.Root, ChatTopBarVariant.Child)
}
